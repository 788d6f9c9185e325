/*
 * Video statistics snapshot; lostPacket is declared in the body, so equals, hashCode and copy skip
 * it.
 */
package com.calvovex.rtc.signal

data class SignalVideoInfo(
    var packsts: Long, // 总包数
    var lostPacketRate: Float, // 丢包率
    var bitrate: Long, // 码流
    var code: String?, // 编码格式
    var frameRate: Long, // 帧率
    var resolution: String // 分辨率
) {
    var lostPacket: Long = 0

    get() = if (field < 0) {
        0
    } else {
        field
    }
}
