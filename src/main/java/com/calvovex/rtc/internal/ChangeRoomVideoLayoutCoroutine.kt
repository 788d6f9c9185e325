package com.calvovex.rtc.internal

import com.jalritec.adapter.mtsdk.VoiceLayout
import com.calvovex.rtc.bean.UserStreamInfo

/**
 * A coroutine that changes the layout of a video room.
 *
 * @property voiceLayout The new layout of the video room.
 * @property settleStream The user streams, by key, to place in the new layout.
 * @property rtcClient The RTC client whose event handler is told the result.
 */
internal class ChangeRoomVideoLayoutCoroutine(
    private val voiceLayout: VoiceLayout?,
    private val settleStream: Map<String, UserStreamInfo>?,
    private val rtcClient: RtcClientImpl
) {

    /**
     * Makes one blocking adapter call and reports the outcome once. Success and failure both pass
     * back the same layout and stream map, so the handler can match the result to its request.
     */
    fun execute() {
        val response = MtAdapterTools.get().changeRoomVideoLayout(voiceLayout, settleStream)
        if (response.isSuccess) {
            // The handler is optional, so with none set the result is dropped silently.
            rtcClient.mRtcEventHandler?.changeRoomVideoLayoutSuccess(voiceLayout, settleStream)
        } else {
            rtcClient.mRtcEventHandler?.changeRoomVideoLayoutFailed(
                voiceLayout,
                settleStream,
                response.errorCode, response.errorMessage
            )
        }
    }
}
