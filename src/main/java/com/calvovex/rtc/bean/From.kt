/*
 * Immutable value holding five fields; equality, hashing and copy cover all of them.
 */
package com.calvovex.rtc.bean

data class From(val cid: String, val dev: String, val name: String, val ts: Long, val uid: String)
