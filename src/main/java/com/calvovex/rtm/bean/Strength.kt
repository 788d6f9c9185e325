/*
 * Network signal levels, declared from strongest down to disconnected.
 */
package com.calvovex.rtm.bean

/**
 * 网络信号强度
 * */
enum class Strength {
    STRONG,
    WEAK,
    BAD,
    DISCONNECT
}
