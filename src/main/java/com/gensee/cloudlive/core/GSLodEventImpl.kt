/*
 * Receives GSLodEvent callbacks and only logs each with its arguments through GSLog; nothing is
 * stored or forwarded.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudsdk.callback.GSLodEvent
import com.gensee.cloudsdk.entity.lod.LodPlayInfo
import com.gensee.cloudsdk.util.GSLog

class GSLodEventImpl : GSLodEvent {
    private val TAG = javaClass.simpleName

    /**
     * Position, play and pause each log the LodPlayInfo as received, null included.
     */
    override fun onLodPosition(lodPlayInfo: LodPlayInfo?) {
        GSLog.d(TAG, "onLodPosition() called with: lodPlayInfo = $lodPlayInfo")
    }

    override fun onLodPlay(lodPlayInfo: LodPlayInfo?) {
        GSLog.d(TAG, "onLodPlay() called with: lodPlayInfo = $lodPlayInfo")
    }

    override fun onLodPause(lodPlayInfo: LodPlayInfo?) {
        GSLog.d(TAG, "onLodPause() called with: lodPlayInfo = $lodPlayInfo")
    }

    override fun onLodStop() {
        GSLog.d(TAG, "onLodStop() called")
    }

    override fun onLodStatus(srcFileId: String?, status: Int) {
        GSLog.d(TAG, "onLodStatus() called with: srcFileId = $srcFileId, status = $status")
    }

    /**
     * Empty because the class holds no state to clear.
     */
    fun release() {

    }
}
