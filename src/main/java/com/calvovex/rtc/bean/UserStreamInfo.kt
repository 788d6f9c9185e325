/*
 * Data class of four mutable non-null strings; equality uses all four.
 */
package com.calvovex.rtc.bean

data class UserStreamInfo(var streamID: String, var name: String, var uid: String, var cid: String)
