package com.calvovex.rtm.bean

/**
 * A messaging account: login name and password, the app it logs in for, and what registering a
 * visitor needs (visitor name, custom user, passcode).
 */
class CCAccount(var loginName: String?, var password: String?) {
    var appID: String? = null
    var capture: Long = 0
    var visitorName: String? = null
    var customUser: String? = null
    var passcode: String? = null
    var version: String? = null

    /**
     * For callers that also pass a version; every other field starts null or 0.
     */
    constructor(loginName: String?, password: String?, version: String?) : this(loginName, password) {
        this.version = version
    }
}
