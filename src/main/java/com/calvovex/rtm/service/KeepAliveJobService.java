/*
 * Job service whose only work is to send a keep_alarm broadcast each time the scheduler runs its
 * job; it finishes at once and asks to be rescheduled if stopped.
 */
package com.calvovex.rtm.service;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.calvovex.rtm.base.LogUtil;

public class KeepAliveJobService extends JobService {
    public static final String TAG = "KeepAliveJobService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e(TAG, "KeepAliveJobService onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // 收到job，就发出keep_alarm广播
        LogUtil.e(TAG, "KeepAliveJobService onStartJob");
        Intent intent = new Intent("android.intent.action.keep_alarm");
        sendBroadcast(intent);
        // false tells the scheduler the job is already done, since the broadcast was sent
        // synchronously.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        LogUtil.e(TAG, "KeepAliveJobService onStopJob");
        // true asks the scheduler to reschedule the job when it is stopped early.
        return true;
    }
}
