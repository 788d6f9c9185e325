package com.calvovex.rtm.bean

/**
 * The logged-in user: account, ids and the auth session id.
 */
class LoginUserInfo {
    /**
     * Every field starts null; callers must handle any one being absent.
     */
    var account: String? = null
    var cid: String? = null
    var sid: String? = null
    var uid: String? = null
}
