package com.calvovex.rtc.bean

/**
 * NONE, which means nothing, is kept apart from OFF, which means no permission.
 */
enum class StreamStatus {
    // 无
    NONE,
    // 无权限
    OFF,
    // 有权限
    ON
}
