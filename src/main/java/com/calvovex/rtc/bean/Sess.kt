/*
 * Immutable data class of three non-null strings, compared by value.
 */
package com.calvovex.rtc.bean

data class Sess(val cid: String, val gid: String, val name: String)
