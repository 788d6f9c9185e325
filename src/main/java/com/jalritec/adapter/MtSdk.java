/*
 * Declares the Java side of a native SDK purely as static native methods, with no Java bodies or
 * state. JniSdkCreate returns a long, and every later method except JniMtInit takes such a long as
 * ptr, so one value threads through the server setup, token and request calls. Most request calls
 * pair a Req object carrying input with a Res object the caller builds, and return an int.
 */
package com.jalritec.adapter;

import com.jalritec.adapter.mtsdk.ChangeRoomAudioReq;
import com.jalritec.adapter.mtsdk.ChangeRoomAudioRes;
import com.jalritec.adapter.mtsdk.ChangeRoomViewIntervalReq;
import com.jalritec.adapter.mtsdk.ChangeRoomViewIntervalRes;
import com.jalritec.adapter.mtsdk.CreateRoomReq;
import com.jalritec.adapter.mtsdk.CreateRoomRes;
import com.jalritec.adapter.mtsdk.DeleteRoomReq;
import com.jalritec.adapter.mtsdk.DeleteRoomRes;
import com.jalritec.adapter.mtsdk.DocShareHistoryReq;
import com.jalritec.adapter.mtsdk.GetAllStreamsReq;
import com.jalritec.adapter.mtsdk.GetAllStreamsRes;
import com.jalritec.adapter.mtsdk.GetParticipantReq;
import com.jalritec.adapter.mtsdk.GetParticipantRes;
import com.jalritec.adapter.mtsdk.GetRoomInfoReq;
import com.jalritec.adapter.mtsdk.GetRoomInfoRes;
import com.jalritec.adapter.mtsdk.GetRoomStatusReq;
import com.jalritec.adapter.mtsdk.GetRoomStatusRes;
import com.jalritec.adapter.mtsdk.GetVoiceActiveLayoutReq;
import com.jalritec.adapter.mtsdk.GetVoiceActiveLayoutRes;
import com.jalritec.adapter.mtsdk.GetVoiceActiveStatusReq;
import com.jalritec.adapter.mtsdk.GetVoiceActiveStatusRes;
import com.jalritec.adapter.mtsdk.JoinRoomReq;
import com.jalritec.adapter.mtsdk.JoinRoomRes;
import com.jalritec.adapter.mtsdk.KickParticipantReq;
import com.jalritec.adapter.mtsdk.KickParticipantRes;
import com.jalritec.adapter.mtsdk.QueryParticipantRoleReq;
import com.jalritec.adapter.mtsdk.QueryParticipantRoleRes;
import com.jalritec.adapter.mtsdk.RefreshTokenReq;
import com.jalritec.adapter.mtsdk.RefreshTokenRes;
import com.jalritec.adapter.mtsdk.SetRoomViewModeReq;
import com.jalritec.adapter.mtsdk.SetRoomViewModeRes;
import com.jalritec.adapter.mtsdk.SetVoiceActiveStatusReq;
import com.jalritec.adapter.mtsdk.SetVoiceActiveStatusRes;
import com.jalritec.adapter.mtsdk.SipCallsReq;
import com.jalritec.adapter.mtsdk.SipCallsRes;
import com.jalritec.adapter.mtsdk.StartRecordingReq;
import com.jalritec.adapter.mtsdk.StartRecordingRes;
import com.jalritec.adapter.mtsdk.StopRecordingReq;
import com.jalritec.adapter.mtsdk.StopRecordingRes;
import com.jalritec.adapter.mtsdk.UpdateStreamsReq;
import com.jalritec.adapter.mtsdk.UpdateStreamsRes;
import com.jalritec.adapter.mtsdk.User;
import com.jalritec.adapter.mtsdk.UserPermissionReq;
import com.jalritec.adapter.mtsdk.UserPermissionRes;
import com.jalritec.adapter.mtsdk.cvapi.LockPersonalFixedReq;
import com.jalritec.adapter.mtsdk.cvapi.LockPersonalFixedRes;
import com.jalritec.adapter.mtsdk.cvapi.PersonalFixedReq;
import com.jalritec.adapter.mtsdk.cvapi.PersonalFixedRes;
import com.jalritec.adapter.mtsdk.cvapi.QueryPersonalFixedReq;
import com.jalritec.adapter.mtsdk.cvapi.QueryPersonalFixedRes;
import com.jalritec.adapter.mtsdk.docshare.DocShareHistoryRes;
import com.jalritec.adapter.mtsdk.docshare.DocShareInfoReq;
import com.jalritec.adapter.mtsdk.docshare.DocShareInfoRes;
import com.jalritec.adapter.mtsdk.docshare.MeetSharingFileListReq;
import com.jalritec.adapter.mtsdk.docshare.MeetSharingFileListRes;
import com.jalritec.adapter.mtsdk.docshare.MeetSharingMediaDownloadUrlReq;
import com.jalritec.adapter.mtsdk.docshare.MeetSharingMediaDownloadUrlRes;
import com.jalritec.adapter.mtsdk.intercut.InterCutChangeOwnerReq;
import com.jalritec.adapter.mtsdk.intercut.InterCutChangeOwnerRes;
import com.jalritec.adapter.mtsdk.intercut.InterCutPauseReq;
import com.jalritec.adapter.mtsdk.intercut.InterCutPauseRes;
import com.jalritec.adapter.mtsdk.intercut.InterCutPlayReq;
import com.jalritec.adapter.mtsdk.intercut.InterCutPlayRes;
import com.jalritec.adapter.mtsdk.intercut.InterCutQueryReq;
import com.jalritec.adapter.mtsdk.intercut.InterCutQueryRes;
import com.jalritec.adapter.mtsdk.intercut.InterCutResumeReq;
import com.jalritec.adapter.mtsdk.intercut.InterCutResumeRes;
import com.jalritec.adapter.mtsdk.intercut.InterCutSeekReq;
import com.jalritec.adapter.mtsdk.intercut.InterCutSeekRes;
import com.jalritec.adapter.mtsdk.intercut.InterCutStopReq;
import com.jalritec.adapter.mtsdk.intercut.InterCutStopRes;
import com.jalritec.adapter.mtsdk.intercut.InterCutStreamDetailsReq;
import com.jalritec.adapter.mtsdk.intercut.InterCutStreamDetailsRes;
import com.jalritec.adapter.mtsdk.intercut.StartPullInterCutStreamReq;
import com.jalritec.adapter.mtsdk.intercut.StartPullInterCutStreamRes;
import com.jalritec.adapter.mtsdk.intercut.StopPullInterCutStreamReq;
import com.jalritec.adapter.mtsdk.intercut.StopPullInterCutStreamRes;

/**
 * Each native method binds to a native symbol derived from this package, class and method name
 * unless it is registered explicitly. Renaming or moving a method, or finding no loaded library
 * that provides it, makes the call throw UnsatisfiedLinkError. Changing a parameter type changes
 * what the native side receives.
 */
public class MtSdk {

    /**
     * Takes no arguments and is the only method here that returns a long, the type every ptr
     * parameter below expects.
     */
    public static native long JniSdkCreate();

    public static native String JniGetLastErrorMsg(long ptr);

    /**
     * The error code also comes back as a String rather than a number, so it is compared as text.
     */
    public static native String JniGetLastErrcoCode(long ptr);

    /**
     * The URL setters are void, so the Java side gets no signal of whether a URL was accepted.
     */
    public static native void JniSetServer(long ptr, String sUrl);

    /**
     * JniSetUser is the one setter that reports a result, as a boolean.
     */
    public static native boolean JniSetUser(long ptr, User user);

    public static native void JniSetInterCutServer(long ptr, String sUrl);

    public static native void JniSetCvapiServer(long ptr, String sUrl);

    public static native void JniSetCVDSServer(long ptr, String sUrl);

    /**
     * Its signature carries no ptr, so nothing here ties it to a particular value from
     * JniSdkCreate.
     */
    public static native boolean JniMtInit();

    /**
     * Returns an int rather than a token string; GetSessionToken and GetCvapiToken below are the
     * String-returning token getters.
     */
    public static native int JniGetToken(long ptr);

    /**
     * Calls of this shape take a Req object carrying input and a Res object the caller constructs
     * and passes in, and return an int. The Res classes that hold lists create them empty in their
     * constructors.
     */
    public static native int JniJoinRoom(long ptr, JoinRoomReq req, JoinRoomRes res);

    /**
     * Void and keyed only by ptr, with no Req or Res object.
     */
    public static native void ClearCvapiCache(long ptr);

    public static native int JniRefreshTokenRes(long ptr, RefreshTokenReq req, RefreshTokenRes res);

    public static native int JniStartRecording(long ptr, StartRecordingReq req, StartRecordingRes res);

    public static native int JniStopRecording(long ptr, StopRecordingReq req, StopRecordingRes res);

    /**
     * The GetAllStreamsRes passed in starts with an empty streams list, so an untouched response
     * reads as zero streams, not null.
     */
    public static native int JniGetStreamInfo(long ptr, GetAllStreamsReq req, GetAllStreamsRes res);

    public static native int JniGetRoomStatus(long ptr, GetRoomStatusReq req, GetRoomStatusRes res);

    public static native int JniChangeRoomAudio(long ptr, ChangeRoomAudioReq req, ChangeRoomAudioRes res);

    public static native int JniChangeRoomViewInterval(long ptr, ChangeRoomViewIntervalReq req, ChangeRoomViewIntervalRes res);

    public static native int JniSetRoomViewMode(long ptr, SetRoomViewModeReq req, SetRoomViewModeRes res);

    /**
     * From SipCalls through InterCutSeek the names drop the Jni prefix. The native symbols follow
     * these exact names, so the methods cannot be renamed just for consistency.
     */
    public static native int SipCalls(long ptr, SipCallsReq req, SipCallsRes res);

    public static native int DocShareHistory(long ptr, DocShareHistoryReq req, DocShareHistoryRes res);

    /**
     * The InterCut calls share ptr but take Req and Res types from the intercut package;
     * JniSetInterCutServer is the setter whose name matches this group.
     */
    public static native int StartPullInterCutStream(long ptr, StartPullInterCutStreamReq req, StartPullInterCutStreamRes res);

    public static native int StopPullInterCutStream(long ptr, StopPullInterCutStreamReq req, StopPullInterCutStreamRes res);

    public static native int InterCutQuery(long ptr, InterCutQueryReq req, InterCutQueryRes res);

    public static native int InterCutStreamDetails(long ptr, InterCutStreamDetailsReq req, InterCutStreamDetailsRes res);

    public static native int InterCutChangeOwner(long ptr, InterCutChangeOwnerReq req, InterCutChangeOwnerRes res);

    public static native int InterCutPause(long ptr, InterCutPauseReq req, InterCutPauseRes res);

    public static native int InterCutResume(long ptr, InterCutResumeReq req, InterCutResumeRes res);

    public static native int InterCutPlay(long ptr, InterCutPlayReq req, InterCutPlayRes res);

    public static native int InterCutStop(long ptr, InterCutStopReq req, InterCutStopRes res);

    public static native int InterCutSeek(long ptr, InterCutSeekReq req, InterCutSeekRes res);

    public static native int JniUserPermission(long ptr, UserPermissionReq req, UserPermissionRes res);

    /**
     * The GetRoomInfoRes passed in starts with empty recorderInfo and nday lists.
     */
    public static native int JniGetRoomInfo(long ptr, GetRoomInfoReq req, GetRoomInfoRes res);

    /**
     * The session token is read and written as a string per ptr; SetSessionToken is void, so a
     * rejected value is not reported here.
     */
    public static native String GetSessionToken(long ptr);

    public static native void SetSessionToken(long ptr, String sSessionToken);

    public static native String GetCvapiToken(long ptr);

    /**
     * The Req types for GetVoiceActive and GetVoiceActiveLayout leave room_id null in their
     * constructors, so it is set only through their public field.
     */
    public static native int GetVoiceActive(long ptr, GetVoiceActiveStatusReq req, GetVoiceActiveStatusRes res);

    public static native int SetVoiceActive(long ptr, SetVoiceActiveStatusReq req, SetVoiceActiveStatusRes res);

    public static native int GetVoiceActiveLayout(long ptr, GetVoiceActiveLayoutReq req, GetVoiceActiveLayoutRes res);

    public static native int QueryParticipantRole(long ptr, QueryParticipantRoleReq req, QueryParticipantRoleRes res);

    /**
     * These three calls use Req and Res types from the cvapi package, as do ClearCvapiCache and
     * GetCvapiToken by name.
     */
    public static native int QueryPersonalFixed(long ptr, QueryPersonalFixedReq req, QueryPersonalFixedRes res);

    public static native int PersonalFixed(long ptr, PersonalFixedReq req, PersonalFixedRes res);

    public static native int LockPersonalFixed(long ptr, LockPersonalFixedReq req, LockPersonalFixedRes res);

    /**
     * The GetParticipantRes passed in starts with an empty participants list.
     */
    public static native int JniGetParticipant(long ptr, GetParticipantReq req, GetParticipantRes res);

    public static native int JniDeleteRoom(long ptr, DeleteRoomReq req, DeleteRoomRes res);

    /**
     * CreateRoomReq keeps its fields package-private with no getters. After construction only
     * mtsdk package code can read them, or native code through JNI, which ignores Java access
     * rules.
     */
    public static native int JniCreateRoom(long ptr, CreateRoomReq req, CreateRoomRes res);

    public static native int JniKickParticipant(long ptr, KickParticipantReq req, KickParticipantRes res);

    public static native int JniUpdateStream(long ptr, UpdateStreamsReq req, UpdateStreamsRes res);

    /**
     * The document-sharing calls take Res types from the docshare package. DocShareHistory above
     * mixes DocShareHistoryReq from mtsdk with DocShareHistoryRes from docshare.
     */
    public static native int DocShareInfo(long ptr, DocShareInfoReq req, DocShareInfoRes res);

    public static native int MeetSharingFileList(long ptr, MeetSharingFileListReq req, MeetSharingFileListRes res);


    public static native int MeetSharingMediaDownloadUrl(long ptr, MeetSharingMediaDownloadUrlReq req, MeetSharingMediaDownloadUrlRes res);



}
