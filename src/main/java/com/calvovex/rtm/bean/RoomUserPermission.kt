package com.calvovex.rtm.bean

/**
 * 房间内用户权限项
 * */
enum class RoomUserPermission(val type: String) {
    NOTE("note"),               //批注
    SHARE("share"),             //共享
    AUDIO("audio"),             //语音
    SPEAK("speak"),             //发言
    SORT("sort"),               //排序
    VIDEO("video"),             //视频
    /**
     * CONTROL uses key "avctl", matching the avctl field on GroupUserDetail.
     */
    CONTROL("avctl")            //可控制
}
