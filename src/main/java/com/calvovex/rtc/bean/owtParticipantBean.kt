package com.calvovex.rtc.bean

/**
 * A participant as the media server describes it; user is Base64 of OwtParticipantUserInfoBean's JSON.
 */
data class owtParticipantBean(val user: String?, val ptid: String?, val platform: String?)
