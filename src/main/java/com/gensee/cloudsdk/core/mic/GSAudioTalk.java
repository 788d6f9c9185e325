/*
 * Drives the audience side of a voice talk and reports each step to a GSAudioEvent listener. It
 * tracks apply and open state, joins an RTC room with tokens from a VoipReplyMsg, publishes
 * microphone audio and subscribes to the mixed stream's audio. While the mic is open, a timer
 * sends an online_lianmai status over RTM command 1727 every 500 ms. Calls must come in order:
 * setIgsAudioTalk, then setAudioEvent, and openMic before openAudioTalk; agreeLianMai supplies the
 * token the timed messages carry. RTC callbacks chain from onJoinRoomSuccess to publishAudio, and
 * closeMic resets the state for the next round.
 */
package com.gensee.cloudsdk.core.mic;

import com.gensee.cloudsdk.callback.GSAudioEvent;
import com.gensee.cloudsdk.http.bean.login.LoginResponseData;
import com.gensee.cloudsdk.util.GSLog;
import com.google.gson.Gson;
import com.calvovex.rtc.RtcClient;
import com.calvovex.rtc.bean.ChannelMediaOptions;
import com.calvovex.rtc.bean.PublishOption;
import com.calvovex.rtc.bean.RemoteStreamWrapper;
import com.calvovex.rtc.bean.StreamType;
import com.calvovex.rtc.bean.SubscribeStreamOptions;
import com.calvovex.rtc.config.RoomConfig;
import com.calvovex.rtc.internal.LocalStreamConfiguration;
import com.calvovex.rtc.internal.VideoSourceType;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class GSAudioTalk {
    private static final String TAG = "GSAudioTalk";
    /**
     * Must be set through setIgsAudioTalk before setAudioEvent or any login, RTC or RTM access,
     * since those calls use it without a null check.
     */
    private IGSAudioTalk igsAudioTalk;
    /**
     * Created by openAudioTalk; closeMic cancels it and clears it.
     */
    private Timer timer;
    private boolean isMicOpen;
    private boolean isMicApply;
    /**
     * Gates the periodic online message; the connection callbacks flip it while the timer keeps
     * running.
     */
    private boolean isOnLianMsgSend;

    private GSAudioEvent audioEvent;
    private VoipReplyMsg voipReplyMsg;
    /**
     * Token from agreeLianMai, reused by every periodic online message.
     */
    private String agreeToken;

    public boolean isMicApply() {
        return isMicApply;
    }

    public boolean isMicOpen() {
        return isMicOpen;
    }

    public void setAudioEvent(GSAudioEvent audioEvent) {
        this.audioEvent = audioEvent;

        if (igsAudioTalk.loginResponseData() != null
                && igsAudioTalk.loginResponseData().getVoipInfo() != null) {
            int isJoinVoip = igsAudioTalk.loginResponseData().getVoipInfo().getIsJoinVoip();
            // For isJoinVoip 0 the listener gets onAudioTalkEnable(true); any other value gives
            // false. Without login data or voip info no call is made.
            audioEvent.onAudioTalkEnable(isJoinVoip == 0);
        }
    }

    public GSAudioEvent getAudioEvent() {
        return audioEvent;
    }

    public void setIgsAudioTalk(IGSAudioTalk igsAudioTalk) {
        this.igsAudioTalk = igsAudioTalk;
    }

    /**
     * 拒绝连麦
     */
    public void rejectMic() {
        audioEvent.onRejectAudioTalk();
    }

    /**
     * 开麦
     */
    public void openAudioTalk() {
        if (isMicOpen) {
            return;
        }

        isMicOpen = true;
        isOnLianMsgSend = true;

        // A cancelled java.util.Timer cannot schedule again, so closeMic nulls it and the next
        // open builds a fresh one.
        if (timer == null) {
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (isOnLianMsgSend) {
                        onlineLianMai();
                    }
                }
            };

            // Fires at once, then every 500 ms, on the timer's own thread.
            timer.schedule(timerTask, 0, 500);
        }

        RtcClient rtcClient = igsAudioTalk.ysRtcClient();
        LoginResponseData data = igsAudioTalk.loginResponseData();
        if (rtcClient == null || data == null) {
            // Returning here leaves isMicOpen and the timer set, so a repeated call returns early
            // at the open check.
            return;
        }

        RoomConfig config = new RoomConfig();
        // voipReplyMsg must already be stored by openMic; its token info supplies both tokens.
        config.setRoomToken(voipReplyMsg.getTokenInfo().getRoomToken());
        config.setSessionToken(voipReplyMsg.getTokenInfo().getSessionToken());
        config.setSdkType("Web_lianmai");
        config.setRoomID(data.getMeetingId());
        rtcClient.joinRoom(config);
    }

    public void openMic(VoipReplyMsg msg) {
        // Only stores the reply and notifies the listener; the RTC join happens in openAudioTalk,
        // which reads these tokens.
        this.voipReplyMsg = msg;

        audioEvent.onBeginOpenAudioTalk();
    }

    public void closeMic() {
        GSLog.d("closeMic");
        isMicOpen = false;
        isMicApply = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        audioEvent.onCloseAudioTalk();
    }

    public void agreeLianMai(String token) {
        // Stored before the login-data check, so the periodic online messages carry this token
        // even when this send is skipped.
        this.agreeToken = token;
        ResLianMai resLianMai = new ResLianMai();
        resLianMai.setType("viewer_apply");
        resLianMai.setStatus("go_lianmai");
        resLianMai.setToken(token);
        LoginResponseData data = igsAudioTalk.loginResponseData();
        if (data == null) {
            GSLog.w("agreeLianMai LoginResponseData is NULL");
            return;
        }
        resLianMai.setCid(data.getCid());
        resLianMai.setUid(data.getUserId());

        String json = new Gson().toJson(resLianMai);
        HashMap<String, String> head = new HashMap<>();
        head.put("room_id", data.getChatRoomId());
        // to_role is set to "1,2", and the message goes out as command 1727 only when an RTM
        // client exists.
        head.put("to_role", "1,2");

        if (igsAudioTalk.ysRtmClient() != null) {
            GSLog.d("sendCommonMessageToChatRoom json = " + json + " cmd=1727 head=" + head);
            igsAudioTalk.ysRtmClient().sendCommonMessageToChatRoom(
                    1727, json, head);
        }
    }

    private void onlineLianMai() {
        ResLianMai resLianMai = new ResLianMai();
        resLianMai.setType("viewer_apply");
        resLianMai.setStatus("online_lianmai");
        // agreeToken is null if agreeLianMai has not run yet; Gson then leaves the token field out
        // of the JSON by default.
        resLianMai.setToken(agreeToken);
        LoginResponseData data = igsAudioTalk.loginResponseData();
        if (data == null) {
            GSLog.w("agreeLianMai LoginResponseData is NULL");
            return;
        }
        resLianMai.setCid(data.getCid());
        resLianMai.setUid(data.getUserId());

        String json = new Gson().toJson(resLianMai);
        HashMap<String, String> head = new HashMap<>();
        head.put("room_id", data.getChatRoomId());
        head.put("to_role", "1,2");

        if (igsAudioTalk.ysRtmClient() != null) {
            igsAudioTalk.ysRtmClient().sendCommonMessageToChatRoom(
                    1727, json, head);
        }
    }

    public void applyAudioTalkSuccess() {
        isMicApply = true;

        if (audioEvent != null) {
            audioEvent.onApplyingAudioTalk();
        }
    }

    public void applyAudioTalkFailure() {
        if (audioEvent != null) {
            audioEvent.onAudioTalkFailure(YBAVStatus.YBAVSTATUS_APPLY_FAILURE);
        }
    }

    public void unApplyAudioTalkSuccess() {
        isMicApply = false;
        // Reports closed only when the mic is not open, for example when an application is
        // withdrawn before the talk started.
        if (!isMicOpen) {
            audioEvent.onCloseAudioTalk();
        }
    }

    public void unApplyAudioTalkFailure() {
        audioEvent.onAudioTalkFailure(YBAVStatus.YBAVSTATUS_UNAPPLY_FAILURE);
    }

    private void publishAudio() {
        RtcClient rtcClient = igsAudioTalk.ysRtcClient();
        if (rtcClient != null) {
            LocalStreamConfiguration configuration = new LocalStreamConfiguration();
            PublishOption option = new PublishOption();
            option.setPublishAudio(true);
            option.setPublishVideo(false);
            configuration.setOption(option);
            // Publishes the camera source with audio on and video off, so only the microphone goes
            // out.
            rtcClient.publish(VideoSourceType.CAMERA, configuration);

            RemoteStreamWrapper streamWrapper = null;
            for (RemoteStreamWrapper wrapper : rtcClient.getRemoteStream()
            ) {
                // Takes the first remote stream of type MIX and subscribes to its audio only.
                if (wrapper.getStreamType() == StreamType.MIX) {
                    streamWrapper = wrapper;
                    break;
                }
            }

            if (streamWrapper != null) {
                SubscribeStreamOptions options = new SubscribeStreamOptions();
                ChannelMediaOptions channelMediaOptions = new ChannelMediaOptions();
                channelMediaOptions.setSubscribeAudio(true);
                channelMediaOptions.setSubscribeVideo(false);
                options.setOptions(channelMediaOptions);
                options.setStreamID(streamWrapper.getStream().id());
                rtcClient.subscribe(options);
            } else {
                GSLog.e("rtcClient.subscribe not found mix stream");
            }

        }
    }

    public void onJoinRoomSuccess() {
        // Each RTC result below reaches the listener only when the user is an audience member.
        if (igsAudioTalk.isSelfAudience()) {
            GSLog.d(TAG, "onJoinRoomSuccess publishAudio");
            publishAudio();
        }
    }

    public void onPublishFailed() {
        if (igsAudioTalk.isSelfAudience()) {
            GSLog.d(TAG, "onPublishFailed");
            audioEvent.onAudioTalkFailure(YBAVStatus.YBAVSTATUS_PUBLISH_STREAM_FAILURE);
        }
    }

    public void onPublishSuccess() {
        if (igsAudioTalk.isSelfAudience()) {
            audioEvent.onOpenAudioTalk();
        }
    }

    public void onSubscribeFailed() {
        if (igsAudioTalk.isSelfAudience()) {
            GSLog.d(TAG, "onSubscribeFailed");
            audioEvent.onAudioTalkFailure(YBAVStatus.YBAVSTATUS_SUBSCRIBE_MIXSTREAM_FAILURE);
        }
    }

    public void onJoinRoomFailed() {
        if (igsAudioTalk.isSelfAudience()) {
            GSLog.d(TAG, "onJoinRoomFailed");
            audioEvent.onAudioTalkFailure(YBAVStatus.YBAVSTATUS_JOIN_MEETING_FAILURE);
        }
    }

    public void onDisconnected() {
        // Pauses the online messages without cancelling the timer; onConnected resumes them.
        isOnLianMsgSend = false;
    }

    public void onRoomDisconnected() {
        disconnectLianMai();
    }

    public void onConnected() {
        isOnLianMsgSend = true;
    }

    void disconnectLianMai() {
        GSLog.d("disconnectLianMai");
        RtcClient rtcClient = igsAudioTalk.ysRtcClient();
        if (rtcClient != null) {
            // Leaves the RTC room; closeMic then resets both flags, stops the timer and notifies
            // the listener.
            rtcClient.leaveRoom();
        }

        closeMic();
    }
}
