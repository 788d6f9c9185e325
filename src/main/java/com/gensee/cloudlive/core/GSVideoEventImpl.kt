/*
 * Relays camera main-control status changes to every registered GSVideoEvent callback, remembers
 * the last value in mainCtrlStatus, and clears it in release() after the base release.
 */
package com.gensee.cloudlive.core

import android.util.Log

import com.gensee.cloudsdk.callback.GSVideoEvent

class GSVideoEventImpl : BaseEventImpl<GSVideoEvent>(), GSVideoEvent {
    private val TAG = javaClass.simpleName
    var mainCtrlStatus = false

    override fun onCameraMainControlStatus(isOpen: Boolean) {
        Log.d(TAG, "onCameraMainControlStatus() called with: isOpen = $isOpen")
        mainCtrlStatus = isOpen
        callbacks.forEach {
            it.onCameraMainControlStatus(isOpen)
        }
    }

    override fun release() {
        super.release()
        mainCtrlStatus = false
    }
}
