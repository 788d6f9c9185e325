/*
 * Relays the outcome of joining a conference: success passes the conference info to the client's
 * joinRoomSuccess, failure reports the error code, as text, and message to onJoinRoomFailed.
 */
package com.calvovex.rtc.internal

import com.calvovex.owt.base.ActionCallback
import com.calvovex.owt.base.OwtError
import com.calvovex.owt.conference.ConferenceInfo

class JoinRoomCallback(
    private val rtcClient: RtcClientImpl
) : ActionCallback<ConferenceInfo> {
    override fun onSuccess(conferenceInfo: ConferenceInfo?) {
        rtcClient.joinRoomSuccess(conferenceInfo!!)
    }

    override fun onFailure(error: OwtError?) {
        rtcClient.mRtcEventHandler?.onJoinRoomFailed(
            error!!.errorCode.toString(),
            error.errorMessage
        )
    }
}
