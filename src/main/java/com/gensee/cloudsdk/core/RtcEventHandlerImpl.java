/*
 * Implements the RTC layer's event handler interface and routes its callbacks to the SDK's own
 * listeners. Failure callbacks build a message from their arguments and report it through
 * failureRet to the common SDK failure channel under the RTC module error. They then log it, and
 * some also forward the raw arguments to a listener. Stream results go to streamEvent, and remote
 * stream add, end and subscription success go to rtcStreamEvent. Participant changes go to
 * userEvent and ysRoomCallback. Connection, publish and subscribe outcomes check
 * innerCallback.isSelfAudience() to choose between audioTalk and streamEvent. All listeners live
 * in mutable fields filled by setters, and a null-guarded listener misses any event delivered
 * before it is set.
 */
package com.gensee.cloudsdk.core;

import com.gensee.cloudsdk.callback.GSStreamEvent;
import com.gensee.cloudsdk.callback.GSUserEvent;
import com.gensee.cloudsdk.core.mic.GSAudioTalk;
import com.gensee.cloudsdk.http.LiveInnerCallback;
import com.gensee.cloudsdk.operation.IYsRoomCallback;
import com.gensee.cloudsdk.stream.IRTCStreamEvent;
import com.gensee.cloudsdk.util.GSCallbackUtil;
import com.gensee.cloudsdk.util.GSConstants;
import com.gensee.cloudsdk.util.GSLog;
import com.jalritec.adapter.mtsdk.VoiceLayout;
import com.calvovex.adapter.jnipack.jniclass.DevNotify;
import com.calvovex.adapter.msgdefine.MsgStruct;
import com.calvovex.owt.conference.Participant;
import com.calvovex.owt.conference.RecordingStatus;
import com.calvovex.owt.conference.RemoteStream;
import com.calvovex.rtc.bean.AudioData;
import com.calvovex.rtc.bean.PollPeriod;
import com.calvovex.rtc.bean.RemoteStreamWrapper;
import com.calvovex.rtc.bean.RoomInfo;
import com.calvovex.rtc.bean.StreamContain;
import com.calvovex.rtc.bean.UserStreamInfo;
import com.calvovex.rtc.bean.VideoLayout;
import com.calvovex.rtc.callback.IRtcEventHandler;
import com.calvovex.rtc.internal.VideoSourceType;
import com.calvovex.rtm.bean.GroupDetail;
import com.calvovex.rtm.bean.GroupUserBaseInfo;
import com.calvovex.rtm.bean.InviteRejectReason;
import com.calvovex.rtm.bean.MessageStatus;
import com.calvovex.rtm.bean.RoomOwnerChangeReason;
import com.calvovex.rtm.bean.RoomPermission;
import com.calvovex.rtm.bean.RoomUserPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.webrtc.RTCStatsReport;

/**
 * Holds no state besides the listener references given to its setters; each callback reads those
 * fields at the moment it runs, so swapping a listener affects only later events.
 */
public class RtcEventHandlerImpl implements IRtcEventHandler {

    /**
     * Tag passed to every GSLog.d call in this class, so all its log lines can be filtered
     * together.
     */
    private static final String TAG = "RtcEventHandlerImpl";

    /**
     * Receives connect, disconnect, publish and subscribe-failure outcomes, but only when
     * innerCallback reports the local user as audience. It is called without a null check on those
     * paths, so it must be set whenever the audience flag can be true.
     */
    private GSAudioTalk audioTalk;

    /**
     * Consulted for the audience flag in onConnected, onDisconnected, onPublishFailed,
     * onPublishSuccess and onSubscribeFailed, and called directly on permission changes, each time
     * without a null check. It must therefore be set before any of those events can arrive.
     */
    private LiveInnerCallback innerCallback;

    /**
     * This may be left unset. Every room callback checks for null before using it.
     */
    public void setYsRoomCallback(IYsRoomCallback ysRoomCallback) {
        this.ysRoomCallback = ysRoomCallback;
    }

    /**
     * Room-level listener for join results, participant join, leave, list, name and permission
     * changes, host changes, room disconnect and reconnect.
     */
    private IYsRoomCallback ysRoomCallback;

    public GSAudioTalk getAudioTalk() {
        return audioTalk;
    }

    public LiveInnerCallback getInnerCallback() {
        return innerCallback;
    }

    public void setInnerCallback(LiveInnerCallback innerCallback) {
        this.innerCallback = innerCallback;
    }

    public void setAudioTalk(GSAudioTalk audioTalk) {
        this.audioTalk = audioTalk;
    }

    /**
     * Listener for local and remote stream stats, mute and unmute results, publish results of
     * non-audience users, stream updates, subscribe failures of non-audience users and unsubscribe
     * results; every use of it is null-guarded.
     */
    private GSStreamEvent streamEvent;

    /**
     * Notified of participant joins, leaves and name changes, each use guarded by a null check.
     */
    private GSUserEvent userEvent;

    /**
     * Receives remote stream add, end and subscription success. Unlike the other listeners it has
     * package access, so classes in this package can read or assign it without the setter.
     */
    IRTCStreamEvent rtcStreamEvent;

    public void setStreamEvent(GSStreamEvent streamEvent) {
        this.streamEvent = streamEvent;
    }

    public void setUserEvent(GSUserEvent userEvent) {
        this.userEvent = userEvent;
    }

    public void setRtcStreamEvent(IRTCStreamEvent rtcStreamEvent) {
        this.rtcStreamEvent = rtcStreamEvent;
    }

    /**
     * Failure callbacks share one pattern: build a text holding the method name and each argument,
     * pass it to failureRet with the method name as tag, then log the same text. For example s =
     * "a", s1 = "b" gives "applyJoinGroupResponseFailed() called with: s = [a], s1 = [b]", which
     * failureRet reports with the prefix "RtcEventHandlerImpl owt ".
     */
    @Override
    public void applyJoinGroupResponseFailed(String s, String s1) {
        String err = "applyJoinGroupResponseFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "applyJoinGroupResponseFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void attachLocalFailed(String s, String s1) {
        String err = "attachLocalFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "attachLocalFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void changeRoomVideoLayoutFailed(VoiceLayout voiceLayout, Map<String, UserStreamInfo> map, String s, String s1) {
        String err = "changeRoomVideoLayoutFailed() called with: voiceLayout = [" + voiceLayout + "], map = [" + map + "], s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "changeRoomVideoLayoutFailed");
        GSLog.d(TAG, err);
    }

    /**
     * Success is only logged; no listener hears of it.
     */
    @Override
    public void changeRoomVideoLayoutSuccess(VoiceLayout voiceLayout, Map<String, UserStreamInfo> map) {
        GSLog.d(TAG, "changeRoomVideoLayoutSuccess() called with: voiceLayout = [" + voiceLayout + "], map = [" + map + "]");
    }

    @Override
    public void endRoomFailed(String s, String s1) {
        String err = "endRoomFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "endRoomFailed");
        GSLog.d(TAG, err);
    }

    /**
     * Only logged; no listener is told the room ended through this result.
     */
    @Override
    public void endRoomSuccess() {
        GSLog.d(TAG, "endRoomSuccess() called");
    }

    @Override
    public void getDepartmentDataFailed(String s, String s1, String s2) {
        String err = "getDepartmentDataFailed() called with: s = [" + s + "], s1 = [" + s1 + "], s2 = [" + s2 + "]";
        failureRet(err, "getDepartmentDataFailed");
        GSLog.d(TAG, err);
    }

    /**
     * Besides the common report, this failure is forwarded with its raw arguments to streamEvent.
     * The app therefore sees it twice, once through the failure channel and once through the
     * stream listener.
     */
    @Override
    public void getLocalStreamStatsFailed(VideoSourceType videoSourceType, String s, String s1) {
        String err = "getLocalStreamStatsFailed() called with: videoSourceType = [" + videoSourceType + "], s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "getLocalStreamStatsFailed");
        GSLog.d(TAG, err);
        if (streamEvent != null) {
            streamEvent.getLocalStreamStatsFailed(videoSourceType, s, s1);
        }
    }

    /**
     * Forwarded without any logging, unlike most other callbacks here, so stats results leave no
     * trace in the log.
     */
    @Override
    public void getLocalStreamStatsSuccess(VideoSourceType videoSourceType, RTCStatsReport rtcStatsReport) {
        if (streamEvent != null) {
            streamEvent.getLocalStreamStatsSuccess(videoSourceType, rtcStatsReport);
        }
    }

    @Override
    public void getRoomDetailFailed(String s, String s1) {
        String err = "getRoomDetailFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "getRoomDetailFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void getRoomInfoFailed(String s, String s1) {
        String err = "getRoomInfoFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "getRoomInfoFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void getRoomInfoSuccess(RoomInfo roomInfo) {
        GSLog.d(TAG, "getRoomInfoSuccess() called with: roomInfo = [" + roomInfo + "]");
    }

    @Override
    public void getRoomPowerAndParticipantsPowerFailed(String s, String s1) {
        String err = "getRoomPowerAndParticipantsPowerFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "getRoomPowerAndParticipantsPowerFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void getRoomPowerAndParticipantsPowerSuccess(GroupDetail groupDetail) {
        GSLog.d(TAG, "getRoomPowerAndParticipantsPowerSuccess() called with: groupDetail = [" + groupDetail + "]");
    }

    @Override
    public void getRoomVideoLayoutFailed(String s, String s1) {
        String err = "getRoomVideoLayoutFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "getRoomVideoLayoutFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void getRoomVideoLayoutSuccess(List<? extends VoiceLayout> list) {
        GSLog.d(TAG, "getRoomVideoLayoutSuccess() called with: list = [" + list + "]");
    }

    /**
     * Reported, logged and then forwarded to streamEvent with all three original arguments.
     */
    @Override
    public void getStreamStatsFailed(String s, String s1, String s2) {
        String err = "getStreamStatsFailed() called with: s = [" + s + "], s1 = [" + s1 + "], s2 = [" + s2 + "]";
        failureRet(err, "getStreamStatsFailed");
        GSLog.d(TAG, err);
        if (streamEvent != null) {
            streamEvent.getStreamStatsFailed(s, s1, s2);
        }
    }

    /**
     * Like the local stats success, forwarded to streamEvent without logging.
     */
    @Override
    public void getStreamStatsSuccess(String s, RTCStatsReport rtcStatsReport) {
        if (streamEvent != null) {
            streamEvent.getStreamStatsSuccess(s, rtcStatsReport);
        }
    }

    /**
     * Only logged; no listener is notified of the logout.
     */
    @Override
    public void logout() {
        GSLog.d(TAG, "logout() called");
    }

    /**
     * Reported, logged, then passed to streamEvent with the original arguments.
     */
    @Override
    public void muteLocalAudioStreamFailed(String s, String s1) {
        String err = "muteLocalAudioStreamFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "muteLocalAudioStreamFailed");
        GSLog.d(TAG, err);
        if (streamEvent != null) {
            streamEvent.muteLocalAudioStreamFailed(s, s1);
        }
    }

    /**
     * Successes carry no arguments, so streamEvent is only told that the mute took effect.
     */
    @Override
    public void muteLocalAudioStreamSuccess() {
        GSLog.d(TAG, "muteLocalAudioStreamSuccess() called");
        if (streamEvent != null) {
            streamEvent.muteLocalAudioStreamSuccess();
        }
    }

    @Override
    public void muteLocalVideoStreamFailed(String s, String s1) {
        String err = "muteLocalVideoStreamFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "muteLocalVideoStreamFailed");
        GSLog.d(TAG, err);
        if (streamEvent != null) {
            streamEvent.muteLocalVideoStreamFailed(s, s1);
        }
    }

    @Override
    public void muteLocalVideoStreamSuccess() {
        GSLog.d(TAG, "muteLocalVideoStreamSuccess() called");
        if (streamEvent != null) {
            streamEvent.muteLocalVideoStreamSuccess();
        }
    }

    /**
     * Remote audio mute failures carry three arguments, all forwarded unchanged after the common
     * report.
     */
    @Override
    public void muteRemoteAudioStreamFailed(String s, String s1, String s2) {
        String err = "muteRemoteAudioStreamFailed() called with: s = [" + s + "], s1 = [" + s1 + "], s2 = [" + s2 + "]";
        failureRet(err, "muteRemoteAudioStreamFailed");
        GSLog.d(TAG, err);
        if (streamEvent != null) {
            streamEvent.muteRemoteAudioStreamFailed(s, s1, s2);
        }
    }

    @Override
    public void muteRemoteAudioStreamSuccess(String s) {
        GSLog.d(TAG, "muteRemoteAudioStreamSuccess() called with: s = [" + s + "]");
        if (streamEvent != null) {
            streamEvent.muteRemoteAudioStreamSuccess(s);
        }
    }

    @Override
    public void muteRemoteVideoStreamFailed(String s, boolean b, String s1, String s2) {

    }

    @Override
    public void muteRemoteVideoStreamSuccess(String s, boolean b) {

    }

    /**
     * Reported and logged only; no listener receives join-application failures.
     */
    @Override
    public void onApplyJoinFailed(String s, String s1, String s2) {
        String err = "onApplyJoinFailed() called with: s = [" + s + "], s1 = [" + s1 + "], s2 = [" + s2 + "]";
        failureRet(err, "onApplyJoinFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void onCancelInviteUserFailed(List<? extends GroupUserBaseInfo> list, String s, String s1) {
        String err = "onCancelInviteUserFailed() called with: list = [" + list + "], s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "onCancelInviteUserFailed");
        GSLog.d(TAG, err);
    }

    /**
     * Channel close, disconnect and failure are all treated as failures and reported, while
     * onChannelConnected below only logs.
     */
    @Override
    public void onChannelClosed(String s) {
        String err = "onChannelClosed() called with: s = [" + s + "]";
        failureRet(err, "onChannelClosed");
        GSLog.d(TAG, err);
    }

    @Override
    public void onChannelConnected(String s) {
        GSLog.d(TAG, "onChannelConnected() called with: s = [" + s + "]");
    }

    @Override
    public void onChannelDisConnected(String s) {
        String err = "onChannelDisConnected() called with: s = [" + s + "]";
        failureRet(err, "onChannelDisConnected");
        GSLog.d(TAG, err);
    }

    @Override
    public void onChannelFailed(String s) {
        String err = "onChannelFailed() called with: s = [" + s + "]";
        failureRet(err, "onChannelFailed");
        GSLog.d(TAG, err);
    }

    /**
     * Only an audience user passes the connection on to audioTalk; for others the event is just
     * logged.
     */
    @Override
    public void onConnected() {
        GSLog.d(TAG, "onConnected() called");
        if(innerCallback.isSelfAudience()){
            audioTalk.onConnected();
        }
    }

    @Override
    public void onCreateRoomFailed(String s, String s1) {
        String err = "onCreateRoomFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "onCreateRoomFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void onCreateRoomSuccess(String s) {
        GSLog.d(TAG, "onCreateRoomSuccess() called with: s = [" + s + "]");
    }

    @Override
    public void onDevNotify(DevNotify devNotify) {
        GSLog.d(TAG, "onDevNotify() called with: devNotify = [" + devNotify + "]");
    }

    /**
     * The disconnect is reported as a failure before anything else. It has no arguments, so the
     * text is the fixed "onDisconnected() called". For audience users audioTalk is then told of
     * the drop.
     */
    @Override
    public void onDisconnected() {
        failureRet("onDisconnected() called", "onDisconnected");
        GSLog.d(TAG, "onDisconnected() called");
        if(innerCallback.isSelfAudience()){
            audioTalk.onDisconnected();
        }
    }

    @Override
    public void onInviteUserFailed(List<? extends GroupUserBaseInfo> list, String s, String s1) {
        String err = "onInviteUserFailed() called with: list = [" + list + "], s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "onInviteUserFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void onJoinChatRoomFailed(String s, String s1) {
        String err = "onJoinChatRoomFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "onJoinChatRoomFailed");
        GSLog.d(TAG, err);
    }

    /**
     * Reported and logged first, then handed to ysRoomCallback with the raw arguments rather than
     * the built message.
     */
    @Override
    public void onJoinRoomFailed(String s, String s1) {
        String err = "onJoinRoomFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "onJoinRoomFailed");
        GSLog.d(TAG, err);
        if(ysRoomCallback != null){
            ysRoomCallback.onJoinRoomFailed(s,s1);
        }
    }

    /**
     * Logged, then passed to ysRoomCallback unchanged; without that callback a successful join is
     * only visible in the log.
     */
    @Override
    public void onJoinRoomSuccess(RoomInfo roomInfo) {
        GSLog.d(TAG, "onJoinRoomSuccess() called with: roomInfo = [" + roomInfo + "]");
        if(ysRoomCallback != null){
            ysRoomCallback.onJoinRoomSuccess(roomInfo);
        }
    }

    @Override
    public void onKickOutParticipantFailed(String s, String s1, String s2) {
        String err = "onKickOutParticipantFailed() called with: s = [" + s + "], s1 = [" + s1 + "], s2 = [" + s2 + "]";
        failureRet(err, "onKickOutParticipantFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void onKickOutParticipantSuccess(String s) {
        GSLog.d(TAG, "onKickOutParticipantSuccess() called with: s = [" + s + "]");
    }

    /**
     * Only logged; no listener is told of being kicked out.
     */
    @Override
    public void onKickedOut() {
        GSLog.d(TAG, "onKickedOut() called");
    }

    @Override
    public void onLeaveRoom() {
        GSLog.d(TAG, "onLeaveRoom() called");
    }

    /**
     * Login failures go only to the common failure channel and the log.
     */
    @Override
    public void onLoginFailed(String s) {
        String err = "onLoginFailed() called with: s = [" + s + "]";
        failureRet(err, "onLoginFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void onLoginSuccess() {
        GSLog.d(TAG, "onLoginSuccess() called");
    }

    /**
     * Incoming messages are only logged and reach no listener from here.
     */
    @Override
    public void onMessageReceived(String s, String s1, String s2) {
        GSLog.d(TAG, "onMessageReceived() called with: s = [" + s + "], s1 = [" + s1 + "], s2 = [" + s2 + "]");
    }

    @Override
    public void onMessageStatusChange(String s, MessageStatus messageStatus) {
        GSLog.d(TAG, "onMessageStatusChange() called with: s = [" + s + "], messageStatus = [" + messageStatus + "]");
    }

    /**
     * Recording status changes are only logged.
     */
    @Override
    public void onNotifyRecording(RecordingStatus recordingStatus) {
        GSLog.d(TAG, "onNotifyRecording() called with: recordingStatus = [" + recordingStatus + "]");
    }

    /**
     * userEvent is notified before ysRoomCallback; each is skipped on its own when unset.
     */
    @Override
    public void onParticipantJoined(Participant participant) {
        GSLog.d(TAG, "onParticipantJoined() called with: participant = [" + participant + "]");
        if(userEvent != null){
            userEvent.onParticipantJoined(participant);
        }
        if(ysRoomCallback != null){
            ysRoomCallback.onParticipantJoined(participant);
        }
    }

    /**
     * Same order as joins: userEvent first, then ysRoomCallback.
     */
    @Override
    public void onParticipantLeave(Participant participant) {
        GSLog.d(TAG, "onParticipantLeave() called with: participant = [" + participant + "]");
        if(userEvent != null){
            userEvent.onParticipantLeave(participant);
        }
        if(ysRoomCallback != null){
            ysRoomCallback.onParticipantLeave(participant);
        }
    }

    /**
     * For an audience user the failure goes to audioTalk and streamEvent is not told. Otherwise
     * the source type picks the streamEvent method. For example, a non-audience SCREEN_CAST
     * failure reaches only publishScreenCaptureFailed(s, s1), after failureRet has already
     * reported it.
     */
    @Override
    public void onPublishFailed(VideoSourceType videoSourceType, String s, String s1) {
        String err = "onPublishFailed() called with: videoSourceType = [" + videoSourceType + "], s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "onPublishFailed");
        GSLog.d(TAG, err);
        if(innerCallback.isSelfAudience()){
            audioTalk.onPublishFailed();
        } else{
            // Any type other than SCREEN_CAST, including null, takes the camera branch.
            if(videoSourceType == VideoSourceType.SCREEN_CAST){
                if(streamEvent != null){
                    streamEvent.publishScreenCaptureFailed(s,s1);
                }
            } else{
                if(streamEvent != null){
                    streamEvent.onPublishCameraFailed(s,s1);
                }
            }
        }
    }

    /**
     * Same routing as onPublishFailed. The screen-capture success drops s, while the camera
     * success passes it on.
     */
    @Override
    public void onPublishSuccess(VideoSourceType videoSourceType, String s) {
        GSLog.d(TAG, "onPublishSuccess() called with: videoSourceType = [" + videoSourceType + "], s = [" + s + "]");
        if(innerCallback.isSelfAudience()){
            audioTalk.onPublishSuccess();
        } else{
            if(videoSourceType == VideoSourceType.SCREEN_CAST){
                if(streamEvent != null){
                    streamEvent.publishScreenCaptureSuccess();
                }
            } else {
                if(streamEvent != null){
                    streamEvent.onPublishCameraSuccess(s);
                }
            }
        }
    }

    /**
     * Join applications are only logged here.
     */
    @Override
    public void onReceiveApplyJoin(List<? extends GroupUserBaseInfo> list) {
        GSLog.d(TAG, "onReceiveApplyJoin() called with: list = [" + list + "]");
    }

    @Override
    public void onReceiveApplyJoinResponse(boolean b) {
        GSLog.d(TAG, "onReceiveApplyJoinResponse() called with: b = [" + b + "]");
    }

    /**
     * Reported like the request failures, with the reason's string form as the only detail.
     */
    @Override
    public void onReceiveChangeHostFailed(RoomOwnerChangeReason roomOwnerChangeReason) {
        String err = "onReceiveChangeHostFailed() called with: roomOwnerChangeReason = [" + roomOwnerChangeReason + "]";
        failureRet(err, "onReceiveChangeHostFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void onReceiveChatMessage(MsgStruct msgStruct) {
        GSLog.d(TAG, "onReceiveChatMessage() called with: msgStruct = [" + msgStruct + "]");
    }

    @Override
    public void onReceiveHostChanged(GroupUserBaseInfo groupUserBaseInfo, RoomOwnerChangeReason roomOwnerChangeReason) {
        GSLog.d(TAG, "onReceiveHostChanged() called with: groupUserBaseInfo = [" + groupUserBaseInfo + "], roomOwnerChangeReason = [" + roomOwnerChangeReason + "]");
        // Like the other ysRoomCallback uses, a host change that arrives before setYsRoomCallback
        // is skipped.
        if(ysRoomCallback != null){
            ysRoomCallback.onReceiveHostChanged(groupUserBaseInfo,roomOwnerChangeReason);
        }
    }

    @Override
    public void onReceiveInvite(String s, String s1, boolean b) {
        GSLog.d(TAG, "onReceiveInvite() called with: s = [" + s + "], s1 = [" + s1 + "], b = [" + b + "]");
    }

    @Override
    public void onReceiveInviteResponse(List<? extends GroupUserBaseInfo> list, boolean b, InviteRejectReason inviteRejectReason) {
        GSLog.d(TAG, "onReceiveInviteResponse() called with: list = [" + list + "], b = [" + b + "], inviteRejectReason = [" + inviteRejectReason + "]");
    }

    /**
     * The participant list only appears in the log. ysRoomCallback gets a notification with no
     * arguments.
     */
    @Override
    public void onReceiveParticipantChanged(List<Participant> participants) {
        GSLog.d(TAG, "onReceiveParticipantChanged() called with: participants = [" + participants + "]");
        if(ysRoomCallback != null){
            ysRoomCallback.onReceiveParticipantChanged();
        }
    }

    /**
     * The room callback runs first, then userEvent through its general onParticipantChanged.
     * Nothing is logged for name changes.
     */
    @Override
    public void onReceiveParticipantNameChanged(GroupUserBaseInfo groupUserBaseInfo) {
        if(ysRoomCallback != null){
            ysRoomCallback.onReceiveParticipantNameChanged(groupUserBaseInfo);
        }
        if(userEvent != null){
            userEvent.onParticipantChanged(groupUserBaseInfo);
        }
    }

    @Override
    public void onReceiveParticipantPowerChanged(GroupUserBaseInfo groupUserBaseInfo, RoomUserPermission roomUserPermission, int i) {
        // The room callback runs first and innerCallback second, both before logging.
        // groupUserBaseInfo must be non-null because the log line reads its uid and name. Both
        // room callback is skipped when unset, while innerCallback is used without a null check.
        if(ysRoomCallback != null){
            ysRoomCallback.onReceiveParticipantPowerChanged(groupUserBaseInfo,roomUserPermission,i);
        }
        innerCallback.onUserPermissionChanged(groupUserBaseInfo,roomUserPermission,i);
        GSLog.d(TAG, "onReceiveParticipantPowerChanged() called with: id = [" + groupUserBaseInfo.uid + "], name = [" + groupUserBaseInfo.name + "], roomUserPermission = [" + roomUserPermission + "], i = [" + i + "]");
    }

    @Override
    public void onReceivePermissionApplyResult(GroupUserBaseInfo groupUserBaseInfo, RoomUserPermission roomUserPermission) {
        GSLog.d(TAG, "onReceivePermissionApplyResult() called with: groupUserBaseInfo = [" + groupUserBaseInfo + "], roomUserPermission = [" + roomUserPermission + "]");
    }

    /**
     * Only logged; i1 does not appear in the log text.
     */
    @Override
    public void onReceiveRoomAttrChange(RoomPermission roomPermission, int i, int i1) {
        GSLog.d(TAG, "onReceiveRoomAttrChange() called with: roomPermission = [" + roomPermission + "], i = [" + i + "]");
    }

    @Override
    public void onRegainHostFailed(String s, String s1) {
        String err = "onRegainHostFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "onRegainHostFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void onRemoteStreamLayoutChanged(List<VideoLayout> videoLayouts) {
        GSLog.d(TAG, "onRemoteStreamLayoutChanged() called with: list = [" + videoLayouts + "]");
    }

    @Override
    public void onRoomAudioChanged(int i) {
        GSLog.d(TAG, "onRoomAudioChanged() called with: i = [" + i + "]");
    }

    /**
     * Unlike onDisconnected and the channel events, a room disconnect is not reported through
     * failureRet; it is only logged and forwarded.
     */
    @Override
    public void onRoomDisconnected(String s) {
        GSLog.d(TAG, "onRoomDisconnected() called with: s = [" + s + "]");
        if(ysRoomCallback != null){
            ysRoomCallback.onRoomDisconnected(s);
        }
    }

    @Override
    public void onRoomEnd() {
        GSLog.d(TAG, "onRoomEnd() called");
    }

    /**
     * Reconnection reaches only ysRoomCallback; streamEvent and audioTalk are not told.
     */
    @Override
    public void onRoomReConnected() {
        GSLog.d(TAG, "onRoomReConnected() called");
        if(ysRoomCallback != null){
            ysRoomCallback.onRoomReConnected();
        }
    }

    @Override
    public void onRoomWillDestroy() {
        GSLog.d(TAG, "onRoomWillDestroy() called");
    }

    @Override
    public void onSendMessage(MsgStruct msgStruct) {
        GSLog.d(TAG, "onSendMessage() called with: msgStruct = [" + msgStruct + "]");
    }

    @Override
    public void onSendTextMessageFailed(String s, String s1) {
        String err = "onSendTextMessageFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "onSendTextMessageFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void onSetHostFailed(String s, String s1, String s2, String s3) {
        String err = "onSetHostFailed() called with: s = [" + s + "], s1 = [" + s1 + "], s2 = [" + s2 + "], s3 = [" + s3 + "]";
        failureRet(err, "onSetHostFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void onSetMixStreamPollPeriodFailed(PollPeriod pollPeriod, String s, String s1) {
        String err = "onSetMixStreamPollPeriodFailed() called with: pollPeriod = [" + pollPeriod + "], s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "onSetMixStreamPollPeriodFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void onSetMixStreamPollPeriodSuccess(PollPeriod pollPeriod) {
        GSLog.d(TAG, "onSetMixStreamPollPeriodSuccess() called with: pollPeriod = [" + pollPeriod + "]");
    }

    @Override
    public void onSetParticipantPowerFailed(List<? extends GroupUserBaseInfo> list, String s, String s1) {
        String err = "onSetParticipantPowerFailed() called with: list = [" + list + "], s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "onSetParticipantPowerFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void onSetRoomAttrFailed(RoomPermission roomPermission, int i, String s, String s1) {
        String err = "onSetRoomAttrFailed() called with: roomPermission = [" + roomPermission + "], i = [" + i + "], s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "onSetRoomAttrFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void onSetRoomAttrSuccess(RoomPermission roomPermission, int i) {
        GSLog.d(TAG, "onSetRoomAttrSuccess() called with: roomPermission = [" + roomPermission + "], i = [" + i + "]");
    }

    /**
     * remoteStreamWrapper and its stream must be non-null, because the log line reads
     * getStream().id() before rtcStreamEvent is reached.
     */
    @Override
    public void onStreamAdd(RemoteStreamWrapper remoteStreamWrapper) {
        GSLog.d(TAG, "onStreamAdd() called with: remoteStreamWrapper = [" + remoteStreamWrapper + "]"+" streamId:" + remoteStreamWrapper.getStream().id()+ " streamType:"+remoteStreamWrapper.getStreamType());
        if(rtcStreamEvent != null){
            rtcStreamEvent.onStreamAdd(remoteStreamWrapper);
        }
    }

    /**
     * Only the wrapper's string form is logged here, so the stream need not be read.
     */
    @Override
    public void onStreamEnded(RemoteStreamWrapper remoteStreamWrapper) {
        GSLog.d(TAG, "onStreamEnded() called with: remoteStreamWrapper = [" + remoteStreamWrapper + "]");
        if(rtcStreamEvent != null){
            rtcStreamEvent.onStreamEnded(remoteStreamWrapper);
        }
    }

    /**
     * Unlike stream add and end, updates go to streamEvent rather than rtcStreamEvent, with all
     * four arguments unchanged.
     */
    @Override
    public void onStreamUpdate(String s, StreamContain streamContain, boolean b, String s1) {
        GSLog.d(TAG, "onStreamUpdate() called with: s = [" + s + "], streamContain = [" + streamContain + "], b = [" + b + "], s1 = [" + s1 + "]");
        if(streamEvent != null){
            streamEvent.onStreamUpdate(s,streamContain,b,s1);
        }
    }

    /**
     * Reported in both cases. An audience user's failure goes to audioTalk with no arguments, and
     * anyone else's goes to streamEvent with all three.
     */
    @Override
    public void onSubscribeFailed(String s, String s1, String s2) {
        String err = "onSubscribeFailed() called with: s = [" + s + "], s1 = [" + s1 + "], s2 = [" + s2 + "]";
        failureRet(err, "onSubscribeFailed");
        GSLog.d(TAG, err);
        if(innerCallback.isSelfAudience()){
            audioTalk.onSubscribeFailed();
        } else{
            if(streamEvent != null){
                streamEvent.onSubscribeFailed(s,s1,s2);
            }
        }
    }

    /**
     * Goes to rtcStreamEvent whatever the audience flag. audioTalk therefore hears of subscribe
     * failures but not of successes.
     */
    @Override
    public void onSubscribeSuccess(RemoteStream remoteStream, String s) {
        GSLog.d(TAG, "onSubscribeSuccess() called with: s = [], s1 = [" + s + "]");
        if(rtcStreamEvent != null){
            rtcStreamEvent.onSubscribeSuccess(remoteStream,s);
        }
    }

    /**
     * Reported and logged only; no listener receives camera switch failures.
     */
    @Override
    public void onSwitchCameraFailed(String s, String s1) {
        String err = "onSwitchCameraFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "onSwitchCameraFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void onVolumeChange(ArrayList<AudioData> arrayList) {

    }

    /**
     * Voice activity status results reach no listener; failure is reported and success only
     * logged.
     */
    @Override
    public void setVoiceActiveStatusFailed(String s, String s1) {
        String err = "setVoiceActiveStatusFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "setVoiceActiveStatusFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void setVoiceActiveStatusSuccess(String s) {
        GSLog.d(TAG, "setVoiceActiveStatusSuccess() called with: s = [" + s + "]");
    }

    /**
     * Recording start and stop failures are reported through the common channel only.
     */
    @Override
    public void startRecordingFailed(String s, String s1) {
        String err = "startRecordingFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "startRecordingFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void startRecordingSuccess(String s) {
        GSLog.d(TAG, "startRecordingSuccess() called with: s = [" + s + "]");
    }

    @Override
    public void stopRecordingFailed(String s, String s1) {
        String err = "stopRecordingFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "stopRecordingFailed");
        GSLog.d(TAG, err);
    }

    @Override
    public void stopRecordingSuccess() {
        GSLog.d(TAG, "stopRecordingSuccess() called");
    }

    /**
     * Reported, logged, then forwarded to streamEvent with the original three arguments.
     */
    @Override
    public void unSubscribeFailed(String s, String s1, String s2) {
        String err = "unSubscribeFailed() called with: s = [" + s + "], s1 = [" + s1 + "], s2 = [" + s2 + "]";
        failureRet(err, "unSubscribeFailed");
        GSLog.d(TAG, err);
        if(streamEvent != null){
            streamEvent.unSubscribeFailed(s, s1, s2);
        }
    }

    /**
     * Logged and forwarded with the stream argument unchanged.
     */
    @Override
    public void unSubscribeSuccess(String s) {
        GSLog.d(TAG, "unSubscribeSuccess() called with: s = [" + s + "]");
        if(streamEvent != null){
            streamEvent.unSubscribeSuccess(s);
        }
    }

    /**
     * Unmute results mirror the mute callbacks: failures are reported and forwarded, and successes
     * are logged and forwarded.
     */
    @Override
    public void unmuteLocalAudioStreamFailed(String s, String s1) {
        String err = "unmuteLocalAudioStreamFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "unmuteLocalAudioStreamFailed");
        GSLog.d(TAG, err);
        if(streamEvent != null){
            streamEvent.unmuteLocalAudioStreamFailed(s,s1);
        }
    }

    @Override
    public void unmuteLocalAudioStreamSuccess() {
        GSLog.d(TAG, "unmuteLocalAudioStreamSuccess() called");
        if(streamEvent != null){
            streamEvent.unmuteLocalAudioStreamSuccess();
        }
    }

    @Override
    public void unmuteLocalVideoStreamFailed(String s, String s1) {
        String err = "unmuteLocalVideoStreamFailed() called with: s = [" + s + "], s1 = [" + s1 + "]";
        failureRet(err, "unmuteLocalVideoStreamFailed");
        GSLog.d(TAG, err);
        if(streamEvent != null){
            streamEvent.unmuteLocalVideoStreamFailed(s,s1);
        }
    }

    @Override
    public void unmuteLocalVideoStreamSuccess() {
        GSLog.d(TAG, "unmuteLocalVideoStreamSuccess() called");
        if(streamEvent != null){
            streamEvent.unmuteLocalVideoStreamSuccess();
        }
    }

    /**
     * Reported, then forwarded with all three arguments.
     */
    @Override
    public void unmuteRemoteAudioStreamFailed(String s, String s1, String s2) {
        String err = "unmuteRemoteAudioStreamFailed() called with: s = [" + s + "], s1 = [" + s1 + "], s2 = [" + s2 + "]";
        failureRet(err, "unmuteRemoteAudioStreamFailed");
        GSLog.d(TAG, err);
        if(streamEvent != null){
            streamEvent.unmuteRemoteAudioStreamFailed(s,s1,s2);
        }
    }

    @Override
    public void unmuteRemoteAudioStreamSuccess(String s) {
        GSLog.d(TAG, "unmuteRemoteAudioStreamSuccess() called with: s = [" + s + "]");
        if(streamEvent != null){
            streamEvent.unmuteRemoteAudioStreamSuccess(s);
        }
    }

    /**
     * Messaging service connection changes are only logged.
     */
    @Override
    public void onRtmServiceConnected() {
        GSLog.d(TAG, "onRtmServiceConnected() called");
    }

    @Override
    public void onRtmServiceDisConnected() {
        GSLog.d(TAG, "onRtmServiceDisConnected() called");
    }

    @Override
    public void onFileMessage(String s) {

    }

    // Reports an RTC callback failure through the SDK's common failure channel.
    private void failureRet(String err, String method) {
        // The first argument is null and the text gets a fixed prefix. For example, err
        // "onLoginFailed() called with: s = [x]" becomes "RtcEventHandlerImpl owt onLoginFailed()
        // called with: s = [x]", reported under ERROR_RTC_MODULE with method "onLoginFailed".
        GSCallbackUtil.onFail(null, GSConstants.ERROR_RTC_MODULE, "RtcEventHandlerImpl owt " + err, method);
    }

}
