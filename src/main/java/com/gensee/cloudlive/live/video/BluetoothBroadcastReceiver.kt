/*
 * Turns system Bluetooth, volume and headset broadcasts into events on CLRxBus. Bluetooth being
 * switched off and a device ACL connect or disconnect post a BlueToothChangeEvent, and a headset
 * plug broadcast posts HeadsetChangeEvent with whether a headset is present. Bluetooth switching
 * on and a volume change are only logged, and none of the receiver's fields affects what it posts.
 */
package com.gensee.cloudlive.live.video

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.util.Log
import com.gensee.cloudlive.rx.BlueToothChangeEvent
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.rx.HeadsetChangeEvent
import com.calvovex.rtm.base.LogUtil

class BluetoothBroadcastReceiver: BroadcastReceiver() {

    lateinit var audioManager :AudioManager
    var voiceCallVolume = 0
    override fun onReceive(context: Context, intent: Intent) {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        when (intent.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                //获取蓝牙 设备广播状态值
                val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                when (blueState) {
                    BluetoothAdapter.STATE_OFF -> {
                        CLRxBus.post(BlueToothChangeEvent())
                        LogUtil.d("BluetoothReceiver", "蓝牙已关闭：")
                    }
                    BluetoothAdapter.STATE_ON -> {   //蓝牙已打开
                        LogUtil.d("BluetoothReceiver", "蓝牙已打开：")
                    }
                    else -> {
                    }
                }
            }
            BluetoothDevice.ACTION_ACL_CONNECTED -> {  //蓝牙设备已连接 广播
                // Connect and disconnect post the same event with no detail, so subscribers cannot
                // tell them apart from the event alone.
                CLRxBus.post(BlueToothChangeEvent())
                LogUtil.d("BluetoothReceiver", "蓝牙已连接：")
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                LogUtil.d("BluetoothReceiver", "蓝牙已断开：")
                CLRxBus.post(BlueToothChangeEvent())
            }
            AudioManager.VOLUME_CHANGED_ACTION->{
                Log.d("BluetoothReceiver", "voiceCallVolume："+voiceCallVolume)
            }
            Intent.ACTION_HEADSET_PLUG->{
                // Reads the plug extra with 0 as the default, so a broadcast without it counts as
                // unplugged; values other than 0 and 1 post nothing.
                val state = intent.getIntExtra("state", 0)
                if (state == 0) {
                    LogUtil.d("BluetoothReceiver", "无耳机")
                    CLRxBus.post(HeadsetChangeEvent(false))
                } else if (state == 1) {
                    LogUtil.d("BluetoothReceiver", "有耳机")
                    CLRxBus.post(HeadsetChangeEvent(true))
                }
            }
            else -> {
            }
        }
    }


}
