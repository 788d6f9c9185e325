/*
 * Runs the client side of a live room: the HTTP manager, the messaging client (rtmClient), the
 * media client (rtcClient) and the feature modules built in the constructor all report back to
 * this single object. joinLive resolves the server list, fetches the webcast info and checks the
 * pass code, then registers and logs a visitor into the messaging service. The server login then
 * completes, and the chat room is joined once both the login and the WebSocket connection are up.
 * Shared state such as loginResData, joinParam, the role, the presenter and controller ids and
 * liveStatus is read by the modules through the ILiveDelegate methods. Every exit path, including
 * a join failure, runs through exit(), which releases the clients, the heartbeat and the modules
 * and then calls onLiveLeave.
 */
package com.gensee.cloudsdk.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.gensee.cloudsdk.SDKConfig;
import com.gensee.cloudsdk.callback.GSAnswerSheetEvent;
import com.gensee.cloudsdk.callback.GSAudioEvent;
import com.gensee.cloudsdk.callback.GSChatEvent;
import com.gensee.cloudsdk.callback.GSDocEvent;
import com.gensee.cloudsdk.callback.GSGiftEvent;
import com.gensee.cloudsdk.callback.GSGoodEvent;
import com.gensee.cloudsdk.callback.GSLodEvent;
import com.gensee.cloudsdk.callback.GSPaperEvent;
import com.gensee.cloudsdk.callback.GSPraiseEvent;
import com.gensee.cloudsdk.callback.GSRaffleEvent;
import com.gensee.cloudsdk.callback.GSRollCallEvent;
import com.gensee.cloudsdk.callback.GSStreamEvent;
import com.gensee.cloudsdk.callback.GSUserEvent;
import com.gensee.cloudsdk.callback.GSVideoEvent;
import com.gensee.cloudsdk.card.GSAnswerImpl;
import com.gensee.cloudsdk.card.IGSAnswerApi;
import com.gensee.cloudsdk.chat.GSChatImpl;
import com.gensee.cloudsdk.chat.IGSChatApi;
import com.gensee.cloudsdk.core.GSLiveEvent.YBLeaveReason;
import com.gensee.cloudsdk.core.mic.GSAudioTalk;
import com.gensee.cloudsdk.core.mic.IGSAudioTalk;
import com.gensee.cloudsdk.doc.DocManager;
import com.gensee.cloudsdk.doc.HtmDocManager;
import com.gensee.cloudsdk.doc.IDocApi;
import com.gensee.cloudsdk.entity.GSAudience;
import com.gensee.cloudsdk.entity.GSPushStreamMsg;
import com.gensee.cloudsdk.entity.GSUserDeviceInfo;
import com.gensee.cloudsdk.entity.GSUserInfo;
import com.gensee.cloudsdk.entity.joinparam.GSJoinParam;
import com.gensee.cloudsdk.entity.joinparam.GSPWDCheck;
import com.gensee.cloudsdk.entity.phoneconnect.GSPhoneConnectInfo;
import com.gensee.cloudsdk.gift.GSGiftImpl;
import com.gensee.cloudsdk.gift.IGSGiftApi;
import com.gensee.cloudsdk.good.GSGoodImpl;
import com.gensee.cloudsdk.good.IGSGoodApi;
import com.gensee.cloudsdk.http.GSHttpManager;
import com.gensee.cloudsdk.http.LiveInnerCallback;
import com.gensee.cloudsdk.http.bean.login.BroadcastSettingInfo;
import com.gensee.cloudsdk.http.bean.login.ConfStatisticsInfo;
import com.gensee.cloudsdk.http.bean.login.LiveRoomTags;
import com.gensee.cloudsdk.http.bean.login.LoginResponseData;
import com.gensee.cloudsdk.http.bean.login.WatchConfig;
import com.gensee.cloudsdk.http.bean.login.pullstream.PullStreamUrl;
import com.gensee.cloudsdk.http.bean.rollcall.RollCallResultData;
import com.gensee.cloudsdk.http.bean.setting.CloudConfiger;
import com.gensee.cloudsdk.http.bean.user.UserListData;
import com.gensee.cloudsdk.http.callback.BaseFailCallback;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.param.RollCallParam;
import com.gensee.cloudsdk.http.param.StopRollCallParam;
import com.gensee.cloudsdk.layout.GSLayoutImpl;
import com.gensee.cloudsdk.layout.IGSLayoutAPI;
import com.gensee.cloudsdk.livelog.ILiveLogSDKInfo;
import com.gensee.cloudsdk.livelog.LiveLogDes;
import com.gensee.cloudsdk.livelog.LiveLogManager;
import com.gensee.cloudsdk.livelog.LiveLogSDKInfo;
import com.gensee.cloudsdk.lod.GSLodImpl;
import com.gensee.cloudsdk.lod.IGSLodApi;
import com.gensee.cloudsdk.notice.GSNoticeImpl;
import com.gensee.cloudsdk.notice.INoticeApi;
import com.gensee.cloudsdk.operation.GSAudienceOperation;
import com.gensee.cloudsdk.operation.GSManagerOperation;
import com.gensee.cloudsdk.operation.IAMOperation;
import com.gensee.cloudsdk.operation.IYsRoomCallback;
import com.gensee.cloudsdk.pushstream.GSPushStreamEvent;
import com.gensee.cloudsdk.pushstream.GSPushStreamImpl;
import com.gensee.cloudsdk.pushstream.IGSPushStreamAPI;
import com.gensee.cloudsdk.raffle.GSRaffleImpl;
import com.gensee.cloudsdk.raffle.IGSRaffleApi;
import com.gensee.cloudsdk.stream.GSShareVideoRender;
import com.gensee.cloudsdk.stream.IGSStreamApi;
import com.gensee.cloudsdk.transfer.GSPerTransferImpl;
import com.gensee.cloudsdk.transfer.IGSPerTransferAPI;
import com.gensee.cloudsdk.util.GSCallbackUtil;
import com.gensee.cloudsdk.util.GSConstants;
import com.gensee.cloudsdk.util.GSEmojiUtil;
import com.gensee.cloudsdk.util.GSLog;
import com.gensee.cloudsdk.util.GSSPUtil;
import com.gensee.cloudsdk.voip.GSVoipImpl;
import com.gensee.cloudsdk.voip.IGSVoipApi;
import com.gensee.cloudsdk.vote.GSPaperImpl;
import com.gensee.cloudsdk.vote.IGSPaperApi;
import com.calvovex.rtc.RtcClient;
import com.calvovex.rtm.RtmClient;
import com.calvovex.rtm.bean.CCAccount;
import com.calvovex.rtm.bean.ChatRoomConfig;
import com.calvovex.rtm.bean.GroupUserBaseInfo;
import com.calvovex.rtm.bean.RoomPermission;
import com.calvovex.rtm.bean.RoomUserPermission;
import com.calvovex.rtm.bean.VisitorInfo;
import com.calvovex.rtm.managers.LoginManager;
import com.calvovex.rtm.util.DeviceUtil;
import com.calvovex.rtm.util.FileUpload;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for GSHttpManager, both event handlers and GSAudioTalk, and as the
 * delegate that every feature implementation receives in its constructor.
 */
public class GSCloudLive implements LiveInnerCallback, IGSAudioTalk, ILiveDelegate {
    private final String TAG = "GSCloudLive";
    /**
     * Replaced whenever onLiveSetting fires. joinLive reads it for the video-ratio and stream-type
     * checks, and getPhoneConnectInfo reads it for its feature flag.
     */
    private BroadcastSettingInfo liveSettingInfo;//直播配置信息
    private final List<BaseModule> modules;

    private Context context;//上下文
    private GSShareVideoRender shareVideoRender;
    private GSLiveEvent liveEvent;//主事件回调
    private boolean isStartWebLogin;

    /**
     * 100 is the default and means no ratio check. Any other value makes joinLive stop after the
     * webcast info arrives if the room's video_source_ratio differs from it.
     */
    private int videoSourceRatio = 100;

    public BroadcastSettingInfo getLiveSettingInfo() {
        return liveSettingInfo;
    }

    /**
     * Must be called before joinLive to take effect, because the comparison runs inside joinLive's
     * webcast-info callback.
     */
    public void setVideoSourceRatio(int videoSourceRatio) {
        Log.d(TAG, "setVideoSourceRatio() called with: videoSourceRatio = [" + videoSourceRatio + "]");
        this.videoSourceRatio = videoSourceRatio;
    }

    public void setLiveSettingInfo(BroadcastSettingInfo liveSettingInfo) {
        this.liveSettingInfo = liveSettingInfo;
    }

    @Override
    public String getMcUserId() {
        return mcUserId;
    }

    /**
     * Stores the main-control user and notifies the listener. onAuth writes the field directly
     * instead of calling this, so that path fires no onMainControlUserId.
     */
    @Override
    public void setMcUserId(String mcUserId) {
        this.mcUserId = mcUserId;
        if (liveEvent != null) {
            liveEvent.onMainControlUserId(mcUserId);
        }
    }

    @Override
    public String getMsUserId() {
        return msUserId;
    }

    /**
     * The document manager hears about a presenter change only after login succeeds; before that,
     * only the listener is told.
     */
    @Override
    public void setMsUserId(String msUserId) {
        this.msUserId = msUserId;
        if (isLogin()) {//演示者逻辑
            htmDocManager.msChange();
        }
        if (liveEvent != null) {
            liveEvent.onShowingUserId(msUserId);
        }
    }

    @Override
    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Set true only in onLoginSuccess and cleared by joinLive and exit. It gates joining the chat
     * room, reconnect handling and presenter-change forwarding.
     */
    private boolean isLogin;//直播是否登录成功
    private DocManager htmDocManager;
    private String mcUserId;//主控UserId
    /**
     * Together with isLogin this decides when joinChatRoom runs: whichever of onCCConnected or
     * onLoginSuccess arrives second triggers the join. resetStatus clears it on disconnect, so a
     * reconnect must set it again.
     */
    private boolean isWebSocketConnected;//WebSocket是否连接成功
    /**
     * Set by joinChatRoom and cleared by resetStatus. onLoginSuccess reads it to join again after
     * a fresh login.
     */
    private boolean isStartJoinChatRoom;

    // 聊天室
    // mic
    private RtmClient rtmClient;
    private RtcClient rtcClient;
    private RtmEventHandlerImpl rtmEventHandler;
    private RtcEventHandlerImpl rtcEventHandler;
    private IAMOperation iamOperation;
    private LoginResponseData loginResData;
    private GSJoinParam joinParam;
    /**
     * 2 means live (isLiving) and 0 means finished, which makes onLiveStatus leave the room. It is
     * taken from the login data in syncLiveStatus and reset to 0 by exit.
     */
    private int liveStatus;

    private String msUserId;//演示者

    private final GSHttpManager httpManager;
    // 直播间音频对外接口
    private GSAudioTalk audioTalk;

    /**
     * Wires the object graph once. Both event handlers share the same GSAudioTalk, the RTC handler
     * sends stream events to shareVideoRender, and every feature API gets this instance as its
     * delegate. The clients themselves are created later, lazily.
     */
    public GSCloudLive() {
        modules = new ArrayList<>();
        rtcEventHandler = new RtcEventHandlerImpl();
        rtmEventHandler = new RtmEventHandlerImpl();
        httpManager = GSHttpManager.getInstance();
        shareVideoRender = new GSShareVideoRender(this);//音视频
        // GSHttpManager is a singleton, so the most recently constructed GSCloudLive becomes its
        // callback target.
        httpManager.setLiveInnerCallback(this);
        //文档
        htmDocManager = new HtmDocManager(this);
        audioTalk = new GSAudioTalk();
        audioTalk.setIgsAudioTalk(this);
        rtmEventHandler.setAudioTalk(audioTalk);
        rtmEventHandler.setLiveInnerCallback(this);
        rtcEventHandler.setAudioTalk(audioTalk);
        rtcEventHandler.setInnerCallback(this);
        rtcEventHandler.setRtcStreamEvent(shareVideoRender);
        chatApi = new GSChatImpl(this);
        raffleApi = new GSRaffleImpl(this);
        noticeApi = new GSNoticeImpl(this);
        giftApi = new GSGiftImpl(this);
        mGoodApi = new GSGoodImpl(this);
        mPaperApi = new GSPaperImpl(this);
        mAnswerApi = new GSAnswerImpl(this);
        mLodApi = new GSLodImpl(this);
        rtmEventHandler.setLodEvent(mLodApi);
        mPushStreamAPI = new GSPushStreamImpl(this);
        mVoipApi = new GSVoipImpl(this, audioTalk);
        mLayoutApi = new GSLayoutImpl(this);
        mPerTransferAPI = new GSPerTransferImpl(this);
        // The provider is queried on each log call and reads the current fields, so log entries
        // carry cid, user and webcast ids only once the webcast info and join parameters are set.
        LiveLogManager.getInstance().setiLiveLogSDKInfo(new ILiveLogSDKInfo() {
            @Override
            public LiveLogSDKInfo liveLogSDKInfo() {
                LiveLogSDKInfo liveLogSDKInfo = new LiveLogSDKInfo();
                if (null != loginResData) {
                    liveLogSDKInfo.setCid(loginResData.getCid());
                    liveLogSDKInfo.setUid(loginResData.getUserId());
                    liveLogSDKInfo.setUserName(loginResData.getNickName());
                }
                if (null != joinParam) {
                    liveLogSDKInfo.setWebcastId(joinParam.getWebcastId());
                }
                return liveLogSDKInfo;
            }
        });
    }

    /**
     * 设置监听对象
     *
     * @param liveEvent
     */
    public void registerGSLiveEvent(GSLiveEvent liveEvent) {
        // Register this before joining: exit, onLiveStatus, onCCDisconnected, onLiveUserLeave and
        // onUserPermissionChanged call liveEvent without checking it for null.
        this.liveEvent = liveEvent;
        rtmEventHandler.setLiveEvent(liveEvent);
    }

    /**
     * 设置监听对象
     *
     * @param chatEvent
     */
    public void registerGSChatEvent(GSChatEvent chatEvent) {
        rtmEventHandler.setChatEvent(chatEvent);
    }

    /**
     * 设置监听对象
     *
     * @param rollCallEvent
     */
    public void registerGSRollCallEvent(GSRollCallEvent rollCallEvent) {
        rtmEventHandler.setRollCallEvent(rollCallEvent);
    }

    /**
     * 设置监听对象
     *
     * @param raffleEvent
     */
    public void registerGSRaffleEvent(GSRaffleEvent raffleEvent) {
        rtmEventHandler.setRaffleEvent(raffleEvent);
    }

    /**
     * 设置监听对象
     *
     * @param praiseEvent
     */
    public void registerGSPraiseEvent(GSPraiseEvent praiseEvent) {
        rtmEventHandler.setPraiseEvent(praiseEvent);
    }

    /**
     * 设置监听对象
     *
     * @param paperEvent
     */
    public void registerGSPaperEvent(GSPaperEvent paperEvent) {
        rtmEventHandler.setPaperEvent(paperEvent);
    }

    /**
     * 设置监听对象
     *
     * @param goodEvent
     */
    public void registerGSGoodEvent(GSGoodEvent goodEvent) {
        rtmEventHandler.setGoodEvent(goodEvent);
    }

    /**
     * 设置监听对象
     *
     * @param answerSheetEvent
     */
    public void registerGSAnswerSheetEvent(GSAnswerSheetEvent answerSheetEvent) {
        rtmEventHandler.setAnswerSheetEvent(answerSheetEvent);
    }

    /**
     * 设置监听对象
     *
     * @param docEvent
     */
    public void registerGSDocEvent(GSDocEvent docEvent) {
        htmDocManager.setDocEvent(docEvent);
    }

    /**
     * 设置监听对象
     *
     * @param giftEvent
     */
    public void registerGSGiftEvent(GSGiftEvent giftEvent) {
        rtmEventHandler.setGiftEvent(giftEvent);
    }

    /**
     * 设置监听对象
     *
     * @param gsAudioEvent
     */
    public void registerGSAudioEvent(GSAudioEvent gsAudioEvent) {
        // Audio events go to two places: the messaging handler for room-level audio messages, and
        // GSAudioTalk, which syncLiveStatus and onLiveRefresh query through getAudioEvent.
        rtmEventHandler.setAudioEvent(gsAudioEvent);
        audioTalk.setAudioEvent(gsAudioEvent);
    }

    /**
     * 设置监听对象
     *
     * @param gsVideoEvent
     */
    public void registerGSVideoEvent(GSVideoEvent gsVideoEvent) {
        rtmEventHandler.setVideoEvent(gsVideoEvent);
    }

    /**
     * 设置监听对象
     *
     * @param gsStreamEvent
     */
    public void registerGSStreamEvent(GSStreamEvent gsStreamEvent) {
        // Stream events are fed from both the RTC handler and the shared video renderer, so each
        // must hold the same listener.
        rtcEventHandler.setStreamEvent(gsStreamEvent);
        shareVideoRender.setStreamEvent(gsStreamEvent);
    }

    /**
     * 设置监听对象
     *
     * @param gsUserEvent
     */
    public void registerGSUserEvent(GSUserEvent gsUserEvent) {
        rtcEventHandler.setUserEvent(gsUserEvent);
    }

    /**
     * 设置监听对象
     *
     * @param gsLodEvent
     */
    public void registerGSLodEvent(GSLodEvent gsLodEvent) {
        mLodApi.setLodEvent(gsLodEvent);
    }

    /**
     * 设置监听对象
     *
     * @param gsPushStreamEvent
     */
    public void registerGSPushStreamEvent(GSPushStreamEvent gsPushStreamEvent) {
        rtmEventHandler.setPushStreamEvent(gsPushStreamEvent);
    }

    /**
     * 初始化sdk
     *
     * @param context
     */
    public void init(final Context context) {
        // Stores the application context, which ysRtcClient and ysRtmClient later use to create
        // the clients. joinLive calls this itself, so an explicit call matters only for APIs used
        // before joining.
        GSLog.i(TAG, "init start!");
        this.context = context.getApplicationContext();
        RtcClient.Companion.init(context);
        GSSPUtil.init(context);
        // Emoji data loads on a separate thread, so init returns without waiting for it.
        new Thread() {
            public void run() {
                GSEmojiUtil.loadData(context);
            }
        }.start();
    }

    /**
     * 前后台播放切换，当前为空实现
     *
     * @param bFromForeground true:前台 false：后台
     */
    public void backgroundPlay(boolean bFromForeground) {
    }

    /**
     * 退出cc登录
     */
    public void ccLogout() {
        if (rtmClient != null) {
            rtmClient.logout();
        }
    }

    /**
     * 获取用户设备信息
     *
     * @param userId   用户id
     * @param callback 用户设备信息回调
     */
    public void getUserDeviceInfo(String userId, BasicCallback<GSUserDeviceInfo> callback) {
        httpManager.getUserDeviceInfo(userId, callback);
    }

    /**
     * web房间鉴权接口
     *
     * @param passCode   密码
     * @param webcastId  房间id
     * @param callback   角色回调
     */
    public void authorOrGuestCheck(String passCode, String webcastId, BasicCallback<Integer> callback) {
        // The server list is fetched first, with an empty nickname, before the role check is sent;
        // a failure at that step is passed straight to the caller's callback.
        httpManager.getServerList("", new BasicCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                httpManager.anchorOrGuestCheck(passCode, webcastId, callback);
            }

            @Override
            public void onFail(int i, String s) {
                callback.onFail(i,s);
            }
        });
    }

    /**
     * 获取直播统计数据
     *
     * @param meetingId  直播id
     * @param simpleRecordId  回放id
     * @param callback   统计数据回调
     */
    public void getConfStatistics(String meetingId, String simpleRecordId, BasicCallback<ConfStatisticsInfo> callback){
        httpManager.getConfStatistics(meetingId, simpleRecordId, callback);
    }

    /**
     * 获取直播详细信息
     * 在加入直播间前获取到直播间相关信息
     *
     * @param webcastId              直播id
     * @param webcastInfoCallback    直播详细信息回调
     */
    public void getWebcastInfo(final String webcastId, final BasicCallback<LoginResponseData> webcastInfoCallback) {
        // The same two-step chain as joinLive, without the password check or login. It is meant
        // for reading room details before joining.
        httpManager.getServerList("", new BasicCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                httpManager.getWebcastInfo(webcastId, new BasicCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (webcastInfoCallback != null) {
                            // Returns the loginResData field rather than a value from the request.
                            // That field is written by onWebcastInfoResponseData when the HTTP
                            // manager delivers the response.
                            webcastInfoCallback.onSuccess(loginResData);
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        if (webcastInfoCallback != null) {
                            webcastInfoCallback.onFail(i, s);
                        }
                    }
                });
            }

            @Override
            public void onFail(int i, String s) {
                webcastInfoCallback.onFail(i,s);
            }
        });
    }

    /**
     * 加入直播间
     *
     * @param joinParam 加入直播参数相关类
     */
    public void joinLive(Context context, final GSJoinParam joinParam) {
        // Joining is a chain of asynchronous steps: server list, webcast info, password check,
        // then messaging registration and login. Each failing step calls onJoinLiveFailure, which
        // reports the error and runs the full exit teardown.
        GSLog.initLog(context);
        GSLog.i(TAG, "start joinLive,joinParam=" + joinParam);
        LiveLogManager.getInstance().initAppInfo(context);
        // Clears the login and chat-room flags left by any earlier session before the new join
        // parameters are stored.
        this.isLogin = false;

        resetStatus();

        this.joinParam = joinParam;
        init(context);
        httpManager.getServerList(joinParam.getNickName(), new BasicCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                httpManager.getWebcastInfo(joinParam.getWebcastId(), new BasicCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Example: with videoSourceRatio 80 and a room ratio of 100, the join goes
                        // no further than this log line. With the default of 100, this check is
                        // skipped.
                        if (videoSourceRatio != 100 && liveSettingInfo != null && liveSettingInfo.getVideo_source_ratio() != videoSourceRatio) {
                            GSLog.d(TAG, "Video_source_ratio not equal videoSourceRatio:" + videoSourceRatio + " liveSetting videoSourceRatio:" + liveSettingInfo.getVideo_source_ratio());
                        } else {
                            GSPWDCheck gspwdCheck = new GSPWDCheck();
                            gspwdCheck.setType(joinParam.getType());
                            gspwdCheck.setWebcastId(joinParam.getWebcastId());
                            gspwdCheck.setPassCode(joinParam.getPassCode());

                            httpManager.pwdCheck(gspwdCheck, new BasicCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    if (aBoolean) {
                                        // Types 11 and 12 (guest and anchor, per
                                        // onWebcastInfoResponseData) are accepted only for a
                                        // single-stream room whose default streaming source is 0.
                                        // Every other type passes straight to the time check.
                                        if ((gspwdCheck.getType() != 12 && gspwdCheck.getType() != 11) || (!liveSettingInfo.isIs_many_streaming() && liveSettingInfo.getDefalut_streaming_source() == 0)) {
                                            boolean isLiveId = joinParam.getType() == 0;
                                            // Only type 0 (audience) is held back before the
                                            // start. Example: start_time 1000, allowedEntryTime
                                            // 300, currentTime 600 gives 600 < 700, so the join
                                            // fails; currentTime 800 would proceed.
                                            if (isLiveId && (loginResData.getCurrentTime() < loginResData.getStart_time() - loginResData.getAllowedEntryTime())) {//直播没开始且不让进
                                                onJoinLiveFailure(GSConstants.ERROR_LIVE_NOT_START, "直播未开始");
                                                GSLog.d(TAG, "onSuccess() called onJoinLiveFailure with ERROR_LIVE_NOT_START");
                                            } else {
                                                // Creates the messaging client if needed and logs
                                                // out any earlier session, so that the new visitor
                                                // registration starts from a logged-out client.
                                                ysRtmClient();
                                                rtmClient.logout();//先退出登录再登录
                                                registerAndLoginToCC();//注册并登录CC
                                            }
                                        } else {
                                            GSLog.d(TAG, "onSuccess() live type not support isIs_many_streaming:" + liveSettingInfo.isIs_many_streaming()
                                                    + " Defalut_streaming_source:" + liveSettingInfo.getDefalut_streaming_source());
                                            onJoinLiveFailure(GSConstants.ERROR_LIVE_TYPE, "该直播类型不支持");
                                        }
                                    }
                                }

                                @Override
                                public void onFail(int errorCode, String errorMsg) {
                                    onJoinLiveFailure(errorCode, errorMsg);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        onJoinLiveFailure(errorCode, errorMsg);
                    }
                });
            }

            @Override
            public void onFail(int i, String s) {
                onJoinLiveFailure(0, "获取服务器失败");
            }
        });
    }

    /**
     * 离开直播间
     */
    public void leave() {
        //先退出麦序
        if (mVoipApi != null) {
            ((GSVoipImpl) mVoipApi)._unApplyAudioTalk(new BasicCallback<Boolean>() {
                // The user leaves the microphone queue first. Both success and failure lead to
                // _leave, so a failed unapply never blocks leaving.
                @Override
                public void onSuccess(Boolean aBoolean) {
                    _leave(YBLeaveReason.YBLeaveReason_Normal);
                }

                @Override
                public void onFail(int i, String s) {
                    _leave(YBLeaveReason.YBLeaveReason_Normal);
                }
            });
        }

        // Logged right away, before the asynchronous unapply completes and before the teardown in
        // exit actually runs.
        GSLog.w(TAG, "leave room......");
    }

    /**
     * The single funnel for every leave reason: normal, kicked out, token timeout, live finished
     * and join failure.
     */
    private void _leave(YBLeaveReason type) {
        exit(type);
    }

    /**
     * 退出直播间
     *
     * @param reason 结束原因
     */
    private void exit(YBLeaveReason reason) {
        // Teardown order: role operation, flags, media room, messaging logout, heartbeat, HTTP and
        // document state, then the listener callback. Event-handler cleanup, id resets and the
        // renderer and courseware releases come after onLiveLeave.
        GSLog.d("exit reason=" + reason);
        if (iamOperation != null) {
            iamOperation.release();
        }
        this.isLogin = false;

        // Clearing the WebSocket and chat-room flags here means a later onLoginSuccess cannot join
        // a chat room on the stale connection state.
        resetStatus();

        if (null != rtcClient) {
            rtcClient.leaveRoom();
        }
        if (null != rtmClient) {
            rtmClient.logout();
        }
        //取消心跳
        GSHeartbeat.getInstance().stopHeartbeat();
        // The HTTP singleton and the document manager are released before the listener hears
        // onLiveLeave.
        httpManager.release();
        htmDocManager.release();
        liveEvent.onLiveLeave(reason);
        rtmEventHandler.clean();
        liveStatus = 0;
        // Assigned directly, bypassing setMsUserId and setMcUserId, so no presenter or controller
        // change is reported during teardown. isSelfShowControll returns false afterwards because
        // msUserId is empty.
        msUserId = "";
        mcUserId = "";
        //音视频
        shareVideoRender.release();
        //多媒体课件
        mLodApi.release();
    }

    /**
     * ws长连接登录成功后调用进入聊天室
     */
    public void joinChatRoomAfterWebSocketConnected() {
        // Called from onCCConnected. If login has not finished yet, the flag alone is recorded and
        // onLoginSuccess performs the join later.
        isWebSocketConnected = true;
        if (isLogin) {
            joinChatRoom();
        } else {
            GSLog.w(TAG, "joinChatRoomAfterWebSocketConnected isLogin = " + isLogin);
        }
    }

    /**
     * 进入聊天室
     */
    public void joinChatRoom() {
        // Needs the chat room id from the webcast info, and an rtmClient that joinLive has already
        // created; it does nothing when loginResData is still null.
        if (null != loginResData) {
            GSLog.i(TAG, "real start joinChatRoom!");
            ChatRoomConfig config = new ChatRoomConfig();
            config.setAppID("cloud_webcast");//appID
            config.setChatRoomID(loginResData.getChatRoomId());
            rtmClient.joinChatRoom(config);
            isStartJoinChatRoom = true;
        }
    }

    @Override
    public String getSelfUserId() {
        // Returns an empty string rather than null before the webcast info arrives, so callers can
        // compare ids without a null check.
        return loginResData != null ? loginResData.getUserId() : "";
    }

    @Override
    public String getWebcastId() {
        return joinParam != null ? joinParam.getWebcastId() : "";
    }

    @Override
    public String getMeetingId() {
        return loginResData != null ? loginResData.getMeetingId() : "";
    }

    /**
     * 直播间静音
     *
     * @param isAudioEnable
     */
    public void liveAudioEnable(boolean isAudioEnable) {
        // Sends 1 to mute and 0 to unmute the room audio attribute. It differs from
        // setMicCtrlEnable only in the last argument, which is 0 here and 1 there.
        ysRtcClient().setRoomAttr(RoomPermission.AUDIO, !isAudioEnable ? 1 : 0, 0);
    }

    /**
     * 设置麦克风功能禁用
     *
     * @param isAudioEnable true 可用，false不可用
     */
    public void setMicCtrlEnable(boolean isAudioEnable) {
        // Example: setMicCtrlEnable(false) sends AUDIO with value 1 and flag 1;
        // setMicCtrlEnable(true) sends value 0.
        ysRtcClient().setRoomAttr(RoomPermission.AUDIO, !isAudioEnable ? 1 : 0, 1);
    }

    /**
     * 设置摄像头功能禁用
     *
     * @param isVideoEnable ture可用，false不可用
     */
    public void setCameraCtrlEnable(boolean isVideoEnable) {
        ysRtcClient().setRoomAttr(RoomPermission.VIDEO, !isVideoEnable ? 1 : 0, 1);
    }

    /**
     * 点赞
     *
     * @param count
     * @param callback
     */
    public void praise(int count, BasicCallback<Boolean> callback) {
        httpManager.praise(count, callback);
    }

    /**
     * 获取点赞数
     *
     * @param callback
     */
    public void getPraiseCount(BasicCallback<Integer> callback) {
        httpManager.getPraiseCount(callback);
    }

    /**
     * 签到接口
     *
     * @param rollCallId 签到id
     * @param rollcallAck 签到状态
     */
    public void rollcallAck(long rollCallId, long rollcallAck, BasicCallback<Boolean> callback) {
        httpManager.submitRollCall(rollCallId, rollcallAck, callback);
    }

    /**
     * 获取房间成员
     *
     * @param keyword  关键字
     * @param page     页码
     * @param pageSize 每页长度
     */
    public void getUserList(String keyword, int page, int pageSize, BasicCallback<UserListData> callback) {
        httpManager.getUserList(keyword, page, pageSize, callback);
    }

    /**
     * 注册和登陆CC
     *
     */
    private void registerAndLoginToCC() {
        // Points the messaging client at the server URL that the HTTP manager resolved in
        // joinLive's first step, then registers a visitor account and logs in with the credentials
        // the registration returns.
        if (SDKConfig.isTest) {
            ysRtcClient().initMeetServer("testcv.example:7777");
        }
        rtmClient.setServer(httpManager.getServerUrl());
        GSLog.d("rtmClient.setServer:" + httpManager.getServerUrl());
        String user = joinParam.getNickName();
        String pwd = joinParam.getPassCode();
        if (pwd != null) {
            "".equals(pwd.trim());
        }
        CCAccount account = new CCAccount(user, "111111", "v001");

        String nickName = joinParam.getNickName();
        String type = String.valueOf(joinParam.getType());
        // The custom user is the MD5 of nickname plus join type, followed by the device id and the
        // current milliseconds. Two joins by the same person on the same device therefore still
        // differ by timestamp.
        String result = FileUpload.getMd5Value(nickName + type);
        String deviceId = DeviceUtil.getDeviceID(context);
        String customUser = result + deviceId + System.currentTimeMillis();
        account.setCustomUser(customUser);

        // registerUser returns the visitor identity synchronously. A null result aborts the join
        // through onJoinLiveFailure, and the login that follows reports back through
        // onCCLoginSuccess.
        VisitorInfo visitorInfo = rtmClient.registerUser(account);
        if (visitorInfo != null) {
            account = new CCAccount(visitorInfo.getUser().getUser(), visitorInfo.getUser().getPasswd(), "v001");
            account.setAppID("cloud_webcast");
            rtmClient.login(account);
        } else {
            onJoinLiveFailure(0, "CC注册失败");
        }
    }

    @Override
    public void onCCLoginSuccess() {
        // Runs after the messaging login. It copies the session id into the HTTP manager, the join
        // parameters and the courseware and layout modules, then builds the role-specific
        // operation.
        GSLog.i(TAG, "start gsLogin !!!");
        String auth_sid = LoginManager.getInstance().getLastLogedUser().m_sAuthsid;
        httpManager.setSid(auth_sid);
        joinParam.setSid(auth_sid);
        mLodApi.ccLoginOk(auth_sid);
        mLayoutApi.ccLoginOk(auth_sid);
        // The role was set by onWebcastInfoResponseData, so anchors, assistants and guests get
        // GSManagerOperation and audiences get GSAudienceOperation. The same object is given to
        // both event handlers as their room callback.
        iamOperation = isNotAudience() ? new GSManagerOperation(this) : new GSAudienceOperation(this);
        rtcEventHandler.setYsRoomCallback((IYsRoomCallback) iamOperation);
        rtmEventHandler.setYsRoomCallback((IYsRoomCallback) iamOperation);
        iamOperation.ccLoginSuccess();
    }

    @Override
    public void onLiveRefresh(LoginResponseData res) {
        // Replaces the whole login data. A VoIP status of 0 or less closes any open audio talk
        // before all room state is sent again through syncLiveStatus.
        this.loginResData = res;
        if (loginResData != null && loginResData.getVoipInfo() != null && loginResData.getVoipInfo().getStatus() <= 0 && audioTalk.getAudioEvent() != null) {
            audioTalk.getAudioEvent().onCloseAudioTalk();
        }
        syncLiveStatus();//刷新同步房间直播和录制状态
    }

    @Override
    public void onLiveStatus(int status, String conflds) {
        // Needs loginResData to be set already, because the conference id is written into it
        // before the status is stored and reported.
        loginResData.setConfId(conflds);
        liveStatus = status;
        liveEvent.onLiveStatus(status);//直播状态回调
        // On status 2 only audiences and assistants ask for the current share type; anchors and
        // guests skip this request.
        if (status == 2) {//开始直播
            if (isSelfAudience() || isSelfAssistant()) {//获取当前共享类型
                htmDocManager.getShareType(loginResData.getMeetingId());
            }
        }
        // Status 0 ends the session for everyone in the room through the full exit teardown.
        if (status == 0) {//结束直播
            _leave(YBLeaveReason.YBLeaveReason_Live_Finish);//直播结束退出直播间
        }
    }

    @Override
    public void onLivePullStreamUrl(PullStreamUrl pullStreamUrl) {
        if (liveEvent != null) {
            liveEvent.onLivePullStreamUrl(pullStreamUrl);
        }
    }

    @Override
    public void onCCConnected(boolean isReconnect) {
        // On every connection the chat room is joined if login has finished. Only on a reconnect
        // of a logged-in session is a web refresh also requested.
        joinChatRoomAfterWebSocketConnected();
        if (isLogin && isReconnect) {
            onLiveReconnectSuccess();
        }
    }

    @Override
    public void onCCDisconnected() {
        // The listener hears onLiveReconnecting only for a logged-in session. The flags are reset
        // in every case, so the chat room is joined again after onCCConnected.
        if (isLogin) {
            liveEvent.onLiveReconnecting();//断开重连
        }
        resetStatus();
    }

    /**
     * 断开重连
     */
    private void onLiveReconnectSuccess() {
        // Uses the webcast id and the session id stored in joinParam by onCCLoginSuccess.
        httpManager.webRefresh(joinParam.getWebcastId(), joinParam.getSid());
    }

    @Override
    public void onLiveUserJoin(GSUserInfo rtmLiveUserInfo) {
        if (liveEvent != null) {
            liveEvent.onUserJoin(rtmLiveUserInfo);
        }
    }

    @Override
    public void onLiveUserLeave(GSUserInfo rtmLiveUserInfo) {
        liveEvent.onUserLeave(rtmLiveUserInfo);
    }

    @Override
    public void onAudienceJoin(GSAudience audience) {
        if (liveEvent != null) {
            liveEvent.onAudienceJoin(audience);
        }
    }

    @Override
    public void onAudienceLeave(GSAudience audience) {
        if (liveEvent != null) {
            liveEvent.onAudienceLeave(audience);
        }
    }

    @Override
    public void onAudienceRemoved(GSAudience audience) {
        if (liveEvent != null) {
            liveEvent.onAudienceRemoved(audience);
        }
    }

    @Override
    public void onAudienceUpdate(GSAudience audience) {
        if (liveEvent != null) {
            liveEvent.onAudienceUpdate(audience);
        }
    }

    @Override
    public void onAudienceNameChanged(GSAudience audience) {
        if (liveEvent != null) {
            liveEvent.onAudienceNameChanged(audience);
        }
    }

    @Override
    public GSShareVideoRender getShareVideoRender() {
        return shareVideoRender;
    }

    @Override
    public void onUpdateRole(int role) {
        if (loginResData == null) {//用户未登录
            return;
        }
        // Ignored before the webcast info exists. Otherwise the new role replaces the old one, so
        // isSelfAnchor, isNotAudience and the other role checks change immediately.
        GSLog.d(TAG, "onUpdateRole() called with: newRole = [" + role + "] preRole = " + loginResData.getRole());
        loginResData.setRole(role);
        if (liveEvent != null) {
            liveEvent.onSelfRoleChange();
        }
    }

    @Override
    public void onUpdateName(String nickName) {
        if (loginResData == null) {//用户未登录
            return;
        }
        GSLog.d(TAG, "onUpdateName() called with: newName = [" + nickName + "] oldName = " + loginResData.getNickName());
        loginResData.setNickName(nickName);
    }

    @Override
    public void onWebcastInfoResponseData(LoginResponseData loginResData) {
        // The server role is overridden by join type: 12 sets role 6 (anchor), 10 sets 8
        // (assistant), 11 sets 7 (guest) and 0 sets 5 (audience). Any other type keeps the role
        // the server sent.
        this.loginResData = loginResData;
        if (null != this.joinParam) {
            if (this.joinParam.getType() == 12) {
                this.loginResData.setRole(6);
            } else if (joinParam.getType() == 10) {
                this.loginResData.setRole(8);
            } else if (joinParam.getType() == 11) {
                this.loginResData.setRole(7);
            } else if (this.joinParam.getType() == 0) {
                this.loginResData.setRole(5);
            }
        }
    }

    @Override
    public void onMsUserId(String msUserId) {
        setMsUserId(msUserId);//演示人权限监听
    }

    @Override
    public void onMcUserId(String mcUserId) {
        setMcUserId(mcUserId);
    }

    @Override
    public void onAuth(String userId, List<String> authList) {
        // Both grants can arrive in one list. Main control is stored without a listener callback,
        // while show control goes through setMsUserId and notifies the listener.
        if (authList.contains("main_control")) {//主控人权限监听
            mcUserId = userId;
        }
        if (authList.contains("show")) {
            setMsUserId(userId);
        }
    }

    @Override
    public void onCVApiServer(String apiServer) {
        mLayoutApi.setCVApiServer(apiServer);
    }

    @Override
    public void onIntercutApiServer(String apiServer) {
        mLodApi.setIntercutApiServer(apiServer);
    }

    @Override
    public void onLiveTags(List<LiveRoomTags> tags) {
        if (liveEvent != null) {
            liveEvent.onLiveTags(tags);
        }
    }

    @Override
    public void onLiveIntroduce(String introduce) {
        if (liveEvent != null) {
            liveEvent.onLiveIntroduce(introduce);
        }
    }

    @Override
    public void onLiveSetting(BroadcastSettingInfo liveSettingInfo) {
        this.liveSettingInfo = liveSettingInfo;
        if (liveEvent != null) {
            liveEvent.onLiveSetting(liveSettingInfo);//直播配置
        }
    }

    @Override
    public void onLoginSuccess(LoginResponseData res) {
        GSLog.i(TAG, "gsLogin end! onLoginSuccess!!!");

        // The server login finishes the join. From here isLogin is true, the role operation is
        // told, and the chat room is joined if the WebSocket is already up.
        isLogin = true;
        loginResData = res;
        if (iamOperation != null) {
            iamOperation.onLoginSuccess();
        }

        // The token, the layout and courseware login notices and the presence heartbeat are all
        // skipped when the response carries no token.
        if (res != null && res.getToken() != null) {
            if (isWebSocketConnected) {
                joinChatRoom();
            }

            String access_token = res.getToken();
            httpManager.setToken(access_token);
            mLayoutApi.ccpLoginOk(res);
            mLodApi.ccpLoginOk(res);
            //直播成员在线心跳
            GSHeartbeat.getInstance().startHeartbeat();
        }

        // Document messages are routed to the document manager only from this point, so none reach
        // it before login.
        rtmEventHandler.setDocEvent(htmDocManager);

        // isStartJoinChatRoom is true only if joinChatRoom ran since the last resetStatus; in that
        // case the join request is sent again.
        if (isStartJoinChatRoom) {
            joinChatRoom();
        }
        // 刷新直播各种状态
        syncLiveStatus();
    }

    //直播间首次刷新及重连后对房间对各种状态重设
    private void syncLiveStatus() {
        // Called after the first login and from onLiveRefresh. It sends the listener a complete
        // snapshot of the room state instead of relying on earlier events.
        liveStatus = loginResData.getLiveRoomStatus().getLiveStatus();
        if (liveEvent != null) {
            // Code 1 with an empty message marks a successful join; onJoinLiveFailure uses the
            // same callback with an error code.
            liveEvent.onJoinLive(1, "");//加入直播间通知
            liveEvent.onLiveStatus(liveStatus);//发送直播状态
            liveEvent.onLiveTags(loginResData.getTags());//发送直播标签
            int recodeState = loginResData.getLiveRoomStatus().getRecordStatus();
            // Recording state is sent only to anchors, assistants and guests.
            if (isNotAudience()) {
                liveEvent.onRecord(recodeState);//录制状态
            }
        }
        if (loginResData != null && loginResData.getVoipInfo() != null) {
            if (audioTalk.getAudioEvent() != null) {
                GSLog.d("onAudioTalkEnable " + loginResData.getVoipInfo().getIsJoinVoip());
                // isJoinVoip equal to 0 is reported as audio talk enabled, and any other value as
                // disabled.
                audioTalk.getAudioEvent().onAudioTalkEnable(loginResData.getVoipInfo().getIsJoinVoip() == 0);
            }
        }

        if (liveEvent != null && liveSettingInfo != null) {
            liveEvent.onUserConfig(liveSettingInfo.getIs_online_number());//是否有成员列表
        }
        // The online count is fetched only when the room setting enables the member list. A
        // failure leaves the listener without a count.
        if (liveSettingInfo != null && liveSettingInfo.getIs_online_number()) {
            //初始化时通过在线人数接口获取用户人数
            httpManager.getUserTotal(new BasicCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    if (liveEvent != null) {
                        liveEvent.onUserCount(integer);
                    }
                }

                @Override
                public void onFail(int i, String s) {

                }
            });
        }

        // The role operation refreshes its own state last, after the listener has the room
        // snapshot.
        if (null != iamOperation) {
            iamOperation.syncLiveStatus();
        }
    }

    @Override
    public void onLoginFail(int errorCode, String errorMsg) {
        GSLog.e(TAG, "gsLogin end! onLoginFail!!!");
        onJoinLiveFailure(errorCode, errorMsg);
    }

    /**
     * 重置聊天室状态
     */
    public void resetStatus() {
        // Clears the chat-room progress so that the next WebSocket connection and login pair
        // triggers a fresh join. It is called on join, on disconnect and on exit.
        isStartWebLogin = false;
        isStartJoinChatRoom = false;
        isWebSocketConnected = false;
    }

    /**
     * 初始化过了有值返回，未初始化做初始化
     *
     * @return RtcClient
     */
    public RtcClient ysRtcClient() {
        // Created on first use with the stored context and the shared RTC handler, so init must
        // have run first. Later calls return the same client until the object is discarded.
        if (rtcClient == null) {
            rtcClient = RtcClient.Companion.create(context, rtcEventHandler);
        }
        return rtcClient;
    }

    /**
     * 初始化过了有值返回，未初始化做初始化
     *
     * @return RtmClient
     */
    public RtmClient ysRtmClient() {
        if (rtmClient == null) {
            // The event handler is added only when the client is created, so repeated calls never
            // register it twice.
            rtmClient = RtmClient.Companion.createRtm(context);
            rtmClient.addEventHandler(rtmEventHandler);
        }
        return rtmClient;
    }

    @Override
    public LoginResponseData loginResponseData() {
        return loginResData;
    }

    @Override
    public void onKickOut(String userId) {
        // 被踢出时离开直播间
        if ((userId != null) && (userId.equals(getSelfUserId()))) {
            // Kick-out messages for other users are ignored; only a match with the user's own id
            // ends the session.
            _leave(YBLeaveReason.YBLeaveReason_Kickout);
        }
    }

    @Override
    public void onWebTokenTimeout() {
        _leave(YBLeaveReason.YBLeaveReason_timeout);
    }

    /**
     * 录制状态
     *
     * @param status   录制控制状态
     * @param callback ctrlStatus回调
     */
    public void record(GSLiveEvent.CtrlStatus status, BasicCallback callback) {
        // Only the current main-control user may change recording. Otherwise
        // GSCallbackUtil.checkMainControll handles the callback and nothing is sent.
        if (!checkMainControllCallback(callback, "record")) {
            return;
        }
        if (joinParam != null) {
            httpManager.record(joinParam.getWebcastId(), status.getValue(), callback);
        } else {
            if (null != callback) {
                GSCallbackUtil.onFail(callback, GSConstants.NOT_LOGIN, "not join", "record");
            }
        }
    }

    /**
     * 直播状态
     *
     * @param status   直播控制状态
     * @param callback ctrlStatus回调
     */
    public void webcast(GSLiveEvent.CtrlStatus status, BasicCallback<Boolean> callback) {
        if (!checkMainControllCallback(callback, "webcast")) {
            return;
        }
        if (joinParam != null) {
            httpManager.webcast(joinParam.getWebcastId(), status.getValue(), callback);
        } else {
            if (null != callback) {
                GSCallbackUtil.onFail(callback, GSConstants.NOT_LOGIN, "not join", "webcast");
            }
        }
    }

    /**
     * 当前身份是不是主持人
     */
    public boolean isSelfAnchor() {
        // Role codes used throughout: 5 is audience, 6 anchor, 7 guest and 8 assistant, as
        // assigned in onWebcastInfoResponseData. Every check is false before the webcast info
        // arrives.
        return loginResData != null && loginResData.getRole() == 6;
    }

    /**
     * 当前身份是不是管理者
     */
    @Override
    public boolean isNotAudience() {
        // True for roles 6, 7 and 8. Any other role, including one left unmapped by
        // onWebcastInfoResponseData, counts as audience here.
        return isSelfAnchor() || isSelfAssistant() || isSelfGuest();
    }

    /**
     * 当前身份是不是观众
     */
    public boolean isSelfAudience() {
        return loginResData != null && loginResData.getRole() == 5;
    }

    /**
     * 当前身份是不是助手
     */
    public boolean isSelfAssistant() {
        return loginResData != null && loginResData.getRole() == 8;
    }

    /**
     * 当前身份是不是嘉宾
     */
    public boolean isSelfGuest() {
        return loginResData != null && loginResData.getRole() == 7;
    }

    /**
     * 当前用户是否是主控人
     */
    public boolean isSelfMainControll() {
        // Compares the user's own id with the controller id recorded by onAuth or setMcUserId.
        return getSelfUserId() != null && getSelfUserId().equals(mcUserId);
    }

    /**
     * 当前用户是否演示权限
     */
    public boolean isSelfShowControll() {
        // Requires a non-empty presenter id, so before any show grant, and after exit clears it,
        // this is always false.
        return !TextUtils.isEmpty(msUserId) && msUserId.equals(getUserId());
    }

    public IDocApi getDocApi() {
        return htmDocManager;
    }

    private GSChatImpl chatApi;
    private IGSRaffleApi raffleApi;
    private INoticeApi noticeApi;
    private IGSGiftApi giftApi;
    private IGSGoodApi mGoodApi;
    private IGSPaperApi mPaperApi;
    private IGSAnswerApi mAnswerApi;
    private GSLodImpl mLodApi;
    private IGSPushStreamAPI mPushStreamAPI;
    private IGSVoipApi mVoipApi;
    private GSLayoutImpl mLayoutApi;
    private IGSPerTransferAPI mPerTransferAPI;

    public IGSChatApi getChatApi() {
        return chatApi;
    }

    /**
     * 设置成员权限
     */
    public void setParticipantPower(List<GroupUserBaseInfo> infos, RoomUserPermission power, int value) {
        // Goes through ysRtcClient, so the media client is created here if no earlier call created
        // it.
        ysRtcClient().setParticipantPower(infos, power, value);
    }

    @Override
    public void onUserPermissionChanged(GroupUserBaseInfo userName, RoomUserPermission power, int value) {
        liveEvent.onUserPermissionChanged(userName, power, value);
    }


    @Override
    public void onLivePushStreamChange(GSPushStreamMsg msg) {
        if (null == liveEvent) {
            return;
        }
        // Acts only when used is 0. Stream status 0 switches the source: op type 0 subscribes to
        // the live video and any other op type unsubscribes, and the op type is then reported.
        if (msg.getUsed() == 0 && msg.getStreamStatus() == 0) {
            GSLog.d("onLivePushStreamChange");
            if (msg.getOpType() != 0) {
                shareVideoRender.unSubscribeLiveVideo();
            } else {
                shareVideoRender.subscribeLiveVideo();
            }
            liveEvent.onLiveVideoSourceSwitch(msg.getOpType());
        } else if (msg.getUsed() == 0 && msg.getStreamStatus() == 1) { // 当前无推流画面
            // Used 0 with stream status 1 means no pushed picture, and the listener gets
            // onLiveVideoSourceStop. All other combinations are ignored.
            GSLog.d("onLivePushStreamStop");
            liveEvent.onLiveVideoSourceStop();
        }
    }

    @Override
    public void onWatchConfig(WatchConfig watchConfig) {
        if (null != liveEvent) {
            liveEvent.onWatchConfig(watchConfig);
        }
    }

    /**
     * 判断当前用户是否有主控按键权限
     */
    private boolean checkMainControllCallback(BaseFailCallback callback, String name) {
        // Returns true when the user holds main control. Otherwise GSCallbackUtil decides what the
        // callback receives.
        return GSCallbackUtil.checkMainControll(isSelfMainControll(), callback, name);
    }

    public INoticeApi getNoticeApi() {
        return noticeApi;
    }

    public IGSRaffleApi getRaffleApi() {
        return raffleApi;
    }

    public IGSGiftApi getGiftApi() {
        return giftApi;
    }

    public IGSGoodApi getGoodApi() {
        return mGoodApi;
    }

    public IGSPaperApi getPaperApi() {
        return mPaperApi;
    }

    public IGSAnswerApi getAnswerApi() {
        return mAnswerApi;
    }

    public IGSLodApi getLodApi() {
        return mLodApi;
    }

    public IGSPushStreamAPI getPushStreamAPI() {
        return mPushStreamAPI;
    }

    public IGSStreamApi getStreamApi() {
        return shareVideoRender;
    }

    public IGSVoipApi getVoipApi() {
        return mVoipApi;
    }

    public IGSLayoutAPI getLayoutApi() {
        return mLayoutApi;
    }

    public IGSPerTransferAPI getPerTransferAPI() {
        return mPerTransferAPI;
    }

    public void getAudienceList(int pageSize, String keyword, Long lastId, BasicCallback<List<GSAudience>> callback) {
        // Allows at most 500 entries per page. Example: 500 is sent, while 501 fails at once
        // without a request.
        if (pageSize > 500) {
            GSCallbackUtil.onFail(callback, 0, "一次最多只能申请不超过500条数据", "getAudienceList");
            return;
        }
        httpManager.getAudienceList(pageSize, keyword, lastId, callback);
    }

    public void kickOutAudience(String userId, BasicCallback< Boolean > callback) {
        httpManager.kickOutAudience(userId, joinParam.getWebcastId(), callback);
    }

    /**
     * 发起签到
     *
     * @param param    签到参数
     * @param callback 请求成功的回调
     */
    public void rollCall(RollCallParam param, BasicCallback<Boolean> callback) {
        // Bounds are inclusive. Example: 10 and 999 seconds are accepted, while 9 and 1000 fail
        // with no request made.
        if (param.duration < 10 || param.duration > 999) {
            GSCallbackUtil.onFail(callback, 0, "签到时长需要限定在10-999(秒)", "rollCall");
        } else {
            httpManager.rollCall(param, callback);
        }
    }

    /**
     * 结束签到
     *
     * @param param    签到参数
     * @param callback 请求成功的回调
     */
    public void stopRollCall(StopRollCallParam param, BasicCallback<Boolean> callback) {
        httpManager.stopRollCall(param, callback);
    }

    public void getRollCallResult(String rollcallId, BasicCallback<RollCallResultData> callback) {
        httpManager.getRollCallResult(rollcallId, callback);
    }

    /**
     * 获取电话连线参数
     *
     * @param callback 获取到电话连线参数的回调
     */
    public void getPhoneConnectInfo(BasicCallback<GSPhoneConnectInfo> callback) {
        // Fails at once with ERROR_PHONE_CONNECT_DISABLE when no room setting has arrived or phone
        // connect is off.
        if (liveSettingInfo != null && liveSettingInfo.getIs_phone_connect()) {
            httpManager.getPhoneConnectInfo(callback);
        } else {
            GSCallbackUtil.onFail(callback, GSConstants.ERROR_PHONE_CONNECT_DISABLE, "电话连线未开启", "getPhoneConnectInfo");
        }
    }

    @Override
    public LoginResponseData getData() {
        return loginResData;
    }

    @Override
    public String getUserId() {
        // Also maps a null id inside the login data to an empty string, unlike getSelfUserId.
        return loginResData != null && loginResData.getUserId() != null ? loginResData.getUserId() : "";
    }

    @Override
    public GSHttpManager getHttpApi() {
        return httpManager;
    }

    @Override
    public RtmClient getRtmClient() {
        return ysRtmClient();
    }

    @Override
    public RtcClient getRtcClient() {
        return ysRtcClient();
    }

    @Override
    public boolean isLiving() {
        // Only status 2 counts as live; any other value, including the 0 set by exit, gives false.
        return liveStatus == 2;
    }

    @Override
    public GSJoinParam getJoinParam() {
        return joinParam;
    }

    @Override
    public GSAudioTalk getAudioTalk() {
        return audioTalk;
    }

    @Override
    public void onRefreshManagerUserList() {
        if (null != liveEvent) {
            liveEvent.onRefreshManagerUserList();
        }
    }

    @Override
    public void addModule(BaseModule module) {
        GSLog.d(TAG, "addModule:" + module);
    }

    @Override
    public GSLiveEvent getLiveEvent() {
        return liveEvent;
    }

    @Override
    public GSVideoEvent getVideoEvent() {
        return rtmEventHandler.getVideoEvent();
    }

    @Override
    public DocManager getHtmDocManager() {
        return htmDocManager;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    /**
     * 直播开关主持人可见
     *
     * @param authValue 是否开放
     * @param callback  直播开关回调
     */
    public void guestSeeAuth(boolean authValue, BasicCallback<Boolean> callback) {
        // For any role other than anchor the request is not sent and the callback is never
        // invoked.
        if (isSelfAnchor()) {
            httpManager.guestSeeAuth(authValue, callback);
        }
    }

    /**
     * 获取云端配置
     *
     * @param callback 获取到云端配置的回调
     */
    public void getCloudSetting(BasicCallback<CloudConfiger> callback) {
        // Needs the webcast info. Without it the callback is never invoked.
        if (loginResData != null) {
            httpManager.getCloudSetting(loginResData.getWebcastCid(), callback);
        }
    }

    /**
     * 加入直播失败，退出直播间
     */
    @Override
    public void onJoinLiveFailure(int errorCode, String msg) {
        // The error is uploaded to the live log and reported through onJoinLive with the failing
        // code before teardown.
        LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesLevelError(errorCode, "[onJoinLiveFailure] " + msg));
        if (liveEvent != null) {
            liveEvent.onJoinLive(errorCode, msg);
        }
        // Every join failure, from server lookup through messaging registration and login, ends in
        // the same normal leave, so onLiveLeave follows the onJoinLive error.
        _leave(YBLeaveReason.YBLeaveReason_Normal);
    }
}
