/*
 * Requires cid and uid; appId and userName default to null when omitted.
 */
package com.calvovex.rtc.bean

data class ShareUser(val cid: String, val uid: String, val appId: String? = null, val userName: String? = null)
