/*
 * Asks MtAdapterTools to set the rooms status polling interval from period.value, then passes the
 * same period to the handler's success or failure callback.
 */
package com.calvovex.rtc.internal

import com.calvovex.rtc.bean.PollPeriod

internal suspend fun RtcClientImpl.setMixStreamPollPeriodTask(period:PollPeriod){
    val response = MtAdapterTools.get().postRoomsStatusPollingInterval(period.value)
    if (response.isSuccess){
        mRtcEventHandler?.onSetMixStreamPollPeriodSuccess(period)
    }else{
        mRtcEventHandler?.onSetMixStreamPollPeriodFailed(period, response.errorCode, response.errorMessage)
    }
}
