/*
 * Member record that adds per-room flags, timestamps and room ids to the inherited uid, cid and
 * name; every field starts at zero or empty.
 */
package com.calvovex.rtm.bean

class GroupUserDetail() : GroupUserBaseInfo() {
    var audio = 0
    var avctl = 0
    var createtime: Long = 0
    var note = 0
    var share = 0
    var sort = 0
    var speak = 0
    var status = 0
    var type = 0
    var updatetime: Long = 0
    var video = 0
    var gid = ""
    var gcid = ""
}
