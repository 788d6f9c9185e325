package com.calvovex.rtc.bean

/**
 * Reordering the constants changes their ordinal values and their position in values().
 */
enum class StreamType {
    // 远程测试
    REMOTE,

    // 混流用户
    MIX,


    // 混流用户(旁路用)
    LIVE,

    // 本地共享流
    SHARE,

    // 文件共享用户
    FILE_SHARE,

    // 单流
    SINGLE,

    // 旁路直播流(只订阅视频)
    SURE_FIRE,

    // 屏幕共享流
    SCREEN
}
