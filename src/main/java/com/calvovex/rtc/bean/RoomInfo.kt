/*
 * Mutable holder of room fields; every property is nullable and starts null, so an unset value
 * stays distinct from zero, false or empty.
 */
package com.calvovex.rtc.bean

class RoomInfo {
    var initiatorUid: String? = null
    var sipHostURL: String? = null
    var roomID: String? = null
    var roomName: String? = null
    var resolution: String? = null
    var partyLimit: Int? = null
    var hostUid: String? = null
    var shortlink: String? = null
    var hostshortlink: String? = null
    var createdTime: Long? = null
    /**
     * Nests the six integer fields of RoomPower.
     */
    var roomPower: RoomPower? = null
    var pollingInterval: Int? = null
    var multiview: Int? = null
    var recordID: String? = null
    var roomAudioAvailable: Boolean? = null
}
