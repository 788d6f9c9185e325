/*
 * Sends the voice-active flag through MtAdapterTools and reports the outcome to the handler, with
 * an empty string on success.
 */
package com.calvovex.rtc.internal

internal suspend fun RtcClientImpl.setVoiceActiveStatusInternal(status:Boolean){
    val response = MtAdapterTools.get().setVoiceActiveStatue(status)
    if (response.isSuccess){
        mRtcEventHandler?.setVoiceActiveStatusSuccess("")
    }else{
        mRtcEventHandler?.setVoiceActiveStatusFailed(response.errorCode, response.errorMessage)
    }
}
