/*
 * Receives callbacks from the real-time messaging client through IRtmEventHandler, parses their
 * JSON payloads and forwards the result to whichever feature listeners were registered through the
 * setters. Room broadcasts are dispatched by their "event" field in onChatRoomBroadcast,
 * role-targeted messages in onReceiveMessageToRole and single-user messages in
 * onReceiveMessageToSomeone, while chat callbacks handle top/highlight, delete, recall and review
 * lists. Connection and login callbacks go to LiveInnerCallback, and the isDisconnect flag
 * collapses repeated disconnects into one notification and tells the next connect whether it is a
 * reconnect. Many handlers skip delivery when their listener is null, but liveInnerCallback is
 * called without a check, so it must be set before the client connects. Errors are reported
 * through failureRet under the RTM module error code.
 */
package com.gensee.cloudsdk.core;

import android.text.TextUtils;

import com.gensee.ccevent.ICCDocEvent;
import com.gensee.cloudsdk.callback.GSAnswerSheetEvent;
import com.gensee.cloudsdk.callback.GSAudioEvent;
import com.gensee.cloudsdk.callback.GSChatEvent;
import com.gensee.cloudsdk.callback.GSGiftEvent;
import com.gensee.cloudsdk.callback.GSGoodEvent;
import com.gensee.cloudsdk.callback.GSPaperEvent;
import com.gensee.cloudsdk.callback.GSPraiseEvent;
import com.gensee.cloudsdk.callback.GSRaffleEvent;
import com.gensee.cloudsdk.callback.GSRollCallEvent;
import com.gensee.cloudsdk.callback.GSVideoEvent;
import com.gensee.cloudsdk.core.mic.GSAudioTalk;
import com.gensee.cloudsdk.core.mic.VoipReplyMsg;
import com.gensee.cloudsdk.entity.GSAudience;
import com.gensee.cloudsdk.entity.GSBrocadMsg;
import com.gensee.cloudsdk.entity.GSGiftInfo;
import com.gensee.cloudsdk.entity.GSGoodInfo;
import com.gensee.cloudsdk.entity.GSPushStreamMsg;
import com.gensee.cloudsdk.entity.GSRollCall;
import com.gensee.cloudsdk.entity.GSUserInfo;
import com.gensee.cloudsdk.entity.answersheet.GSAnswerSheet;
import com.gensee.cloudsdk.entity.chat.GSChatMsg;
import com.gensee.cloudsdk.entity.lod.LodPlayInfo;
import com.gensee.cloudsdk.entity.raffle.GSRaffle;
import com.gensee.cloudsdk.http.LiveInnerCallback;
import com.gensee.cloudsdk.http.bean.chat.Content;
import com.gensee.cloudsdk.http.bean.login.pullstream.PullStreamUrl;
import com.gensee.cloudsdk.http.param.MuteAudienceParam;
import com.gensee.cloudsdk.lod.ICCLodEvent;
import com.gensee.cloudsdk.operation.IYsRoomCallback;
import com.gensee.cloudsdk.pushstream.GSPushStreamEvent;
import com.gensee.cloudsdk.util.GSCallbackUtil;
import com.gensee.cloudsdk.util.GSConstants;
import com.gensee.cloudsdk.util.GSEmojiUtil;
import com.gensee.cloudsdk.util.GSLog;
import com.gensee.cloudsdk.util.GSONUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.calvovex.adapter.group.StUser;
import com.calvovex.adapter.jnipack.jniclass.DevNotify;
import com.calvovex.adapter.msgdefine.MsgStruct;
import com.calvovex.rtm.bean.GroupUserBaseInfo;
import com.calvovex.rtm.bean.InviteRejectReason;
import com.calvovex.rtm.bean.MessageStatus;
import com.calvovex.rtm.bean.RoomOwnerChangeReason;
import com.calvovex.rtm.bean.RoomPermission;
import com.calvovex.rtm.bean.RoomUserPermission;
import com.calvovex.rtm.listeners.IRtmEventHandler;
import com.calvovex.rtm.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds every listener reference plus the disconnect flag, and all callbacks read
 * them. The setters are therefore expected to run before messages arrive: any event that comes in
 * while its listener field is still null is dropped or skipped.
 */
public class RtmEventHandlerImpl implements IRtmEventHandler {
    private static final String TAG = "RtmEventHandlerImpl";

    /**
     * Event names are compared with equals against the "event" member of incoming JSON, so they
     * must match the server strings exactly, including case and the slash in names like
     * "answersheet/push".
     */
    private static final String EVENT_USER_COUNT = "all_user_online_count";//在线人数
    private static final String EVENT_COUNT_CONFIG_CHANGE = "user_count_config_change";//是否开启显示直播在线人数的配置显示
    private static final String EVENT_ANSWER_SHEET = "answersheet";//问卷状态
    private static final String EVENT_ANSWER_SHEET_PUSH = "answersheet/push";//问卷结果推送
    private static final String EVENT_ANSWER_SHEET_SUBMIT = "answersheet/submit";//问卷提交
    private static final String EVENT_RECORD = "monitor_recordStart";//是否录制
    private static final String EVENT_PRAISE = "praise";//点赞
    private static final String EVENT_PUSH_STREAM_STATUS = "pushStreamStatus";//对接云直播监听视频流
    private static final String EVENT_ROLLCALL_STATISTICS = "rollcall/statistics";//点名数据统计
    private static final String EVENT_AUDIENCE_USER_JOIN_LEAVE_STATE = "all_user_join_leave_state";//助手有观众加入退出
    private static final String EVENT_AUDIENCE_NAME_MODIFY = "all_conf_user_name_modify";//观众姓名变化推送
    private static final String EVENT_ASSISTANT_USER_JOIN_LEAVE_STATE = "assistant_user_join_leave_state";//助手有观众加入退出
    private static final String EVENT_ASSISTANT_USER_ONLINE_STATE = "assistant_user_online_user_count";//助手观众在线人数
    private static final String EVENT_NOTICE = "notice/state";//广播状态推送
    /**
     * Member whose value selects the branch in each of the three dispatch methods; a payload
     * without it matches no event constant.
     */
    private static final String KEY_EVENT = "event";
    /**
     * Nested object inside an "answersheet/push" payload that holds the result mapped to
     * GSAnswerSheet.
     */
    private static final String KEY_ANSWER_SHEET_RESULT_PUSH = "questionResultPushVO";
    private static final String EVENT_voIPReply = "voIPReply";//主持人同意连麦申请
    private static final String EVENT_ROLLCALL_STATE = "rollcall/state";//点名状态开始结束推送
    private static final String KEY_PRAISE_COUNT = "praiseCount";
    private static final String EVENT_GIFT = "giftEvent";//礼物事件
    private static final String EVENT_SINGNAL_MESSAGE = "signal_message";
    private static final String EVENT_AGREE_LIANMAI = "agree_lianmai";//主持人同意连麦
    private static final String EVENT_GOODS_MANAGEMENT = "goodsManagement";//商品推送
    private static final String EVENT_LIVESTATUS = "liveStatus";//直播状态
    private static final String EVENT_voIpReplyAside = "voIpReplyAside";//主持人延迟断线/退出系列
    private static final String EVENT_VOIP_STATUS = "voip_is_join_status";//VOIP状态变化
    private static final String EVENT_PAPER_STATE = "paper/state";
    /**
     * Read from "paper/state" payloads in both the broadcast and the role handler; the broadcast
     * path also reads the separate "confPaperId" member.
     */
    private static final String KEY_PAPER_ID = "id";//试卷id
    /**
     * Questionnaire id is read from this member, not from "id", when a publish or stop state
     * arrives.
     */
    private static final String KEY_CONF_ANSWER_SHEET_ID = "confAnswerSheetId";//问卷id
    private static final String KEY_STATE = "state";//状态
    private static final String KEY_RAFFLE_TITLE = "title";//title
    private static final String EVENT_RAFFLE = "raffle";//摇号开始
    private static final String EVENT_RAFFLE_WINNER = "raffle/winner";//摇号结束
    private static final String EVENT_USER_STATE = "user_state";//踢人
    private static final String EVENT_ALL_WHITE_BOARD_DATA = "all_white_board_data";//白板
    private static final String EVENT_CLOUD_WEBCAST_SHARE_DATA = "cloud_webcast_share_data";//文档切换分享类型
    private static final String EVENT_ALL_DOC_SHARE_DATA = "all_doc_share_data";//文档及其他H5文档
    private static final String EVENT_VOIP_REPLAY_OWNER="voIPReplyOwner";

    /**
     * Receives questionnaire publish, end, result and submit notifications; while null, all four
     * are dropped.
     */
    protected GSAnswerSheetEvent answerSheetEvent;
    /**
     * Used unguarded by connect, login, kick-out, live-status, audience join/leave and
     * role-message branches, so a null value would throw inside those callbacks.
     */
    private LiveInnerCallback liveInnerCallback;//直播的一些通用方法
    private GSLiveEvent liveEvent;
    private GSChatEvent chatEvent;
    private GSVideoEvent videoEvent;
    private GSAudioEvent audioEvent;
    private GSPraiseEvent praiseEvent;
    private GSRollCallEvent rollCallEvent;
    private GSRaffleEvent raffleEvent;
    /**
     * Stays null until the first setDocEvent call; more than one document listener can register,
     * and each receives every document event in registration order.
     */
    private List<ICCDocEvent> docEvents;
    private GSGiftEvent giftEvent;
    private GSGoodEvent goodEvent;
    private GSPaperEvent paperEvent;
    private ICCLodEvent lodEvent;
    /**
     * Drives the local microphone when the host approves, rejects or drops a co-host request; it
     * is called without a null check in those branches.
     */
    private GSAudioTalk audioTalk;
    private GSPushStreamEvent pushStreamEvent;
    /**
     * Only receives assistant-side user updates, and only for "join" when the local user is not an
     * audience member.
     */
    private IYsRoomCallback ysRoomCallback;
    /**
     * True from the first onDisconnected until the next onConnected; it suppresses duplicate
     * disconnect notifications and tells onCCConnected whether the connect follows a drop.
     */
    private boolean isDisconnect;

    /**
     * Each setter stores a single reference and replaces any earlier listener; only setDocEvent
     * accumulates instead.
     */
    public void setYsRoomCallback(IYsRoomCallback ysRoomCallback) {
        this.ysRoomCallback = ysRoomCallback;
    }

    public void setPushStreamEvent(GSPushStreamEvent pushStreamEvent) {
        this.pushStreamEvent = pushStreamEvent;
    }


    public void setLodEvent(ICCLodEvent lodEvent) {
        this.lodEvent = lodEvent;
    }

    public void setLiveInnerCallback(LiveInnerCallback liveInnerCallback) {
        this.liveInnerCallback = liveInnerCallback;
    }

    public void setLiveEvent(GSLiveEvent liveEvent) {
        this.liveEvent = liveEvent;
    }

    public void setVideoEvent(GSVideoEvent videoEvent) {
        this.videoEvent = videoEvent;
    }

    public GSVideoEvent getVideoEvent() {
        return videoEvent;
    }

    public void setAudioEvent(GSAudioEvent audioEvent) {
        this.audioEvent = audioEvent;
    }

    public void setAudioTalk(GSAudioTalk audioTalk) {
        this.audioTalk = audioTalk;
    }

    public void setRollCallEvent(GSRollCallEvent rollCallEvent) {
        this.rollCallEvent = rollCallEvent;
    }

    public void setRaffleEvent(GSRaffleEvent raffleEvent) {
        this.raffleEvent = raffleEvent;
    }

    /**
     * Appends without checking for duplicates, so registering the same listener twice delivers
     * each document event to it twice.
     */
    public void setDocEvent(ICCDocEvent docEvent) {
        if (docEvents == null) {
            docEvents = new ArrayList<>();
        }
        docEvents.add(docEvent);
    }


    public void setGiftEvent(GSGiftEvent giftEvent) {
        this.giftEvent = giftEvent;
    }

    public void setGoodEvent(GSGoodEvent goodEvent) {
        this.goodEvent = goodEvent;
    }

    public void setPaperEvent(GSPaperEvent paperEvent) {
        this.paperEvent = paperEvent;
    }

    public void setAnswerSheetEvent(GSAnswerSheetEvent answerSheetEvent) {
        this.answerSheetEvent = answerSheetEvent;
    }

    public void setPraiseEvent(GSPraiseEvent praiseEvent) {
        this.praiseEvent = praiseEvent;
    }

    public void setChatEvent(GSChatEvent chatEvent) {
        this.chatEvent = chatEvent;
    }

    /**
     * These group, apply and invite callbacks only log; none of them reaches a listener.
     */
    @Override
    public void onAllGroupDetailDownloadSuccess() {
        GSLog.w(TAG, "onAllGroupDetailDownloadSuccess() called");
    }

    @Override
    public void onApplyJoinRoom(String s, List<? extends GroupUserBaseInfo> list) {
        GSLog.w(TAG, "onApplyJoinRoom() called with: s = [" + s + "], list = [" + list + "]");
    }

    @Override
    public void onApplyResponse(String s, StUser stUser, boolean b) {
        GSLog.w(TAG, "onApplyResponse() called with: s = [" + s + "], b = [" + b + "]");
    }

    /**
     * Hands over the previous flag before clearing it: the first connect passes false, and a
     * connect after onDisconnected passes true, then resets so a later connect without a drop
     * passes false again.
     */
    @Override
    public void onConnected() {
        GSLog.w(TAG, "onConnected() called");
        liveInnerCallback.onCCConnected(isDisconnect);
        isDisconnect = false;
    }

    @Override
    public void onDevNotify(DevNotify devNotify) {
        GSLog.w(TAG, "onDevNotify() called with: devNotify = [" + devNotify + "]");
    }

    @Override
    public void onDisconnected() {
        // Runs before the duplicate guard, so every disconnect callback is reported as a failure
        // even when onCCDisconnected is skipped.
        failureRet("onDisconnected() called", "onDisconnected");
        GSLog.w(TAG, "onDisconnected() called");
        // A second disconnect with no connect in between stops here, so listeners see one
        // disconnect per drop.
        if (isDisconnect) {
            return;
        }
        isDisconnect = true;
        liveInnerCallback.onCCDisconnected();
    }

    /**
     * Reported as a failure and logged; no listener is told.
     */
    @Override
    public void onGroupCreateFailed() {
        failureRet("onGroupCreateFailed() called", "onGroupCreateFailed");
        GSLog.w(TAG, "onGroupCreateFailed() called");
    }

    @Override
    public void onGroupCreateSuccess(String s, String s1) {
        GSLog.w(TAG, "onGroupCreateSuccess() called with: s = [" + s + "], s1 = [" + s1 + "]");
    }

    @Override
    public void onGroupListUpdateFailed() {
        failureRet("onGroupListUpdateFailed() called", "onGroupListUpdateFailed");
        GSLog.w(TAG, "onGroupListUpdateFailed() called");
    }

    @Override
    public void onGroupListUpdateSuccess() {
        GSLog.w(TAG, "onGroupListUpdateSuccess() called");
    }

    @Override
    public void onInvite(String s, String s1, String s2, boolean b) {
        GSLog.w(TAG, "onInvite() called with: s = [" + s + "], s1 = [" + s1 + "], s2 = [" + s2 + "], b = [" + b + "]");
    }

    @Override
    public void onInviteResponse(String s, List<? extends GroupUserBaseInfo> list, boolean b, InviteRejectReason inviteRejectReason) {
        GSLog.w(TAG, "onInviteResponse() called with: s = [" + s + "], list = [" + list + "], b = [" + b + "], inviteRejectReason = [" + inviteRejectReason + "]");
    }

    /**
     * Only logged; host removal of a user reaches onKickOut through the user_state event in
     * onReceiveMessageToSomeone instead.
     */
    @Override
    public void onKickedOut() {
        GSLog.w(TAG, "onKickedOut() called");
    }

    /**
     * The raw reason string from the client is passed unchanged to onLoginFail together with the
     * fixed login error code, after the failure report and log.
     */
    @Override
    public void onLoginFailed(String s) {
        String errorMsg = "onLoginFailed() called with: s = [" + s + "]";
        failureRet(errorMsg, "onLoginFailed");
        GSLog.w(TAG, errorMsg);
        liveInnerCallback.onLoginFail(GSConstants.ERROR_LOGIN_CC, s);
    }

    @Override
    public void onLoginSuccess() {
        GSLog.w(TAG, "rtm login success!!! start webLogin");
        liveInnerCallback.onCCLoginSuccess();
    }

    @Override
    public void onLogouted() {
        GSLog.w(TAG, "onLogouted() called");
    }

    @Override
    public void onMessageStatusChange(String s, MessageStatus messageStatus) {
        GSLog.w(TAG, "onMessageStatusChange() called with: s = [" + s + "], messageStatus = [" + messageStatus + "]");
    }

    @Override
    public void onPermissionApply(String s, GroupUserBaseInfo groupUserBaseInfo, RoomUserPermission roomUserPermission) {
        GSLog.w(TAG, "onPermissionApply() called with: s = [" + s + "], groupUserBaseInfo = [" + groupUserBaseInfo + "], roomUserPermission = [" + roomUserPermission + "]");
    }

    @Override
    public void onReceiveMessage(MsgStruct msgStruct) {
        GSLog.w(TAG, "onReceiveMessage() called with: msgStruct = [" + msgStruct + "]");
    }

    /**
     * A value of 0 maps to true for the main-control status and any other value maps to false,
     * e.g. AUDIO with value 1 gives onMicMainControlStatus(false); permissions other than AUDIO
     * and VIDEO are only logged.
     */
    @Override
    public void onRoomAttributeChange(String roomId, RoomPermission roomPermission, int value, int i1) {
        GSLog.w(TAG, "onRoomAttributeChange() called with: s = [" + roomId + "], roomPermission = [" + roomPermission + "], i = [" + value + "]");

        if (roomPermission == RoomPermission.AUDIO) {
            if (audioEvent != null) {
                audioEvent.onMicMainControlStatus(value == 0);
            }
        } else if (roomPermission == RoomPermission.VIDEO) {
            if (videoEvent != null) {
                videoEvent.onCameraMainControlStatus(value == 0);
            }
        }
    }

    @Override
    public void onRoomOwnerChange(String s, GroupUserBaseInfo groupUserBaseInfo, RoomOwnerChangeReason roomOwnerChangeReason) {
        GSLog.w(TAG, "onRoomOwnerChange() called with: s = [" + s + "], groupUserBaseInfo = [" + groupUserBaseInfo + "], roomOwnerChangeReason = [" + roomOwnerChangeReason + "]");
    }

    @Override
    public void onRoomOwnerChangeFailed(String s, RoomOwnerChangeReason roomOwnerChangeReason) {
        String errorMsg = "onRoomOwnerChangeFailed() called with: s = [" + s + "], roomOwnerChangeReason = [" + roomOwnerChangeReason + "]";
        GSLog.w(TAG, errorMsg);
        failureRet(errorMsg, "onRoomOwnerChangeFailed");
    }

    @Override
    public void onRoomUserAttributeChange(String s, GroupUserBaseInfo groupUserBaseInfo, RoomUserPermission roomUserPermission, int i) {
        GSLog.w(TAG, "onRoomUserAttributeChange() called with: s = [" + s + "], groupUserBaseInfo = [" + groupUserBaseInfo + "], roomUserPermission = [" + roomUserPermission + "], i = [" + i + "]");
    }

    /**
     * Left empty; audience name changes are delivered through the all_conf_user_name_modify
     * broadcast instead.
     */
    @Override
    public void onRoomUserNameChange(String s, GroupUserBaseInfo groupUserBaseInfo) {

    }

    @Override
    public void onRosterUpdateFinish(int i) {
        GSLog.w(TAG, "onRosterUpdateFinish() called with: i = [" + i + "]");
    }

    @Override
    public void onSendMessage(MsgStruct msgStruct) {
        GSLog.w(TAG, "onSendMessage() called with: msgStruct = [" + msgStruct + "]");
    }

    @Override
    public void onSingleGroupDetailDownloadSuccess(String s) {
        GSLog.w(TAG, "onSingleGroupDetailDownloadSuccess() called with: s = [" + s + "]");
    }

    /**
     * Parses the content once into a Gson JsonObject, reads "event" and runs exactly one branch of
     * the chain. The catch covers everything, so a malformed payload or an exception thrown by a
     * listener only ends handling of this one message and is logged. The early returns for a null
     * listener leave the method, which is harmless because only one branch can match.
     */
    @Override
    public void onChatRoomBroadcast(String content, HashMap<String, String> extras) {
        GSLog.w(TAG, "onChatRoomBroadcast() cmd=7107 called with: s = [" + content + "], hashMap = [" + extras + "]");

        JsonObject resultJson;
        int praiseCount;
        try {
            resultJson = new Gson().fromJson(content, JsonObject.class);
            String event = GSONUtil.getString(resultJson, KEY_EVENT);
            if (EVENT_PRAISE.equals(event)) {//点赞
                if (praiseEvent == null) {
                    return;
                }
                // The count is taken from the payload as an absolute value and passed straight
                // through, not added to a running total.
                praiseCount = GSONUtil.getInt(resultJson, KEY_PRAISE_COUNT);
                praiseEvent.onPraise(praiseCount);
            } else if (EVENT_AUDIENCE_NAME_MODIFY.equals(event)) {
                // Builds the audience from three top-level members uid, nickName and cid; other
                // GSAudience fields stay at their defaults.
                GSAudience audience = new GSAudience();
                audience.setUserId(GSONUtil.getString(resultJson, "uid"));
                audience.setNickName(GSONUtil.getString(resultJson, "nickName"));
                audience.setCid(GSONUtil.getString(resultJson, "cid"));
                liveInnerCallback.onAudienceNameChanged(audience);
            } else if (EVENT_GIFT.equals(event)) {// 礼物
                if (giftEvent == null) {
                    return;
                }
                Gson gson = new Gson();
                // The whole payload is mapped to GSGiftInfo; a "gift_change" type carries only the
                // gift id to onGiftChange, and every other type delivers the full info to onGift.
                GSGiftInfo giftPush = gson.fromJson(resultJson, GSGiftInfo.class);
                if ("gift_change".equals(giftPush.getType())) {
                    String giftId = giftPush.getGiftId();
                    giftEvent.onGiftChange(giftId);
                } else {
                    giftEvent.onGift(giftPush);
                }
            } else if (EVENT_GOODS_MANAGEMENT.equals(event)) {// 商品
                if (goodEvent == null) {
                    return;
                }
                Gson gson = new Gson();
                // Push and cancel-push deliver the parsed GSGoodInfo, while sync, delete,
                // off-shelf and on-shelf all become an argument-less onGoodChange; any other type
                // is ignored.
                GSGoodInfo goodInfo = gson.fromJson(resultJson, GSGoodInfo.class);
                if (goodInfo.getType().equals("push_live_goods")) {
                    goodEvent.onGoodPush(goodInfo);
                } else if (goodInfo.getType().equals("cancel_push_live_goods")) {
                    goodEvent.onGoodCancelPush(goodInfo);
                } else if (goodInfo.getType().equals("sync_live_goods")) {
                    goodEvent.onGoodChange();
                } else if (goodInfo.getType().equals("delete_live_goods")) {
                    goodEvent.onGoodChange();
                } else if ("offshelf_live_goods".equals(goodInfo.getType())) { // 下架商品
                    goodEvent.onGoodChange();
                } else if ("onshelf_live_goods".equals(goodInfo.getType())) { // 商品上架
                    goodEvent.onGoodChange();
                }
            } else if (EVENT_PAPER_STATE.equals(event)) {// 试卷
                if (paperEvent == null) {
                    return;
                }
                // State "1" passes both the paper id and confPaperId to publish, "2" passes only
                // the paper id to end; state "3" is handled in onReceiveMessageToRole.
                String paperId = GSONUtil.getString(resultJson, KEY_PAPER_ID);
                String confPaperId = GSONUtil.getString(resultJson, "confPaperId");
                String state = GSONUtil.getString(resultJson, KEY_STATE);
                if ("1".equals(state)) {// 发布
                    paperEvent.onPaperPublish(paperId, confPaperId);
                } else if ("2".equals(state)) {// 停止
                    paperEvent.onPaperEnd(paperId);
                }
            } else if (EVENT_ROLLCALL_STATE.equals(event)) {// 点名状态推送
                if (rollCallEvent == null) {
                    return;
                }
                Gson gson = new Gson();
                // The whole payload is mapped to GSRollCall; state 0 starts and 1 ends the roll
                // call, and other states are ignored.
                GSRollCall rollCall = gson.fromJson(resultJson, GSRollCall.class);
                if (rollCall.getState() == 0) {
                    rollCallEvent.onRollCallStart(rollCall);
                } else if (rollCall.getState() == 1) {
                    rollCallEvent.onRollCallEnd(rollCall);
                }
            } else if (EVENT_RAFFLE.equals(event)) {// 摇号开始推送
                if (raffleEvent == null) {
                    return;
                }
                String title = GSONUtil.getString(resultJson, KEY_RAFFLE_TITLE);
                // Only the title is forwarded at start; winner details arrive later in a separate
                // "raffle/winner" event mapped to GSRaffle.
                raffleEvent.raffleStart(title);
            } else if (EVENT_RAFFLE_WINNER.equals(event)) {// 摇号结束推送
                if (raffleEvent == null) {
                    return;
                }
                Gson gson = new Gson();
                GSRaffle raffle = gson.fromJson(resultJson, GSRaffle.class);
                raffleEvent.raffleEnd(raffle);
            } else if (EVENT_ANSWER_SHEET.equals(event)) {// 问卷状态
                if (answerSheetEvent == null) {
                    return;
                }
                // State is compared as a string, so "1" publishes and "2" stops, while a numeric
                // or any other value triggers nothing.
                String state = GSONUtil.getString(resultJson, KEY_STATE);
                if ("1".equals(state)) {// 发布
                    String answerSheetId = GSONUtil.getString(resultJson, KEY_CONF_ANSWER_SHEET_ID);
                    answerSheetEvent.onAnswerSheetPublish(answerSheetId);
                } else if ("2".equals(state)) {// 停止
                    String answerSheetId = GSONUtil.getString(resultJson, KEY_CONF_ANSWER_SHEET_ID);
                    answerSheetEvent.onAnswerSheetEnd(answerSheetId);
                }
            } else if (EVENT_ANSWER_SHEET_PUSH.equals(event)) {// 问卷结果推送
                if (answerSheetEvent == null) {
                    return;
                }
                // The result is read from the nested questionResultPushVO object, not from the top
                // level of the payload.
                JsonObject object = GSONUtil.getObj(resultJson, KEY_ANSWER_SHEET_RESULT_PUSH);
                Gson gson = new Gson();
                GSAnswerSheet answerSheet = gson.fromJson(object, GSAnswerSheet.class);
                answerSheetEvent.onAnswerSheetResult(answerSheet);
            } else if (EVENT_USER_COUNT.equals(event)) {//人数
                int count = GSONUtil.getInt(resultJson, "count");
                // The count is read even without a live listener; only delivery depends on it.
                if (liveEvent != null) {
                    liveEvent.onUserCount(count);
                }
            } else if (EVENT_COUNT_CONFIG_CHANGE.equals(event)) {//人数配置改变
                // The count is forwarded only when display is enabled, e.g.
                // {"online_number_display":false,"user_count":30} gives onUserConfig(false) and no
                // onUserCount.
                boolean userCountConfig = GSONUtil.getBoolean(resultJson, "online_number_display");
                int user_count = GSONUtil.getInt(resultJson, "user_count");
                if (liveEvent != null) {
                    liveEvent.onUserConfig(userCountConfig);
                    if (userCountConfig) {
                        liveEvent.onUserCount(user_count);
                    }
                }
            } else if (EVENT_CLOUD_WEBCAST_SHARE_DATA.equals(event)) {//文档切换分享类型
                // Share-type and whiteboard payloads go unchanged to every registered document
                // listener as raw JsonObject.
                for (ICCDocEvent docEvent : docEvents) {
                    docEvent.cloudShareType(resultJson);
                }
            } else if (EVENT_ALL_WHITE_BOARD_DATA.equals(event)) {//白板
                for (ICCDocEvent docEvent : docEvents) {
                    docEvent.wbEvent(resultJson);
                }
            } else if (EVENT_ALL_DOC_SHARE_DATA.equals(event)) {//文档
                // Type 1 carries transcoding progress for srcFileId with its status and goes only
                // to the LOD listener; any other type goes to each document listener's docEvent.
                int type = GSONUtil.getInt(resultJson, "type");
                if (type == 1) {//lod转码进度
                    String srcFileId = GSONUtil.getString(resultJson, "srcFileId");
                    int status = GSONUtil.getInt(resultJson, "status");
                    if (lodEvent != null) {
                        lodEvent.onLodStatus(srcFileId, status);
                    }
                } else {
                    for (ICCDocEvent docEvent : docEvents) {
                        docEvent.docEvent(resultJson);
                    }
                }
            } else if (EVENT_VOIP_STATUS.equals(event)) {//voip 是否开启中
                // isJoinVoip 0 enables audio talk and any nonzero value disables it, e.g. 1 gives
                // onAudioTalkEnable(false).
                int isJoinVoIP = GSONUtil.getInt(resultJson, "isJoinVoip");
                audioEvent.onAudioTalkEnable(isJoinVoIP == 0);
            } else if (EVENT_voIpReplyAside.equals(event)) {//下线某人
                String userId = GSONUtil.getString(resultJson, "userId");
                // When the dropped user is the local user the mic is closed first; the VOIP user
                // list refresh is sent in every case.
                if (userId != null && userId.equals(liveInnerCallback.getSelfUserId())) {
                    audioTalk.closeMic();
                }
                audioEvent.onVoipUserchange();
            } else if (EVENT_VOIP_REPLAY_OWNER.equals(event)) {
                // Only the user-list refresh is triggered; the name and userId read here are not
                // passed on.
                String name = GSONUtil.getString(resultJson, "name");
                String userId = GSONUtil.getString(resultJson, "userId");
                audioEvent.onVoipUserchange();
            }  else if (EVENT_LIVESTATUS.equals(event)) {//直播状态
                // The status type is top-level, while the conference id sits inside the nested
                // "live" object.
                int type = GSONUtil.getInt(resultJson, "type");
                JsonObject liveObj = GSONUtil.getObj(resultJson, "live");
                String confId = GSONUtil.getString(liveObj, "confId");
                liveInnerCallback.onLiveStatus(type, confId);
            } else if (EVENT_ASSISTANT_USER_JOIN_LEAVE_STATE.equals(event)) {//助手终端观众加入或退出直播间
                // The "message" member holds a JSON string that is parsed twice: once into a
                // JsonObject to read "status" and once into GSUserInfo.
                String userString = GSONUtil.getString(resultJson, "message");
                JsonObject userObject = new Gson().fromJson(userString, JsonObject.class);
                String status = GSONUtil.getString(userObject, "status");
                GSUserInfo userInfo = new Gson().fromJson(userString, GSUserInfo.class);
                // Audience members get join and leave notices, where leave, delete and remove all
                // map to onLiveUserLeave; other roles only pass "join" to the room callback as an
                // update.
                if (liveInnerCallback.isSelfAudience()) {
                    if ("join".equals(status)) {
                        liveInnerCallback.onLiveUserJoin(userInfo);
                        GSLog.d("onLiveUserJoin:" + userInfo);
                    }
                    if ("leave".equals(status)|| "delete".equals(status)|| "remove".equals(status)) {
                        liveInnerCallback.onLiveUserLeave(userInfo);
                        GSLog.d("onLiveUserLeave:" + userInfo);
                    }
                } else {//主播助手更新列表
                    if ("join".equals(status)) {
                        if (ysRoomCallback != null) {
                            ysRoomCallback.onLiveUserUpdate(userInfo);
                            GSLog.d("onLiveUserUpdate:" + userInfo);
                        }
                    }
                }
            } else if (EVENT_AUDIENCE_USER_JOIN_LEAVE_STATE.equals(event)) {//助手：观众加入或退出
                // Same nested "message" string as the assistant branch, mapped to GSAudience;
                // leave and delete share onAudienceLeave, while remove has its own
                // onAudienceRemoved.
                String userString = GSONUtil.getString(resultJson, "message");
                JsonObject userObject = new Gson().fromJson(userString, JsonObject.class);
                String status = GSONUtil.getString(userObject, "status");
                GSAudience audience = new Gson().fromJson(userString, GSAudience.class);

                if ("join".equals(status)) {
                    liveInnerCallback.onAudienceJoin(audience);
                }
                if ("leave".equals(status) || "delete".equals(status)) {
                    liveInnerCallback.onAudienceLeave(audience);
                }
                if ("remove".equals(status)) {
                    liveInnerCallback.onAudienceRemoved(audience);
                }
            } else if (EVENT_NOTICE.equals(event)) {
                // Every broadcast notice is treated as a full message; only the role handler
                // checks for id "0".
                onBroadMsg(resultJson);
            } else if (EVENT_PUSH_STREAM_STATUS.equals(event)) {
                if (liveEvent != null) {
                    // The stream addresses sit two levels down, in pullStreamUrl.data, which is
                    // mapped to PullStreamUrl.
                    JsonObject pullObj = GSONUtil.getObj(resultJson, "pullStreamUrl");
                    JsonObject dataObj = GSONUtil.getObj(pullObj, "data");
                    PullStreamUrl pullStreamUrl = new Gson().fromJson(dataObj, PullStreamUrl.class);
                    liveEvent.onLivePullStreamUrl(pullStreamUrl);
                }
            } else {
                // Payloads with no known event are checked for a "cmd" member instead; for "6001"
                // the playinfo object is mapped to LodPlayInfo and the action chooses play, pause
                // or stop.
                String cmd = GSONUtil.getString(resultJson, "cmd");
                if ("6001".equals(cmd)) {
                    String action = GSONUtil.getString(resultJson, "action");
                    JsonObject jsonObj = GSONUtil.getObj(resultJson, "playinfo");
                    LodPlayInfo playInfo = new Gson().fromJson(jsonObj, LodPlayInfo.class);
                    if ("play".equals(action)) {
                        lodEvent.onLodPlay(playInfo);
                    } else if ("pause".equals(action)) {
                        lodEvent.onLodPause(playInfo);
                    } else if ("stop".equals(action)) {
                        lodEvent.onLodStop();
                    }
                }
            }
        } catch (Exception e) {
            // Errors here are printed and logged but not passed to failureRet, unlike the parse
            // failures in other handlers.
            e.printStackTrace();

            GSLog.e(TAG, "onChatRoomBroadcast JSONException=" + e);
        }
    }

    /**
     * Copies title, id, state and mode into a GSBrocadMsg for the live listener. Callers are the
     * broadcast notice branch and the role notice branch with an id other than "0"; liveEvent is
     * called without a check here.
     */
    private void onBroadMsg(JsonObject resultJson) {
        String title = GSONUtil.getString(resultJson, "title");
        String id = GSONUtil.getString(resultJson, "id");
        int state = GSONUtil.getInt(resultJson, "state");
        int mode = GSONUtil.getInt(resultJson, "mode");
        GSBrocadMsg gsBrocadMsg = new GSBrocadMsg();
        gsBrocadMsg.setId(id);
        gsBrocadMsg.setState(state);
        gsBrocadMsg.setTitle(title);
        gsBrocadMsg.setMode(mode);
        liveEvent.onBroadMsg(gsBrocadMsg);
    }

    @Override
    public void onChatRoomJoinSuccess(String s, HashMap<String, String> hashMap) {
        GSLog.w(TAG, "onChatRoomJoinSuccess() called with: s = [" + s + "], hashMap = [" + hashMap + "]");
    }

    /**
     * Reads the "attr" object, and each key is acted on only when present, so a payload that
     * changes only silence sends no audit notice. An audit of 1 turns review on; a silence of 0 or
     * below enables chat, e.g. silence 1 gives onChatEnable(false).
     */
    @Override
    public void onChatRoomStatusChanged(String content, HashMap<String, String> hashMap) {
        GSLog.w(TAG, "onChatRoomStatusChanged() called with: s = [" + content + "], hashMap = [" + hashMap + "]");
        JsonObject jsonObject = new Gson().fromJson(content, JsonObject.class);
        JsonObject obj = GSONUtil.getObj(jsonObject, "attr");
        if (obj.has("audit")) {
            int audit = GSONUtil.getInt(obj, "audit");
            if (chatEvent != null) {
                chatEvent.onChatAudit(audit == 1);
            }
        }
        if (obj.has("silence")) {
            boolean enable = GSONUtil.getInt(obj, "silence") <= 0;
            if (chatEvent != null) {
                chatEvent.onChatEnable(enable);
            }
        }
    }

    @Override
    public void onFGToAllMessage(String s) {

    }

    @Override
    public void onReceiveChatRoomMessage(int i, String s, HashMap<String, String> hashMap) {

    }

    /**
     * Needs a non-empty body and a non-null extras map. The body is parsed into Content and its
     * rich HTML filtered before wrapping, and the id, room, device, cmd and sender fields are
     * taken from the extras map rather than the body.
     */
    @Override
    public void onReceiveMessageToAll(String s, HashMap<String, String> hashMap) {
        GSLog.w(TAG, "onReceiveMessageToAll() called with: s = [" + s + "], hashMap = [" + hashMap + "]");
        if (checkNull(s, hashMap)) {
            return;
        }

        if (chatEvent == null) {
            return;
        }

        Gson gson = new Gson();
        Content content = gson.fromJson(s, Content.class);
        GSChatMsg chatMsg = new GSChatMsg();
        content.setBody(GSEmojiUtil.filterStrOfRichHtml(content.getBody()));
        chatMsg.setContent(content);
        chatMsg.setMid(hashMap.get("id"));
        String ts = hashMap.get("ts");
        // The timestamp is set only when present; Long.parseLong throws on a non-numeric value,
        // and this method has no catch.
        if (!TextUtils.isEmpty(ts)) {
            chatMsg.setCreateTime(Long.parseLong(ts));
        }
        chatMsg.setRoom_id(hashMap.get("room_id"));
        chatMsg.setFrom_dev(hashMap.get("from_dev"));
        chatMsg.setCmd(hashMap.get("cmd"));
        chatMsg.setFrom_cid(hashMap.get("from_cid"));
        chatMsg.setFrom_uid(hashMap.get("from_uid"));
        chatEvent.onChatMsg(chatMsg);
    }

    /**
     * Parses the content once and branches on "event". A signal_message with status agree_lianmai
     * hands the token to agreeLianMai, voIPReply status 0 rejects and 2 opens the mic with the
     * whole reply, and other statuses are ignored.
     */
    @Override
    public void onReceiveMessageToSomeone(String content, HashMap<String, String> hashMap) {
        GSLog.w(TAG, "onReceiveMessageToSomeone() cmd=7125 called with: s = [" + content + "], hashMap = [" + hashMap + "]");
        JsonObject jsonObject = new Gson().fromJson(content, JsonObject.class);
        String event = GSONUtil.getString(jsonObject, KEY_EVENT);
        if (EVENT_SINGNAL_MESSAGE.equals(event)) {
            String statTus = GSONUtil.getString(jsonObject, "status");
            if (EVENT_AGREE_LIANMAI.equals(statTus)) {//主持人同意拉流
                String token = GSONUtil.getString(jsonObject, "token");
                audioTalk.agreeLianMai(token);
            }
        } else if (EVENT_voIPReply.equals(event)) {
            VoipReplyMsg voipReplyMsg = new Gson().fromJson(content, VoipReplyMsg.class);
            if (voipReplyMsg.getStatus() == 0) {//主持人拒绝连麦申请
                audioTalk.rejectMic();
            } else if (voipReplyMsg.getStatus() == 2) {//主持人同意连麦申请
                audioTalk.openMic(voipReplyMsg);
            }
        }
        else if (EVENT_USER_STATE.equals(event)) {//主持人踢人
            // The target id is passed as received; this method does not compare it with the local
            // user before calling onKickOut.
            String stateType = GSONUtil.getString(jsonObject, "stateType");
            String targetUserId = GSONUtil.getString(jsonObject, "targetUserId");
            if ("remove".equals(stateType)) {
                liveInnerCallback.onKickOut(targetUserId);
            }
        }
    }

    @Override
    public void onReceiveSomeoneAudioStatusChanged(String s, HashMap<String, String> hashMap) {
        GSLog.w(TAG, "onReceiveSomeoneAudioStatusChanged() called with: s = [" + s + "], hashMap = [" + hashMap + "]");
    }

    /**
     * Uses org.json. "extra" is required, and its absence throws into the catch, which reports a
     * failure; "top" and "highlight" are optional maps keyed by message id.
     */
    @Override
    public void onReceiveTopMessage(String content, HashMap<String, String> hashMap) {
        GSLog.w(TAG, "onReceiveTopMessage() called with: s = [" + content + "], hashMap = [" + hashMap + "]");

        try {
            JSONObject jsonObject = new JSONObject(content);
            JSONObject extraObj = jsonObject.getJSONObject("extra");
            JSONObject topObjJson = extraObj.optJSONObject("top");
            JSONObject highlightObjJson = extraObj.optJSONObject("highlight");
            if (topObjJson != null) {
                Iterator<String> iterator = topObjJson.keys();
                while (iterator.hasNext()) {
                    String id = iterator.next();
                    if (TextUtils.isEmpty(id)) {
                        continue;
                    }
                    // optString turns a JSON null into the string "null", so both empty and "null"
                    // mean unpinned; otherwise the value is parsed and only "open":true pins, e.g.
                    // {"m1":null,"m2":{"open":true}} gives onMsgTop("m1",false) then
                    // onMsgTop("m2",true).
                    String idObj = topObjJson.optString(id);
                    if (TextUtils.isEmpty(idObj) || "null".equals(idObj)) {
                        if (chatEvent != null) {
                            chatEvent.onMsgTop(id, false);
                        }
                    } else {
                        JSONObject idJson = new JSONObject(idObj);
                        // A value with open false or no open member sends nothing, so the listener
                        // is not told of an unpin in that form.
                        boolean openObj = idJson.optBoolean("open");
                        if (openObj) {
                            if (chatEvent != null) {
                                chatEvent.onMsgTop(id, true);
                            }
                        }
                    }
                }
            }
            if (highlightObjJson != null) {

                Iterator<String> iterator = highlightObjJson.keys();
                while (iterator.hasNext()) {
                    String id = iterator.next();
                    if (TextUtils.isEmpty(id)) {
                        continue;
                    }
                    // Highlight values are plain strings rather than objects: "open" highlights,
                    // empty or "null" clears, and any other value is ignored.
                    String idObj = highlightObjJson.optString(id);
                    if (TextUtils.isEmpty(idObj) || "null".equals(idObj)) {
                        if (chatEvent != null) {
                            chatEvent.onHighlight(id, false);
                        }
                    } else {
                        if ("open".equals(idObj)) {
                            if (chatEvent != null) {
                                chatEvent.onHighlight(id, true);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            String errorMsg = "onReceiveTopMessage parse Exception:" + e;
            GSLog.i(TAG, errorMsg);
            failureRet(errorMsg, "onReceiveTopMessage");
        }
    }

    @Override
    public void onReceiveUserRole(String s, HashMap<String, String> hashMap) {
        GSLog.w(TAG, "onReceiveUserRole() called with: s = [" + s + "], hashMap = [" + hashMap + "]");

    }

    @Override
    public void onUserJoined(String s, HashMap<String, String> hashMap) {
        GSLog.w(TAG, "onUserJoined() called with: s = [" + s + "], hashMap = [" + hashMap + "]");
    }

    /**
     * The payload is parsed twice: GsonUtil maps the whole list to MuteAudienceParam for the live
     * listener, and org.json walks "users" for per-user chat permission. The live listener is
     * served even when there is no chat listener.
     */
    @Override
    public void onUserListChanged(String s, HashMap<String, String> hashMap) {
        GSLog.w(TAG, "onUserListChanged() called with: s = [" + s + "], hashMap = [" + hashMap + "]");

        try {
            JSONObject jsonObject = new JSONObject(s);
            JSONArray users = jsonObject.getJSONArray("users");
            MuteAudienceParam muteAudienceParam = GsonUtil.json2Bean(s, MuteAudienceParam.class);
            if (liveEvent != null) {
                liveEvent.onUserSilenceList(muteAudienceParam.users);
            }
            if (chatEvent == null) {
                return;
            }
            for (int i = 0; i < users.length(); i++) {
                JSONObject jsonObj = users.getJSONObject(i);
                // getInt throws when "silence" is missing, which stops the loop and leaves later
                // users unprocessed; 0 enables chat and any other value disables it.
                int silence = jsonObj.getInt("silence");
                String uid = jsonObj.optString("uid");
                chatEvent.onUserChatEnable(uid, silence == 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            String errorMsg = "onUserListChanged JSONException=" + e;
            GSLog.e(TAG, errorMsg);
            failureRet(errorMsg, "onUserListChanged");
        }
    }

    /**
     * True for a null or empty body or a null extras map, either of which makes the chat handler
     * return before parsing.
     */
    private boolean checkNull(String s, HashMap<String, String> hashMap) {
        return TextUtils.isEmpty(s) || hashMap == null;
    }

    @Override
    public void onRtmServiceConnected() {
        GSLog.d(TAG, "onRtmServiceConnected() called");
    }

    @Override
    public void onRtmServiceDisConnected() {
        GSLog.d(TAG, "onRtmServiceDisConnected() called");
    }

    @Override
    public void onReceiveChatMessageToRole(String s, HashMap<String, String> hashMap) {
        GSLog.d(TAG, "onReceiveChatMessageToRole(7105) called with: s = [" + s + "], hashMap = [" + hashMap + "]");
    }

    @Override
    public void onReceiveChatMessageToSomeone(String s, HashMap<String, String> hashMap) {
        GSLog.d(TAG, "onReceiveChatMessageToSomeone() called with: s = [" + s + "], hashMap = [" + hashMap + "]");
    }

    @Override
    public void onReceiveDeleteChatMessage(String s, HashMap<String, String> hashMap) {
        GSLog.d(TAG, "onReceiveDeleteChatMessage(7115) called with: s = [" + s + "], hashMap = [" + hashMap + "]");
    }

    /**
     * Runs only with a chat listener. When "all" is 1 each entry names a sender through from_uid
     * and all of that user's messages are removed; otherwise each entry's "id" removes one
     * message, e.g. {"all":1,"msgs":[{"from_uid":"u1"}]} gives onMsgDeleteByUserId("u1").
     */
    @Override
    public void onReceiveDeleteChatMessageToReceiver(String content, HashMap<String, String> hashMap) {
        GSLog.d(TAG, "onReceiveDeleteChatMessageToReceiver(7119) called with: s = [" + content + "], hashMap = [" + hashMap + "]");
        if (chatEvent != null) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                boolean deleteAllMsg = jsonObject.optInt("all") == 1;
                // getJSONArray throws when "msgs" is absent, which ends in the catch and a failure
                // report.
                JSONArray msgsArray = jsonObject.getJSONArray("msgs");
                for (int i = 0; i < msgsArray.length(); i++) {
                    JSONObject jsonObj = msgsArray.getJSONObject(i);
                    if (deleteAllMsg) {
                        String from_uid = jsonObj.getString("from_uid");
                        chatEvent.onMsgDeleteByUserId(from_uid);
                    } else {
                        String msgId = jsonObj.getString("id");
                        chatEvent.onMsgDelete(msgId);
                    }
                }

            } catch (JSONException e) {

                e.printStackTrace();
                String errorMsg = "onReceiveDeleteChatMessageToReceiver JSONException:" + e;
                GSLog.e(TAG, errorMsg);
                failureRet(errorMsg, "onReceiveDeleteChatMessageToReceiver");
            }
        }
    }

    /**
     * Only reported as a failure and logged; the chat listener is not told.
     */
    @Override
    public void onReceiveMessageException(String s, HashMap<String, String> hashMap) {
        String errorMsg = "onReceiveMessageException(7109) called with: s = [" + s + "], hashMap = [" + hashMap + "]";
        failureRet(errorMsg, "onReceiveMessageException");
        GSLog.d(TAG, errorMsg);
    }

    /**
     * Branches are independent if statements, and the first group is gated on liveEvent, including
     * the main-control and presenter branches that use liveInnerCallback. Document publish,
     * questionnaire submit, paper commit and both push-stream status events run regardless of
     * liveEvent.
     */
    @Override
    public void onReceiveMessageToRole(String content, HashMap<String, String> hashMap) {
        GSLog.d(TAG, "onReceiveMessageToRole(7127)  called with: s = [" + content + "], hashMap = [" + hashMap + "]");

        JsonObject object = GSONUtil.fromJson(content);
        String event = GSONUtil.getString(object, KEY_EVENT);

        if (liveEvent != null) {
            if (EVENT_RECORD.equals(event)) {//直播录制
                int status = GSONUtil.getInt(object, "status");

                // The raw status integer is passed on without mapping.
                liveEvent.onRecord(status);
            }
            // Both the main-control and presenter notices pass the "uid" member through to
            // liveInnerCallback.
            if ("TO_BE_MAIN_CONTROL".equals(event)) {//设置主控通知
                String userId = GSONUtil.getString(object, "uid");
                liveInnerCallback.onMcUserId(userId);
            }
            if ("SHOWING".equals(event)) {//设置演示通知
                String userId = GSONUtil.getString(object, "uid");
                liveInnerCallback.onMsUserId(userId);
            }

            if ("custom_stream_change".equals(event)) {//第三方推流
                if (pushStreamEvent != null) {
                    pushStreamEvent.onPushStreamChange();
                }
            }
            // An apply and a list refresh both cause the same user-list refresh, and each needs an
            // audio listener.
            if ("voIPApply".equals(event) && audioEvent != null) {//刷新
                audioEvent.onVoipUserchange();
            }
            if ("monitor_voip_userlist_refresh".equals(event) && audioEvent != null) {//刷新
                audioEvent.onVoipUserchange();
            }
            if (EVENT_NOTICE.equals(event)) {
                int mode = GSONUtil.getInt(object, "mode");
                String id = GSONUtil.getString(object, "id");
                // An id of "0" is a mode-only update that calls onBroadMode; any other id,
                // including a missing one, is handled as a full message by onBroadMsg.
                if ("0".equals(id)) {

                    liveEvent.onBroadMode(mode);
                } else {
                    onBroadMsg(object);
                }
            }
            if ("guest_see_auth".equals(event)) {//禁看通知
                int status = GSONUtil.getInt(object, "status");
                liveEvent.onGuestSeeAuth(status);
            }
            // The nested "message" status drives join, leave, delete and remove as in the
            // broadcast audience branch; separately, the top-level "status" equal to "update" maps
            // the whole outer object to GSAudience for onAudienceUpdate.
            if (EVENT_ASSISTANT_USER_JOIN_LEAVE_STATE.equals(event)) {//有人加入退出直播间
                String userString = GSONUtil.getString(object, "message");
                JsonObject userObject = new Gson().fromJson(userString, JsonObject.class);
                String status = GSONUtil.getString(userObject, "status");
                GSAudience audience = new Gson().fromJson(userString, GSAudience.class);

                if ("join".equals(status)) {
                    liveInnerCallback.onAudienceJoin(audience);
                }
                if ("leave".equals(status) || "delete".equals(status)) {
                    liveInnerCallback.onAudienceLeave(audience);
                }
                if ("remove".equals(status)) {
                    liveInnerCallback.onAudienceRemoved(audience);
                }
                String updateStatus = GSONUtil.getString(object, "status");
                if ("update".equals(updateStatus)) {
                    GSAudience info = GsonUtil.json2Bean(object.toString(), GSAudience.class);
                    liveInnerCallback.onAudienceUpdate(info);
                }
            }
            if (EVENT_ASSISTANT_USER_ONLINE_STATE.equals(event)) {//在线观众列表刷新
                if (liveEvent != null) {
                    liveEvent.onAudienceListChanged();
                }
            }
            if (EVENT_ROLLCALL_STATISTICS.equals(event) && rollCallEvent != null) {//点名人数统计
                // The whole message is mapped to GSRollCall for the statistics callback, unlike
                // the state branch in the broadcast handler, which splits start and end.
                GSRollCall rollCall = new Gson().fromJson(object, GSRollCall.class);
                rollCallEvent.onRollCallEvent(rollCall);
            }
        }
        // The boolean tells listeners apart: cancel passes false and publish passes true, with the
        // raw object in both cases.
        if (docEvents != null) {
            if ("doc_cancel_publish".equals(event)) {//取消发布文档
                for (ICCDocEvent docEvent : docEvents) {
                    docEvent.docPub(object, false);
                }
            } else if ("doc_publish".equals(event)) {//发布文档
                for (ICCDocEvent docEvent : docEvents) {
                    docEvent.docPub(object, true);
                }
            }
        }
        // Submissions are forwarded only when the local user is an assistant or anchor; other
        // roles get nothing even with a listener set.
        if (EVENT_ANSWER_SHEET_SUBMIT.equals(event)) {// 问卷结果
            if (liveInnerCallback.isSelfAssistant() || liveInnerCallback.isSelfAnchor()) {
                if (answerSheetEvent == null) {
                    return;
                }
                answerSheetEvent.onAnswerSheetSubmit();
            }
        }
        if (EVENT_PAPER_STATE.equals(event)) {// 试卷
            if (paperEvent == null) {
                return;
            }
            String paperId = GSONUtil.getString(object, KEY_PAPER_ID);
            String confPaperId = GSONUtil.getString(object, "confPaperId");
            // Only state "3", commit, is handled on this path, with confPaperId and only for
            // anchor or assistant; publish and end arrive by broadcast.
            String state = GSONUtil.getString(object, KEY_STATE);
            if ("3".equals(state)) {// 提交
                if (liveInnerCallback.isSelfAnchor() || liveInnerCallback.isSelfAssistant()) {
                    paperEvent.onPaperCommit(confPaperId);
                }
            }
        }
        if ("monitor_customer_pushStreamStatus".equals(event)) {//第三方推流状态
            // The status sits inside a nested JSON string in "message"; only "finish" is
            // forwarded, as onPushStreamFailure with that stream's id.
            String msgStr = GSONUtil.getString(object, "message");
            if (msgStr != null) {
                JsonObject msgObj = GSONUtil.fromJson(msgStr);
                String pushId = GSONUtil.getString(msgObj, "id");
                String finish = GSONUtil.getString(msgObj, "status");
                if ("finish".equals(finish)) {
                    if (pushStreamEvent != null) {
                        pushStreamEvent.onPushStreamFailure(pushId);
                    }
                }
            }
        }

        if ("assistant_webcast_stream_status".equals(event)) {//"主播助手：第三方推流通知"
            // The whole message is mapped to GSPushStreamMsg and passed on without a listener
            // check on this class's side.
            GSPushStreamMsg pushStreamMsg = new Gson().fromJson(object, GSPushStreamMsg.class);
            liveInnerCallback.onLivePushStreamChange(pushStreamMsg);
        }
    }

    /**
     * Each entry's "id" recalls one message. Parse errors here are logged but not passed to
     * failureRet, unlike the delete handler.
     */
    @Override
    public void onReceiveRecallChatMessageToReceiver(String s, HashMap<String, String> hashMap) {
        GSLog.d(TAG, "onReceiveRecallChatMessageToReceiver() called with: s = [" + s + "], hashMap = [" + hashMap + "]");
        if (chatEvent != null) {
            try {

                JSONObject jsonObject = new JSONObject(s);
                JSONArray msgsArray = jsonObject.getJSONArray("msgs");
                for (int i = 0; i < msgsArray.length(); i++) {
                    JSONObject jsonObj = msgsArray.getJSONObject(i);
                    String msgId = jsonObj.getString("id");
                    chatEvent.onMsgRecall(msgId);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                String errorMsg = "onReceiveRecallChatMessageToReceiver JSONException:" + e;
                GSLog.e(TAG, errorMsg);
            }
        }
    }

    @Override
    public void onReceiveRecallChatMessageToSender(String s, HashMap<String, String> hashMap) {
        GSLog.d(TAG, "onReceiveRecallChatMessageToSender() called with: s = [" + s + "], hashMap = [" + hashMap + "]");
    }

    @Override
    public void onReceiveVerifyChatMessage(String s, HashMap<String, String> hashMap) {
        GSLog.d(TAG, "onReceiveVerifyChatMessage(7111) called with: s = [" + s + "], hashMap = [" + hashMap + "]");

        // A null list means no pending messages, so the listener is called only when there is at
        // least one.
        List<GSChatMsg> pendingList = getVerfifyMsgs(s);
        if (chatEvent != null && pendingList != null) {
            chatEvent.onChatVerify(pendingList);
        }
    }

    /**
     * Returns null rather than an empty list when "msgs" is missing or empty, which both review
     * callbacks use to skip delivery. Each element is mapped to GSChatMsg, and its mid is set from
     * the element's "id" member.
     */
    private List<GSChatMsg> getVerfifyMsgs(String s) {
        JsonObject jsonObject = GSONUtil.fromJson(s);
        JsonArray msgsArray = GSONUtil.getArray(jsonObject, "msgs");
        int arrsize = msgsArray == null ? 0 : msgsArray.size();
        List<GSChatMsg> msgs = null;

        if (arrsize > 0) {
            msgs = new ArrayList<>(arrsize);
            Gson gson = new Gson();
            JsonObject jsonObj;
            GSChatMsg cpp;
            for (int i = 0; i < msgsArray.size(); i++) {

                jsonObj = GSONUtil.fromArray(msgsArray, i);

                cpp = gson.fromJson(jsonObj, GSChatMsg.class);
                cpp.setMid(GSONUtil.getString(jsonObj, "id"));
                msgs.add(cpp);
            }
        }
        return msgs;
    }

    @Override
    public void onReceiveVerifyChatMessageCallback(String s, HashMap<String, String> hashMap) {
        GSLog.d(TAG, "onReceiveVerifyChatMessageCallback(7113) called with: s = [" + s + "], hashMap = [" + hashMap + "]");
        // Same parsing as the pending list; only the listener method differs.
        List<GSChatMsg> verifyPassList = getVerfifyMsgs(s);
        if (chatEvent != null && verifyPassList != null) {
            chatEvent.onChatVerifyPass(verifyPassList);
        }
    }

    /**
     * Empties the document listener list but keeps it allocated, so later setDocEvent calls still
     * work; all other listener fields stay set.
     */
    public void clean() {
        if (docEvents != null) {
            docEvents.clear();
        }
    }

    /**
     * Prefixes the message so the source is visible in the shared failure callback and passes the
     * RTM module code with the method name; the first argument is always null here.
     */
    private void failureRet(String errorMsg, String method) {
        String errorLog = "RtmEventHandlerImpl cc " + errorMsg;
        GSCallbackUtil.onFail(null, GSConstants.ERROR_RTM_MODULE, errorLog, method);
    }
}
