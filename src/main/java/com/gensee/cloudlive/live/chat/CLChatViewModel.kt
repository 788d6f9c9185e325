/*
 * Keeps an in-memory cache of live-room chat messages and derives from it several views: the
 * user's own messages, the role- and length-filtered "receive all" list, and the highlighted and
 * pinned lists, plus a capped unread count. SDK chat callbacks and the public update methods queue
 * their work through toThread onto one private single-thread dispatcher, so the list changes made
 * by this class run one at a time in arrival order. After each change the affected list is copied
 * into a new ArrayList and published to LiveData through toMainThread; reset alone publishes with
 * postValue. chatDelete is the shared removal path for cache trimming, recall, delete and per-user
 * delete. The instance registers itself for chat events in init and unregisters in onCleared,
 * where its dispatcher is also closed.
 */
package com.gensee.cloudlive.live.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.core.getChatHistory
import com.gensee.cloudlive.utils.extension.noOpDelegate
import com.gensee.cloudsdk.callback.GSChatEvent
import com.gensee.cloudsdk.entity.chat.GSChatMsg
import com.gensee.cloudsdk.http.callback.ChatHistoryCallback
import com.gensee.cloudsdk.util.GSLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.concurrent.Executors
import kotlin.text.isNullOrBlank

/**
 * Acts both as the screen's ViewModel and as the GSChatEvent listener. Every GSChatEvent callback
 * that is not forwarded to delegate ends up changing the shared lists below.
 */
class CLChatViewModel : ViewModel(), GSChatEvent {

    /**
     * Target for the events this class does not handle itself: onUserChatEnable, onChatAudit,
     * onChatVerify and onChatVerifyPass are passed straight through to it.
     */
    private val delegate: GSChatEvent = noOpDelegate()

    val TAG = this.javaClass.simpleName
    /**
     * Trimming happens before each add and removes at most one message, so the cache settles at
     * 2001 entries: at 2000 nothing is trimmed and the add makes 2001; at 2001 the oldest is
     * removed and the add restores 2001.
     */
    private val CHAT_CACHE_MAX_SIZE = 2000

    /**
     * 所有的缓存消息，无过滤条件
     */
    var allChats = mutableListOf<CLChatMsg>()

    /**
     * 滚动屏是否在底部
     */
    var isAllChatsBottom: Boolean = true

    /**
     * 滚动屏未读数量，最多为999
     */
    var allChatsUnReadCount = MutableLiveData<Int>(0)

    /**
     * 未读列表持有，临时操作使用，最多显示数量为999
     */
    var allChatsUnReads = mutableListOf<CLChatMsg>()

    /**
     * 消息接收开关，false：不接收；默认接收
     */
    var receiveSwitch = mutableMapOf<CLChatReceiveSwitchKey, Boolean>()

    /**
     * 只看我的数据源，包含不被过滤的消息
     */
    var onlyMeChats = mutableListOf<CLChatMsg>()

    /**
     * 接收所有的数据源，当【接收全部】过滤后的消息（只看我数据源不在此）
     */
    var receiveAllChats = mutableListOf<CLChatMsg>()

    /**
     * 接收所有的高亮消息的数据源，当【接收全部】过滤后的消息（只看我数据源不在此）
     */
    var receiveAllHilightChats = mutableListOf<CLChatMsg>()

    /**
     * 接收所有的置顶消息的数据源，当【接收全部】过滤后的消息（只看我数据源不在此）
     */
    var receiveAllTopChats = mutableListOf<CLChatMsg>()

    /**
     * 只看我的消息的通知
     */
    var notifyOnlyMeChats: MutableLiveData<List<CLChatMsg>> = MutableLiveData(mutableListOf())

    /**
     * 接收所有消息的通知
     */
    var notifyReceiveAllChats: MutableLiveData<List<CLChatMsg>> = MutableLiveData(mutableListOf())

    /**
     * 高亮消息的通知
     */
    var notifyReceiveAllHilightChats: MutableLiveData<List<CLChatMsg>> = MutableLiveData(mutableListOf())

    /**
     * 置顶消息的通知
     */
    var notifyReceiveAllTopChats: MutableLiveData<List<CLChatMsg>> = MutableLiveData(mutableListOf())

    /**
     * Backing dispatcher for toThread. Its single thread runs each queued block to completion
     * before starting the next, which is why the lists have no locks.
     */
    private val singleCoroutine: ExecutorCoroutineDispatcher

    init {
        val executor = Executors.newSingleThreadExecutor()
        singleCoroutine = executor.asCoroutineDispatcher()

        // Registration happens during construction, so SDK chat events can start queuing work as
        // soon as the instance exists.
        CloudLiveCore.chatEventImpl.addCallback(this@CLChatViewModel);
    }

    /**
     * Requests 30 history messages and sends each one through onChatMsg, so history gets the same
     * classification, filtering, highlight and pin handling as live messages. The messages are fed
     * in the reverse of the order the callback supplies them.
     */
    fun getChatHistory() {
        CloudLiveCore.getChatHistory(30, object : ChatHistoryCallback {
            override fun onSuccess(t: MutableList<GSChatMsg>?) {
                t?.asReversed()?.forEach {
                    onChatMsg(it)
                };
            }

            override fun onFail(code: Int, errorMsg: String?) {
            }
        })
    }

    /**
     * Adds one incoming message to the cache and to the lists it qualifies for, then publishes
     * snapshots. The whole body runs on the single worker thread.
     */
    override fun onChatMsg(msg: GSChatMsg?) {
        toThread {
            msg?.run {
                // The display type code is chosen in a fixed order. The raw content types "66666"
                // and "77777" win outright. A quote is checked next: the quote's image picks the
                // 3/5 branch, then the message's own image picks 5 or 4. With no quote, an image
                // gives 1 and everything else gives 0. Example: a text reply quoting an image
                // gives 3.
                val type: Int = run {
                    if (content.type == "66666") {
                        66666
                    } else if (content.type == "77777") {
                        77777
                    } else if (content?.quote != null) {
                        if (!content?.quote?.imgUrl.isNullOrBlank()) {
                            if (!content?.imgUrl.isNullOrBlank()) {
                                5 // 图片引用图片
                            } else {
                                3 // 文本引用图片
                            }
                        } else {
                            if (!content?.imgUrl.isNullOrBlank()) {
                                4 // 图片引用文本
                            } else {
                                2 // 文本引用文本
                            }
                        }
                    } else if (!content?.imgUrl.isNullOrBlank()) {
                        1 // 普通图片
                    } else {
                        0 // 普通文本
                    }
                };

                // The oldest entry is trimmed through chatDelete and not just removed from
                // allChats, so it also leaves every derived list and their observers are told.
                if (allChats?.isNotEmpty() ?: false) {
                    if (allChats.size > CHAT_CACHE_MAX_SIZE) {
                        chatDelete(allChats[0]);
                    }
                }
                val newMsg = CLChatMsg(type, msg)

                // 如果是只看我，就直接进入到只看我列表，这个列表不受过滤影响
                val isMeChat = (newMsg?.chatMsg?.from_uid == CloudLiveCore.getSelfUserId())
                val tmpOnlyMeChat: CLChatMsg? = if (isMeChat) newMsg else null;
                allChats.add(newMsg)
                tmpOnlyMeChat?.run {
                    onlyMeChats.add(this)
                }

                // 接收所有列表进行过滤数据
                // 过滤条件，1. 是主持人、嘉宾、助理、观众；2. 过滤短消息；
                val isAdd = isChatMsgAdd(newMsg)
                GSLog.d(TAG, "onChatMsg() called isAdd:$isAdd mid:${newMsg?.chatMsg?.mid ?: ""}")
                // Unread messages are collected only while the list is scrolled away from the
                // bottom. At the bottom, new messages are treated as already seen.
                if (isAdd) {
                    receiveAllChats.add(newMsg)
                    if (!isAllChatsBottom) {
                        allChatsUnReads.add(newMsg)
                    }
                }

                // 是否是高亮消息
                val msgId = newMsg.chatMsg?.mid;
                // Re-applies highlight and pin state that chatEventImpl already holds for this id,
                // for a message that arrives after that state was set. Both calls queue a new
                // block behind this one, so they run only once the message is already in allChats.
                msgId?.run {
                    // 判断是否是已经存在、
                    if (CloudLiveCore.chatEventImpl.isHighLight(msgId)) {
                        onHighlight(msgId, true)
                    }
                    if (CloudLiveCore.chatEventImpl.isMsgTop(msgId)) {
                        onMsgTop(msgId, true)
                    }
                }

                // Snapshots are copied on the worker thread so that main-thread observers never
                // hold a list the worker keeps changing.
                val tmpreceiveAllChats = ArrayList<CLChatMsg>().apply { addAll(receiveAllChats) }
                val tmponlyMeChats = ArrayList<CLChatMsg>().apply { addAll(onlyMeChats) }
                toMainThread {
                    notifyReceiveAllChats.value = tmpreceiveAllChats
                    // The only-mine list is republished only when it actually grew, that is, when
                    // the message is the user's own.
                    tmpOnlyMeChat?.run {
                        notifyOnlyMeChats.value = tmponlyMeChats
                    }
                    if (!isAllChatsBottom) {
                        notifyUnReadCound()
                    }
                }
            }
        }
    }

    /**
     * Setting a highlight finds the message in allChats, sets its flag and rebuilds the highlight
     * list from receiveAllChats. A highlighted message that the filters hide therefore stays out
     * of the highlight list. Clearing a highlight looks only in the highlight list. An unknown id
     * changes nothing and posts nothing.
     */
    override fun onHighlight(msgId: String?, isHighLight: Boolean) {
        toThread {
            msgId?.run {
                if (isHighLight) {
                    val msg = getChatMsgByMsgIdFromAllChats(msgId)
                    // 设置高亮
                    msg?.chatMsg?.content?.highlight = isHighLight

                    // 更新高亮集合
                    receiveAllHilightChats =
                        filterChatMsg(receiveAllChats) { it.chatMsg.content.highlight }

                    val tmpReceiveAllHilightChats =
                        ArrayList<CLChatMsg>().apply { addAll(receiveAllHilightChats) }
                    val tmpreceiveAllChats =
                        ArrayList<CLChatMsg>().apply { addAll(receiveAllChats) }
                    toMainThread {
                        if (null != msg) {
                            notifyReceiveAllHilightChats.value = tmpReceiveAllHilightChats
                            notifyReceiveAllChats.value = tmpreceiveAllChats
                        }
                    }
                } else {
                    val msg = getChatMsgByMsgIdFromHilightChats(msgId)
                    // 设置高亮
                    msg?.chatMsg?.content?.highlight = isHighLight
                    // 将高亮消息直接从数据源删除
                    msg?.run { receiveAllHilightChats.remove(this) }

                    val tmpreceiveAllHilightChats =
                        ArrayList<CLChatMsg>().apply { addAll(receiveAllHilightChats) }
                    val tmpreceiveAllChats =
                        ArrayList<CLChatMsg>().apply { addAll(receiveAllChats) }
                    val tmponlyMeChats = ArrayList<CLChatMsg>().apply { addAll(onlyMeChats) }
                    toMainThread {
                        if (null != msg) {
                            notifyReceiveAllHilightChats.value = tmpreceiveAllHilightChats
                            notifyReceiveAllChats.value = tmpreceiveAllChats
                            notifyOnlyMeChats.value = tmponlyMeChats
                        }
                    }
                }
            }
        }
    }

    /**
     * Pinning looks the message up in allChats and appends it to receiveAllTopChats without
     * checking the receive filters. Unpinning searches only the pinned list. Observers are
     * notified only when the id was found.
     */
    override fun onMsgTop(msgId: String?, isTop: Boolean) {
        toThread {
            msgId?.run {
                if (isTop) {
                    val msg = getChatMsgByMsgIdFromAllChats(msgId)
                    // 设置置顶消息
                    msg?.run {
                        chatMsg.content.top = isTop
                        receiveAllTopChats.add(this)
                    }

                    GSLog.d(TAG, "onMsgTop() called 1");
                    val tmpreceiveAllTopChats =
                        ArrayList<CLChatMsg>().apply { addAll(receiveAllTopChats) }
                    toMainThread {
                        if (null != msg) {
                            notifyReceiveAllTopChats.value = tmpreceiveAllTopChats
                        }
                    }
                } else {
                    val msg = getChatMsgByMsgIdFromTopChats(msgId)
                    // 设置置顶消息
                    msg?.chatMsg?.content?.top = isTop
                    // 将置顶消息直接从数据源删除
                    msg?.run { receiveAllTopChats.remove(this) }

                    val tmpreceiveAllTopChats =
                        ArrayList<CLChatMsg>().apply { addAll(receiveAllTopChats) }
                    toMainThread {
                        if (null != msg) {
                            notifyReceiveAllTopChats.value = tmpreceiveAllTopChats
                        }
                    }
                }
            }
        }
    }

    /**
     * A recall and a delete have the same effect here: the message is removed from every list. An
     * unknown id gives null, so chatDelete posts no notification.
     */
    override fun onMsgRecall(msgId: String?) {
        toThread {
            msgId?.run {
                val msg = getChatMsgByMsgIdFromAllChats(msgId)
                chatDelete(msg)
            }
        }
    }

    override fun onMsgDelete(msgId: String?) {
        toThread {
            msgId?.run {
                val msg = getChatMsgByMsgIdFromAllChats(msgId)
                chatDelete(msg)
            }
        }
    }

    /**
     * Walks from the end so that each removal shifts only entries already visited. Each matching
     * message triggers its own chatDelete and its own set of main-thread notifications.
     */
    override fun onMsgDeleteByUserId(userId: String?) {
        toThread {
            userId?.run {
                for (i in allChats.size - 1 downTo 0) {
                    val msg = allChats[i]
                    if (msg.chatMsg.from_uid == userId) {
                        chatDelete(msg)
                    }
                }

            }
        }
    }

    /**
     * 核心删除逻辑，会从所有列表中删除
     */
    private fun chatDelete(chatMsg: CLChatMsg?) {
        // Each flag records whether the message was really present in that list, so only the
        // LiveData whose list changed is republished. allChats has no LiveData of its own and is
        // removed from silently. With a null message all flags stay false.
        var isDeleteFromReceiveAllChats = false
        var isDeleteFromOnlyMeChats = false
        var isDeleteFromReceiveHilightChats = false
        var isDeleteFromReceiveTopChats = false
        var isDeleteFromUnReads = false
        chatMsg?.run {
            allChats?.remove(chatMsg)
            isDeleteFromReceiveAllChats = receiveAllChats?.remove(chatMsg) ?: false
            isDeleteFromOnlyMeChats = onlyMeChats?.remove(chatMsg) ?: false
            isDeleteFromReceiveHilightChats = receiveAllHilightChats?.remove(chatMsg) ?: false
            isDeleteFromReceiveTopChats = receiveAllTopChats?.remove(chatMsg) ?: false
            isDeleteFromUnReads = allChatsUnReads.remove(chatMsg)
        }

        val tmpreceiveAllChats = ArrayList<CLChatMsg>().apply { addAll(receiveAllChats) }
        val tmponlyMeChats = ArrayList<CLChatMsg>().apply { addAll(onlyMeChats) }
        val tmpreceiveAllHilightChats =
            ArrayList<CLChatMsg>().apply { addAll(receiveAllHilightChats) }
        val tmpreceiveAllTopChats = ArrayList<CLChatMsg>().apply { addAll(receiveAllTopChats) }
        toMainThread {
            if (isDeleteFromReceiveAllChats) {
                notifyReceiveAllChats.value = tmpreceiveAllChats
            }
            if (isDeleteFromOnlyMeChats) {
                notifyOnlyMeChats.value = tmponlyMeChats
            }
            if (isDeleteFromReceiveHilightChats) {
                notifyReceiveAllHilightChats.value = tmpreceiveAllHilightChats
            }
            if (isDeleteFromReceiveTopChats) {
                notifyReceiveAllTopChats.value = tmpreceiveAllTopChats
            }
            if (isDeleteFromUnReads) {
                notifyUnReadCound();
            }
        }
    }

    /**
     * Each lookup is a full linear scan with no early exit, so when an id appears more than once
     * the last match is returned.
     */
    private fun getChatMsgByMsgIdFromTopChats(msgId: String): CLChatMsg? {
        var msg: CLChatMsg? = null
        receiveAllTopChats?.forEach {
            if (msgId == it.chatMsg.mid) {
                msg = it
            }
        }
        return msg
    }

    private fun getChatMsgByMsgIdFromHilightChats(msgId: String): CLChatMsg? {
        var msg: CLChatMsg? = null
        receiveAllHilightChats?.forEach {
            if (msgId == it.chatMsg.mid) {
                msg = it
            }
        }
        return msg
    }

    private fun getChatMsgByMsgIdFromAllChats(msgId: String): CLChatMsg? {
        var msg: CLChatMsg? = null
        allChats?.forEach {
            if (msgId == it.chatMsg.mid) {
                msg = it
            }
        }
        return msg
    }

    /**
     * Returns a new list holding the matching entries in their original order. A null source gives
     * an empty list.
     */
    private fun filterChatMsg(chats: List<CLChatMsg>?, cate: (CLChatMsg) -> Boolean): MutableList<CLChatMsg> {
        val tmpChatMsgs: MutableList<CLChatMsg> = mutableListOf()
        chats?.forEach {
            if (cate(it)) {
                tmpChatMsgs.add(it)
            }
        }
        return tmpChatMsgs
    }

    /**
     * Blocks are launched in viewModelScope on the single-thread dispatcher, so they run in the
     * order they are submitted and stop with the ViewModel's scope.
     */
    private fun toThread(block: () -> Unit) {
        viewModelScope.launch(singleCoroutine) {
            block()
        }
    }

    /**
     * LiveData.value may only be set on the main thread. Blocks launched from the worker reach the
     * main thread in launch order.
     */
    private fun toMainThread(block: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            block()
        }
    }

    /**
     * Shows the unread count capped at 999; for example, 1200 unread messages show as 999. It sets
     * value directly, so it must be called on the main thread.
     */
    private fun notifyUnReadCound() {
        allChatsUnReadCount.value = if (allChatsUnReads.size > 999) 999 else allChatsUnReads.size;
    }

    /**
     * 未读消息可见的更新，用于删除 allChatsUnReads 数据
     */
    fun updateAllChatsLoadFinish(clChatMsg: CLChatMsg) {
        // Treats the given message and everything before it as read. Example: unreads [a, b, c, d]
        // with c visible removes indices 2, 1 and 0, leaving [d]. A message not in the list gives
        // index -1, the loop does not run, and nothing is removed.
        toThread {
            val index = allChatsUnReads.indexOf(clChatMsg)
            for (i in index downTo 0) {
                allChatsUnReads.removeAt(i)
            }
            toMainThread {
                notifyUnReadCound()
            }
        }
    }

    /**
     * Reaching the bottom clears all unread messages and republishes the count. Leaving the bottom
     * changes nothing until new messages arrive.
     */
    fun updateAllChatsBottomStatus(isBottom: Boolean) {
        toThread {
            isAllChatsBottom = isBottom

            if (isAllChatsBottom) {
                allChatsUnReads.clear()
            }
            toMainThread {
                if (isAllChatsBottom) {
                    notifyUnReadCound()
                }
            }
        }
    }

    /**
     * 会删除可滚动的数据列表，重新构建数据，推送到各个关联监听上
     */
    fun updateSetChatStatus(key: CLChatReceiveSwitchKey, isReceive: Boolean) {
        // Rebuilds receiveAllChats and the highlight list from allChats after a switch changes.
        // The bottom-status update is queued first, so the unread list is already cleared when the
        // rebuild runs. onlyMeChats and receiveAllTopChats are not rebuilt.
        GSLog.d(TAG, "updateSetChatStatus() called with: key = $key, isReceive = $isReceive")
        // 设置过滤条件时，滚动屏也要到底，因为新添加过滤条件后，列表被重新构建了
        updateAllChatsBottomStatus(true)
        toThread {
            // 校验过滤条件，为true就显示，为false不显示，默认显示
            receiveSwitch.put(key, isReceive)

            // 清空接收列表
            receiveAllChats.clear()
            // 清空高亮列表
            receiveAllHilightChats.clear()

            // 更新过滤条件
            var hiligths: MutableList<CLChatMsg> = mutableListOf()
            // When every switch is on, allChats is copied as it is. With every switch on,
            // isChatMsgAdd would accept every message anyway, so this gives the same result
            // without filtering.
            if (isSetChatStatusAllOpen()) {
                receiveAllChats.addAll(allChats)
                hiligths = filterChatMsg(receiveAllChats) { it.chatMsg.content.highlight }
            } else {
                allChats.forEach {
                    val isAdd = isChatMsgAdd(it)
                    if (isAdd) {
                        receiveAllChats.add(it)
                    }

                    if (isAdd && it.chatMsg.content.highlight) {
                        hiligths.add(it);
                    }
                }
            }

            val tmpreceiveAllChats = ArrayList<CLChatMsg>().apply { addAll(receiveAllChats) }
            toMainThread {
                notifyReceiveAllChats.value = tmpreceiveAllChats
                notifyReceiveAllHilightChats.value = hiligths
            }
        }
    }

    /**
     * Decides whether a message belongs in receiveAllChats. The user's own messages skip the role
     * switches and only the short-message switch applies. Other messages are dropped when their
     * role matches a switch that is off, or when they are short and SHORTMSG_KEY is off. Example:
     * an audience message with AUDIENCE_KEY false is dropped.
     */
    private fun isChatMsgAdd(chatMsg: CLChatMsg): Boolean {
        val role = chatMsg.chatMsg.content.role
        val userId = chatMsg.chatMsg.from_uid
        if (CloudLiveCore.isSelf(userId)) {
            if (!isShortMsgOpen()) {
                return !isShortMsg(chatMsg.chatMsg.content.body)
            }
            return true;
        }

        if ((!CloudLiveCore.isAnchor(role) || isAnchorChatOpen())
            && (!CloudLiveCore.isGuest(role) || isGuestChatOpen())
            && (!CloudLiveCore.isAssistant(role) || isAssistantOpen())
            && (!CloudLiveCore.isAudience(role) || isAudienceOpen())
            && (isShortMsgOpen() || !isShortMsg(chatMsg.chatMsg.content.body))
        ) {
            return true
        }
        return false
    }

    /**
     * Short means fewer than 10 UTF-16 chars; for example, "hello" has length 5 and counts as
     * short.
     */
    private fun isShortMsg(msg: String): Boolean {
        return msg.length < 10
    }

    /**
     * An empty map means no switch was ever set, so the result is true. Otherwise the loop returns
     * true only when every stored value is true; for example, [true, false, true] returns false on
     * the third value.
     */
    private fun isSetChatStatusAllOpen(): Boolean {
        if (receiveSwitch.size <= 0) return true

        var isAllReceive = true
        receiveSwitch.values.forEach {
            if (isAllReceive) {
                isAllReceive = it
            } else {
                return isAllReceive
            }
        }

        return isAllReceive
    }

    /**
     * Each switch getter treats a key that was never set as open (true), so receiving everything
     * is the default.
     */
    private fun isAnchorChatOpen(): Boolean {
        return receiveSwitch.get(CLChatReceiveSwitchKey.ANCHOR_KEY) ?: true
    }

    private fun isGuestChatOpen(): Boolean {
        return receiveSwitch.get(CLChatReceiveSwitchKey.GUEST_KEY) ?: true
    }

    private fun isAssistantOpen(): Boolean {
        return receiveSwitch.get(CLChatReceiveSwitchKey.ASSISTANT_KEY) ?: true
    }

    private fun isAudienceOpen(): Boolean {
        return receiveSwitch.get(CLChatReceiveSwitchKey.AUDIENCE_KEY) ?: true
    }

    private fun isShortMsgOpen(): Boolean {
        return receiveSwitch.get(CLChatReceiveSwitchKey.SHORTMSG_KEY) ?: true
    }

    /**
     * Clears every list and switch on the worker thread. Because this block runs off the main
     * thread it uses postValue, whereas the other paths hop to the main thread and set value.
     * Clearing receiveSwitch brings every filter back to its default of open.
     */
    fun reset() {
        toThread {
            allChats.clear()
            isAllChatsBottom = true
            allChatsUnReadCount.postValue(0)
            allChatsUnReads.clear()

            receiveSwitch.clear()
            onlyMeChats.clear()
            receiveAllChats.clear()
            receiveAllHilightChats.clear()
            receiveAllTopChats.clear()

            notifyOnlyMeChats.postValue(mutableListOf())
            notifyReceiveAllChats.postValue(mutableListOf())
            notifyReceiveAllHilightChats.postValue(mutableListOf())
            notifyReceiveAllTopChats.postValue(mutableListOf())
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The callback is removed before the dispatcher is closed, so no new SDK events queue work
        // onto it.
        CloudLiveCore.chatEventImpl.removeCallback(this)
        singleCoroutine.close()
    }

    override fun onChatEnable(enable: Boolean) {
    }

    /**
     * Forwarded to delegate unchanged, like the three handlers below it; none of them touches the
     * chat lists.
     */
    override fun onUserChatEnable(userId: String?, enable: Boolean) {
        delegate.onUserChatEnable(userId, enable)
    }

    override fun onChatAudit(enable: Boolean) {
        delegate.onChatAudit(enable)
    }

    override fun onChatVerify(msgs: MutableList<GSChatMsg>?) {
        delegate.onChatVerify(msgs)
    }

    override fun onChatVerifyPass(msgs: MutableList<GSChatMsg>?) {
        delegate.onChatVerifyPass(msgs)
    }
}
