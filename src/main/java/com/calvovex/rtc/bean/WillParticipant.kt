/*
 * Mutable record: every string starts empty, both statuses start NONE, and among the integers only
 * share starts at 1.
 */
package com.calvovex.rtc.bean

class WillParticipant {
    var id = "" //记录ID
    var name = ""  //与会者名字
    var cId = "" //频道id
    /**
     * Nullable, unlike the other strings, though it still starts empty.
     */
    var potionId: String? = ""  //用户id
    var userId = ""  //房间内当前用户编号
    var platform = "" //平台
    var videoStatus: StreamStatus? = StreamStatus.NONE
    var audioStatus: StreamStatus? = StreamStatus.NONE
    var streamId = "" //流id
    var sort = 0 //会议断次序
    var audio = 0
    var share = 1
    var note = 0
    var speak = 0
}
