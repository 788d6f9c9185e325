/*
 * One stats sample; SignalStrength diffs its packet counters between the oldest and newest samples
 * in the window.
 */
package com.calvovex.rtc.signal

data class SignalStrengthInfo(
    val packet: Long,
    val lostPacket: Long,
    val nackPacket: Long,
    val frameRate: Long,
    val resolution: String
) {

    /**
     * Tab-separated single-line text form.
     */
    override fun toString(): String {
        return "lost:$lostPacket\tnack:$nackPacket\tfr:$frameRate\tresolution:$resolution\t\tpacket:$packet\t\r\t"
    }

}
