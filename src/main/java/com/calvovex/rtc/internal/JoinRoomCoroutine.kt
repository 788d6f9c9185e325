package com.calvovex.rtc.internal

import com.calvovex.rtc.config.RoomConfig
import com.calvovex.rtm.bean.SessionType

/**
 * A coroutine that joins a room using the provided [roomConfig] and [rtcClient].
 *
 * @property roomConfig the configuration object containing information about the room to be joined.
 * @property rtcClient the client used to communicate with the audio and video conferencing service.
 */
internal class JoinRoomCoroutine(
    private val roomConfig: RoomConfig,
    private val rtcClient: RtcClientImpl
) {

    /**
     * Refreshes the token and asks the app server to join before any RTM or conference work
     * starts.
     */
    fun execute() {
        MtAdapterTools.get().authAccessToken()
        val roomResponse =
            MtAdapterTools.get().joinRoom(roomConfig.roomID, roomConfig.forceJoin)
        if (roomResponse.httpCode == 200) {
            // The client is initialized only after the server accepts the join, so a rejected join
            // leaves it untouched.
            rtcClient.initialize()
            // The group id and cid come from RoomManager, which the join call is expected to have
            // filled in.
            rtcClient.rtmClient.joinGroup(
                RoomManager.instance.groupId, RoomManager.instance.groupCid,
                roomConfig.passcode, roomConfig.nickName
            )
            rtcClient.rtmClient
                .downloadSingleGroupDetail(
                    RoomManager.instance.groupId,
                    RoomManager.instance.groupCid
                )
            // History is requested only after joining the group and downloading its details.
            rtcClient.rtmClient.requestHistoryMessage(
                RoomManager.instance.groupId, RoomManager.instance.groupCid,
                SessionType.GROUP
            )
            // The media conference join runs last, with the room token from the join response. Its
            // result comes back through JoinRoomCallback.
            rtcClient.mConferenceClient
                .join(MtAdapterTools.get().getRoomToken(), JoinRoomCallback(rtcClient))
        } else {
            // both of these error codes are reported to the caller as "1301"
            if (roomResponse.errorCode == "1200" || roomResponse.errorCode == "1303") {
                rtcClient.mRtcEventHandler?.onJoinRoomFailed(
                    "1301",
                    roomResponse.errorMessage
                )
            } else {
                // Every other server error code is passed on unchanged.
                rtcClient.mRtcEventHandler?.onJoinRoomFailed(
                    roomResponse.errorCode, roomResponse.errorMessage
                )
            }

        }
    }
}
