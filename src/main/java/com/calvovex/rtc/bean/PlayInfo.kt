/*
 * Playback state snapshot that holds a list of Record entries; only duration has a default (0), so
 * every other field must be passed in.
 */
package com.calvovex.rtc.bean

data class PlayInfo(
    val duration: Long = 0,
    val havevedio: Boolean,
    val looporder: List<Int>,
    val nowplayseq: Int,
    val ownercid: String,
    val owneruid: String,
    val records: List<Record>,
    val status: Int,
    val timestamp: Long,
    val totalloopnum: Int
)
