/*
 * On every broadcast it receives, logs the action and asks the NetManager singleton to start its
 * service with the application context.
 */
package com.calvovex.rtm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvovex.rtm.NetManager;
import com.calvovex.rtm.base.LogUtil;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d(this.getClass().getSimpleName(), "AlarmReceiver get activon : " + intent.getAction());
        NetManager.getInstance().startService(context.getApplicationContext());
    }
}
