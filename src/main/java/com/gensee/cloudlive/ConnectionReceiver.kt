/*
 * Turns each broadcast into a small network class code and passes it to one optional listener.
 * getNetType reads the active network: no connection gives 5 and any type other than mobile gives
 * 4. Mobile subtypes are grouped into 1 to 3, and subtypes that are not listed fall back to 4. The
 * same code can also be read directly through the companion function, without a receiver.
 */
package com.gensee.cloudlive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/**
 * Told of each connectivity change, it hands the listener the class of the network now in use
 * (see getNetType).
 */
class ConnectionReceiver : BroadcastReceiver() {

    interface OnNetSwitchListener {
        fun onSwitchMobile(netClass: Int)
    }

    /**
     * Only one listener is held: setting another replaces it, and setting null stops delivery.
     */
    private var onNetSwitchListener: OnNetSwitchListener? = null

    fun setOnNetSwitchListener(listener: OnNetSwitchListener?) {
        onNetSwitchListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The intent's action is not checked, so any broadcast this receiver is registered for
        // triggers a report.
        onNetSwitchListener?.onSwitchMobile(getNetType(context))
    }

    companion object {
        /**
         * 1 = 2G, 2 = 3G, 3 = 4G, 4 = Wi-Fi, cable or a faster mobile network, 5 = no network.
         */
        fun getNetType(context: Context): Int {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo
            if (info == null || !info.isConnected) return 5
            if (info.type != ConnectivityManager.TYPE_MOBILE) return 4
            // For example, an HSPA connection matches the second group and yields 2, while
            // NETWORK_TYPE_NR or NETWORK_TYPE_UNKNOWN matches no group and yields 4, the same code
            // as Wi-Fi.
            return when (info.subtype) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> 1
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 2
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> 3
                else -> 4
            }
        }
    }
}
