package com.calvovex.rtc.internal

/**
 * Coroutine responsible for kicking out participants from the room.
 *
 * @param participantId the id of the participant
 * @param rtcClient the RtcClientImpl of the client that will kick out the participant
 */
internal class KickOutParticipantCoroutine(
    private val participantId: String,
    private val rtcClient: RtcClientImpl
) {

    /**
     * Removes the participant on the server, then reports the result with the same participant id.
     */
    fun execute() {
        val response = MtAdapterTools.get().deleteRoomParticipant(participantId)
        if (response.isSuccess) {
            rtcClient.mRtcEventHandler?.onKickOutParticipantSuccess(participantId)
        } else {
            rtcClient.mRtcEventHandler?.onKickOutParticipantFailed(
                participantId,
                response.errorCode,
                response.errorMessage
            )
        }
    }
}
