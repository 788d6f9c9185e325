/*
 * Logs push-stream change and failure notifications from GSPushStreamEvent without storing or
 * acting on them.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudsdk.pushstream.GSPushStreamEvent
import com.gensee.cloudsdk.util.GSLog

class GSPushStreamEventImpl : GSPushStreamEvent {
    private val TAG = javaClass.simpleName
    override fun onPushStreamChange() {
        GSLog.d(TAG, "onPushStreamChange() called")
    }

    /**
     * The failing id may be null and is logged as given.
     */
    override fun onPushStreamFailure(id: String?) {
        GSLog.d(TAG, "onPushStreamFailure() called with: id = $id")
    }

    fun release() {

    }
}
