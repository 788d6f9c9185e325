/*
 * Holds process-wide meeting room state in one mutable object, reached through the instance
 * getter, which creates it on first access. destroyInstance drops that object, so the next access
 * starts again from the field defaults. Only creation and reset are synchronized; the fields
 * themselves are plain vars with no locking.
 */
package com.calvovex.rtc.internal

import com.jalritec.adapter.mtsdk.VoiceLayout

class RoomManager private constructor() {

    // 主机ID
    var hostUid: String? = ""

    // 是否允许所有人发声
    var allAudioActive: Boolean = true

    // 是否允许共享
    var shareActive: Boolean = true

    var roomId: String = ""

    var pollingInterval = -1

    var sharerName = ""

    var selfParticipantId = ""

    var name = ""

    var shortlink = ""

    var hostshortlink = ""

    var groupId = ""

    var groupCid = ""

    var modifyName = true

    var sessionToken: String? = null

    var nday: List<String>? = null

    var cycleType: Int = 0

    var recordId: String = "" //录制ID

    var recordPermission: Int = 0 //录制权限

    var scheduledTime: Int = 0

    var roomLock: Boolean = false

    var duration: Int = 0

    var resolution: String? = null

    var partyLimit: Int = 0

    var partyMore: Int = 0

    var multiview: Int = 0

    var compere: String? = null

    var layoutId: String? = null

    var createdTime: Long = 0

    var initiator: String? = null

    var voiceActivatedStatus = false  //是否开启声控切换

    //会议模板、布局的属性
    var videoLayout: Int = 0
    var lock: Int = 0

    var allVideoLayout: List<VoiceLayout>? = null // 所有布局类型

    //sipHostURL 不为空，则支持电话呼叫，否则不支持
    var sipHostURL: String = ""

    var topic: String = ""

    //是否支持电话呼叫
    fun couldPhoneCall(): Boolean {
        // Phone calling counts as supported only when sipHostURL holds at least one character.
        return sipHostURL.isNotEmpty()
    }

    companion object {

        private var roomManager: RoomManager? = null

        val instance: RoomManager
            /**
             * The lock stops two threads from each creating an instance, and the !! cannot throw
             * because the branch above assigns under the same lock.
             */
            @Synchronized get() {
                if (roomManager == null) {
                    roomManager = RoomManager()
                }
                return roomManager!!
            }

        @Synchronized
        fun destroyInstance() {
            // Callers that kept a reference still hold the old object; only later reads of
            // instance get a fresh one.
            roomManager = null
        }
    }
}
