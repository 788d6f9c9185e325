/*
 * Six mutable integer fields, each starting at zero until assigned.
 */
package com.calvovex.rtc.bean

class RoomPower {
    var audio: Int = 0
    var video: Int = 0
    var auth: Int = 0
    var share: Int = 0
    var note: Int = 0
    var speak: Int = 0
}
