/*
 * Receives GSAudioEvent callbacks and logs each one. onAudioTalkEnable and onMicMainControlStatus
 * store their latest value in a public flag and then relay it to the callbacks held by
 * BaseEventImpl. onVoipUserchange relays without storing anything, and the remaining callbacks
 * only log. onAudioTalkEnable also posts a system message on CLRxBus. release resets only the two
 * flags.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudlive.live.chat.CLSysMsgType
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.rx.SysMsg
import com.gensee.cloudsdk.callback.GSAudioEvent
import com.gensee.cloudsdk.core.mic.YBAVStatus
import com.gensee.cloudsdk.util.GSLog

class GSAudioEventImpl : BaseEventImpl<GSAudioEvent>(), GSAudioEvent {

    private val TAG = javaClass.simpleName
    var isAduioTalkEnalbe = false
    var isAudioMainCtrl = false

    /**
     * Failures are logged but not relayed to registered callbacks.
     */
    override fun onAudioTalkFailure(status: YBAVStatus?) {
        GSLog.d(TAG, "onAudioTalkFailure() called with: status = $status")
    }

    override fun onApplyingAudioTalk() {
        GSLog.d(TAG, "onApplyingAudioTalk() called")
    }

    override fun onBeginOpenAudioTalk() {
        GSLog.d(TAG, "onBeginOpenAudioTalk() called")
    }

    override fun onOpenAudioTalk() {
        GSLog.d(TAG, "onOpenAudioTalk() called")
    }

    override fun onCloseAudioTalk() {
        GSLog.d(TAG, "onCloseAudioTalk() called")
    }

    override fun onRejectAudioTalk() {
        GSLog.d(TAG, "onRejectAudioTalk() called")
    }

    override fun onAudioTalkEnable(enable: Boolean) {
        GSLog.d(TAG, "onAudioTalkEnable() called with: enable = $enable")
        // The flag is set before the bus post and the listener loop, so any listener that reads
        // isAduioTalkEnalbe during notification already sees the new value.
        isAduioTalkEnalbe = enable

        val msg = SysMsg(
            if (enable) CLSysMsgType.VOIP_START else CLSysMsgType.VOIP_STOP
        )
        CLRxBus.post(msg)

        callbacks.forEach {
            it.onAudioTalkEnable(enable)
        }
    }

    override fun onMicMainControlStatus(isOpen: Boolean) {
        GSLog.d(TAG, "onMicMainControlStatus() called with: isOpen = ${isOpen}")
        // Stored before fan-out for the same reason as isAduioTalkEnalbe: listeners reading
        // isAudioMainCtrl get the current value.
        isAudioMainCtrl = isOpen
        callbacks.forEach {
            it.onMicMainControlStatus(isOpen)
        }
    }

    override fun onLiveRoomMicDisable() {
        GSLog.d(TAG, "onLiveRoomMicDisable() called")
    }

    override fun onVoipUserchange() {
        GSLog.d(TAG, "onVoipUserchange() called")
        callbacks.forEach {
            it.onVoipUserchange()
        }
    }

    override fun release() {
        // Both flags go back to their initial false; the registered callbacks are not touched
        // here.
        isAudioMainCtrl = false
        isAduioTalkEnalbe = false
    }
}
