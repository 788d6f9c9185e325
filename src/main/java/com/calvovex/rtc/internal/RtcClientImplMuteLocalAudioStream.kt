/*
 * Turns a stream's audio off through MtAdapterTools and reports the result to mRtcEventHandler, if
 * set.
 */
package com.calvovex.rtc.internal

import com.calvovex.owt.conference.RemoteStream

/**
 * 关闭某路流音频
 */
internal suspend fun RtcClientImpl.muteLocalAudioStream(targetStream: RemoteStream?) {
    val mtAdapterTools = MtAdapterTools.get()
    val (code, errCode, errMsg) = mtAdapterTools.postRoomStreamAudioStatus(targetStream!!.id(), false)
    // Only code 200 counts as success.
    if (code == 200){
        mRtcEventHandler?.muteLocalAudioStreamSuccess()
    }else{
        mRtcEventHandler?.muteLocalAudioStreamFailed(errMsg, errCode)
    }
}
