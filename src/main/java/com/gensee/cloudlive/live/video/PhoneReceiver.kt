/*
 * When a phone-state broadcast arrives while the call state is idle and neither a wired nor a
 * Bluetooth headset is connected, turns the speakerphone on after a 2 second delay. Any ringing or
 * active call returns early, and so does either kind of headset.
 */
package com.gensee.cloudlive.live.video

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import android.telephony.TelephonyManager
import android.util.Log

class PhoneReceiver  : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.w("PhoneReceiver", "onReceive: ${intent?.action}")
        if (intent?.action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {

            if ((context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).callState != TelephonyManager.CALL_STATE_IDLE) return

            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (audioManager.isWiredHeadsetOn || isBluetoothHeadsetConnected()) return

            // Handler() uses the looper of the thread running onReceive, and the speakerphone is
            // switched on 2000 ms later.
            Handler().postDelayed({
                audioManager.isSpeakerphoneOn = true
            }, 2000)
        }
    }

    /**
     * Returns false when the device has no Bluetooth adapter or it is off; otherwise only the
     * HEADSET profile's connection state is checked.
     */
    fun isBluetoothHeadsetConnected(): Boolean {
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled
                && mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
    }
}
