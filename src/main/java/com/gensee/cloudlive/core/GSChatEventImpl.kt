/*
 * Receives the SDK's chat callbacks, logs each one, updates local chat state where needed, and
 * then forwards the call to the callbacks held by the base class. The chat-enable flag is written
 * before listeners are notified. Top and highlight states are kept in two maps that are changed
 * and read only while holding this instance's lock, so the query methods can be called from other
 * threads. release restores the short-message filter and the four receive flags to their defaults.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudlive.live.chat.CLSysMsgType
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.rx.SysMsg
import com.gensee.cloudsdk.callback.GSChatEvent
import com.gensee.cloudsdk.entity.chat.GSChatMsg
import com.gensee.cloudsdk.util.GSLog

class GSChatEventImpl : BaseEventImpl<GSChatEvent>(), GSChatEvent {

    private val TAG = this.javaClass.simpleName

    var filterShortMsg: Boolean = false // 是否过滤短消息
    /**
     * Written only by onChatEnable and defaults to true; release does not reset it.
     */
    var isChatEnable = true //判断在频聊模式的时候是否能聊天 true在频聊模式下允许聊天 false禁止聊天

    /**
     * Holds only ids that are currently highlighted, because un-highlighting removes the entry, so
     * a missing key means not highlighted.
     */
    private val hilightMap = mutableMapOf<String, Boolean>()//高亮map
    /**
     * Uses the same rule as the highlight map: an id is present only while its message is pinned.
     */
    private val topMap = mutableMapOf<String,Boolean>()//置顶map
    /**
     * These receive flags default to true and release sets each of them back to true.
     */
    var isReceiveAudience = true //是否接收观众消息
    var isReceiveGuest = true
    var isReceiveAssistant = true
    var isReceiveAnchor = true

    /**
     * 频聊模式的回调
     * @param enable true:在频聊模式下允许聊天 false：禁止聊天
     */
    override fun onChatEnable(enable: Boolean) {
        GSLog.d(TAG, "onChatEnable() called with: enable = $enable")
        // The flag is set before the bus post and the listeners, so any of them that read
        // isChatEnable see the new value.
        isChatEnable = enable
        // For example, onChatEnable(false) posts a CHAT_STOP system message on the bus and then
        // notifies every callback with false.
        CLRxBus.post(SysMsg(if (enable) CLSysMsgType.CHAT_START else CLSysMsgType.CHAT_STOP))
        callbacks.forEach { it.onChatEnable(enable) }
    }

    //返回房间内某个用户允许聊天
    override fun onUserChatEnable(userId: String?, enable: Boolean) {
        GSLog.d(TAG, "onUserChatEnable() called with: userId = $userId, enable = $enable")
        callbacks.forEach { it.onUserChatEnable(userId, enable) }
    }

    /**
     * 聊天审核接口（暂未实现），在观众开启敏感词时，根据敏感词索引是否合理过滤数据，并回调是否放行信息
     *
     * @param enable true：审核通过 false：审核未通过
     */
    override fun onChatAudit(enable: Boolean) {
        // Only logs. The audit result is not forwarded to the callbacks.
        GSLog.d(TAG, "onChatAudit() called with: enable = $enable")
    }

    /**
     * 聊天消息回调接口（公聊|私聊）
     */
    override fun onChatMsg(msg: GSChatMsg?) {
        GSLog.d(TAG, "onChatMsg() called with: msg = $msg")
        callbacks.forEach { it.onChatMsg(msg) }
    }

    /**
     * 置顶消息的接口回调，isTop为true则为置顶，否则为取消置顶
     *
     * @param msgId 消息ID
     */
    override fun onMsgTop(msgId: String?, isTop: Boolean) {
        GSLog.d(TAG, "onMsgTop() called with: msgId = $msgId, isTop = $isTop")
        // Locks on the same object as isMsgTop. A null msgId leaves the map unchanged, but the
        // callbacks still receive the null.
        synchronized(this@GSChatEventImpl) {
            msgId?.let {
                // Unpinning removes the entry instead of storing false. For example, onMsgTop("a",
                // true) then onMsgTop("a", false) leaves no "a" key, and isMsgTop("a") returns
                // false.
                if (isTop) topMap.put(it, isTop) else topMap.remove(it)
            }
        }
        callbacks.forEach { it.onMsgTop(msgId,isTop) }
    }

    /**
     * Returns false for any id that has never been highlighted or has been un-highlighted.
     */
    fun isHighLight(msgId: String): Boolean {
        var isHighLight: Boolean
        synchronized(this@GSChatEventImpl) {
            isHighLight = hilightMap[msgId] ?: false
        }
        return isHighLight
    }

    /**
     * 获取消息置顶状态
     *
     * @param msgId
     */
    fun isMsgTop(msgId: String): Boolean {
        var isTop: Boolean
        synchronized(this@GSChatEventImpl) {
            isTop = topMap[msgId] ?: false
        }
        return  isTop
    }

    /**
     * 高亮的接口回调，isHighLight为true则为高亮，否则为取消高亮
     *
     * @param isHighLight 是否高亮
     */
    override fun onHighlight(msgId: String?, isHighLight: Boolean) {
        GSLog.d(TAG, "onHighlight() called with: msgId = $msgId, isHighLight = $isHighLight")
        synchronized(this@GSChatEventImpl) {
            msgId?.let {
                // A null msgId skips this step, while listeners are still called with null.
                if (isHighLight) hilightMap.put(it, isHighLight) else hilightMap.remove(it)
            }
        }
        callbacks.forEach { it.onHighlight(msgId, isHighLight) }
    }

    /**
     * 消息撤回通知， 用户通过消息id可知道你自己或对方撤回了哪条消息
     *
     * @param msgId 消息id
     */
    override fun onMsgRecall(msgId: String?) {
        GSLog.d(TAG, "onMsgRecall() called with: msgId = $msgId")
        callbacks.forEach { it.onMsgRecall(msgId) }
    }

    /**
     * 删除信息回调接口
     *
     * @param msgId 消息ID
     */
    override fun onMsgDelete(msgId: String?) {
        GSLog.d(TAG, "onMsgDelete() called with: msgId = $msgId")
        callbacks.forEach { it.onMsgDelete(msgId) }
    }

    /**
     * 根据用户id删除所有该用户的信息
     *
     * @param userId 用户ID
     */
    override fun onMsgDeleteByUserId(userId: String?) {
        GSLog.d(TAG, "onMsgDeleteByUserId() called with: userId = $userId")
        callbacks.forEach { it.onMsgDeleteByUserId(userId) }
    }

    /**
     * 聊天敏感词过滤回调
     * （demo未实现）
     * @param msgs 信息列表
     */
    override fun onChatVerify(msgs: MutableList<GSChatMsg>?) {
        // Only logs. The message list is not passed to the callbacks.
        GSLog.d(TAG, "onChatVerify() called with: msgs = $msgs")

    }

    /**
     * 聊天敏感词过滤-敏感词列表，返回经过敏感词过滤的列表
     * （demo未实现）
     *
     * @param msgs 信息列表
     */
    override fun onChatVerifyPass(msgs: MutableList<GSChatMsg>?) {
        GSLog.d(TAG, "onChatVerifyPass() called with: msgs = $msgs")

    }

    /**
     * Clears only the filter and receive flags. The enable flag and the top and highlight maps
     * keep their values.
     */
    override fun release() {
        filterShortMsg = false
        isReceiveAudience = true
        isReceiveGuest = true
        isReceiveAssistant = true
        isReceiveAnchor = true

    }

}
