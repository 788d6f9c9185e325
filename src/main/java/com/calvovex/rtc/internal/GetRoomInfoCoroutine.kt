package com.calvovex.rtc.internal

import com.calvovex.rtc.bean.AppserverResponse

/**
 * A coroutine that retrieves the room information from the MtAdapterTools API.
 */
internal class GetRoomInfoCoroutine {

    /**
     * The adapter's response is returned unchanged, so the caller checks its code.
     */
    fun execute(): AppserverResponse {
        return MtAdapterTools.get().getRoomInfo()
    }

}
