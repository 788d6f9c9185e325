package com.gensee.cloudlive.live.chat

/**
 * Names the system events shown as notices in the chat list.
 */
enum class CLSysMsgType {
    LIVE_START,//live started
    VOIP_START,//VOIP started
    VOIP_STOP,
    CHAT_START,
    CHAT_STOP,
    SHOW_CHANGE,
    MAINCONTROLLER_CHANGE,//host changed notice
    GIFT,//gift notice
    MONEY,//tip notice
    HOST_CHANGE

}
