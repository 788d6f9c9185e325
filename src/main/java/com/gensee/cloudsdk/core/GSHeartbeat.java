/*
 * Runs a periodic HTTP heartbeat through GSHttpManager on a one-thread scheduled executor, held in
 * a lazily created singleton. startHeartbeat cancels any running schedule and rebuilds the
 * executor on the main thread; stopHeartbeat cancels the task and shuts the executor down at once.
 */
package com.gensee.cloudsdk.core;

import android.os.Handler;
import android.os.Looper;

import com.gensee.cloudsdk.http.GSHttpManager;
import com.gensee.cloudsdk.util.GSLog;

import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GSHeartbeat {

    private final String TAG = getClass().getSimpleName();
    /**
     * Seconds between the end of one heartbeat and the start of the next.
     */
    private static final long DELAY = 10;
    private static GSHeartbeat instance = null;
    private ScheduledFuture future;
    private ScheduledExecutorService exsec;

    private GSHeartbeat() {
    }

    public static GSHeartbeat getInstance() {
        if (instance == null) {
            instance = new GSHeartbeat();
        }
        return instance;
    }

    public void startHeartbeat() {
        if (future != null) {
            // Cancels the old task right away; the executor itself is replaced later, on the main
            // thread.
            future.cancel(true);
        }

        /**
         * 保证在主线程中
         */
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GSLog.i(TAG, "startHeartbeat");
                // A new single-thread executor is created on each start; the previous one is
                // shut down first.
                if (exsec != null) {
                    exsec.shutdownNow();
                }
                exsec = new ScheduledThreadPoolExecutor(1);
                // A zero initial delay sends the first heartbeat immediately, and the fixed delay
                // means a slow request pushes later ones back instead of overlapping them.
                future = exsec.scheduleWithFixedDelay(new HBTask(), 0, DELAY, TimeUnit.SECONDS);
                GSLog.i(TAG, "startHeartbeat schedule future = " + future.hashCode());
            }
        });
    }

    public void stopHeartbeat() {
        if (future != null) {
            future.cancel(true);
        }
        if (exsec != null) {
            exsec.shutdownNow();
        }
    }

    /**
     * Static, so it holds no reference to the singleton; a TimerTask is a Runnable, which is all
     * the executor needs.
     */
    private static class HBTask extends TimerTask {

        @Override
        public void run() {
            GSHttpManager.getInstance().doHeartbeat();
        }
    }
}
