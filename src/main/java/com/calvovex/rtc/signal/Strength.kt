package com.calvovex.rtc.signal

/**
 * Ordered from best to worst quality.
 */
enum class Strength {
    STRONG, // 网络质量好
    WEAK, // 网络质量差
    BAD // 网络质量特别差，不流畅
}
