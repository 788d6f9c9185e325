package com.calvovex.rtm.bean

/**
 * A registered account as the server returns it: {"cmd", "user": {"user", "passwd", "name"}, "info"}.
 */
class VisitorInfo {
    var cmd: String? = null
    /**
     * Starts as an empty User, so user and passwd are empty strings, not null, until set.
     */
    var user: User = User()
    var info: Map<String, Any?>? = null

    class User {
        var user: String = ""
        var passwd: String = ""
        var name: String? = null
    }
}
