/*
 * Data class of three nullable strings; equality and copy cover all three.
 */
package com.calvovex.rtc.bean

data class RoomStatus(var status: String? = null, var data: String? = null, var update: String? = null)
