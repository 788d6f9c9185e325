/*
 * Immutable value holding a packet count and a lost-packet count.
 */
package com.gensee.cloudlive.live.signal

data class AudioInfo(
    val packet: Long,
    val lostPacket: Long,
)
