/*
 * Mutable room-join settings: room ID, codes, tokens, SDK type, nickname and forceJoin, defaulting
 * to empty or false.
 */
package com.calvovex.rtc.config

class RoomConfig {
    var forceJoin: Boolean = false
    var roomID: String = "" // 房间号
    var passcode: String = "" // 主持人码
    var roomToken: String = "" // 房间token
    var sessionToken: String = "" // 服务鉴权码
    var sdkType: String = ""
    var nickName: String = "" // 入会昵称
}
