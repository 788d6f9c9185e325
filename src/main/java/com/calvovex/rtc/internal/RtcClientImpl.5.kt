package com.calvovex.rtc.internal

import android.text.TextUtils
import com.calvovex.owt.base.LocalStream
import com.calvovex.owt.conference.RemoteStream
import com.calvovex.rtc.RtcClient
import com.calvovex.rtc.bean.AppserverResponse
import com.calvovex.rtc.bean.RemoteStreamWrapper
import com.calvovex.rtc.bean.StreamType
import com.calvovex.rtc.callback.IRtcEventHandler
import com.calvovex.rtc.data.StreamDataProvider
import com.calvovex.rtm.RtmClient
import com.calvovex.rtm.bean.GroupUserBaseInfo
import com.calvovex.rtm.bean.RoomUserPermission
import com.calvovex.rtm.listeners.IRtmEventHandler
import com.calvovex.rtm.managers.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.webrtc.audio.LegacyAudioDeviceModule

/**
 * Implements the RTC client API on top of the RTM client and the audio device's samples callback.
 * Every public operation first validates login, room and arguments, and reports failures only
 * through mRtcEventHandler.
 */
class RtcClientImpl : RtcClient, IRtmEventHandler,
    LegacyAudioDeviceModule.SamplesReadyCallback {
    private var mLocalStream: LocalStream? = null
    private var mScreenStream: LocalStream? = null
    private var rtmClient: RtmClient? = null
    /**
     * Every failure path checks this handler for null, so while no handler is set, errors are
     * silently dropped and the call just returns.
     */
    var mRtcEventHandler: IRtcEventHandler? = null
        private set
    private var coroutineScope: CoroutineScope? = null
    /**
     * Checks run in a fixed order: login (40001), then room joined (50001), then control
     * permission (40007). Only the first failing check is reported.
     */
    override fun startRecording() {
        // 检测登录状态，如果未登录，返回错误。设置错误码
        if (!LoginManager.getInstance().checkLoginStatus()) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.startRecordingFailed(
                    "40001",
                    "Not logged in"
                )
            }
            return
        }

        // 判断房间状态，如果未加入房间，返回错误。
        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.startRecordingFailed(
                    "50001",
                    "Not joined room"
                )
            }
            return
        }

        // 判断权限
        if (!haveControl()) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.startRecordingFailed(
                    "40007",
                    "Permission denied"
                )
            }
            return
        }

        // 判断房间状态，如果未加入房间，返回错误。
        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.startRecordingFailed(
                    "50001",
                    "Not joined room"
                )
            }
            return
        }
        // This throws if coroutineScope was never set. The request runs on Dispatchers.IO, so the
        // success and failure callbacks arrive on a background thread, not the caller's.
        coroutineScope!!.launch(
            Dispatchers.IO
        ) {
            // 录制合流
            val targetStream: RemoteStreamWrapper? =
                getRemoteStream()?.firstOrNull { it.streamType == StreamType.MIX }
            // A missing MIX stream and a MIX stream with an empty id both end in the same "stream
            // id is null" failure with code "0".
            if (targetStream != null && !TextUtils.isEmpty(targetStream.stream?.id())) { // 远端流不为null
                val response: AppserverResponse = MtAdapterTools.get()
                    .postStartRecording(targetStream.stream!!.id(), targetStream.stream!!.id())
                if (response.isSuccess) {
                    // recordId is stored before the success callback, so the handler can already
                    // read it from RoomManager.
                    RoomManager.getInstance().recordId = response.resultInfo
                    mRtcEventHandler?.startRecordingSuccess(response.resultInfo)
                } else {
                    // Server-side failures pass the appserver's own code and message through
                    // unchanged.
                    mRtcEventHandler?.startRecordingFailed(response.errorCode, response.errorMessage)
                }
            } else {
                if (mRtcEventHandler != null) {
                    mRtcEventHandler!!.startRecordingFailed("0", "stream id is null")
                }
            }
        }
    }

    override fun stopRecording() {
        //如果用户未登录，返回错误提示
        if (!LoginManager.getInstance().checkLoginStatus()) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.stopRecordingFailed(
                    "40001",
                    "Not logged in"
                )
            }
            return
        }

        // 判断房间状态，如果未加入房间，返回错误。
        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.stopRecordingFailed(
                    "50001",
                    "Not joined room"
                )
            }
            return
        }

        // 判断权限
        if (!haveControl()) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.stopRecordingFailed(
                    "40007",
                    "Permission denied"
                )
            }
            return
        }
        // This throws if coroutineScope was never set. Callbacks are delivered from the IO
        // dispatcher.
        coroutineScope!!.launch(
            Dispatchers.IO
        ) {
            // Stopping depends on the stream held by StreamDataProvider, not on the MIX stream
            // chosen when recording started.
            val remoteStream: RemoteStream? = StreamDataProvider.streamData.remoteStream
            if (!TextUtils.isEmpty(remoteStream?.id())) { // 远端流不为null
                val response = MtAdapterTools.get().postStopRecording()
                if (response.isSuccess) {
                    // recordId is reset only after the server confirms the stop. On failure, the
                    // previous recordId stays in RoomManager.
                    RoomManager.getInstance().recordId = ""

                    if (mRtcEventHandler != null) {
                        mRtcEventHandler!!.stopRecordingSuccess()
                    }
                } else {
                    if (mRtcEventHandler != null) {
                        mRtcEventHandler!!.stopRecordingFailed(
                            response.errorCode,
                            response.errorMessage
                        )
                    }
                }
            } else {
                if (mRtcEventHandler != null) {
                    mRtcEventHandler!!.stopRecordingFailed("0", "stream id is null")
                }
            }
        }
    }

    /**
     * The resolution and fps apply only to the stream that matches the source type. If that stream
     * has not been created yet, the call does nothing and reports nothing.
     */
    override fun resetPublishConfiguration(
        videoSourceType: VideoSourceType,
        streamConfiguration: LocalStreamConfiguration
    ) {
        // The when is exhaustive over VideoSourceType, so adding a source type forces this mapping
        // to be updated.
        val localStream = when (videoSourceType) {
            VideoSourceType.CAMERA -> mLocalStream
            VideoSourceType.SCREEN_CAST -> mScreenStream
        }

        localStream?.setOutputFormat(
            streamConfiguration.resolution.width, streamConfiguration.resolution.height,
            streamConfiguration.frame.fps
        )
    }

    /**
     * 邀请指定用户加入
     */
    override fun inviteUser(users: List<GroupUserBaseInfo>) {
        //如果用户未登录，返回错误提示
        if (!LoginManager.getInstance().checkLoginStatus()) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onInviteUserFailed(
                    users,
                    "40001",
                    "Not logged in"
                )
            }
            return
        }

        // 判断房间状态，如果未加入房间，返回错误。
        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onInviteUserFailed(
                    users,
                    "50001",
                    "Not joined room"
                )
            }
            return
        }
        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onInviteUserFailed(
                    users,
                    "50001",
                    "Not joined room"
                )
            }
            return
        }

        // 判断用户列表是否为空，如果为空，返回错误。
        if (users.isEmpty()) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onInviteUserFailed(
                    users,
                    "10001",
                    "非法参数users is Empty "
                )
            }

            return
        }
        // The final false flag separates an invitation from a cancellation; cancelInviteUser sends
        // the same request with true. The room name is sent as the meeting title.
        rtmClient!!.inviteUserJoinMeet(
            RoomManager.getInstance().groupId,
            RoomManager.getInstance().groupCid,
            RoomManager.getInstance().roomId,
            RoomManager.getInstance().name,
            users,
            false
        )
    }

    /**
     * 取消邀请指定用户加入
     */
    override fun cancelInviteUser(users: List<GroupUserBaseInfo>) {
        //如果用户未登录，返回错误提示
        if (!LoginManager.getInstance().checkLoginStatus()) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onCancelInviteUserFailed(
                    users,
                    "40001",
                    "Not logged in"
                )
            }
            return
        }

        // 判断房间状态，如果未加入房间，返回错误。
        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onCancelInviteUserFailed(
                    users,
                    "50001",
                    "Not joined room"
                )
            }
            return
        }
        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onCancelInviteUserFailed(
                    users,
                    "50001",
                    "Not joined room"
                )
            }
            return
        }

        // 判断用户列表是否为空，如果为空，返回错误。
        if (users.isEmpty()) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onCancelInviteUserFailed(
                    users,
                    "10001",
                    "非法参数users is Empty "
                )
            }

            return
        }
        // The same RTM call as inviteUser, with the last flag set to true. The topic is sent here
        // instead of the name.
        rtmClient!!.inviteUserJoinMeet(
            RoomManager.getInstance().groupId,
            RoomManager.getInstance().groupCid,
            RoomManager.getInstance().roomId,
            RoomManager.getInstance().topic,
            users,
            true
        )
    }

    /**
     * 申请加入
     */
    override fun applyJoin(roomId: String) {
        //如果用户未登录，返回错误提示
        if (!LoginManager.getInstance().checkLoginStatus()) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onApplyJoinFailed(
                    roomId,
                    "40001",
                    "Not logged in"
                )
            }
            return
        }

        // 判断房间状态，如果未加入房间，返回错误。
        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onApplyJoinFailed(
                    roomId,
                    "50001",
                    "Not joined room"
                )
            }
            return
        }
        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onApplyJoinFailed(
                    roomId,
                    "50001",
                    "Not joined room"
                )
            }
            return
        }
        // An empty roomId is reported with code 10001, and the empty value is echoed back in the
        // callback.
        if (TextUtils.isEmpty(roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onApplyJoinFailed(
                    roomId,
                    "10001",
                    "非法参数roomId = $roomId"
                )
            }

            return
        }
        // Applying is only allowed for the room already recorded in RoomManager. Any other id
        // fails with 10001, even though the user is in a room.
        if (roomId != RoomManager.getInstance().roomId) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onApplyJoinFailed(
                    roomId,
                    "10001",
                    "join room not called"
                )
            }

            return
        }
        // The join request targets the group of the current room. The roomId argument is used only
        // for validation and callbacks.
        rtmClient!!.joinGroup(
            RoomManager.getInstance().groupId,
            RoomManager.getInstance().groupCid,
            ""
        )
    }

    /**
     * 设置主持人
     */
    override fun setHost(cid: String, uid: String) {
        //如果用户未登录，返回错误提示
        if (!LoginManager.getInstance().checkLoginStatus()) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onSetHostFailed(
                    cid,
                    uid,
                    "40001",
                    "Not logged in"
                )
            }
            return
        }

        // 判断房间状态，如果未加入房间，返回错误。
        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onSetHostFailed(
                    cid,
                    uid,
                    "50001",
                    "Not joined room"
                )
            }
            return
        }
        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onSetHostFailed(
                    cid,
                    uid,
                    "50001",
                    "Not joined room"
                )
            }
            return
        }
        // Both identifiers are required. Either one being empty fails the whole call with 10001.
        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(uid)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onSetHostFailed(
                    cid,
                    uid,
                    "10001",
                    "非法参数cid = $cid uid = $uid"
                )
            }

            return
        }
        // The uid and cid are forwarded in this order to setOwner. regainHost passes its
        // identifiers in the opposite order.
        rtmClient!!
            .setOwner(
                RoomManager.getInstance().groupId,
                RoomManager.getInstance().groupCid,
                uid,
                cid,
                ""
            )
    }

    override fun regainHost() {
        //如果用户未登录，返回错误提示
        if (!LoginManager.getInstance().checkLoginStatus()) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onRegainHostFailed(
                    "40001",
                    "Not logged in"
                )
            }
            return
        }

        // 判断房间状态，如果未加入房间，返回错误。
        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onRegainHostFailed(
                    "50001",
                    "Not joined room"
                )
            }
            return
        }
        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onRegainHostFailed(
                    "50001",
                    "Not joined room"
                )
            }
            return
        }

        // 判断是否有权限设置主持人
        if (TextUtils.equals(
                RoomManager.getInstance().initiator,
                LoginManager.getInstance().lastLogedUser.m_sUid
            )
        ) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onRegainHostFailed(
                    "40007",
                    "Permission denied"
                )
            }
            return
        }
        // The logged-in user's identifiers are sent together with the "CREATOR" role string.
        rtmClient!!
            .setOwner(
                RoomManager.getInstance().groupId,
                RoomManager.getInstance().groupCid,
                LoginManager.getInstance().lastLogedUser.m_sCid,
                LoginManager.getInstance().lastLogedUser.m_sUid,
                "CREATOR"
            )
    }

    /**
     * The type and value are forwarded unchanged to the RTM client. No range check is applied to
     * value here.
     */
    override fun setParticipantPower(
        user: List<GroupUserBaseInfo?>,
        type: RoomUserPermission,
        value: Int
    ) {
        //如果用户未登录，返回错误提示
        if (!LoginManager.getInstance().checkLoginStatus()) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onSetParticipantPowerFailed(
                    user,
                    "40001",
                    "Not logged in"
                )
            }
            return
        }

        // 判断房间状态，如果未加入房间，返回错误。
        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onSetParticipantPowerFailed(
                    user,
                    "50001",
                    "Not joined room"
                )
            }
            return
        }
        // The empty-list check runs before the permission check, so an empty list reports 10001
        // even for a user without control.
        if (user.isEmpty()) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onSetParticipantPowerFailed(
                    user,
                    "10001",
                    "非法参数targetUserList is empty"
                )
            }

            return
        }

        // 判断权限
        if (!haveControl()) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onSetParticipantPowerFailed(
                    user,
                    "40007",
                    "Permission denied"
                )
            }
            return
        }
        // The nullable entries in user are passed to the RTM client as they are, without being
        // filtered out.
        rtmClient!!
            .modifyUserSettingInGroup(
                RoomManager.getInstance().groupId,
                RoomManager.getInstance().groupCid,
                type,
                value,
                user
            )
    }

}
