package com.calvovex.rtm.bean

/**消息发送的状态*/
enum class MessageStatus {
    STATUS_PRE_SEND,          //预发送
    STATUS_SENDING,           //正在发送
    STATUS_SEND_FAILED,       //发送失败
    /**
     * One state means unread for received messages and sent for outgoing ones.
     */
    STATUS_UNREADORSENDSUCC,  //未读（接收），发送成功（发送）
    STATUS_READED             //已读（接收）
}
