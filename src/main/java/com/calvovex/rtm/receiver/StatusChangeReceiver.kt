/*
 * Acts only on CONNECTIVITY_ACTION broadcasts. It logs whether the device is online, then calls
 * loginWebSocket on NetManager's shared instance when the device is online and NetManager's own
 * flags ask for a reconnect.
 */
package com.calvovex.rtm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.calvovex.rtm.NetManager
import com.calvovex.rtm.base.LogUtil
import com.calvovex.rtm.util.NetworkChecker

/**
 * Connectivity changes: once the network is back, a logged-in user whose websocket dropped is
 * connected again.
 */
class StatusChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent gives a null action, which never equals the constant, so it is ignored as
        // well.
        if (ConnectivityManager.CONNECTIVITY_ACTION != intent?.action) {
            return
        }
        val connected = NetworkChecker.isNetworkConnected(context)
        LogUtil.d("StatusChangeReceiver", "network connected $connected")
        if (connected && NetManager.getInstance().isNeedReconnection && !NetManager.getInstance().isWebsocketConnected) {
            NetManager.getInstance().loginWebSocket()
        }
    }
}
