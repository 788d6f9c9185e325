/*
 * Holds an invite's gid, cid and room name; all three are read-only and start empty.
 */
package com.calvovex.rtm.bean

class InviteExtraData {

    val gid: String = ""
    val cid: String = ""
    val roomName: String = ""
}
