/*
 * Queues log entries and uploads them in batches from one background HandlerThread.
 * setLogCountPerSend and liveLogUpload only post messages, and HTTP results come back the same
 * way, so the logs list is touched only on that thread and needs no lock. Entries collect until
 * logCountPerSend are queued, and then the oldest batch is sent. A positive rate in the reply
 * triggers the next batch, while a rejected or failed batch is queued again.
 */
package com.gensee.cloudsdk.livelog;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.gensee.cloudsdk.http.GSHttpManager;
import com.gensee.cloudsdk.http.HttpReqInfo;
import com.gensee.cloudsdk.http.IHttpCallback;
import com.gensee.cloudsdk.util.GSLog;
import com.gensee.cloudsdk.util.GSONUtil;
import com.gensee.cloudsdk.util.GSSPUtil;
import com.gensee.cloudsdk.util.GSUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 异常日志上报调度类
 */

public class LiveLogManager {
    private static final String TAG = "LiveLogManager";

    private ILiveLogSDKInfo iLiveLogSDKInfo;

    public void setiLiveLogSDKInfo(ILiveLogSDKInfo iLiveLogSDKInfo) {
        this.iLiveLogSDKInfo = iLiveLogSDKInfo;
    }

    /**
     * Returns null until a provider is set; LiveLogDes.Builder then leaves the user fields null.
     */
    public LiveLogSDKInfo liveLogSDKInfo() {
        return iLiveLogSDKInfo != null ? iLiveLogSDKInfo.liveLogSDKInfo() : null;
    }


    private static final int LIVELOG_ADDMSG = 1;
    private static final int LIVELOG_UPDATE_COUNT_PER_SEND = 2;
    private static final int LIVELOG_UPLOAD_NEXT = 3;
    private static final int LIVELOG_UPLOAD_EXIT = 4;

    private int logCountPerSend = 10;

    private String appInfoName = "";
    private String appInfoVersion = "";

    private String traceId = "";

    /**
     * The check is size greater than 1000, so the list can reach 1001 entries before new ones are
     * dropped.
     */
    private static final int MAX_LOG_SIZE = 1000;


    public String getAppInfoName() {
        return appInfoName;
    }

    public String getAppInfoVersion() {
        return appInfoVersion;
    }

    public String getTraceId() {
        return traceId;
    }

    /**
     * Fills each value only while it is still empty, so repeated calls keep the first result. The
     * trace id is read from GSSPUtil under UUID_TRACEID, with a fresh random UUID as the default.
     */
    public void initAppInfo(Context context) {
        if (appInfoName.isEmpty()) {
            appInfoName = GSUtil.getAppName(context);
        }
        if (appInfoVersion.isEmpty()) {
            appInfoVersion = GSUtil.getVersionName(context);
        }

        if (traceId.isEmpty()) {
            GSSPUtil.init(context);
            traceId = GSSPUtil.getInstance().getString("UUID_TRACEID", UUID.randomUUID().toString());
        }
    }

    private Handler.Callback liveLogHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == LIVELOG_ADDMSG) {

                int logsSize = logs.size();
                // A dropped entry is only logged; this also applies to re-queued entries from a
                // failed batch.
                if (logs.size() > MAX_LOG_SIZE) {
                    GSLog.d(TAG, "handleMessage() filter log, because logs is bigger, logs.size = " + logsSize);
                    return false;
                }

                logs.add((LiveLogDes) msg.obj);
                uploadLogs();
            } else if (msg.what == LIVELOG_UPDATE_COUNT_PER_SEND) {
                // Unboxes the Integer posted by setLogCountPerSend, then retries because a smaller
                // batch size may already be met.
                logCountPerSend = (int) msg.obj;

                uploadLogs();
            } else if (msg.what == LIVELOG_UPLOAD_NEXT) {
                uploadLogs();
            } else if (msg.what == LIVELOG_UPLOAD_EXIT) {
                uploadExit();
            }
            return false;
        }

        // Sends the whole queue in one request regardless of batch size. The queue is cleared
        // first and the result is ignored, so nothing is re-queued.
        private void uploadExit() {
            if (logs.size() > 0) {

                List<LiveLogDes> tmpLogs = new ArrayList<>();
                tmpLogs.addAll(logs);
                logs.clear();
                Map<String, Object> params = new HashMap<>();
                params.put("msg", tmpLogs);
                Gson gson = new Gson();
                String jsonList = gson.toJson(params);

                GSHttpManager.getInstance().liveLogUpload(jsonList, new IHttpCallback<String>() {
                    @Override
                    public void onSuccess(String s, HttpReqInfo httpReqInfo) {

                    }

                    @Override
                    public void onFail(String s, HttpReqInfo httpReqInfo) {

                    }
                });
            }

        }

        private void uploadLogs() {
            // Example: with batch size 10, 12 queued entries send the 10 oldest and leave 2, while
            // 9 queued entries send nothing yet.
            int logsSize = logs.size();
            if (logsSize < logCountPerSend) {
                GSLog.d(TAG, "uploadLogs() called, logs size is small ,so return. " + logsSize + ":" + logCountPerSend);
                return;
            }
            final List<LiveLogDes> tmpLogs = new ArrayList<>();
            for (int i = 0; i < logCountPerSend; i++) {
                LiveLogDes logDes = logs.remove(0);
                tmpLogs.add(logDes);
            }

            Map<String, Object> params = new HashMap<>();
            params.put("msg", tmpLogs);
            Gson gson = new Gson();
            String jsonList = gson.toJson(params);

            GSHttpManager.getInstance().liveLogUpload(jsonList, new IHttpCallback<String>() {
                @Override
                public void onSuccess(String s, HttpReqInfo httpReqInfo) {
                    // A positive rate drains the backlog one batch per accepted reply. Otherwise
                    // the batch is re-added at the tail, behind entries queued meanwhile.
                    int rate = GSONUtil.getInt(GSONUtil.fromJson(s), "rate");
                    if (rate > 0) {
                        liveLogHandler.sendEmptyMessage(LIVELOG_UPLOAD_NEXT);
                    } else {
                        // 上传未被接受，放回队列等待重传
                        for (int i = 0; i < tmpLogs.size(); i++) {
                            liveLogHandler.sendMessage(liveLogHandler.obtainMessage(LIVELOG_ADDMSG, tmpLogs.get(i)));
                        }
                    }
                }

                @Override
                public void onFail(String s, HttpReqInfo httpReqInfo) {
                    // Each re-added entry passes the size cap again and can trigger another
                    // attempt once the threshold is met.
                    for (int i = 0; i < tmpLogs.size(); i++) {
                        liveLogHandler.sendMessage(liveLogHandler.obtainMessage(LIVELOG_ADDMSG, tmpLogs.get(i)));
                    }
                }
            });
        }
    };
    private ArrayList<LiveLogDes> logs = new ArrayList<>();
    private HandlerThread handlerThread = new HandlerThread("LiveLogManager");
    private Handler liveLogHandler;

    private LiveLogManager() {
        handlerThread.start();
        liveLogHandler = new Handler(handlerThread.getLooper(), liveLogHandlerCallback);
    }

    public static LiveLogManager getInstance() {
        return HolderLiveLogManager.instance;
    }


    /**
     * The holder defers construction and the thread start until the first getInstance, and class
     * initialisation makes this happen once.
     */
    private static class HolderLiveLogManager {
        private static final LiveLogManager instance = new LiveLogManager();
    }

    /**
     * Routed through the handler, so the new size applies in order with entries already posted.
     */
    public void setLogCountPerSend(int logCountPerSend) {
        GSLog.d(TAG, "setLogCountPerSend() called with: logCountPerSend = [" + logCountPerSend + "]");
        liveLogHandler.sendMessage(liveLogHandler.obtainMessage(LIVELOG_UPDATE_COUNT_PER_SEND, logCountPerSend));
    }

    /**
     * 插入日志
     *
     * @param logDes 日志上传的描述
     */
    public void liveLogUpload(LiveLogDes logDes) {

        liveLogHandler.sendMessage(liveLogHandler.obtainMessage(LIVELOG_ADDMSG, logDes));
    }

}
