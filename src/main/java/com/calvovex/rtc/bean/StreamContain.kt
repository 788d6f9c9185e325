/*
 * Enum with exactly two constants, AUDIO and VIDEO.
 */
package com.calvovex.rtc.bean

enum class StreamContain {
    AUDIO, VIDEO
}
