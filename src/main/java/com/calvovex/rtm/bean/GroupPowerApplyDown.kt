package com.calvovex.rtm.bean

/**
 * A request for a permission ("share" or "audio") in a group, with who asked.
 */
class GroupPowerApplyDown {
    var type: String = ""
    var gid: String = ""
    /**
     * An empty Applicant by default, so applicant is never null and its fields are empty strings
     * until filled.
     */
    var applicant: Applicant = Applicant()

    class Applicant {
        var uid: String = ""
        var cid: String = ""
        var name: String = ""
    }
}
