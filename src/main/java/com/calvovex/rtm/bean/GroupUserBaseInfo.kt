/*
 * Member base type: the secondary constructor runs the no-arg one, then sets the inherited uid,
 * cid and name.
 */
package com.calvovex.rtm.bean

import com.calvovex.adapter.group.StUser

open class GroupUserBaseInfo() : StUser() {
    constructor(uid: String, cid: String, name: String) : this() {
        this.uid = uid
        this.cid = cid
        this.name = name
    }
}
