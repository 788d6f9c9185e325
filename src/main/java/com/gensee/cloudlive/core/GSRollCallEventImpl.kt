/*
 * Logs roll-call start, end and update events from GSRollCallEvent with the GSRollCall each
 * carries. Nothing is kept between calls, and release is empty.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudsdk.callback.GSRollCallEvent
import com.gensee.cloudsdk.entity.GSRollCall
import com.gensee.cloudsdk.util.GSLog

class GSRollCallEventImpl : GSRollCallEvent {
    private val TAG = this.javaClass.simpleName
    override fun onRollCallStart(rollCall: GSRollCall?) {
        GSLog.d(TAG, "onRollCallStart() called with: rollCall = $rollCall")
    }

    override fun onRollCallEnd(rollCall: GSRollCall?) {
        GSLog.d(TAG, "onRollCallEnd() called with: rollCall = $rollCall")
    }

    /**
     * Only logs; unlike start and end, this event is not tied to a phase of the roll call.
     */
    override fun onRollCallEvent(rollCall: GSRollCall?) {
        GSLog.d(TAG, "onRollCallEvent() called with: rollCall = $rollCall")
    }

    fun release() {

    }
}
