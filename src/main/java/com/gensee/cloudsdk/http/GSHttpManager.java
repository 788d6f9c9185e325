/*
 * Singleton gateway that turns SDK operations (login, heartbeat, chat history, papers, answer
 * sheets, raffles, goods, rewards, push streams, document sharing and more) into HTTP calls on one
 * shared IHttpClient. It keeps four mutable base addresses: LOCATION_URL is set through
 * setLOCATION_URL, and getServerList overwrites the YUNBO, CVAC and APPSERVER domains from the
 * location lookup, so requests made before that lookup go to the field defaults. Most methods
 * build query maps or JSON bodies, join a path onto a domain through appendUrl, and hand the
 * parsed result to a callback adapter from AbsYBHttpCallback, AbsCVACHttpCallback or
 * AbsHttpCallback. Login, refresh, webcast-info and heartbeat results instead go to the
 * LiveInnerCallback, which those paths call without a null check, so setLiveInnerCallback must run
 * first.
 */
package com.gensee.cloudsdk.http;

import android.os.Build;
import android.text.TextUtils;

import com.gensee.cloudsdk.core.GSHeartbeat;
import com.gensee.cloudsdk.entity.GSAudience;
import com.gensee.cloudsdk.entity.GSRewardRecordParam;
import com.gensee.cloudsdk.entity.GSUserDeviceInfo;
import com.gensee.cloudsdk.entity.GSUserInfo;
import com.gensee.cloudsdk.entity.answersheet.AnswerSheetQuestionRequestParamsVO;
import com.gensee.cloudsdk.entity.chat.GSChatMsg;
import com.gensee.cloudsdk.entity.joinparam.GSJoinParam;
import com.gensee.cloudsdk.entity.joinparam.GSPWDCheck;
import com.gensee.cloudsdk.entity.phoneconnect.GSPhoneConnectInfo;
import com.gensee.cloudsdk.entity.pushstream.PushStreamEditInfo;
import com.gensee.cloudsdk.entity.pushstream.PushStreamInfo;
import com.gensee.cloudsdk.entity.pushstream.PushStreamSettingInfo;
import com.gensee.cloudsdk.entity.raffle.RaffleParam;
import com.gensee.cloudsdk.entity.voip.VoipItemInfo;
import com.gensee.cloudsdk.http.bean.BaseCCResponse;
import com.gensee.cloudsdk.http.bean.BaseResponse;
import com.gensee.cloudsdk.http.bean.answersheet.AnswerSheetData;
import com.gensee.cloudsdk.http.bean.answersheet.AnswerSheetQuestionResult;
import com.gensee.cloudsdk.http.bean.gift.GiftBean;
import com.gensee.cloudsdk.http.bean.gift.GiftPayInfo;
import com.gensee.cloudsdk.http.bean.gift.RewardRecordData;
import com.gensee.cloudsdk.http.bean.good.GoodBean;
import com.gensee.cloudsdk.http.bean.good.GoodData;
import com.gensee.cloudsdk.http.bean.location.CCLocationBean;
import com.gensee.cloudsdk.http.bean.location.ServerAddress;
import com.gensee.cloudsdk.http.bean.login.BroadcastSettingInfo;
import com.gensee.cloudsdk.http.bean.login.ConfStatisticsInfo;
import com.gensee.cloudsdk.http.bean.login.LiveRoomTags;
import com.gensee.cloudsdk.http.bean.login.LoginResponseData;
import com.gensee.cloudsdk.http.bean.login.WatchConfig;
import com.gensee.cloudsdk.http.bean.login.pullstream.PullStreamUrl;
import com.gensee.cloudsdk.http.bean.notice.Notice;
import com.gensee.cloudsdk.http.bean.paper.PaperData;
import com.gensee.cloudsdk.http.bean.paper.PaperStatisticsDetail;
import com.gensee.cloudsdk.http.bean.praise.PraiseCountData;
import com.gensee.cloudsdk.http.bean.raffle.RaffleData;
import com.gensee.cloudsdk.http.bean.raffle.RaffleDataList;
import com.gensee.cloudsdk.http.bean.resource.ResourceData;
import com.gensee.cloudsdk.http.bean.rollcall.RollCallResultData;
import com.gensee.cloudsdk.http.bean.setting.CloudConfiger;
import com.gensee.cloudsdk.http.bean.user.UserListData;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.callback.ChatHistoryCallback;
import com.gensee.cloudsdk.http.callback.GiftListCallback;
import com.gensee.cloudsdk.http.callback.GoodListCallback;
import com.gensee.cloudsdk.http.callback.NoticeCallback;
import com.gensee.cloudsdk.http.callback.PushStreamListCallback;
import com.gensee.cloudsdk.http.callback.UploadCallback;
import com.gensee.cloudsdk.http.param.AnswerSheetParam;
import com.gensee.cloudsdk.http.param.LocationParam;
import com.gensee.cloudsdk.http.param.RaffleWinnerParam;
import com.gensee.cloudsdk.http.param.RewardParam;
import com.gensee.cloudsdk.http.param.RollCallParam;
import com.gensee.cloudsdk.http.param.StopRollCallParam;
import com.gensee.cloudsdk.http.param.paper.PaperParam;
import com.gensee.cloudsdk.livelog.LiveLogDes;
import com.gensee.cloudsdk.livelog.LiveLogManager;
import com.gensee.cloudsdk.util.GSCallbackUtil;
import com.gensee.cloudsdk.util.GSConstants;
import com.gensee.cloudsdk.util.GSLog;
import com.gensee.cloudsdk.util.GSONUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing IUrlBuilder exposes appendYunBoUrl and appendCVACUrl to collaborators. uplaodFile
 * passes this instance to FileUploadHelper so uploads resolve against the same domains that
 * getServerList updated.
 */
public class GSHttpManager implements IUrlBuilder {
    private static final String TAG = "GSHttpManager";
    private static final String LOCATION_URL_SUFFIX = "/login/location?cmd=lookup";
    /**
     * Compared against the "code" field inside the JSON body, not the HTTP status line. A 200
     * transport response whose body code differs is treated as a business failure by the handlers
     * below.
     */
    private static final int YUNBO_SUCCESS_CODE = 200;
    /**
     * Reported to callbacks and to the live log whenever the transport layer itself fails (onFail
     * of IHttpCallback), so such failures can be told apart from server-side codes carried in the
     * body.
     */
    private static final int HTTP_ERROR_CODE = GSConstants.NET_REQ_ERROR;
    /**
     * Base for every appendYunBoUrl path and for the login and heartbeat URLs. getServerList
     * replaces it with the address of type 12, stored exactly as the server returns it.
     */
    private String YUNBO_DOMAIN = "https://live.example";
    /**
     * Base for appendCVACUrl paths. It is replaced by the address of type 24 in getServerList,
     * with no scheme added.
     */
    private String CVAC_DOMAIN = "https://cvac.example:443";
    private String APPSERVER_DOMAIN = "appserver.example:7777";
    /**
     * Host queried by getServerList; replaced only through setLOCATION_URL, which always stores it
     * with an https scheme.
     */
    private String LOCATION_URL = "https://cclocation.example:18080";
    /**
     * Created once in the constructor and shared by every request. Sid, token and session token
     * set through this class are stored in it, so they affect all later calls, not just the next
     * one.
     */
    private final IHttpClient httpClient;

    /**
     * Private so the only way to obtain the manager is getInstance, which keeps the domain fields
     * and client state shared across the SDK.
     */
    private GSHttpManager() {
        httpClient = new GSHttpClient();
    }

    /**
     * volatile is what makes the double-checked locking in getInstance correct: without it another
     * thread could see a non-null reference to a manager whose constructor has not finished.
     */
    private static volatile GSHttpManager instance;

    /**
     * The first null check avoids locking on the common path. The second, inside the class lock,
     * stops two threads that both saw null from each creating a manager and losing one's state.
     */
    public static GSHttpManager getInstance() {
        if (instance == null) {
            synchronized (GSHttpManager.class) {
                if (instance == null) {
                    instance = new GSHttpManager();
                }
            }
        }
        return instance;
    }

    public void setLOCATION_URL(final String serverUrl) {
        if (serverUrl != null && !"".equals(serverUrl)) {
            LOCATION_URL = "https://" + serverUrl;
        }
        GSLog.d("setLOCATION_URL:" + LOCATION_URL);
    }

    public String getServerUrl() {
        String[] split = LOCATION_URL.split("://");
        if (split.length >= 2) {
            return split[1];
        }
        return "cclocation.example:18080";
    }

    /**
     * Returns whatever YUNBO_DOMAIN currently holds, i.e. the field default until getServerList
     * has succeeded.
     */
    public String getLiveServer() {
        return YUNBO_DOMAIN;
    }

    /**
     * Stored in the shared client, so it applies to every later request made through this manager.
     */
    public void setSid(String sid) {
        httpClient.setSid(sid);
    }

    /**
     * Like setSid, this only forwards to the shared client and affects all subsequent requests.
     */
    public void setToken(String token) {
        httpClient.setToken(token);
    }

    // 心跳连续失败次数
    private AtomicInteger tokenFailCount;

    /**
     * Must be set before getServerList, webRefresh, webLogin, getWebcastInfo or doHeartbeat
     * complete, because their handlers call this callback directly.
     */
    public void setLiveInnerCallback(LiveInnerCallback liveInnerCallback) {
        this.liveInnerCallback = liveInnerCallback;
    }

    private LiveInnerCallback liveInnerCallback;

    /**
     * Resolves the service domains for the session and should run before any other request, since
     * those requests build URLs from the fields it rewrites. The BasicCallback is told only of
     * success; a transport failure is reported through liveInnerCallback.onLoginFail instead.
     */
    public void getServerList(String sid, final BasicCallback<Boolean> callback) {
        String url = LOCATION_URL + LOCATION_URL_SUFFIX;
        // A null sid is sent as an empty string so the serialized LocationParam always carries the
        // field.
        if (sid == null) {
            sid = "";
        }
        // The platform string is "Android/" plus the SDK level, e.g. API level 30 gives
        // "Android/30".
        LocationParam locationParam = new LocationParam(null, "lookup", "4.0", "",
                "phone", "Android/" + Build.VERSION.SDK_INT, sid);
        Gson gson = new Gson();
        String bodyParam = gson.toJson(locationParam);
        httpClient.post(url, 0, bodyParam, new IHttpCallback<String>() {

            @Override
            public void onSuccess(String result, HttpReqInfo httpInfo) {
                CCLocationBean ccLocationBean = new Gson().fromJson(result, CCLocationBean.class);
                List<ServerAddress> serverAddress = ccLocationBean.getServerAddress();
                // Each entry is dispatched by its numeric type: 12 → YUNBO_DOMAIN, 24 →
                // CVAC_DOMAIN, 13 → APPSERVER_DOMAIN, while 18 and 25 are not stored but forwarded
                // to liveInnerCallback. Other types are ignored, and if a type appears twice the
                // later entry wins.
                for (int i = 0; i < serverAddress.size(); i++) {
                    ServerAddress address = serverAddress.get(i);
                    if (address.getType() == 12) {
                        YUNBO_DOMAIN = address.getAddr();
                    } else if (address.getType() == 24) {
                        CVAC_DOMAIN = address.getAddr();
                    } else if (address.getType() == 18) {
                        liveInnerCallback.onCVApiServer(address.getAddr());
                    } else if (address.getType() == 25) {
                        liveInnerCallback.onIntercutApiServer(address.getAddr());
                    } else if (address.getType() == 13) {
                        APPSERVER_DOMAIN = address.getAddr();
                        if (!APPSERVER_DOMAIN.startsWith("http")) {
                            APPSERVER_DOMAIN = "https://" + APPSERVER_DOMAIN;
                        }
                    }
                }
                GSLog.i("getServerList onSuccess YUNBO_DOMAIN=" + YUNBO_DOMAIN + ",CVAC_DOMAIN=" + CVAC_DOMAIN);
                // The success value is always null; callers use this only as a signal that the
                // domains are now set.
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onFail(String errorMsg, HttpReqInfo httpInfo) {
                liveInnerCallback.onLoginFail(HTTP_ERROR_CODE, errorMsg);
                LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesByHttpRequestInfo(HTTP_ERROR_CODE, errorMsg, httpInfo));
            }
        });
    }

    private static final String refresh = "/ccp/monitor/v2/webcast/user/refresh";

    /**
     * roomId is sent as the webcastId query parameter and token as sid. The body is read twice:
     * first as a raw JsonObject for tags and broadcast settings, then through parseYunBoResult for
     * the refreshed LoginResponseData.
     */
    public void webRefresh(final String roomId, final String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("webcastId", roomId);
        params.put("sid", token);

        String url = appendYunBoUrl(refresh);
        httpClient.get(url, 0, params, new IHttpCallback<String>() {
            @Override
            public void onSuccess(String result, HttpReqInfo httpInfo) {
                // Tags and settings are only delivered when the body code equals 200; any other
                // code skips straight to the second parse below.
                JsonObject livePageJsonObj = new Gson().fromJson(result, JsonObject.class);
                int code = GSONUtil.getInt(livePageJsonObj, "code");
                if (code == YUNBO_SUCCESS_CODE) {
                    JsonObject obj = GSONUtil.getObj(livePageJsonObj, "data");
                    JsonArray tagsArr = GSONUtil.getArray(obj, "tags");
                    List<LiveRoomTags> tags = new ArrayList<>();
                    // When the response has no "tags" array, neither onLiveTags nor
                    // onLiveIntroduce is called, rather than being called with an empty list.
                    if (tagsArr != null) {
                        for (JsonElement tagElem : tagsArr) {
                            LiveRoomTags tag = new Gson().fromJson(tagElem, new TypeToken<LiveRoomTags>() {
                            }.getType());
                            tags.add(tag);
                        }
                        liveInnerCallback.onLiveTags(tags);
                        // Only the first matching tag is delivered; the break stops later tags of
                        // the same type from overriding it.
                        for (LiveRoomTags tag : tags) {
                            // 类型 1 为直播简介
                            if (tag.getType() == 1) {
                                String content = tag.getContent();
                                liveInnerCallback.onLiveIntroduce(content);
                                break;
                            }
                        }
                    }
                    JsonObject object = GSONUtil.getObj(obj, "broadcastSettingInfo");
                    // Settings are delivered only when the object is present in the data.
                    if (object != null) {
                        BroadcastSettingInfo broadcastSettingInfo = new Gson().fromJson(object, BroadcastSettingInfo.class);
                        liveInnerCallback.onLiveSetting(broadcastSettingInfo);
                    }
                }

                // A non-200 code here is only logged; unlike transport failure it does not call
                // onLoginFail, so an existing session is not torn down by a failed refresh.
                BaseResponse<LoginResponseData> loginResult = AbsYBHttpCallback.parseYunBoResult(result,
                        LoginResponseData.class);
                if (loginResult.getCode() != YUNBO_SUCCESS_CODE) {
                    LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesByHttpRequestInfo(loginResult.getCode(), loginResult.getMsg(), httpInfo));
                } else {
                    liveInnerCallback.onLiveRefresh(loginResult.data);
                }
            }

            @Override
            public void onFail(String errorMsg, HttpReqInfo httpInfo) {
                GSLog.e(TAG, "webRefresh onFail errorMsg=" + errorMsg);
                liveInnerCallback.onLoginFail(HTTP_ERROR_CODE, errorMsg);
                LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesByHttpRequestInfo(HTTP_ERROR_CODE, errorMsg, httpInfo));
            }
        });
    }

    private static final String WEB_LOGIN_URL = "/ccp/monitor/v2/live_login";

    /**
     * Posts the serialized GSJoinParam to the login path on YUNBO_DOMAIN, so getServerList must
     * already have set the domain. All outcomes go to liveInnerCallback: success or onLoginFail
     * carrying either the server code or HTTP_ERROR_CODE.
     */
    public void webLogin(GSJoinParam gsJoinParam) {
        String loginUrl = YUNBO_DOMAIN + WEB_LOGIN_URL;
        String bodyParam = new Gson().toJson(gsJoinParam);
        httpClient.post(loginUrl, 0, bodyParam, new IHttpCallback<String>() {

            @Override
            public void onSuccess(String result, HttpReqInfo httpInfo) {
                BaseResponse<LoginResponseData> loginResult = AbsYBHttpCallback.parseYunBoResult(result, LoginResponseData.class);
                if (loginResult.getCode() == YUNBO_SUCCESS_CODE) {
                    // The pull-stream URL arrives as a JSON string nested inside the login data;
                    // it is parsed again, and only its "data" object becomes the PullStreamUrl
                    // delivered to the callback.
                    String pullStreamUrlJson = loginResult.data.getPullStreamUrl();
                    JsonObject object = new Gson().fromJson(pullStreamUrlJson, JsonObject.class);
                    JsonObject dataObject = GSONUtil.getObj(object, "data");
                    if (dataObject != null) {
                        PullStreamUrl pullStreamUrl = new Gson().fromJson(dataObject, PullStreamUrl.class);
                        liveInnerCallback.onLivePullStreamUrl(pullStreamUrl);
                    }
                    // The callbacks fire in the order pull-stream URL, tags, then onLoginSuccess,
                    // so a receiver of onLoginSuccess has already been given the stream address
                    // and tags.
                    liveInnerCallback.onLiveTags(loginResult.data.getTags());
                    GSLog.i(TAG, "webLogin loginResponseData = " + loginResult.data);
                    GSLog.i(TAG, "webLogin pullStreamUrl=" + pullStreamUrlJson);
                    liveInnerCallback.onLoginSuccess(loginResult.data);
                } else {
                    // A business failure passes the server's own code and message to onLoginFail,
                    // while a transport failure below uses HTTP_ERROR_CODE.
                    liveInnerCallback.onLoginFail(loginResult.getCode(), loginResult.getMsg());
                    LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesByHttpRequestInfo(loginResult.getCode(), loginResult.getMsg(), httpInfo));
                }
            }

            @Override
            public void onFail(String errorMsg, HttpReqInfo httpInfo) {
                GSLog.e(TAG, "webLogin onFail errorMsg=" + errorMsg);
                liveInnerCallback.onLoginFail(HTTP_ERROR_CODE, errorMsg);
                LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesByHttpRequestInfo(HTTP_ERROR_CODE, errorMsg, httpInfo));
            }
        });
    }


    private static final String HEARTBEAT_URL = "/ccp/user/v1/heartbeat";

    /**
     * Posts an empty body to the heartbeat path. A body code other than 200 reports a token
     * timeout at once; transport failures are tolerated up to a run of six.
     */
    public void doHeartbeat() {
        String url = YUNBO_DOMAIN + HEARTBEAT_URL;
        httpClient.post(url, 0, "", new IHttpCallback<String>() {
            @Override
            public void onSuccess(String object, HttpReqInfo httpInfo) {
                // Even when the body code is an error, the failure counter is reset afterwards,
                // because the counter tracks only consecutive transport failures.
                BaseResponse response = new Gson().fromJson(object, BaseResponse.class);
                if (response.getCode() != YUNBO_SUCCESS_CODE) {
                    GSLog.d(TAG, "doHeartbeat code = " + response.getCode() + " msg = " + response.getMsg());
                    LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesByHttpRequestInfo(response.getCode(), "do heartbeat error!!", httpInfo));
                    liveInnerCallback.onWebTokenTimeout();
                }
                // The counter is created lazily on the first heartbeat result, whichever branch
                // runs first.
                if (tokenFailCount == null) {
                    tokenFailCount = new AtomicInteger(0);
                }
                tokenFailCount.set(0);
            }

            @Override
            public void onFail(String errorMsg, HttpReqInfo httpInfo) {
                if (tokenFailCount == null) {
                    tokenFailCount = new AtomicInteger(0);
                }
                // Counts consecutive transport failures. Failures 1 to 5 are only logged; the 6th
                // stops GSHeartbeat, reports a token timeout and resets the count to 0. Any
                // successful response in between resets the run, so failing, failing, success,
                // then failing starts again at 1.
                int count = tokenFailCount.addAndGet(1);
                if (count >= 6) {
                    GSHeartbeat.getInstance().stopHeartbeat();
                    liveInnerCallback.onWebTokenTimeout();
                    tokenFailCount.set(0);
                    LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesLevelError(HTTP_ERROR_CODE, "do heartbeat onWebTokenTimeout"));
                }
                // Every transport failure is uploaded, including the 6th, which produces both this
                // entry and the error-level entry above.
                LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesByHttpRequestInfo(HTTP_ERROR_CODE, errorMsg, httpInfo));
                GSLog.i(TAG, "doHeartbeat ,onFail errorMsg=" + errorMsg);
            }
        });
    }

    private static final String USER_TOTAL_URL = "/ccp-monitor-server/ccp/monitor/v1/webcast/total";

    /**
     * No query parameters are sent; objCallback decodes the response data directly as an Integer.
     */
    public void getUserTotal(final BasicCallback<Integer> callback) {
        String url = appendYunBoUrl(USER_TOTAL_URL);
        httpClient.get(url, 0, null, AbsYBHttpCallback.objCallback(callback, Integer.class));
    }

    private static final String CONTRACT_URL = "/ccp-monitor-server/ccp/monitor/v2/contract/";

    /**
     * The webcastId goes both into the path (appended after CONTRACT_URL) and into the query. The
     * success body is not read and there is no callback; only failures leave a trace in the live
     * log.
     */
    public void getContractStatus(final String webcastId) {
        Map<String, Object> params = new HashMap<>();
        params.put("webcastId", webcastId);

        String url = appendYunBoUrl(CONTRACT_URL, webcastId);
        httpClient.get(url, 0, params, new IHttpCallback<String>() {
            @Override
            public void onSuccess(String s, HttpReqInfo httpInfo) {

            }

            @Override
            public void onFail(String errorMsg, HttpReqInfo httpInfo) {
                LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesByHttpRequestInfo(HTTP_ERROR_CODE, errorMsg, httpInfo));
            }
        });
    }

    private static final String CHAT_LIST_URL = "/ccp-monitor-server/ccp/monitor/v1/chat/public/list";

    /**
     * The caller's limit is sent as topSize, together with a fixed cmd value; the data is decoded
     * into a List of GSChatMsg through the TypeToken.
     */
    public void getChatPublicList(String roomId, int limit, final ChatHistoryCallback callback) {
        String url = appendYunBoUrl(CHAT_LIST_URL);
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("topSize", limit);
        params.put("cmd", "1701");
        Type type = new TypeToken<List<GSChatMsg>>() {
        }.getType();
        httpClient.get(url, 0, params, AbsYBHttpCallback.objCallback(callback, type));
    }

    private static final String PWD_CHECK = "/ccp/monitor/v2/login/pwd_check";

    /**
     * Checks a password with the fixed type 12 and reports the "role" integer from the data. When
     * isNoErr returns false, nothing further is done here, so failure reporting rests on isNoErr.
     */
    public void anchorOrGuestCheck(String pwd, String webcastId, final BasicCallback<Integer> callback) {
        GSPWDCheck gsPWDCheck = new GSPWDCheck();
        gsPWDCheck.setType(12);
        gsPWDCheck.setWebcastId(webcastId);
        gsPWDCheck.setPassCode(pwd);
        String bodyParam = new Gson().toJson(gsPWDCheck);
        httpClient.post(appendYunBoUrl(PWD_CHECK), 0, bodyParam, new AbsYBHttpCallback<Integer>(callback) {
            @Override
            public void onSuccess(String result, HttpReqInfo httpInfo) {
                BaseResponse<JsonObject> baseResponse = parseYunBoResult(result, JsonObject.class);
                if (isNoErr(baseResponse, httpInfo)) {
                    JsonObject jsonData = baseResponse.data;
                    int role = GSONUtil.getInt(jsonData, "role");
                    onOk(role);
                }
            }
        });
    }

    /**
     * Three outcomes: result true gives onOk(role == requested type); result false gives onFailRet
     * with ERROR_LIVE_PASSWORD; a response that fails isNoErr also gets onOk(false). For example,
     * with type 12 set and role 12 returned the callback receives true, while role 13 gives false.
     */
    public void pwdCheck(GSPWDCheck gsPWDCheck, final BasicCallback<Boolean> callback) {
        String bodyParam = new Gson().toJson(gsPWDCheck);
        httpClient.post(appendYunBoUrl(PWD_CHECK), 0, bodyParam, new
                AbsYBHttpCallback<Boolean>(callback) {

            @Override
            public void onSuccess(String result, HttpReqInfo httpInfo) {
                BaseResponse<JsonObject> baseResponse = parseYunBoResult(result,
                        JsonObject.class);
                if (isNoErr(baseResponse, httpInfo)) {
                    boolean result1 = GSONUtil.getBoolean(baseResponse.data, "result");

                    // A correct password for a different role is still reported through onOk, but
                    // with false, rather than as a failure.
                    if (result1) {
                        int role = GSONUtil.getInt(baseResponse.data, "role");
                        onOk(role == gsPWDCheck.getType());
                    } else {
                        onFailRet(GSConstants.ERROR_LIVE_PASSWORD, "密码校验失败", httpInfo);
                    }
                } else {
                    onOk(false);
                }
            }
        });
    }

    private static final String CCP_CONF_STATISTICS = "/ccp/statistics/v1/webcast/conf_statistics";

    /**
     * Both identifiers go in the query string; the data is decoded into ConfStatisticsInfo.
     */
    public void getConfStatistics(String webcastId, String confId, final BasicCallback<ConfStatisticsInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("webcastId", webcastId);
        params.put("confId", confId);
        httpClient.get(appendYunBoUrl(CCP_CONF_STATISTICS), 0,
                params, AbsYBHttpCallback.objCallback(callback, ConfStatisticsInfo.class));
    }

    private static final String PATH_WEBCAST = "/ccp/monitor/v2/webcast/%s/state";

    /**
     * The webcastId is inserted into the path and also sent with the state in the parameter map,
     * using the post overload that takes a Map.
     */
    public void webcast(String webcastId, int state, final BasicCallback<Boolean> callback) {
        String path = String.format(PATH_WEBCAST, webcastId);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("webcastId", webcastId);
        params.put("state", state);
        httpClient.post(appendYunBoUrl(path),
                0, params, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String PATH_RECORD = "/ccp/monitor/v2/webcast/%s/record/%d";

    /**
     * Both values are in the path, e.g. webcastId "abc" and state 1 give
     * "/ccp/monitor/v2/webcast/abc/record/1". The cast on null selects the Map overload of post; a
     * bare null would match both it and the String overload.
     */
    public void record(String webcastId, int state, final BasicCallback<Boolean> callback) {
        String path = String.format(Locale.getDefault(), PATH_RECORD, webcastId, state);
        httpClient.post(appendYunBoUrl(path), 0, (Map<String, Object>) null, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    //获取直播主页的信息
    private static final String USER_WITH_OUT_AUDIENCE = "/ccp/monitor/v2/webcast/user/with_out_audience";
    private static final String WEBCAST_URL = "/ccp/monitor/v2/webcast/";

    /**
     * Like webRefresh, delivers tags, the introduction and broadcast settings, then builds a
     * partial LoginResponseData and the watch config. The callback is invoked without a null check
     * on every path, so it must be non-null.
     */
    public void getWebcastInfo(final String webcastId, final BasicCallback<Boolean> callback) {
        String url = WEBCAST_URL + webcastId;
        httpClient.get(appendYunBoUrl(url), 0, null, new IHttpCallback<String>() {
            @Override
            public void onSuccess(String result, HttpReqInfo httpInfo) {
                JsonObject livePageJsonObj = new Gson().fromJson(result, JsonObject.class);
                int code = GSONUtil.getInt(livePageJsonObj, "code");
                if (code == YUNBO_SUCCESS_CODE) {
                    JsonObject obj = GSONUtil.getObj(livePageJsonObj, "data");
                    JsonArray tagsArr = GSONUtil.getArray(obj, "tags");
                    List<LiveRoomTags> tags = new ArrayList<>();
                    if (tagsArr != null) {
                        for (JsonElement tagElem : tagsArr) {
                            LiveRoomTags tag = new Gson().fromJson(tagElem, new TypeToken<LiveRoomTags>() {
                            }.getType());
                            tags.add(tag);
                        }
                        liveInnerCallback.onLiveTags(tags);
                        for (LiveRoomTags tag : tags) {
                            // 类型 1 为直播简介
                            if (tag.getType() == 1) {
                                String content = tag.getContent();
                                liveInnerCallback.onLiveIntroduce(content);
                                break;
                            }
                        }
                    }
                    JsonObject object = GSONUtil.getObj(obj, "broadcastSettingInfo");
                    if (object != null) {
                        BroadcastSettingInfo broadcastSettingInfo = new Gson().fromJson(object, BroadcastSettingInfo.class);
                        liveInnerCallback.onLiveSetting(broadcastSettingInfo);
                    }
                    // Only meetingId, type, title, start_time, currentTime and allowedEntryTime
                    // are copied from the data; every other LoginResponseData field keeps its
                    // default.
                    LoginResponseData loginResponseData = new LoginResponseData();
                    loginResponseData.setMeetingId(GSONUtil.getString(obj, "meetingId"));
                    loginResponseData.setType(GSONUtil.getInt(obj, "type"));
                    loginResponseData.setTitle(GSONUtil.getString(obj, "title"));
                    loginResponseData.setStart_time(GSONUtil.getLong(obj, "start_time"));
                    long currentTime = GSONUtil.getLong(obj, "currentTime");
                    long allowedEntryTime = GSONUtil.getLong(obj, "allowedEntryTime");
                    loginResponseData.setCurrentTime(currentTime);
                    loginResponseData.setAllowedEntryTime(allowedEntryTime);
                    liveInnerCallback.onWebcastInfoResponseData(loginResponseData);

                    // If "watchConfig" is absent, Gson returns null for a null element, so
                    // onWatchConfig may receive null.
                    JsonElement watchConifElement = obj.get("watchConfig");
                    WatchConfig watchConfig = new Gson().fromJson(watchConifElement, WatchConfig.class);
                    liveInnerCallback.onWatchConfig(watchConfig);
                    callback.onSuccess(true);
                } else {
                    // A business failure passes the body's code and msg both to the live log and
                    // to the callback.
                    LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesByHttpRequestInfo(code, GSONUtil.getString(livePageJsonObj, "msg"), httpInfo));
                    callback.onFail(code, GSONUtil.getString(livePageJsonObj, "msg"));
                }
            }

            @Override
            public void onFail(String errorMsg, HttpReqInfo httpInfo) {
                LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesByHttpRequestInfo(HTTP_ERROR_CODE, errorMsg, httpInfo));
                callback.onFail(HTTP_ERROR_CODE, errorMsg);
            }
        });
    }

    private static final String USER_AUDIENCE = "/ccp/monitor/v2/webcast/user/audience";

    /**
     * count and name are always sent, sortId only when non-null, so the first page is requested
     * with sortId null and later pages pass it.
     */
    public void getAudienceList(int count, String name, Long sortId, BasicCallback<List<GSAudience>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("count", count);
        params.put("name", name);
        if (sortId != null) {
            params.put("sortId", sortId);
        }
        httpClient.get(appendYunBoUrl(USER_AUDIENCE), 0, params,
                new AbsYBHttpCallback<List<GSAudience>>(callback) {
                    @Override
                    public void onSuccess(String result, HttpReqInfo httpInfo) {
                        BaseResponse<JsonObject> base = parseYunBoResult(result, JsonObject.class);
                        if (isNoErr(base, httpInfo)) {
                            JsonObject objData = base.getData();
                            // A successful response without a data object returns here without
                            // calling the callback at all.
                            if (objData == null) {
                                return;
                            }
                            JsonArray jsonArray = GSONUtil.getArray(objData, "userState");
                            Gson gson = new Gson();
                            List<GSAudience> list = gson.fromJson(jsonArray, new TypeToken<ArrayList<GSAudience>>() {
                            }.getType());
                            onOk(list);
                        }
                    }
                });
    }

    //主控端通过密码抢主控权限
    private static final String AUTHORITY_SNATCH_MAIN_CONTROL = "/ccp/monitor/v2/authority/snatch_main_control";

    /**
     * Unlike the other authority calls, this one posts a JSON body built from the map rather than
     * using a GET with path segments.
     */
    public void authoritySnatchMainControl(String hostPwd, String webcastId, final BasicCallback<Boolean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("hostPwd", hostPwd);
        params.put("webcastId", webcastId);
        httpClient.post(appendYunBoUrl(AUTHORITY_SNATCH_MAIN_CONTROL), 0,
                new Gson().toJson(params), AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    //收回主控权限
    private static final String AUTHORITY_TACK_BACK_MAIN_CONTROL = "/ccp/monitor/v2/authority/take_back_main_control/%s";

    /**
     * The webcastId is the only path segment; the request is a GET with no query parameters.
     */
    public void authorityTackBackMainControl(String webcastId, final BasicCallback<Boolean> callback) {
        String path = String.format(AUTHORITY_TACK_BACK_MAIN_CONTROL, webcastId);
        httpClient.get(appendYunBoUrl(path), 0, null, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    //收回控制权限
    private static final String AUTHORITY_TACK_BACK_SHOW = "/ccp/monitor/v2/authority/tack_back_show/%s";

    /**
     * Same shape as authorityTackBackMainControl but on the tack_back_show path.
     */
    public void authorityTackBackShow(String webcastId, final BasicCallback<Boolean> callback) {
        String path = String.format(AUTHORITY_TACK_BACK_SHOW, webcastId);
        httpClient.get(appendYunBoUrl(path), 0, null, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    //主控端将主控权限给到助理
    private static final String AUTHORITY_GIVEUP_MAIN_CONTROL_ASSISTANT = "/ccp/monitor/v2/authority/giveup_main_control/%s/%s";

    /**
     * The path takes webcastId first, then the userId receiving control.
     */
    public void authorityMainControlToAssitant(String webcastId, String userId, final BasicCallback<Boolean> callback) {
        String path = String.format(AUTHORITY_GIVEUP_MAIN_CONTROL_ASSISTANT, webcastId, userId);
        httpClient.get(appendYunBoUrl(path), 0, null, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String AUTHORITY_GIVE_SHOW = "/ccp/monitor/v2/authority/give_show/%s/%s";

    // 授予屏幕共享权限
    public void authorityGiveShow(String webcastId, String userId, final BasicCallback<Boolean> callback) {
        // Path order is webcastId then userId, matching the format string's two placeholders.
        String path = String.format(AUTHORITY_GIVE_SHOW, webcastId, userId);
        httpClient.get(appendYunBoUrl(path), 0, null, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String GET_SPECIAL_GUEST = "/ccp/monitor/v2/webcast/user/special_guest/%s";

    /**
     * The data array is mapped field by field: "nick_name" to nickName, "cid" to cid and "user_id"
     * to userId. A null data array yields an empty list rather than no callback, and each element
     * must be a JSON object or getAsJsonObject throws.
     */
    public void getSpecialGuestList(String webcastId, final BasicCallback<List<GSUserInfo>> callback) {
        String path = String.format(GET_SPECIAL_GUEST, webcastId);
        httpClient.get(appendYunBoUrl(path), 0, null, new AbsYBHttpCallback<List<GSUserInfo>>(callback) {
            @Override
            public void onSuccess(String result, HttpReqInfo httpInfo) {
                BaseResponse<JsonArray> base = parseYunBoResult(result, JsonArray.class);
                if (isNoErr(base, httpInfo)) {
                    JsonArray objData = base.getData();
                    List<GSUserInfo> mList = new ArrayList<>();
                    if (objData != null) {
                        for (JsonElement jsonObject : objData) {
                            String nickName = GSONUtil.getString(jsonObject.getAsJsonObject(), "nick_name");
                            String uid = GSONUtil.getString(jsonObject.getAsJsonObject(), "cid");
                            String id = GSONUtil.getString(jsonObject.getAsJsonObject(), "user_id");
                            GSUserInfo gsUserInfo = new GSUserInfo();
                            gsUserInfo.setNickName(nickName);
                            gsUserInfo.setUserId(id);
                            gsUserInfo.setCid(uid);
                            mList.add(gsUserInfo);
                        }
                    }
                    onOk(mList);
                }
            }
        });
    }

    private static final String CCP_UPGRADE_HOST = "/ccp-monitor-server/ccp/monitor/v2/webcast/user/be_the_host";

    /**
     * The body is {"passCode": passcode} built by getRequestJson; a null passcode drops the key
     * because org.json's put removes a key whose value is null.
     */
    public void upgradeHost(String passcode, BasicCallback<Boolean> callback) {
        String path = appendYunBoUrl(CCP_UPGRADE_HOST);
        String param = getRequestJson("passCode", passcode);
        this.httpClient.post(path, 0, param, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String MAIN_CONTROL_BACK = "/ccp/monitor/v2/authority/give_main_control_back/%s";

    /**
     * A GET with the webcastId in the path and no query.
     */
    public void mainControlBack(String webcastId, BasicCallback<Boolean> callback) {
        String path = String.format(MAIN_CONTROL_BACK, webcastId);
        this.httpClient.get(appendYunBoUrl(path), 0, null, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String USER_DEVICE_INFO = "/ccp/monitor/v1/webcast/user/uid/%s";

    /**
     * The uid is placed in the path; the data decodes into GSUserDeviceInfo.
     */
    public void getUserDeviceInfo(String uid, BasicCallback<GSUserDeviceInfo> callback) {
        String path = String.format(USER_DEVICE_INFO, uid);
        this.httpClient.get(appendYunBoUrl(path), 0, null, AbsYBHttpCallback.objCallback(callback, GSUserDeviceInfo.class));
    }

    private static final String USER_LIST_URL = "/ccp-monitor-server/ccp/monitor/v1/webcast/user/list";

    /**
     * The nickname filter is sent as "name" together with the paging values, which are passed
     * through unchecked.
     */
    public void getUserList(String nickName, int pageNo, int pageSize, final BasicCallback<UserListData> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", nickName);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        String url = appendYunBoUrl(USER_LIST_URL);
        httpClient.get(url, 0, params, AbsYBHttpCallback.objCallback(callback, UserListData.class));
    }

    private static final String NOTICE_INFO_URL = "/ccp/handler/v2/noticeV2/get/info";

    /**
     * objCallback decodes the data into a Notice and delivers it to the NoticeCallback.
     */
    public void getNoticeV2Info(String webcastId, final NoticeCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("webcastId", webcastId);
        httpClient.get(appendYunBoUrl(NOTICE_INFO_URL), 0, params, AbsYBHttpCallback.objCallback(callback, Notice.class));
    }

    private static final String VOIP_APPLY_URL = "/ccp/monitor/v1/voip/apply";
    private static final String PRAISE_COUNT_URL = "/ccp/handler/v2/praise/count";
    private static final String PRAISE_URL = "/ccp/receiver/v1/praise";

    /**
     * 申请 声音 视频
     *
     * @param type
     */
    public void voipApplyWithType(String type, final BasicCallback<Boolean> callback) {

        // The type string is sent in a parameter map using the Map overload of post.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);

        httpClient.post(appendYunBoUrl(VOIP_APPLY_URL), 0, params, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    /**
     * Posts an empty body and delivers praiseCount from the decoded PraiseCountData.
     */
    public void getPraiseCount(final BasicCallback<Integer> callback) {
        final String path = appendYunBoUrl(PRAISE_COUNT_URL);
        this.httpClient.post(path, 0, "", new AbsYBHttpCallback<Integer>(callback) {
            @Override
            public void onSuccess(String result, HttpReqInfo httpReqInfo) {
                BaseResponse<PraiseCountData> base = parseYunBoResult(result, PraiseCountData.class);
                if (this.isNoErr(base, httpReqInfo)) {
                    PraiseCountData praiseCountData = base.getData();
                    onOk(praiseCountData.getPraiseCount());
                }
            }
        });
    }

    /**
     * The body is {"praiseCount": count}.
     */
    public void praise(int count, final BasicCallback<Boolean> callback) {
        String body = this.getRequestJson("praiseCount", count);
        String path = appendYunBoUrl(PRAISE_URL);
        this.httpClient.post(path, 0, body, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String ROLLCALL_ANSWER_URL = "/ccp/receiver/v1/rollcall/answer";

    /**
     * The body carries both identifiers, e.g. {"confId":7,"id":3}.
     */
    public void submitRollCall(long confId, long id, final BasicCallback<Boolean> callback) {
        String body = this.getRequestJson("confId", confId, "id", id);
        String path = appendYunBoUrl(ROLLCALL_ANSWER_URL);
        this.httpClient.post(path, 0, body, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String DOC_SHARE_INFO_URL = "/cvds/datashare/doc/share/info";
    private static final String DATA_SHARE_INFO_URL = "/cvds/datashare/cloud/info";

    /**
     * An empty or null roomId only logs a warning and returns without calling the callback.
     */
    public void getDocShareType(String roomId, BasicCallback<String> callback) {
        if (TextUtils.isEmpty(roomId)) {
            GSLog.w(TAG, "getDocShareType param is invalid roomId = " + roomId);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        // The requests built on CVAC_DOMAIN pass 1 as the second client argument, where the YUNBO
        // requests pass 0.
        this.httpClient.get(appendCVACUrl(DATA_SHARE_INFO_URL), 1, params, AbsCVACHttpCallback.stringCallback(callback));
    }

    public void getDocPageInfos(String url, final IHttpCallback<String> callback) {
        if (TextUtils.isEmpty(url)) {
            GSLog.w(TAG, "getDocPageInfos param is invalid viewUrl = " + url);
            return;
        }
        String urlpath = url + "/doc.json";
        if (url.endsWith("/")) {
            urlpath = url + "doc.json";
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("referer", YUNBO_DOMAIN);
        headers.put("authority", "document.example");
        String[] urlParts = url.split("document.example");
        if (urlParts.length > 1) {
            headers.put("path", urlParts[1]);
        }
        httpClient.get(urlpath, headers, null, new IHttpCallback<String>() {

            @Override
            public void onSuccess(String s, HttpReqInfo httpInfo) {
                // The caller's callback is optional here; a null callback still lets the request
                // run and failures are still logged.
                if (callback != null) {
                    callback.onSuccess(s, httpInfo);
                }
            }

            @Override
            public void onFail(String errorMsg, HttpReqInfo httpInfo) {
                if (callback != null) {
                    callback.onFail(errorMsg, httpInfo);
                }
                LiveLogManager.getInstance().liveLogUpload(LiveLogDes
                        .liveLogDesByHttpRequestInfo(HTTP_ERROR_CODE, errorMsg, httpInfo));
            }
        });
    }

    /**
     * Same empty-roomId guard as getDocShareType, but the result goes through
     * AbsHttpCallback.srcStrCallback rather than AbsCVACHttpCallback.stringCallback.
     */
    public void getDocShareInfo(String roomId, int annotation, BasicCallback<String> callback) {
        if (TextUtils.isEmpty(roomId)) {
            GSLog.w(TAG, "getDocShareInfo param is invalid roomId = " + roomId);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("annotation", annotation);

        String url = appendCVACUrl(DOC_SHARE_INFO_URL);
        this.httpClient.get(url, 1, params, AbsHttpCallback.srcStrCallback(callback));
    }

    private static final String PAPER_INFO_URL = "/ccp/handler/v1/paper/info/id";
    private static final String PAPER_STATISTIC_INFO_URL = "/ccp-handle-server/ccp/handler/v1/paper/statis/info/confPaperId";
    private static final String PAPER_LIST_URL = "/ccp-handle-server/ccp/handler/v2/paper/list";
    private static final String STOP_PAPER_URL = "/ccp-handle-server/ccp/handler/v1/paper/stop";
    private static final String DELETE_PAPER_URL = "/ccp-handle-server/ccp/handler/v1/paper/";
    private static final String ADD_UPDATE_PAPER_URL = "/ccp-handle-server/ccp/handler/v1/paper/byJson";
    private static final String PUBLISH_PAPER_URL = "/ccp-handle-server/ccp/handler/v2/paper/byId";
    private static final String SUBMIT_PAPER_URL = "/ccp/receiver/v1/paper/state";

    /**
     * The paper id is sent as the query parameter "id".
     */
    public void getPaperDataById(String paperId, BasicCallback<PaperData> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", paperId);
        this.httpClient.get(appendYunBoUrl(PAPER_INFO_URL), 0, params, AbsYBHttpCallback.objCallback(callback, PaperData.class));
    }

    /**
     * Looks up statistics by confPaperId and decodes them into PaperStatisticsDetail.
     */
    public void getPaperStatisticData(String confPaperId, BasicCallback<PaperStatisticsDetail> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("confPaperId", confPaperId);
        this.httpClient.get(appendYunBoUrl(PAPER_STATISTIC_INFO_URL), 0, params,
                AbsYBHttpCallback.objCallback(callback, PaperStatisticsDetail.class));
    }

    /**
     * The TypeToken makes the data decode as a list of PaperData rather than one object.
     */
    public void getPaperList(String webcastId, BasicCallback<List<PaperData>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("webcastId", webcastId);
        this.httpClient.get(appendYunBoUrl(PAPER_LIST_URL), 0, params, AbsYBHttpCallback.objCallback(callback, new TypeToken<ArrayList<PaperData>>() {
        }.getType()));
    }

    /**
     * The webcastId is sent under the key "confId", alongside confPaperId.
     */
    public void endPaper(String webcastId, String paperId, BasicCallback<Boolean> callback) {
        String body = this.getRequestJson("confId", webcastId, "confPaperId", paperId);
        String path = appendYunBoUrl(STOP_PAPER_URL);
        this.httpClient.post(path, 0, body, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    /**
     * The paper id is appended straight after the trailing slash of the path, e.g. "/…/paper/"
     * plus "42" gives "/…/paper/42"; the request is a DELETE with an empty body.
     */
    public void deletePaper(String paperId, BasicCallback<Boolean> callback) {
        this.httpClient.delete(appendYunBoUrl(DELETE_PAPER_URL, paperId), 0, "", null, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    public void addOrUpdatePaper(PaperData paperData, BasicCallback<Boolean> callback) {
        // The whole PaperData is serialized by Gson as the body, for both adding and updating.
        this.httpClient.post(appendYunBoUrl(ADD_UPDATE_PAPER_URL), 0, new Gson().toJson(paperData), AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    /**
     * The body is {"id": paperId}.
     */
    public void publishPaper(String paperId, BasicCallback<Boolean> callback) {
        String body = this.getRequestJson("id", paperId);
        this.httpClient.post(appendYunBoUrl(PUBLISH_PAPER_URL), 0, body, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    /**
     * The PaperParam is serialized as the body and posted to YUNBO_DOMAIN.
     */
    public void submitPaper(PaperParam param, BasicCallback<Boolean> callback) {
        this.httpClient.post(appendYunBoUrl(SUBMIT_PAPER_URL), 0, new Gson().toJson(param), AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String DOC_SHARE_DOC_VIEWDOMAIN = "/cvds/meet_sharing_file/viewDomain/";

    /**
     * The fileId is concatenated to the view-domain path before the CVAC domain is prepended.
     */
    public void docViewDomain(String fileId, BasicCallback<String> callback) {
        String url = DOC_SHARE_DOC_VIEWDOMAIN + fileId;
        this.httpClient.get(appendCVACUrl(url), 1, null, AbsCVACHttpCallback.stringCallback(callback));
    }

    private static final String ANSWER_SHEET_INFO_URL = "/ccp/handler/v1/answerSheet/get";

    /**
     * Looks up one sheet by confAnswerSheetId in the query string.
     */
    public void getAnswerSheetById(String confAnswerSheetId, BasicCallback<AnswerSheetData> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("confAnswerSheetId", confAnswerSheetId);

        String url = appendYunBoUrl(ANSWER_SHEET_INFO_URL);
        this.httpClient.get(url, 0, params,
                AbsYBHttpCallback.objCallback(callback, AnswerSheetData.class));
    }

    /**
     * The %d placeholder is filled with the resource type by getResource.
     */
    private static final String PATH_RESOURCE = "/ccp-monitor-server/ccp/monitor/v2/webcast/resource/%d";
    private static final String ADD_ANSWER_SHEET_URL = "/ccp-handle-server/ccp/handler/v2/answerSheet/add";
    private static final String UPDATE_ANSWER_SHEET_URL = "/ccp-handle-server/ccp/handler/v1/answerSheet/update";
    private static final String ANSWER_SHEET_QUESTION_RESULT_URL = "/ccp-handle-server/ccp/handler/v1/answerSheet/question/result/";
    private static final String PUBLISH_ANSWER_SHEET_URL = "/ccp-handle-server/ccp/handler/v2/answerSheet/publish";
    private static final String PUSH_ANSWER_SHEET_RESULT_URL = "/ccp-handle-server/ccp/handler/v2/answerSheet/push/question/result/";
    private static final String DELETE_ANSWER_SHEET_URL = "/ccp-handle-server/ccp/handler/v1/answerSheet/question/";
    private static final String STOP_ANSWER_SHEET_URL = "/ccp-handle-server/ccp/handler/v1/answerSheet/stopAnswer/";
    private static final String DOWNLOAD_ANSWER_SHEET_RESULT_URL = "/ccp-handle-server/ccp/handler/v1/answerSheet/export/question/front_result/";
    private static final String SUBMIT_ANSWER_SHEET_URL = "/ccp/receiver/v1/answerSheet/answer";
    private static final String ANSWER_SHEET_DETAIL_URL = "/ccp-handle-server/ccp/handler/v2/answerSheet/webcast/";
    private static final String ANSWER_SHEET_LIST_URL = "/ccp-handle-server/ccp/handler/v2/answerSheet/webcast/list";
    private static final String REWARD_GIFT_LIST_URL = "/cvac/reward/gift/list";
    private static final String REWARD_GIFT_PAY_URL = "/cvac/reward/pay/gift";
    private static final String GOOD_LIST_URL = "/cvac/goods/audience/list";
    private static final String ALL_GOOD_LIST_URL = "/cvac/goods/live/search";
    private static final String SEARCH_GOOD_LIST_URL = "/cvac/goods/search";
    private static final String GOOD_ON_SHELF = "/cvac/goods/live/onshelf";
    private static final String GOOD_OFF_SHELF = "/cvac/goods/live/offshelf";
    private static final String GOOD_PUSH = "/cvac/goods/push";
    private static final String MEDIA_DOWNLOAD_URL = "/cvds/meet_sharing_media/download/url";

    /**
     * The id is appended directly to the path, which ends with a slash.
     */
    public void getAnswerSheetDetail(String webcastAnswerSheetId, BasicCallback<AnswerSheetData> callback) {
        this.httpClient.get(appendYunBoUrl(ANSWER_SHEET_DETAIL_URL, webcastAnswerSheetId), 0, null,
                AbsYBHttpCallback.objCallback(callback, AnswerSheetData.class));
    }

    /**
     * Paging values are included only when meaningful: pageNum when at least 0, pageSize when
     * above 0. With pageNum -1 and pageSize 0 no paging parameters are sent at all.
     */
    public void getAnswerSheetQuestionResult(String answerSheetId, int pageNum, int pageSize, BasicCallback<AnswerSheetQuestionResult> callback) {
        Map<String, Object> params = new HashMap<>();
        if (pageNum >= 0) {
            params.put("pageNum", pageNum);
        }
        if (pageSize > 0) {
            params.put("pageSize", pageSize);
        }
        this.httpClient.get(appendYunBoUrl(ANSWER_SHEET_QUESTION_RESULT_URL, answerSheetId), 0, params,
                AbsYBHttpCallback.objCallback(callback, AnswerSheetQuestionResult.class));
    }

    /**
     * The VO is serialized by Gson as the body; updateAnswerSheet below sends the same VO to a
     * different path.
     */
    public void addAnswerSheet(AnswerSheetQuestionRequestParamsVO paramsVO, BasicCallback<Boolean> callback) {
        this.httpClient.post(appendYunBoUrl(ADD_ANSWER_SHEET_URL), 0, new Gson().toJson(paramsVO), AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    public void updateAnswerSheet(AnswerSheetQuestionRequestParamsVO paramsVO, BasicCallback<Boolean> callback) {
        this.httpClient.post(appendYunBoUrl(UPDATE_ANSWER_SHEET_URL), 0, new Gson().toJson(paramsVO), AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    /**
     * The body carries duration and webcastAnswerSheetId together.
     */
    public void publishAnswerSheet(int duration, String webcastAnswerSheetId, BasicCallback<Boolean> callback) {
        String body = this.getRequestJson("duration", duration, "webcastAnswerSheetId", webcastAnswerSheetId);
        this.httpClient.post(appendYunBoUrl(PUBLISH_ANSWER_SHEET_URL), 0, body, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    /**
     * The id is in the path and the body is empty.
     */
    public void pushAnswerSheetResult(String answerSheetId, BasicCallback<Boolean> callback) {
        this.httpClient.post(appendYunBoUrl(PUSH_ANSWER_SHEET_RESULT_URL, answerSheetId), 0, "", AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    /**
     * A DELETE with the id appended to the path and an empty body.
     */
    public void deleteAnswerSheet(String answerSheetId, BasicCallback<Boolean> callback) {
        this.httpClient.delete(appendYunBoUrl(DELETE_ANSWER_SHEET_URL, answerSheetId), 0, "", null, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    /**
     * Posts an empty body with the id in the path.
     */
    public void stopAnswerSheet(String answerSheetId, BasicCallback<Boolean> callback) {
        this.httpClient.post(appendYunBoUrl(STOP_ANSWER_SHEET_URL, answerSheetId), 0, "", AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    /**
     * Downloads to savePath. A null File is reported as code -1 with the request URL; a transport
     * failure uses HTTP_ERROR_CODE with the URL and error text. Only the success branch
     * null-checks the callback itself.
     */
    public void downloadAnswerSheetResult(String answerSheetId, String savePath, final BasicCallback<File> callback) {
        this.httpClient.download(appendYunBoUrl(DOWNLOAD_ANSWER_SHEET_RESULT_URL, answerSheetId), 0, savePath, new IHttpCallback<File>() {
            @Override
            public void onSuccess(File file, HttpReqInfo httpInfo) {
                if (file != null) {
                    if (callback != null) {
                        callback.onSuccess(file);
                    }
                } else {
                    GSCallbackUtil.onFail(callback, -1, httpInfo.getRequestUrl() + " file download error",
                            "downloadAnswerSheetResult");
                }
            }

            @Override
            public void onFail(String errorMsg, HttpReqInfo httpInfo) {
                GSCallbackUtil.onFail(callback, HTTP_ERROR_CODE, httpInfo.getRequestUrl() + " " + errorMsg,
                        "downloadAnswerSheetResult");
            }
        });
    }

    /**
     * The AnswerSheetParam is serialized by Gson and posted to YUNBO_DOMAIN.
     */
    public void submitAnswerSheet(AnswerSheetParam param, BasicCallback<Boolean> callback) {
        this.httpClient.post(appendYunBoUrl(SUBMIT_ANSWER_SHEET_URL), 0, new Gson().toJson(param), AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    /**
     * Decodes the data as a list of AnswerSheetData through the TypeToken.
     */
    public void getAnswerSheetList(String webcastId, BasicCallback<List<AnswerSheetData>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("webcastId", webcastId);
        this.httpClient.get(appendYunBoUrl(ANSWER_SHEET_LIST_URL), 0, params, AbsYBHttpCallback.objCallback(callback, new TypeToken<ArrayList<AnswerSheetData>>() {
        }.getType()));
    }

    /**
     * The liveId is sent as a query parameter and the data decodes into a list of GiftBean.
     */
    public void getRewardGiftList(String liveId, GiftListCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("liveId", liveId);
        this.httpClient.get(appendCVACUrl(REWARD_GIFT_LIST_URL), 1, params, AbsCVACHttpCallback.objCallback(callback, new TypeToken<List<GiftBean>>() {
        }.getType()));
    }

    /**
     * When the data's "success" flag is true, onOk receives null. When it is false, a GiftPayInfo
     * is built from the payment fields, with time_stamp converted from long to String, e.g. 123
     * becomes "123".
     */
    public void appReward(RewardParam param, BasicCallback<GiftPayInfo> callback) {
        this.httpClient.post(appendCVACUrl(REWARD_GIFT_PAY_URL), 1, new Gson().toJson(param), new AbsCVACHttpCallback<GiftPayInfo>(callback) {
            @Override
            public void onSuccess(String result, HttpReqInfo httpInfo) {
                BaseCCResponse base = parseCVACResult(result, JsonObject.class);
                if (isNoErr(base, httpInfo)) {
                    GiftPayInfo giftPayInfo = null;
                    JsonObject data = (JsonObject) base.getData();
                    if (!GSONUtil.getBoolean(data, "success")) {
                        long timeStamp = GSONUtil.getLong(data, "time_stamp");
                        String paySign = GSONUtil.getString(data, "pay_sign");
                        String nonceStr = GSONUtil.getString(data, "nonce_str");
                        String prepayId = GSONUtil.getString(data, "prepay_id");
                        String mchId = GSONUtil.getString(data, "mch_id");
                        String packages = GSONUtil.getString(data, "packages");
                        giftPayInfo = new GiftPayInfo(String.valueOf(timeStamp), paySign, nonceStr, prepayId, mchId, packages);
                    }
                    onOk(giftPayInfo);
                }
            }
        });
    }

    /**
     * Two variants: the plain call posts cid, limit, page and liveId to GOOD_LIST_URL, while
     * isAllSite adds a fixed appName and posts to ALL_GOOD_LIST_URL. isAllSite is final because
     * the anonymous handler reads it for logging.
     */
    public void getGoodList(final boolean isAllSite, int page, int limit, String cid, String liveId, GoodListCallback callback) {
        String body = this.getRequestJson("cid", cid, "limit", limit, "page", page, "liveId", liveId);
        String path;
        if (isAllSite) {
            body = this.getRequestJson("cid", cid, "limit", limit, "page", page, "liveId", liveId, "appName", "cloud_webcast");
            path = ALL_GOOD_LIST_URL;
        } else {
            path = GOOD_LIST_URL;
        }
        this.httpClient.post(appendCVACUrl(path), 1, body, new AbsCVACHttpCallback<List<GoodBean>>(callback) {
            @Override
            public void onSuccess(String result, HttpReqInfo httpInfo) {
                BaseCCResponse base = parseCVACResult(result, GoodData.class);
                GSLog.i(TAG, "getGoodList isAllSite " + isAllSite + " " + result);
                if (isNoErr(base, httpInfo)) {
                    onOk(((GoodData) base.getData()).getGoodList());
                }
            }
        });
    }

    /**
     * The id list is wrapped in a JSONArray so it is nested as a real JSON array in the body;
     * onShelf selects the on-shelf or off-shelf path.
     */
    public void goodsOnShelf(boolean onShelf, String cid, List<String> goodsIdList, String liveId, BasicCallback<Boolean> callback) {
        String body = this.getRequestJson("cid", cid, "goodsIdList", new JSONArray(goodsIdList), "liveId", liveId);
        this.httpClient.post(appendCVACUrl(onShelf ? GOOD_ON_SHELF : GOOD_OFF_SHELF), 1, body, AbsCVACHttpCallback.booleanCallback(callback));
    }

    /**
     * The op value is passed through unchanged in the body next to the goods and live identifiers.
     */
    public void pushGood(String cid, String goodsId, String liveId, int op, BasicCallback<Boolean> callback) {
        String body = this.getRequestJson("cid", cid, "goodsId", goodsId, "liveId", liveId, "op", op);
        this.httpClient.post(appendCVACUrl(GOOD_PUSH), 1, body, AbsCVACHttpCallback.booleanCallback(callback));
    }

    /**
     * 白板创建新页
     */
    private static final String DOC_SHARE_WB_ADD_PAGE = "/cvds/datashare/wb/page/add";

    /**
     * All four values go into one JSON body posted to the CVAC domain.
     */
    public void addWBPage(String roomId, String appId, String title, String wbId, BasicCallback<Boolean> callback) {
        String url = appendCVACUrl(DOC_SHARE_WB_ADD_PAGE);

        String body = this.getRequestJson("roomId", roomId, "appId", appId, "title", title, "wbId", wbId);

        this.httpClient.post(url, 1, body, AbsCVACHttpCallback.booleanCallback(callback));
    }

    //白板Call
    private static final String DOC_SHARE_WB_SHARE_CALL = "/cvds/datashare/wb/share/call";

    /**
     * The body is sent exactly as the caller built it.
     */
    public void whiteBoardCall(String body, BasicCallback<Boolean> callback) {
        final String url = appendCVACUrl(DOC_SHARE_WB_SHARE_CALL);
        this.httpClient.post(url, 1, body, AbsCVACHttpCallback.booleanCallback(callback));
    }

    // 切换 share类型

    private static final String DOC_SHARE_TYPE_SWITCH = "/cvds/datashare/cloud/switch";

    /**
     * The body carries roomId and type.
     */
    public void switchShareType(String type, String roomId, BasicCallback<Boolean> callback) {
        final String url = appendCVACUrl(DOC_SHARE_TYPE_SWITCH);
        String body = this.getRequestJson("roomId", roomId, "type", type);
        this.httpClient.post(url, 1, body, AbsCVACHttpCallback.booleanCallback(callback));
    }

    private static final String PATH_RESOURCE_BIND = "/ccp-monitor-server/ccp/monitor/v2/webcast/resource/bind";

    /**
     * Gson serializes the id list as a JSON array under "resourceId".
     */
    public void bindResource(int bindType, List<String> ids, int resourceType, BasicCallback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("bindType", bindType);
        params.put("resourceType", resourceType);
        params.put("resourceId", ids);

        String body = new Gson().toJson(params);
        String url = appendYunBoUrl(PATH_RESOURCE_BIND);
        this.httpClient.post(url, 0, body, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String PATH_RESOURCE_DELETE_BIND = "/ccp-monitor-server/ccp/monitor/v2/webcast/resource/delete_bind/%s";

    /**
     * The id goes both into the path and into the query as resource_id.
     */
    public void deleteResource(String resourceId, BasicCallback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("resource_id", resourceId);
        String url = String.format(PATH_RESOURCE_DELETE_BIND, resourceId);
        this.httpClient.get(appendYunBoUrl(url), 0, params, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String PATH_RESOURCE_CANCEL_BIND = "/ccp-monitor-server/ccp/monitor/v2/webcast/resource/cancel_bind/%s";

    /**
     * Mirrors deleteResource: the id is in the path and in the query, on the cancel_bind path.
     */
    public void cancelBindResource(String resourceId, BasicCallback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("resource_id", resourceId);
        String url = String.format(PATH_RESOURCE_CANCEL_BIND, resourceId);
        this.httpClient.get(appendYunBoUrl(url), 0, params, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String PATH_RESOURCE_PUBLISH = "/ccp-monitor-server/ccp/monitor/v2/webcast/resource/publish/%s";
    private static final String PATH_RESOURCE_CANCEL_PUBLISH = "/ccp-monitor-server/ccp/monitor/v2/webcast/resource/cancel_publish/%s";

    /**
     * publish selects the publish or cancel_publish path; in both cases the id is in the path and
     * in the body as resource_id.
     */
    public void publishResource(String resourceId, boolean publish, BasicCallback<Boolean> callback) {
        String body = this.getRequestJson("resource_id", resourceId);

        String url = String.format(publish ? PATH_RESOURCE_PUBLISH : PATH_RESOURCE_CANCEL_PUBLISH, resourceId);
        this.httpClient.post(appendYunBoUrl(url), 0, body, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String PUSHSTREAM_LIST = "/ccp/monitor/v1/webcast/pushstream/%s";

    /**
     * Decodes the data as a list of PushStreamInfo through the TypeToken.
     */
    public void getPushStreamList(String webcastId, PushStreamListCallback callback) {
        String url = String.format(PUSHSTREAM_LIST, webcastId);
        this.httpClient.get(appendYunBoUrl(url), 0, null, AbsYBHttpCallback.objCallback(callback, new TypeToken<ArrayList<PushStreamInfo>>() {
        }
                        .getType())
        );
    }

    private static final String PUSHSTREAM_START = "/ccp/monitor/v2/webcast/pushstream/start";

    /**
     * Posts an empty body to start all push streams, in contrast to the per-item start below.
     */
    public void pushStreamStart(BasicCallback<Boolean> callback) {
        this.httpClient.post(appendYunBoUrl(PUSHSTREAM_START), 0, "", AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String PUSHSTREAM_ITEM_START = "/ccp/monitor/v2/webcast/pushstream/%s/start";

    public void pushStreamItemStart(String pushStreamId, BasicCallback<Boolean> callback) {
        String url = String.format(PUSHSTREAM_ITEM_START, pushStreamId);
        // The null cast selects the Map overload of post; the stream id is only in the path.
        this.httpClient.post(appendYunBoUrl(url), 0, (Map<String, Object>) null, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String PUSHSTREAM_ITEM_STOP = "/ccp/monitor/v1/webcast/pushstream/%s/stop";

    public void pushStreamItemStop(String pushStreamId, BasicCallback<Boolean> callback) {
        String url = String.format(PUSHSTREAM_ITEM_STOP, pushStreamId);
        this.httpClient.post(appendYunBoUrl(url), 0, (Map<String, Object>) null, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String PUSHSTREAM_ITEM_DELETE = "/ccp/monitor/v1/webcast/pushstream/%s";

    /**
     * DELETE with the stream id in the path and an empty body.
     */
    public void pushStreamItemDelete(String pushStreamId, BasicCallback<Boolean> callback) {
        String url = String.format(PUSHSTREAM_ITEM_DELETE, pushStreamId);
        this.httpClient.delete(appendYunBoUrl(url), 0, "", null, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String PUSHSTREAM_ITEM_EDIT = "/ccp/monitor/v1/webcast/pushstream/%s";

    /**
     * The id for the path is read from the body, which is then sent whole as JSON in a PUT.
     */
    public void pushStreamItemEdit(PushStreamEditInfo body, BasicCallback<Boolean> callback) {
        String url = String.format(PUSHSTREAM_ITEM_EDIT, body.getId());
        this.httpClient.put(appendYunBoUrl(url), 0, new Gson().toJson(body), null, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String PUSHSTREAM_ITEM_CREATE = "/ccp/monitor/v1/webcast/pushstream";

    /**
     * The settings object is serialized by Gson and posted to the collection path.
     */
    public void pushStreamItemCreate(PushStreamSettingInfo body, BasicCallback<Boolean> callback) {
        this.httpClient.post(appendYunBoUrl(PUSHSTREAM_ITEM_CREATE), 0, new Gson().toJson(body), AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    /**
     * The type appears in both the path and the query. A non-positive take falls back to 20: take
     * 0 sends 20, take 50 sends 50; skip is sent unchanged.
     */
    public void getResource(int type, int take, int skip, BasicCallback<ResourceData> callback) {
        String path = String.format(Locale.getDefault(), PATH_RESOURCE, type);
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("take", take > 0 ? take : 20);
        params.put("skip", skip);
        this.httpClient.get(appendYunBoUrl(path), 0, params, AbsYBHttpCallback.objCallback(callback, ResourceData.class));
    }

    private static final String PATH_CHAT_AUDIT_LIST = "/ccp-monitor-server/ccp/monitor/v1/chat/public/audit/list";

    /**
     * Same query shape as getChatPublicList but without the cmd parameter.
     */
    public void getChatAuditList(String roomId, int topSize, final ChatHistoryCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("topSize", topSize);
        httpClient.get(appendYunBoUrl(PATH_CHAT_AUDIT_LIST), 0, params, AbsYBHttpCallback.objCallback(callback, new TypeToken<List<GSChatMsg>>() {
        }
                        .getType())
        );
    }

    private static final String STREAMINGINS = "/1.0/rooms/%s/streaming-ins";
    private static final String STREAMINGINS_VOLUME = "/1.0/rooms/%s/streaming-ins/volume";

    /**
     * Asks APPSERVER_DOMAIN to pull an external stream with video and audio both on. The sid
     * becomes the client's session token first, so it stays set on the shared client for later
     * requests.
     */
    public void streamingins(String url, String roomId, String sid, BasicCallback<String> callback) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("url", url);
        params.put("video", true);
        params.put("audio", true);
        String path = String.format(STREAMINGINS, roomId);
        this.httpClient.setSessionToken(sid);
        this.httpClient.post(appendAppServerUrl(path), 5, new Gson().toJson(params), AbsHttpCallback.srcStrCallback(callback));
    }

    /**
     * Sets the session token before posting, just as streamingins does; the volume is sent under
     * "size".
     */
    public void streaminginsVolume(int volume, String roomId, String sid, BasicCallback<String> callback) {
        this.httpClient.setSessionToken(sid);
        Map<String, Object> params = new HashMap<>(2);
        params.put("size", volume);
        String path = String.format(STREAMINGINS_VOLUME, roomId);
        this.httpClient.post(appendAppServerUrl(path), 5, new Gson().toJson(params), AbsHttpCallback.srcStrCallback(callback));
    }

    private static final String APPSERVER_TOKEN = "/1.0/rooms/%s/token";

    private static final String AUTH = "/1.0/auth";

    private static final String DOC_SHARE_WB_INFO = "/cvds/datashare/wb/share/info";
    private static final String DOC_SHARE_WBS_INFO = "/cvds/datashare/wb/wb/info";

    /**
     * Fetches by roomId and returns the response through srcStrCallback.
     */
    public void getShareWbsInfo(String roomId, BasicCallback<String> callback) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("roomId", roomId);
        this.httpClient.get(appendCVACUrl(DOC_SHARE_WBS_INFO), 1, params, AbsHttpCallback.srcStrCallback(callback));
    }

    private static final String DOC_SHARE_WB_ADD = "/cvds/datashare/wb/add";
    private static final String DOC_SHARE_DOC_SHARE_CALL = "/cvds/datashare/doc/share/call";

    /**
     * The caller-built body is posted and the data is returned as a JsonObject.
     */
    public void docCall(String body, BasicCallback<JsonObject> callback) {
        this.httpClient.post(appendCVACUrl(DOC_SHARE_DOC_SHARE_CALL), 1, body, AbsCVACHttpCallback.objCallback(callback, JsonObject.class));
    }

    private static final String DOC_SHARE_WB_ANNO_DATA = "/cvds/datashare/wb/share/annotation/data";
    private static final String DOC_SHARE_DOC_ANNO_DATA = "/cvds/datashare/doc/share/annotation/data";

    /**
     * The annotation flag is passed through as "annotation" next to the roomId.
     */
    public void getShareWbInfo(String roomId, int antto, BasicCallback<JsonObject> callback) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("roomId", roomId);
        params.put("annotation", antto);
        String path = DOC_SHARE_WB_INFO;

        this.httpClient.get(appendCVACUrl(path), 1, params, AbsCVACHttpCallback.objCallback(callback, JsonObject.class));
    }

    /**
     * A new FileUploadHelper is made per call, sharing the client and this manager as the URL
     * builder.
     */
    public void uplaodFile(String filePath, String type, String contentType, int fileCode, final UploadCallback callback) {
        new FileUploadHelper(httpClient, this).uplaodFile(filePath, type, contentType, fileCode, callback);
    }

    private static final String RC_UPLOAD = "/rc/external/file/break/upload";

    private static final String kickoutUserAudience = "/ccp/monitor/v2/webcast/%s/user/%s";

    /**
     * The format string takes webcastId first and uid second, the reverse of this method's
     * parameter order.
     */
    public void kickOutAudience(String uid, String webcastId, final BasicCallback<Boolean> callback) {
        String path = String.format(kickoutUserAudience, webcastId, uid);
        this.httpClient.post(appendYunBoUrl(path), 0, (Map<String, Object>) null, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String ROLLCALL_URL = "/ccp/handler/v1/rollcall";


    /**
     * The RollCallParam is serialized by Gson as the body.
     */
    public void rollCall(RollCallParam param, final BasicCallback<Boolean> callback) {
        String path = appendYunBoUrl(ROLLCALL_URL);
        String body = new Gson().toJson(param);
        this.httpClient.post(path, 0, body, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }


    /**
     * END_ROLLCALL_URL is declared further down; as a static final constant it is already set when
     * this method runs.
     */
    public void stopRollCall(StopRollCallParam param, final BasicCallback<Boolean> callback) {
        String body = new Gson().toJson(param);
        String path = appendYunBoUrl(END_ROLLCALL_URL);
        this.httpClient.post(path, 0, body, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String END_ROLLCALL_URL = "/ccp/handler/v1/rollcall/state";
    private static final String ROLLCALL_URL_RESULT = "/ccp/handler/v1/rollcall/%s";

    /**
     * The id is placed in the path and the result decodes into RollCallResultData.
     */
    public void getRollCallResult(String rollCallId, final BasicCallback<RollCallResultData> callback) {
        String path = String.format(ROLLCALL_URL_RESULT, rollCallId);
        this.httpClient.get(appendYunBoUrl(path), 0, null, AbsYBHttpCallback.objCallback(callback, RollCallResultData.class));
    }

    private static final String VOIP_CHANGE_JOIN = "/ccp/monitor/v2/voip/change/join";

    /**
     * webcastId	string	直播id
     */
    public void voipChangeStatus(int status, String webcastId, final BasicCallback<Boolean> callback) {
        // The status is sent as a string, e.g. 1 becomes "1", not as a JSON number.
        Map<String, Object> params = new HashMap<>();
        params.put("status", "" + status);
        params.put("webcastId", webcastId);
        String body = new Gson().toJson(params);
        String path = appendYunBoUrl(VOIP_CHANGE_JOIN);

        httpClient.post(path, 0, body, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String VOIP_USERS = "/ccp/monitor/v1/voip/users";

    /**
     * Decodes the data as a list of VoipItemInfo through the TypeToken.
     */
    public void voipUsers(BasicCallback<List<VoipItemInfo>> callback) {
        String path = appendYunBoUrl(VOIP_USERS);
        httpClient.get(path, 0, null, AbsYBHttpCallback.objCallback(callback, new TypeToken<ArrayList<VoipItemInfo>>() {
                }.getType())
        );
    }

    private static final String VOIP_REPLY = "/ccp/monitor/v1/voip/reply";

    /**
     * 主播回复语音请求
     *
     * @param type 可回复的请求通知的类型
     */
    public void voipReplyWithType(String type, String token, BasicCallback<Boolean> callback) {
        // Both values go in a parameter map through the Map overload of post.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("token", token);
        this.httpClient.post(appendYunBoUrl(VOIP_REPLY), 0, params, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String VOIP_USERS_REFUSE = "/ccp/monitor/v1/voip/users/refuse";

    /**
     * 取消所有的申请
     */
    public void refuseAllUsersApply(BasicCallback<Boolean> callback) {
        // A GET with no parameters on the refuse path.
        String path = appendYunBoUrl(VOIP_USERS_REFUSE);
        httpClient.get(path, 0, null, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String PHONE_CONNECT = "/ccp/monitor/v2/webcast/phone_connect";

    /**
     * The data carries its own status. Status 0 with a "data" object gives onOk with a
     * GSPhoneConnectInfo; status 0 without it calls nothing; any other status goes to onFailRet
     * with that status and message.
     */
    public void getPhoneConnectInfo(BasicCallback<GSPhoneConnectInfo> callback) {
        String path = appendYunBoUrl(PHONE_CONNECT);
        httpClient.get(path, 0, null, new AbsYBHttpCallback<GSPhoneConnectInfo>(callback) {
            @Override
            public void onSuccess(String result, HttpReqInfo httpReqInfo) {
                BaseResponse<JsonObject> base = parseYunBoResult(result, JsonObject.class);
                if (isNoErr(base, httpReqInfo)) {
                    JsonObject baseData = base.data;
                    int status = GSONUtil.getInt(baseData, "status");

                    String message = GSONUtil.getString(baseData, "message");
                    if (status == 0) {
                        JsonObject data = GSONUtil.getObj(baseData, "data");
                        if (data != null) {
                            onOk(new Gson().fromJson(data, GSPhoneConnectInfo.class));
                        }
                    } else {
                        onFailRet(status, message, httpReqInfo);
                    }
                }
            }
        });
    }


    /**
     * The fileId and a fixed "expired" value are posted to CVAC and the result is read as a
     * string.
     */
    public void getLodUrl(String fileId, final BasicCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("expired", 36000);
        params.put("fileId", fileId);
        String url = appendCVACUrl(MEDIA_DOWNLOAD_URL);
        this.httpClient.post(url, 1, new Gson().toJson(params), AbsCVACHttpCallback.stringCallback(callback));
    }

    private static final String NOTICE_ADD_URL = "/ccp-handle-server/ccp/handler/v2/noticeV2/add";
    private static final String NOTICE_PUB_URL = "/ccp-handle-server/ccp/handler/v2/noticeV2/publish";
    private static final String NOTICE_CANCEL_URL = "/ccp-handle-server/ccp/handler/v2/noticeV2/cancel";
    private static final String NOTICE_MODE_UPDATE_URL = "/ccp-handle-server/ccp/handler/v2/noticeV2/update/mode";

    /**
     * disable maps to state 0 and enabled to state 1.
     */
    public void noticeAdd(String title, boolean disable, String webcastId, final BasicCallback<Boolean> callback) {
        //title	string	公告标题
        String body = this.getRequestJson("title", title, "state", disable ? 0 : 1, "webcastId", webcastId);
        String path = appendYunBoUrl(NOTICE_ADD_URL);
        this.httpClient.post(path, 0, body, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    /**
     * publish selects the publish or cancel path; the body is the same in both cases.
     */
    public void noticePublish(String noticeId, boolean publish, String webcastId, final BasicCallback<Boolean> callback) {
        String body = this.getRequestJson("noticeId", noticeId, "webcastId", webcastId);
        String path = appendYunBoUrl(publish ? NOTICE_PUB_URL : NOTICE_CANCEL_URL);
        this.httpClient.post(path, 0, body, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    /**
     * Sent as a PUT with a JSON body carrying mode and webcastId.
     */
    public void noticeChangeMode(int mode, String webcastId, final BasicCallback<Boolean> callback) {
        String body = this.getRequestJson("mode", mode, "webcastId", webcastId);
        String path = appendYunBoUrl(NOTICE_MODE_UPDATE_URL);
        this.httpClient.put(path, 0, body, null, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String RAFFLE_URL = "/ccp/handler/v1/raffle";

    /**
     * Delivers only the "raffleId" string from the response data.
     */
    public void raffle(RaffleParam param, final BasicCallback<String> callback) {
        String body = new Gson().toJson(param);
        String path = appendYunBoUrl(RAFFLE_URL);
        this.httpClient.post(path, 0, body, new AbsYBHttpCallback<String>(callback) {
            @Override
            public void onSuccess(String result, HttpReqInfo httpInfo) {
                BaseResponse<JsonObject> base = parseYunBoResult(result, JsonObject.class);
                if (isNoErr(base, httpInfo)) {
                    onOk(GSONUtil.getString(base.getData(), "raffleId"));
                }
            }
        });
    }

    private static final String RC_UPLOAD_FINISH = "/rc/external/file/break/upload/finish";



    private static final String RAFFLE_STATE_URL = "/ccp/handler/v1/raffle/state";

    /**
     * The parameters are renamed on the wire: winnerList becomes candidatesUserId, raffleId id,
     * rid state and confId webcastId.
     */
    public void rafflePushRet(List<String> winnerList, String raffleId, int rid,
                              String confId, final BasicCallback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("candidatesUserId", winnerList);
        params.put("id", raffleId);
        params.put("state", rid);
        params.put("webcastId", confId);
        String body = new Gson().toJson(params);
        String path = appendYunBoUrl(RAFFLE_STATE_URL);
        httpClient.post(path, 0, body, AbsYBHttpCallback.ccpCallbackForBoolean(callback));

    }

    private static final String RAFFLE_USER_COUNT_URL = "/ccp-handle-server/ccp/handler/v1/raffle/user/count";

    /**
     * 抽奖人数统计
     *
     * @param confId
     */
    public void raffleUserCount(int raffleType, String confId, final BasicCallback<Integer> callback) {
        // raffleType is sent as candidatesRange; the data decodes as an Integer.
        Map<String, Object> params = new HashMap<>(2);
        params.put("candidatesRange", raffleType);
        params.put("webcastId", confId);
        this.httpClient.get(appendYunBoUrl(RAFFLE_USER_COUNT_URL), 0, params, AbsYBHttpCallback.objCallback(callback, Integer.class));
    }

    private static final String RAFFLE_WINNER_LIST_RAFFLEID_URL = "/ccp-handle-server/ccp/handler/v1/raffle/winner/list/raffleId";

    /**
     * The raffleId is sent as a query parameter and the data decodes into RaffleData.
     */
    public void getWinnerByRaffleId(String raffleId, final BasicCallback<RaffleData> callback) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("raffleId", raffleId);
        this.httpClient.get(appendYunBoUrl(RAFFLE_WINNER_LIST_RAFFLEID_URL), 0, params, AbsYBHttpCallback.objCallback(callback, RaffleData.class));
    }

    private static final String GET_RAFFLE_RECORD_URL = "/ccp/handler/v1/raffle/conf/record";

    // 获取抽奖信息记录
    public void getRaffleRecord(final BasicCallback<RaffleDataList> callback) {
        // No parameters; the data decodes into RaffleDataList.
        this.httpClient.get(appendYunBoUrl(GET_RAFFLE_RECORD_URL), 0, null, AbsYBHttpCallback.objCallback(callback, RaffleDataList.class));
    }


    private static final String SUBMIT_RAFFLE_INFO_URL = "/ccp/handler/v1/raffle/winner";

    // 提交抽奖个人信息
    public void submitRaffleInfo(RaffleWinnerParam param, BasicCallback<Boolean> callback) {
        // The RaffleWinnerParam is serialized by Gson as the body.
        String body = new Gson().toJson(param);
        String path = appendYunBoUrl(SUBMIT_RAFFLE_INFO_URL);
        this.httpClient.post(path, 0, body, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    /**
     * REWARD_RECORD_URL is declared below; as a static final constant it is already set when this
     * runs.
     */
    public void getRewardRecord(GSRewardRecordParam param, BasicCallback<RewardRecordData> callback) {
        String body = new Gson().toJson(param);
        String path = appendCVACUrl(REWARD_RECORD_URL);
        this.httpClient.post(path, 1, body, AbsCVACHttpCallback.objCallback(callback, RewardRecordData.class));
    }

    private static final String REWARD_RECORD_URL = "/cvac/reward/record";

    /**
     * The boolean becomes a path number: true gives ".../guest_see_auth/1", false gives
     * ".../guest_see_auth/2".
     */
    public void guestSeeAuth(boolean permission, BasicCallback<Boolean> callback) {
        int seePermission = 1;
        if (!permission) {
            seePermission = 2;
        }
        String path = String.format(CCP_GUEST_SEE_AUTH, seePermission);
        this.httpClient.post(appendYunBoUrl(path), 0, "", AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String CCP_GUEST_SEE_AUTH = "/ccp/monitor/v2/webcast/guest_see_auth/%d";

    /**
     * The roomId fills the path placeholder; the data decodes into CloudConfiger.
     */
    public void getCloudSetting(String roomId, BasicCallback<CloudConfiger> callback) {
        String path = String.format(CCP_CLOUD_SETTING, roomId);
        this.httpClient.get(appendYunBoUrl(path), 0, null, AbsYBHttpCallback.objCallback(callback, CloudConfiger.class));
    }

    private static final String CCP_CLOUD_SETTING = "/ccp-monitor-server/ccp/monitor/v2/webcast/cloud-setting/%s";

    /**
     * 修改当前用户的昵称接口与设置嘉宾昵称接口公用
     * 当嘉宾修改自己的昵称的时候guestUserId为null
     * 当主持人修改嘉宾昵称的时候需要传递guestUserId参数
     */
    public void updateName(String nickName, String guestUserId, final BasicCallback<Boolean> callback) {
        // The nickname is formatted straight into the path, and guestUserId is sent only when
        // non-empty; otherwise the query map stays null.
        String path = String.format(CCP_UPDATE_NAME, nickName);
        Map<String, Object> param = null;
        if (!TextUtils.isEmpty(guestUserId)) {
            param = new HashMap<>(2);
            param.put("guestUserId", guestUserId);
        }
        this.httpClient.get(appendYunBoUrl(path), 0, param, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String CCP_UPDATE_NAME = "/ccp-monitor-server/ccp/monitor/v2/webcast/user/update_name/%s";

    /**
     * The body is "{}" from an empty map; the userId is only in the path.
     */
    public void grantToHost(String userId, final BasicCallback<Boolean> callback) {
        String path = String.format(CCP_GIVE_UP_HOST, userId);
        String param = new Gson().toJson(new HashMap<String, Object>());
        this.httpClient.post(appendYunBoUrl(path), 0, param, AbsYBHttpCallback.ccpCallbackForBoolean(callback));
    }

    private static final String CCP_GIVE_UP_HOST = "/ccp-monitor-server/ccp/monitor/v2/webcast/user/give_up_host/%s";

    /**
     * Type 2 selects APPSERVER_DOMAIN in appendUrl.
     */
    private String appendAppServerUrl(String... paths) {
        return appendUrl(2, paths);
    }

    /**
     * Type 0 selects YUNBO_DOMAIN in appendUrl.
     */
    @Override
    public String appendYunBoUrl(String... paths) {
        return appendUrl(0, paths);
    }

    /**
     * Type 1 selects CVAC_DOMAIN in appendUrl.
     */
    @Override
    public String appendCVACUrl(String... paths) {
        return appendUrl(1, paths);
    }

    // type: 0 云播域名, 1 CVAC 域名, 2 AppServer 域名
    private String appendUrl(int type, String... paths) {
        // Paths are concatenated with no separator, so callers supply the slashes, e.g.
        // appendYunBoUrl("/a/", "42") gives YUNBO_DOMAIN + "/a/42". With no paths, YUNBO_DOMAIN is
        // returned whatever the type, and any type other than 1 or 2 also uses YUNBO_DOMAIN.
        if (paths != null && paths.length > 0) {
            String domain = YUNBO_DOMAIN;
            if (type == 1) {
                domain = CVAC_DOMAIN;
            } else if (type == 2) {
                domain = APPSERVER_DOMAIN;
            }
            StringBuilder builder = new StringBuilder(domain);
            for (String path : paths) {
                builder.append(path);
            }
            return builder.toString();
        }
        return YUNBO_DOMAIN;
    }

    // 按 key, value 成对组装 JSON 字符串，参数个数不成对时返回空串
    public static String getRequestJson(Object... keyValues) {
        // Pairs are read as key then value, e.g. ("confId", 5, "id", 7) gives {"confId":5,"id":7}.
        // A null value removes its key under org.json's put, and a non-String key throws
        // ClassCastException, which the JSONException catch does not handle.
        if (keyValues != null && keyValues.length % 2 == 0) {
            JSONObject object = new JSONObject();
            for (int i = 0; i < keyValues.length; i += 2) {
                try {
                    object.put((String) keyValues[i], keyValues[i + 1]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return object.toString();
        }
        return "";
    }

    public void liveLogUpload(String params, IHttpCallback<String> callback) {
        // Log uploads always go to this fixed collector, independent of the domains set by
        // getServerList, and pass the caller's callback straight to the client.
        String url = "https://logcollect.example" + "/log";
        this.httpClient.post(url, -1, params, callback);
    }

    public void release() {
    }

}
