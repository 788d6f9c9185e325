/*
 * Session kinds, each mapped to a numeric type code from 1 to 3.
 */
package com.calvovex.rtm.bean

/**
 * 会话类型
 */

enum class SessionType(val type: Int) {
    PERSION(1),
    GROUP(2),
    DISCUSS(3)
}
