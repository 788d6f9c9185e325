package com.calvovex.rtm.bean

/**
 * A group command result: group, command, message id and reason.
 */
class GroupAction {
    var gid: String? = null
    /**
     * Unset numbers stay 0, so 0 cannot be told from a missing value.
     */
    var iCmd: Int = 0
    var msgId: String? = null
    var reason: Int = 0
}
