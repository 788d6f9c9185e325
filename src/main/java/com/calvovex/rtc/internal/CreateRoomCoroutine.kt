/*
 * Creates a named room through the adapter after token authentication and reports the outcome to
 * the client's event handler.
 */
package com.calvovex.rtc.internal

/**
 * Coroutine used for creating a room.
 */
internal class CreateRoomCoroutine(
    private val roomName: String,
    private val rtcClient: RtcClientImpl
) {

    fun execute() {
        MtAdapterTools.get().authAccessToken()
        val roomResponse = MtAdapterTools.get().createRoom(roomName)
        // Only HTTP 200 is success; the reported ID comes from the room manager.
        if (roomResponse.httpCode == 200) {
            rtcClient.mRtcEventHandler?.onCreateRoomSuccess(RoomManager.instance.roomId)
        } else {
            rtcClient.mRtcEventHandler?.onCreateRoomFailed(
                roomResponse.errorCode,
                roomResponse.errorMessage
            )
        }
    }

}
