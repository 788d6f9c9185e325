package com.calvovex.rtc.internal

import com.calvovex.rtc.bean.AppserverResponse

/**
 * Coroutine that retrieves the status of the current room.
 */
internal class GetRoomStatusCoroutine {
    /**
     * The room status comes straight from the adapter, with no event handler involved.
     */
    fun execute(): AppserverResponse {
        return MtAdapterTools.get().getRoomStatus()
    }
}
