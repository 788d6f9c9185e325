/*
 * Reacts to two broadcast actions by comparing the intent action with fixed strings. The log_out
 * action makes LoginManager dispatch a sign-out, while kick_out reads a sub-type extra that
 * defaults to 0.
 */
package com.calvovex.rtm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.calvovex.rtm.managers.LoginManager

class KickoutReceiver : BroadcastReceiver() {
    // 额外参数
    companion object {

        const val TAG_INTENT_SUB_TYPE: String = "tagIntentSubType"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Logs at error level on every broadcast, before the action is checked.
        Log.e("KickoutReceiver","receiver KickoutReceiver broacast ")
        if ("android.intent.action.kick_out" == intent?.getAction()) {
            intent?.getIntExtra(TAG_INTENT_SUB_TYPE, 0)
        } else if ("android.intent.action.log_out" == intent?.getAction()) {
            LoginManager.getInstance().dispatchSignOut()
        }
    }


}
