/*
 * Holds a participant user's cid, uid and name, each of which may be null.
 */
package com.calvovex.rtc.bean

data class OwtParticipantUserInfoBean(val cid: String?, val uid: String?, val name: String?)
