/*
 * Pairs an identifier string with an integer volume level.
 */
package com.calvovex.rtc.bean

data class AudioData(
        val potionId: String,
        val volume: Int
)
