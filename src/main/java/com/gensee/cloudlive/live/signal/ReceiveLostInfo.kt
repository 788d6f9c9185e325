/*
 * Immutable value holding packet, lost-packet and nack-packet counts, compared by content.
 */
package com.gensee.cloudlive.live.signal

data class ReceiveLostInfo(
    val packet: Long,
    val lostPacket: Long,
    val nackPacket: Long,
)
