// Stand-in for the native meeting core behind com.jalritec.adapter.MtSdk: routes the natives that
// com.calvovex.rtc calls to standin.core.MeetingCore; the others keep Robolectric's defaults.
package standin.shadows;

import com.jalritec.adapter.MtSdk;
import com.jalritec.adapter.mtsdk.ChangeRoomAudioReq;
import com.jalritec.adapter.mtsdk.ChangeRoomAudioRes;
import com.jalritec.adapter.mtsdk.ChangeRoomViewIntervalReq;
import com.jalritec.adapter.mtsdk.ChangeRoomViewIntervalRes;
import com.jalritec.adapter.mtsdk.CreateRoomReq;
import com.jalritec.adapter.mtsdk.CreateRoomRes;
import com.jalritec.adapter.mtsdk.DeleteRoomReq;
import com.jalritec.adapter.mtsdk.DeleteRoomRes;
import com.jalritec.adapter.mtsdk.GetRoomInfoReq;
import com.jalritec.adapter.mtsdk.GetRoomInfoRes;
import com.jalritec.adapter.mtsdk.GetRoomStatusReq;
import com.jalritec.adapter.mtsdk.GetRoomStatusRes;
import com.jalritec.adapter.mtsdk.GetVoiceActiveLayoutReq;
import com.jalritec.adapter.mtsdk.GetVoiceActiveLayoutRes;
import com.jalritec.adapter.mtsdk.JoinRoomReq;
import com.jalritec.adapter.mtsdk.JoinRoomRes;
import com.jalritec.adapter.mtsdk.KickParticipantReq;
import com.jalritec.adapter.mtsdk.KickParticipantRes;
import com.jalritec.adapter.mtsdk.RefreshTokenReq;
import com.jalritec.adapter.mtsdk.RefreshTokenRes;
import com.jalritec.adapter.mtsdk.SetRoomViewModeReq;
import com.jalritec.adapter.mtsdk.SetRoomViewModeRes;
import com.jalritec.adapter.mtsdk.SetVoiceActiveStatusReq;
import com.jalritec.adapter.mtsdk.SetVoiceActiveStatusRes;
import com.jalritec.adapter.mtsdk.StartRecordingReq;
import com.jalritec.adapter.mtsdk.StartRecordingRes;
import com.jalritec.adapter.mtsdk.StopRecordingReq;
import com.jalritec.adapter.mtsdk.StopRecordingRes;
import com.jalritec.adapter.mtsdk.UpdateStreamsReq;
import com.jalritec.adapter.mtsdk.UpdateStreamsRes;
import com.jalritec.adapter.mtsdk.User;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.core.MeetingCore;

@Implements(value = MtSdk.class, isInAndroidSdk = false)
public class ShadowMtSdk {
    @Implementation
    protected static boolean JniMtInit() {
        return MeetingCore.init();
    }

    @Implementation
    protected static long JniSdkCreate() {
        return MeetingCore.create();
    }

    @Implementation
    protected static void JniSetServer(long ptr, String sUrl) {
        MeetingCore.setServer(ptr, sUrl);
    }

    @Implementation
    protected static boolean JniSetUser(long ptr, User user) {
        return MeetingCore.setUser(ptr, user);
    }

    @Implementation
    protected static int JniGetToken(long ptr) {
        return MeetingCore.getToken(ptr);
    }

    @Implementation
    protected static String JniGetLastErrcoCode(long ptr) {
        return MeetingCore.lastErrorCode(ptr);
    }

    @Implementation
    protected static String JniGetLastErrorMsg(long ptr) {
        return MeetingCore.lastErrorMsg(ptr);
    }

    @Implementation
    protected static void SetSessionToken(long ptr, String sSessionToken) {
        MeetingCore.setSessionToken(ptr, sSessionToken);
    }

    @Implementation
    protected static int JniCreateRoom(long ptr, CreateRoomReq req, CreateRoomRes res) {
        return MeetingCore.createRoom(ptr, req, res);
    }

    @Implementation
    protected static int JniDeleteRoom(long ptr, DeleteRoomReq req, DeleteRoomRes res) {
        return MeetingCore.deleteRoom(ptr, req);
    }

    @Implementation
    protected static int JniJoinRoom(long ptr, JoinRoomReq req, JoinRoomRes res) {
        return MeetingCore.joinRoom(ptr, req, res);
    }

    @Implementation
    protected static int JniRefreshTokenRes(long ptr, RefreshTokenReq req, RefreshTokenRes res) {
        return MeetingCore.refreshToken(ptr, req, res);
    }

    @Implementation
    protected static int JniGetRoomInfo(long ptr, GetRoomInfoReq req, GetRoomInfoRes res) {
        return MeetingCore.getRoomInfo(ptr, req, res);
    }

    @Implementation
    protected static int JniGetRoomStatus(long ptr, GetRoomStatusReq req, GetRoomStatusRes res) {
        return MeetingCore.getRoomStatus(ptr, req, res);
    }

    @Implementation
    protected static int GetVoiceActiveLayout(long ptr, GetVoiceActiveLayoutReq req, GetVoiceActiveLayoutRes res) {
        return MeetingCore.getVoiceActiveLayout(ptr, req, res);
    }

    @Implementation
    protected static int SetVoiceActive(long ptr, SetVoiceActiveStatusReq req, SetVoiceActiveStatusRes res) {
        return MeetingCore.setVoiceActive(ptr, req, res);
    }

    @Implementation
    protected static int JniSetRoomViewMode(long ptr, SetRoomViewModeReq req, SetRoomViewModeRes res) {
        return MeetingCore.setRoomViewMode(ptr, req);
    }

    @Implementation
    protected static int JniChangeRoomViewInterval(long ptr, ChangeRoomViewIntervalReq req, ChangeRoomViewIntervalRes res) {
        return MeetingCore.changeRoomViewInterval(ptr, req);
    }

    @Implementation
    protected static int JniChangeRoomAudio(long ptr, ChangeRoomAudioReq req, ChangeRoomAudioRes res) {
        return MeetingCore.changeRoomAudio(ptr, req);
    }

    @Implementation
    protected static int JniKickParticipant(long ptr, KickParticipantReq req, KickParticipantRes res) {
        return MeetingCore.kick(ptr, req);
    }

    @Implementation
    protected static int JniUpdateStream(long ptr, UpdateStreamsReq req, UpdateStreamsRes res) {
        return MeetingCore.updateStream(ptr, req);
    }

    @Implementation
    protected static int JniStartRecording(long ptr, StartRecordingReq req, StartRecordingRes res) {
        return MeetingCore.startRecording(ptr, req, res);
    }

    @Implementation
    protected static int JniStopRecording(long ptr, StopRecordingReq req, StopRecordingRes res) {
        return MeetingCore.stopRecording(ptr, req);
    }
}
