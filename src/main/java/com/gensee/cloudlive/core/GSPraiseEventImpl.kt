/*
 * Logs the praise count from GSPraiseEvent; it keeps no state, so release is empty.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudsdk.callback.GSPraiseEvent
import com.gensee.cloudsdk.util.GSLog

class GSPraiseEventImpl : GSPraiseEvent {
    private val TAG = this.javaClass.simpleName
    override fun onPraise(count: Int) {
        GSLog.d(TAG, "onPraise() called with: count = $count")
    }

    fun release() {

    }
}
