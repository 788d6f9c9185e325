/*
 * Host callbacks for chat input: sending text, switching the filter mode and scrolling the list to
 * its end.
 */
package com.gensee.cloudlive.live.chat

interface OnChatInputBottomCallback {
    /**
     * 聊天消息请求发送
     */
    fun chatSend(message: String)

    /**
     * 聊天消息过滤模式切换
     */
    fun chatFilterMode(mode: CLChatFilterMode)

    /**
     * 聊天列表滚动底部
     */
    fun scrollToEnd()
}
