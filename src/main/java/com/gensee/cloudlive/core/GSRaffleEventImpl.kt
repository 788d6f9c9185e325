/*
 * Logs the raffle start title and the raffle end result from GSRaffleEvent. Neither is stored, so
 * release has nothing to do.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudsdk.callback.GSRaffleEvent
import com.gensee.cloudsdk.entity.raffle.GSRaffle
import com.gensee.cloudsdk.util.GSLog

class GSRaffleEventImpl : GSRaffleEvent {
    private val TAG = javaClass.simpleName
    override fun raffleStart(title: String?) {
        GSLog.d(TAG, "raffleStart() called with: title = $title")
    }

    override fun raffleEnd(raffle: GSRaffle?) {
        GSLog.d(TAG, "raffleEnd() called with: raffle = $raffle")
    }

    fun release() {

    }
}
