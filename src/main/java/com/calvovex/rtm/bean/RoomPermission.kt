package com.calvovex.rtm.bean

/**
 * 房间权限项
 * */
enum class RoomPermission(val type: String) {
    /**
     * The type string is the key name; NEED_AUTH maps to "auth".
     */
    NEED_AUTH("auth"),          //是否需要授权
    NOTE("note"),               //批注
    SHARE("share"),             //共享
    AUDIO("audio"),             //语音
    VIDEO("video"),             //视频
    SPEAK("speak"),             //发言
    SORT("sort")                //排序
}
