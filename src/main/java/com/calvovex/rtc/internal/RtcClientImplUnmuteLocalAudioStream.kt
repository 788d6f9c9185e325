/*
 * Turns a stream's audio back on through MtAdapterTools and reports the result to
 * mRtcEventHandler, if set.
 */
package com.calvovex.rtc.internal

import com.calvovex.owt.conference.RemoteStream

/**
 * 开启某路流音频
 */
internal suspend fun RtcClientImpl.unmuteLocalAudioStream(targetStream: RemoteStream) {
    val mtAdapterTools = MtAdapterTools.get()
    val (code, errCode, errMsg) = mtAdapterTools.postRoomStreamAudioStatus(targetStream.id(), true)
    // Any code other than 200 goes to the failure callback.
    if (code == 200){
        mRtcEventHandler?.unmuteLocalAudioStreamSuccess()
    }else{
        mRtcEventHandler?.unmuteLocalAudioStreamFailed(errMsg, errCode)
    }
}
