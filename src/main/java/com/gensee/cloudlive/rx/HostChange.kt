package com.gensee.cloudlive.rx

import com.calvovex.rtm.bean.GroupUserBaseInfo

/**
 * Immutable value pairing a user with a previous self role given as an Int.
 */
data class HostChange(val preSelfRole: Int, val user: GroupUserBaseInfo)
