/*
 * Audio statistics snapshot; lostPackets is declared in the body, so data-class equals and copy
 * ignore it.
 */
package com.calvovex.rtc.signal

data class SignalAudioInfo(
    var bitRate: String, // 码流
    var packets: String, // 总包数
    var lostPackstsRate: Float, // 丢包率
    var code: String? // 编码格式
) {
    var lostPackets: Long = 0

    get() = if (field < 0) {
        0
    } else {
        field
    }
}
