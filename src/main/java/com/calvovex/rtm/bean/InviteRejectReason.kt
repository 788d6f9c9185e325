package com.calvovex.rtm.bean

/**
 * 呼叫拒绝原因
 */
enum class InviteRejectReason {
    /** 对方忙  */
    BUSY,
    /** 拒绝  */
    DENY,
    /** 未知  */
    UNKNOWN
}
