package com.calvovex.rtm.bean

/**
 * 消息的方向
 */
enum class MessageDirection {
    /**
     * Incoming messages are those received by this client.
     */
    DIRECTION_INCOMING, //接收
    DIRECTION_OUTCOMING //发送
}
