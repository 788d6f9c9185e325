/*
 * Drives on-demand playback inside a live room. Each control method builds a JSON body, posts or
 * gets it at the room's liveondemandinfos path on the intercut server with the intercut header
 * type, and reports to its BasicCallback only after isNoErr accepts the response. State shared
 * across calls is the sequence counter, the room id, the current LodPlayInfo and a one-second
 * Timer. Incoming events (onLodPlay, onLodStop, onLodPause) update the current info and start or
 * stop polling. Polling fetches record info every fifth tick and in between advances the local
 * timestamp by one second, reporting each step to lodEvent.
 */
package com.gensee.cloudsdk.http;

import com.gensee.cloudsdk.callback.GSLodEvent;
import com.gensee.cloudsdk.entity.lod.LodPlayInfo;
import com.gensee.cloudsdk.entity.lod.LodRecord;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.util.GSONUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class IntercutHttpManager {
    private static final String TAG = "IntercutHttpManager";
    /**
     * Created once in the constructor; setSid and setToken only forward to it, so they apply to
     * every request this manager sends.
     */
    private final IHttpClient httpClient;
    private static final int CVAPI_SUCCESS_CODE = 0;
    private final String LIVEONDEMANDINFOS = "/liveondemandinfos/%s";
    private final String LISTLAYOUT = "participants/listLayout?type=%d";
    private final String LAYOUT_CHECK = "layout/check";
    /**
     * Used by lodPlay and by the polling fetches; the other control methods take their own roomId
     * argument and ignore this field.
     */
    private String roomId;
    /**
     * Base prefix for every request URL; appendCvapiUrl adds paths to it with no separator.
     */
    private String intercutApiServer;

    /**
     * 开启轮询服务
     */
    private Timer timer;

    /**
     * 轮询标志数
     */
    private int countTime;

    /**
     * 标志是否正在轮询，true 标志在轮询了不再发轮询请求。false 轮询请求没发出去或者响应
     */
    private boolean isGetting;

    /**
     * 点播事件回调
     */
    private GSLodEvent lodEvent;

    /**
     * Receives every position, play, pause and stop notification; while it is null, events are
     * dropped without error.
     */
    public void setLodEvent(GSLodEvent lodEvent) {
        this.lodEvent = lodEvent;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * 当前播放的点播信息
     */
    private LodPlayInfo curLodPlayInfo;

    public IntercutHttpManager() {
        httpClient = new GSHttpClient();
    }


    public void setSid(String sid) {
        httpClient.setSid(sid);
    }

    public void setToken(String token) {
        httpClient.setToken(token);
    }

    public void setIntercutApiServer(String intercutApiServer) {
        this.intercutApiServer = intercutApiServer;
    }

    /***
     * 切换点播模式
     * @param mode false非循环、true循环
     */
    public void lodModeSwitch(LodPlayInfo lodPlayInfo, String roomId, boolean mode, BasicCallback<Boolean> callback) {
        // Re-sends a play action for the first record with new loop settings: mode true sets
        // totalloopnum to -1 and false sets 0, and playback restarts at position 0 with the
        // one-entry loop order [0].
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("action", "play");
        postBody.put("nowplayseq", 0);
        postBody.put("totalloopnum", mode ? -1 : 0);
        postBody.put("seqid", getSeqid());
        List<Integer> looporder = new ArrayList<>();
        looporder.add(0);
        postBody.put("looporder", looporder);

        List<Object> records = new ArrayList<>();
        Map<String, Object> record = new HashMap<>();
        // With no records, an empty record object is still added, so the body always carries a
        // one-element records list.
        if (lodPlayInfo.getRecords().size() > 0) {
            LodRecord lodRecord = lodPlayInfo.getRecords().get(0);
            record.put("name", lodRecord.getName());
            record.put("id", lodRecord.getId());
            record.put("url", lodRecord.getUrl());
        }
        records.add(record);
        postBody.put("records", records);

        String contentStr = new Gson().toJson(postBody);
        String urlPath = String.format(LIVEONDEMANDINFOS, roomId);
        // The seqid in this response is not read, unlike in lodPlay, so the local counter keeps
        // its own sequence.
        httpClient.post(appendCvapiUrl(urlPath), IHttpClient.INTERCUT_HEAD, contentStr,
                new AbsIntercutHttpCallback(callback) {
                    @Override
                    public void onSuccess(String result, HttpReqInfo httpReqInfo) {
                        JsonObject jsonObject = GSONUtil.fromJson(result);
                        if (isNoErr(jsonObject, httpReqInfo)) {
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        }
                    }
                });
    }

    /***
     * 开始点播
     * @param infoId 点播资源id
     */
    public void lodPlay(String infoId, String recordName, boolean mode, String roomSesionToken, BasicCallback<Boolean> callback) {
        // Builds the same play body as lodModeSwitch, but first looks up the record URL from
        // infoId. Three requests run in turn: the URL lookup, the play post to the room in the
        // roomId field, then streamingins with the url from the play response. The callback gets
        // true only when the last response's results field equals "success".
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("action", "play");
        postBody.put("nowplayseq", 0);
        postBody.put("totalloopnum", mode ? -1 : 0);
        postBody.put("seqid", getSeqid());
        List<Integer> looporder = new ArrayList<>();
        looporder.add(0);
        postBody.put("looporder", looporder);

        List<Object> records = new ArrayList<>();
        Map<String, Object> record = new HashMap<>();
        record.put("name", recordName);
        record.put("id", infoId);

        // The play request is only posted once the resource URL is known; if that lookup fails
        // nothing is posted and the failure is passed to the callback.
        GSHttpManager.getInstance().getLodUrl(infoId, new BasicCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The record is filled and added only here, so the body that is sent always holds
                // the looked-up URL.
                record.put("url", data);
                records.add(record);
                postBody.put("records", records);

                String contentStr = new Gson().toJson(postBody);

                String urlPath = String.format(LIVEONDEMANDINFOS, roomId);
                httpClient.post(appendCvapiUrl(urlPath), IHttpClient.INTERCUT_HEAD, contentStr,
                        new AbsIntercutHttpCallback(callback) {
                            @Override
                            public void onSuccess(String result, HttpReqInfo httpReqInfo) {
                                JsonObject jsonObject = GSONUtil.fromJson(result);
                                if (isNoErr(jsonObject, httpReqInfo)) {
                                    // Adopting the server's seqid moves the shared counter: if the
                                    // server returns 205, the next getSeqid gives 206; if it
                                    // returns 50, the floor in getSeqid lifts the next value to
                                    // 101.
                                    seqid = GSONUtil.getInt(jsonObject, "seqid");
                                    // This url from the play response, not the looked-up one, is
                                    // what streamingins receives.
                                    String resourceUrl = GSONUtil.getString(jsonObject, "url");
                                    GSHttpManager.getInstance().streamingins(resourceUrl, roomId, roomSesionToken, new BasicCallback<String>() {
                                        @Override
                                        public void onSuccess(String data) {
                                            if (callback != null) {
                                                String results = GSONUtil.getString(GSONUtil.fromJson(data), "results");
                                                // Any other results value yields onSuccess(false)
                                                // rather than onFail, so callers must check the
                                                // boolean.
                                                callback.onSuccess("success".equals(results));
                                            }
                                        }

                                        @Override
                                        public void onFail(int error, String msg) {
                                            if (callback != null) {
                                                callback.onFail(error, msg);
                                            }
                                        }
                                    });
                                }
                            }
                        });
            }

            @Override
            public void onFail(int error, String msg) {
                if (callback != null) {
                    callback.onFail(error, msg);
                }
            }
        });
    }

    /**
     * 暂停点播
     *
     * @param lodPlayInfo 当前播放点播信息
     * @param roomId      直播ID
     * @param callback    回调
     */
    public void lodPause(LodPlayInfo lodPlayInfo, String roomId, BasicCallback<Boolean> callback) {
        // Sends a pause action with a fresh seqid; the first record's URL goes in as recordurl
        // when there is one, otherwise the body holds only action and seqid.
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("action", "pause");
        postBody.put("seqid", getSeqid());

        LodRecord lodRecord = null;
        if (lodPlayInfo.getRecords().size() > 0) {
            lodRecord = lodPlayInfo.getRecords().get(0);
        }
        if (lodRecord != null) {
            postBody.put("recordurl", lodRecord.getUrl());
        }
        String contentStr = new Gson().toJson(postBody);
        String urlPath = String.format(LIVEONDEMANDINFOS, roomId);
        httpClient.post(appendCvapiUrl(urlPath), IHttpClient.INTERCUT_HEAD, contentStr,
                new AbsIntercutHttpCallback(callback) {
                    @Override
                    public void onSuccess(String result, HttpReqInfo httpReqInfo) {
                        JsonObject jsonObject = GSONUtil.fromJson(result);
                        if (isNoErr(jsonObject, httpReqInfo)) {
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        }
                    }
                });
    }

    /**
     * 恢复播放
     *
     * @param lodPlayInfo 当前点播播放信息
     * @param roomId      直播ID
     * @param callback    回调
     */
    public void lodResume(LodPlayInfo lodPlayInfo, String roomId, BasicCallback<Boolean> callback) {
        // Same shape as lodPause with action resume; the callback again hears success only after
        // isNoErr accepts the response.
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("action", "resume");
        postBody.put("seqid", getSeqid());
        LodRecord lodRecord = null;
        if (lodPlayInfo.getRecords().size() > 0) {
            lodRecord = lodPlayInfo.getRecords().get(0);
        }
        if (lodRecord != null) {
            postBody.put("recordurl", lodRecord.getUrl());
        }
        String contentStr = new Gson().toJson(postBody);
        String urlPath = String.format(LIVEONDEMANDINFOS, roomId);
        httpClient.post(appendCvapiUrl(urlPath), IHttpClient.INTERCUT_HEAD, contentStr,
                new AbsIntercutHttpCallback(callback) {
                    @Override
                    public void onSuccess(String result, HttpReqInfo httpReqInfo) {
                        JsonObject jsonObject = GSONUtil.fromJson(result);
                        if (isNoErr(jsonObject, httpReqInfo)) {
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        }
                    }
                });
    }

    /**
     * 停止点播
     *
     * @param lodPlayInfo 当前播放点播信息
     * @param roomId      直播ID
     * @param callback    回调
     */
    public void lodStop(LodPlayInfo lodPlayInfo, String roomId, BasicCallback<Boolean> callback) {
        // Posts action stoplive; this request neither stops the local polling timer nor clears the
        // current info, which happens only through onLodStop, onLodPause or release.
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("action", "stoplive");
        postBody.put("seqid", getSeqid());
        LodRecord lodRecord = null;
        if (lodPlayInfo.getRecords().size() > 0) {
            lodRecord = lodPlayInfo.getRecords().get(0);
        }
        if (lodRecord != null) {
            postBody.put("recordurl", lodRecord.getUrl());
        }
        String contentStr = new Gson().toJson(postBody);
        String urlPath = String.format(LIVEONDEMANDINFOS, roomId);
        httpClient.post(appendCvapiUrl(urlPath), IHttpClient.INTERCUT_HEAD, contentStr,
                new AbsIntercutHttpCallback(callback) {
                    @Override
                    public void onSuccess(String result, HttpReqInfo httpReqInfo) {
                        JsonObject jsonObject = GSONUtil.fromJson(result);
                        if (isNoErr(jsonObject, httpReqInfo)) {
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        }
                    }
                });
    }


    /**
     * 点播进度控制
     *
     * @param lodPlayInfo 当前播放点播信息
     * @param time        控制的时间点（毫秒）
     * @param roomId      直播ID
     * @param callback    回调
     */
    public void lodSeek(LodPlayInfo lodPlayInfo, long time, String roomId, BasicCallback<Boolean> callback) {
        // seektime is sent exactly as given, in milliseconds, with no range check against the
        // record length.
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("action", "seek");
        postBody.put("seektime", time);
        postBody.put("seqid", getSeqid());
        LodRecord lodRecord = null;
        if (lodPlayInfo.getRecords().size() > 0) {
            lodRecord = lodPlayInfo.getRecords().get(0);
        }
        if (lodRecord != null) {
            postBody.put("recordurl", lodRecord.getUrl());
        }
        String contentStr = new Gson().toJson(postBody);
        String urlPath = String.format(LIVEONDEMANDINFOS, roomId);
        httpClient.post(appendCvapiUrl(urlPath), IHttpClient.INTERCUT_HEAD, contentStr,
                new AbsIntercutHttpCallback(callback) {
                    @Override
                    public void onSuccess(String result, HttpReqInfo httpReqInfo) {
                        JsonObject jsonObject = GSONUtil.fromJson(result);
                        if (isNoErr(jsonObject, httpReqInfo)) {
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        }
                    }
                });
    }

    /***
     * 获取点播信息参数
     * @param roomId 直播ID
     */
    public void getRecordInfo(String roomId, BasicCallback<LodPlayInfo> callback) {

        // Fetches the room's current on-demand state with query=recordinfo. Unlike the other
        // methods, it calls the callback without a null check, so callback must be non-null. The
        // response is parsed twice: once as a JsonObject for isNoErr, then whole into LodPlayInfo.
        Map<String, Object> params = new HashMap<>();
        params.put("query", "recordinfo");
        String urlPath = String.format(LIVEONDEMANDINFOS, roomId);
        httpClient.get(appendCvapiUrl(urlPath), IHttpClient.INTERCUT_HEAD, params,
                new AbsIntercutHttpCallback(callback) {
                    @Override
                    public void onSuccess(String result, HttpReqInfo httpReqInfo) {
                        JsonObject jsonObject = GSONUtil.fromJson(result);
                        if (isNoErr(jsonObject, httpReqInfo)) {
                            LodPlayInfo lodPlayInfo = new Gson().fromJson(result, LodPlayInfo.class);
                            callback.onSuccess(lodPlayInfo);
                        }
                    }
                });


    }

    /**
     * 设置上报信息
     *
     * @param roomId    直播ID
     * @param webcastId webcastId
     * @param callback  回传
     */
    public void setReportInfo(String roomId, String webcastId, BasicCallback<Boolean> callback) {
        // Posts a setreportinfo action whose platform, target "all" and cmd "6001" are fixed; only
        // webcastId, roomId and seqid change between calls.
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("action", "setreportinfo");
        postBody.put("platform", "cloud");
        postBody.put("webcastId", webcastId);
        postBody.put("meetId", roomId);
        postBody.put("to", "all");
        postBody.put("cmd", "6001");
        postBody.put("seqid", getSeqid());
        String contentStr = new Gson().toJson(postBody);
        String urlPath = String.format(LIVEONDEMANDINFOS, roomId);
        httpClient.post(appendCvapiUrl(urlPath), IHttpClient.INTERCUT_HEAD, contentStr,
                new AbsIntercutHttpCallback(callback) {
                    @Override
                    public void onSuccess(String result, HttpReqInfo httpReqInfo) {
                        JsonObject jsonObject = GSONUtil.fromJson(result);
                        if (isNoErr(jsonObject, httpReqInfo)) {
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        }
                    }
                });
    }

    /**
     * 轮询定时器
     */
    private void startLodPlayTime() {
        // Cancelling first leaves timer null, so each call replaces any running timer instead of
        // adding a second one.
        stopLodPlayTimer();
        if (timer == null) {
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread once a second. While a fetch is outstanding,
                    // ticks return before counting or advancing the timestamp, so a slow response
                    // delays the next fetch instead of stacking requests.
                    if (isGetting) {
                        return;
                    }
                    // Example: after a successful fetch countTime is 0; ticks 1 to 4 each add 1000
                    // ms (say from 60000 to 64000) and report it, and tick 5 fetches from the
                    // server instead. countTime is not reset when the timer restarts, so the first
                    // fetch after a restart comes when the carried-over count next reaches a
                    // multiple of five.
                    countTime++;
                    if (countTime % 5 == 0) {
                        isGetting = true;
                        getRecordInfo(roomId, new BasicCallback<LodPlayInfo>() {
                            @Override
                            public void onSuccess(LodPlayInfo data) {
                                // Resetting to zero schedules the next fetch five ticks after this
                                // response, and the fetched timestamp replaces the locally
                                // advanced one.
                                countTime = 0;
                                curLodPlayInfo = data;
                                onLodPositon(curLodPlayInfo);
                                isGetting = false;
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                // On failure countTime stays at its multiple of five, so the next
                                // fetch comes five ticks later; polling stops only when there is
                                // no current info left to advance.
                                isGetting = false;
                                if (curLodPlayInfo == null) {
                                    stopLodPlayTimer();
                                }
                            }
                        });
                    } else {
                        if (curLodPlayInfo != null) {
                            // The timestamp is changed on the shared curLodPlayInfo object itself,
                            // and that same object is what lodEvent receives.
                            curLodPlayInfo.setTimestamp(curLodPlayInfo.getTimestamp() + 1000);
                            onLodPositon(curLodPlayInfo);
                        }
                    }
                }
            };
            //设置定时器运行时间间隔为1秒
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * 停止轮询
     */
    private void stopLodPlayTimer() {
        // Cancelling affects only future ticks; a fetch already sent still delivers to its
        // callback, which can set curLodPlayInfo afterwards.
        if (timer != null) {
            timer.cancel();
            // Nulling the field lets startLodPlayTime build a new Timer, since a cancelled Timer
            // cannot schedule tasks again.
            timer = null;
        }
    }

    /***
     * 开始服务 5秒轮询一次获取，请求后台最新点播参数时间
     */
    public void startGetLodPlayInfo() {
        // Does one fetch, raises onLodPlay when the playing record has changed, then starts the
        // one-second timer. With no current info the event always fires. Otherwise it fires only
        // when both the current and the fetched info have a first record and the current id is
        // non-null and differs; ids a1 then b2 fire, a1 then a1 do not.
        getRecordInfo(roomId, new BasicCallback<LodPlayInfo>() {
            @Override
            public void onSuccess(LodPlayInfo data) {
                if (curLodPlayInfo == null) {
                    if (lodEvent != null) {
                        lodEvent.onLodPlay(data);
                    }
                } else {
                    LodRecord curRecord = null;
                    if (curLodPlayInfo.getRecords() != null && curLodPlayInfo.getRecords().size() > 0) {
                        curRecord = curLodPlayInfo.getRecords().get(0);
                    }
                    LodRecord nextRecord = null;
                    if (data.getRecords() != null && data.getRecords().size() > 0) {
                        nextRecord = data.getRecords().get(0);
                    }
                    if (curRecord != null && nextRecord != null) {
                        if (curRecord.getId() != null && !curRecord.getId().equals(nextRecord.getId())) {
                            if (lodEvent != null) {
                                lodEvent.onLodPlay(data);
                            }
                        }
                    }
                }
                // Stored before startLodPlayTime so the first local ticks advance this freshly
                // fetched timestamp.
                curLodPlayInfo = data;
                onLodPositon(curLodPlayInfo);
                startLodPlayTime();
            }

            // A failed fetch starts no timer, so polling stays off until this method is called
            // again.
            @Override
            public void onFail(int error, String msg) {
            }
        });
    }

    /**
     * 更新进度
     *
     * @param lodPlayInfo 点播进度信息
     */
    private void onLodPositon(LodPlayInfo lodPlayInfo) {
        // Every position update, fetched or locally advanced, passes through here.
        if (lodEvent != null) {
            lodEvent.onLodPosition(lodPlayInfo);
        }
    }

    /***
     * 直播中新应点播
     * @param lodPlayInfo 点播信息
     */
    public void onLodPlay(LodPlayInfo lodPlayInfo) {
        // Fires onLodPlay before the fetch and sets the current info after issuing it. When the
        // response arrives after this assignment, startGetLodPlayInfo compares record ids against
        // lodPlayInfo and does not fire onLodPlay again for the same record.
        if (lodEvent != null) {
            lodEvent.onLodPlay(lodPlayInfo);
        }
        startGetLodPlayInfo();
        curLodPlayInfo = lodPlayInfo;
    }

    /***
     * 直播中点播被关闭 直播重新开始
     */
    public void onLodStop() {
        // After this, getCurPlayResourceId returns an empty string until new info is stored.
        if (lodEvent != null) {
            lodEvent.onLodStop();
        }
        stopLodPlayTimer();
        curLodPlayInfo = null;
    }

    /**
     * 直播中其他观看端暂停
     *
     * @param lodPlayInfo 点播信息
     */
    public void onLodPause(LodPlayInfo lodPlayInfo) {
        // Handled like stop on this side: polling ends and the current info is cleared, so
        // position updates stop until onLodPlay or startGetLodPlayInfo runs again.
        if (lodEvent != null) {
            lodEvent.onLodPause(lodPlayInfo);
        }
        stopLodPlayTimer();
        curLodPlayInfo = null;
    }

    /**
     * Joins the server prefix and each part with no separator: prefix P and part
     * /liveondemandinfos/r1 give P/liveondemandinfos/r1, so the path format supplies its own
     * leading slash. With no parts the prefix is returned unchanged; a null prefix makes the
     * StringBuilder constructor throw NullPointerException, so setIntercutApiServer must come
     * before any request.
     */
    private String appendCvapiUrl(String... param) {
        if (param != null && param.length > 0) {
            final String url = intercutApiServer;
            StringBuilder urlBuilder = new StringBuilder(url);
            for (int i = 0; i < param.length; i++) {
                urlBuilder.append(param[i]);
            }
            return urlBuilder.toString();
        } else {
            return intercutApiServer;
        }
    }

    /**
     * Request sequence counter shared by all control calls; lodPlay overwrites it with the
     * server's value.
     */
    private int seqid;

    private int getSeqid() {
        // Values below 100, including the initial 0, are raised to 100 before the increment, so
        // the first call returns 101, then 102, 103 and so on.
        if (seqid < 100) {
            seqid = 100;
        }
        return ++seqid;
    }

    /**
     * Returns the first record's id, or an empty string when there is no current info or it has no
     * records.
     */
    public String getCurPlayResourceId() {
        if (curLodPlayInfo == null) {
            return "";
        }
        if (curLodPlayInfo.getRecords().size() <= 0) {
            return "";
        }
        return curLodPlayInfo.getRecords().get(0).getId();
    }

    /**
     * Stops polling and drops the current info but keeps lodEvent, roomId, the server prefix and
     * the counter, so startGetLodPlayInfo can begin again later.
     */
    public void release() {
        stopLodPlayTimer();
        curLodPlayInfo = null;

    }


}
