package com.calvovex.rtm.bean

/**
 * 消息的类型
 */
enum class MessageType {
    MSG_TEXT, //文本
    MSG_IMG, //图片
    MSG_VOICE, //语音
    MSG_FACE, //表情
    MSG_GPACTION, //加入群事件etc.
    MSG_MEETINVITE, //音视频邀请信令
    /**
     * Subtype decides meaning: send state, typing, session update or group notice.
     */
    MSG_EVENT_ACTION, //事件类消息，依据smsgacttype分为收发状态更新，对端正在输入,session更新(接收方真实昵称，头像url发生变化),群组通知(msgbnotify)
    MSG_MEET_NOTIFY //会议通知msgbnotify
}
