package com.calvovex.rtc.internal

import android.text.TextUtils
import android.util.Log
import com.calvovex.owt.base.ActionCallback
import com.calvovex.owt.base.ContextInitialization
import com.calvovex.owt.base.MediaConstraints
import com.calvovex.owt.base.OwtError
import com.calvovex.owt.conference.ConferenceClient
import com.calvovex.owt.conference.ConferenceInfo
import com.calvovex.owt.conference.Publication
import com.calvovex.rtc.RtcClient
import com.calvovex.rtc.callback.IRtcEventHandler
import com.calvovex.rtm.RtmClient
import com.calvovex.rtm.base.LogUtil
import com.calvovex.rtm.bean.ChatRoomConfig
import com.calvovex.rtm.bean.GroupUserDetail
import com.calvovex.rtm.listeners.IRtmEventHandler
import com.calvovex.rtm.managers.LoginManager
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.webrtc.audio.LegacyAudioDeviceModule

internal class RtcClientImpl(
        val TAG: String,
        private val callbackExecutor: ExecutorService
)
    : RtcClient, IRtmEventHandler, LegacyAudioDeviceModule.SamplesReadyCallback {

    var mRtcEventHandler: IRtcEventHandler? = null
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var rtmClient: RtmClient
    private var userGroup: GroupUserDetail? = null

    lateinit var conferenceObserver: ConferenceObserver

    lateinit var mConferenceClient: ConferenceClient

    private var mPublication: Publication? = null

    private fun completePrimaryParticipant() {
        // The early returns let this run before join or after leave without touching an
        // uninitialized lateinit or a null conference info.
        if (!this::mConferenceClient.isInitialized) {
            return
        }
        if (mConferenceClient.info() == null) {
            return
        }
        val participants = mConferenceClient.info().participants
        // Iteration locks on the participants collection itself, so any other writer must
        // synchronize on the same object to avoid concurrent modification.
        synchronized(participants) {
            for (participant in participants) {
                conferenceObserver.expandUserData(participant)
            }
        }
    }

    private fun joinRoom(roomToken: String) {
        // An empty token is reported as failure with code 10001 and nothing is initialized.
        if (TextUtils.isEmpty(roomToken)) {
            mRtcEventHandler?.onJoinRoomFailed(
                    "10001", "非法参数"
            )
            return
        }

        //初始化webrtc
        initialize()

        //加入会议
        mConferenceClient.join(roomToken,
                object : ActionCallback<ConferenceInfo> {
                    override fun onSuccess(result: ConferenceInfo?) {
                        //保存房间信息，状态，画面布局
                        MtAdapterTools.get().getRoomInfo()
                        // Room info, status and video layout are fetched before onJoinRoomSuccess
                        // so createRoomInfo can see them.
                        MtAdapterTools.get().getRoomStatus()
                        MtAdapterTools.get().getRoomVideoLayout()

                        mRtcEventHandler?.onJoinRoomSuccess(createRoomInfo())

                    }

                    override fun onFailure(error: OwtError?) {
                        // A null error would throw here, since the callback assumes the SDK always
                        // supplies one on failure.
                        mRtcEventHandler?.onJoinRoomFailed(
                                error!!.errorCode.toString(), error.errorMessage
                        )
                    }
                })
    }

    override fun joinChatRoom(roomConfig: ChatRoomConfig) {
        // Each public action checks login (40001) first and then room membership (50001),
        // reporting through the matching failure callback instead of throwing.
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onJoinChatRoomFailed("40001", "Not logged in")
            return
        }
        if (roomConfig.chatRoomID.isEmpty()) {
            mRtcEventHandler?.onJoinChatRoomFailed("10001", "非法参数")
            return
        }
        // The chat room joins through the RTM client, not the conference client, so it needs login
        // but not a joined room.
        rtmClient.joinChatRoom(roomConfig)
    }

    override fun leaveRoom() {
        LogUtil.d(TAG, "leaveRoom")
        // All teardown runs on the callback executor, so leaveRoom returns before the conference
        // is left and the handler hears onLeaveRoom before cleanup finishes.
        callbackExecutor.execute {
            mRtcEventHandler?.onLeaveRoom()

            RoomManager.destroyInstance()

            // The conference client is lateinit and set up only through initialize during join, so
            // leaving without a prior join skips these calls.
            if (this::mConferenceClient.isInitialized) {
                // 会议客户端移除观察者
                mConferenceClient.removeObserver(conferenceObserver)
                // 离开会议
                mConferenceClient.leave()
                // 通知会议客户端房间已断开
                mConferenceClient.onRoomDisconnected()
            }

            // 反初始化webrtc
            mContextHasInitialized = false
            // The flag is cleared before uninitializing, so a later join will run initialize
            // again.
            ContextInitialization.create().unInitialize()

            // 关闭所有流并取消发布/订阅流
            unPublish(VideoSourceType.CAMERA)
            unPublish(VideoSourceType.SCREEN_CAST)
            // Subscriptions are stopped only after the WebRTC context has been uninitialized; the
            // map is cleared afterwards so a later join starts with no stale entries.
            for (sub in mStreamID2Subscription.values) {
                sub.stop()
            }
            mStreamID2Subscription.clear()
        }

    }

    override fun endRoom() {

        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.endRoomFailed("40001", "Not logged in")
            return
        }

        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            mRtcEventHandler?.endRoomFailed("50001", "Not joined room")
            return
        }
        // Network calls run on the IO dispatcher, so success and failure callbacks arrive on a
        // background thread.
        coroutineScope.launch(Dispatchers.IO) {
            // The access token is authorized before the delete request, which depends on it.
            MtAdapterTools.get().authAccessToken()
            val deleteRoomResp = MtAdapterTools.get().deleteRoom()
            if (deleteRoomResp.isSuccess) {
                mRtcEventHandler?.endRoomSuccess()

            } else {
                mRtcEventHandler?.endRoomFailed(
                        deleteRoomResp.errorCode, deleteRoomResp.errorMessage
                )
            }
        }
    }


    override fun muteLocalAudioStream() {

        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.muteLocalAudioStreamFailed("40001", "Not logged in")
            return
        }

        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            mRtcEventHandler?.muteLocalAudioStreamFailed(
                    "50001", "Not joined room"
            )
            return
        }

        // 在已知参会人员名单中找到自己
        val primaryStream = remoteStream?.find {
            // The local user's stream is looked up among the known streams by matching the last
            // logged-in uid; no match gives failure 40003.
            it.streamInfo?.user?.uid == LoginManager.getInstance().lastLogedUser.m_sUid
        }

        val selfStream = primaryStream?.stream

        if (selfStream == null) {
            mRtcEventHandler?.muteLocalAudioStreamFailed(
                    "40003", "not found surefire stream"
            )
            return
        }

        coroutineScope.launch(Dispatchers.IO) {
            // Audio mute is applied through the server stream-status call with false, not by
            // muting the local publication.
            val resp = MtAdapterTools.get().postRoomStreamAudioStatus(selfStream.id(), false)
            if (resp.isSuccess) {
                mRtcEventHandler?.muteLocalAudioStreamSuccess()
            } else {
                mRtcEventHandler?.muteLocalAudioStreamFailed(resp.errorCode, resp.errorMessage)
            }
        }

    }

    override fun unmuteLocalAudioStream() {

        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.unmuteLocalAudioStreamFailed(
                    "40001",
                    "Not logged in"
            )
            return
        }

        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            mRtcEventHandler?.unmuteLocalAudioStreamFailed(
                    "50001",
                    "Not joined room"
            )
            return
        }

        // 在已知参会人员名单中找到自己
        val primaryStream = remoteStream?.find {
            it.streamInfo?.user?.uid == LoginManager.getInstance().lastLogedUser.m_sUid
        }

        val selfStream = primaryStream?.stream

        if (selfStream == null) {
            mRtcEventHandler?.unmuteLocalAudioStreamFailed(
                "40003", "not found surefire stream"
            )
            return
        }
        Log.d(TAG, "unmuteLocalAudioStream: userGroup?.audio" + userGroup?.audio)
        coroutineScope.launch(Dispatchers.IO) {
            // Unmute posts true for the same stream that mute targets.
            val resp = MtAdapterTools.get().postRoomStreamAudioStatus(selfStream.id(), true)
            if (resp.isSuccess) {
                mRtcEventHandler?.unmuteLocalAudioStreamSuccess()
            } else {
                mRtcEventHandler?.unmuteLocalAudioStreamFailed(resp.errorCode, resp.errorMessage)
            }

        }
    }

    override fun muteLocalVideoStream() {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.muteLocalVideoStreamFailed("40001", "Not logged in")
            return
        }

        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            mRtcEventHandler?.muteLocalVideoStreamFailed(
                    "50001", "Not joined room"
            )
            return
        }

        // With no publication the safe call does nothing, so no success or failure callback fires.
        mPublication?.mute(MediaConstraints.TrackKind.VIDEO, object : ActionCallback<Void?> {
            override fun onSuccess(result: Void?) {
                // Camera capture stops only after the server confirms the video mute, so a failed
                // mute leaves capture running.
                stopCapture(VideoSourceType.CAMERA)
                mRtcEventHandler?.muteLocalVideoStreamSuccess()
            }

            override fun onFailure(error: OwtError?) {
                mRtcEventHandler?.muteLocalVideoStreamFailed(
                        error!!.errorCode.toString(), error.errorMessage
                )
            }
        })
    }

    override fun unmuteLocalVideoStream() {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.unmuteLocalVideoStreamFailed("40001", "Not logged in")
            return
        }

        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            mRtcEventHandler?.unmuteLocalVideoStreamFailed(
                    "50001", "Not joined room"
            )
            return
        }

        // 如果相机被暂停，我们应该重启它
        mPublication?.unmute(MediaConstraints.TrackKind.VIDEO, object : ActionCallback<Void?> {
            override fun onSuccess(result: Void?) {
                // Capture restarts only once unmute succeeds.
                startCapture(VideoSourceType.CAMERA)
                mRtcEventHandler?.unmuteLocalVideoStreamSuccess()
            }

            override fun onFailure(error: OwtError?) {
                mRtcEventHandler?.unmuteLocalVideoStreamFailed(
                        error!!.errorCode.toString(), error.errorMessage
                )
            }
        })
    }

    override fun muteRemoteAudioStream(streamId: String) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.muteRemoteAudioStreamFailed(
                    streamId, "40001", "Not logged in"
            )
            return
        }

        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            mRtcEventHandler?.muteRemoteAudioStreamFailed(
                    streamId, "50001", "Not joined room"
            )
            return
        }

        // Muting another participant requires control rights; without them the call fails with
        // 40007.
        if (!haveControl()) {
            mRtcEventHandler?.muteRemoteAudioStreamFailed(
                    streamId, "40007", "Permission denied"
            )
            return
        }

        coroutineScope.launch(Dispatchers.IO) {
            val find = remoteStream?.find {
                it.stream?.id() == streamId
            }
            val user = find?.streamInfo?.user

            if (find != null && user != null) {
                // Only failure is reported here, so a successful remote mute produces no success
                // callback.
                val resp = MtAdapterTools.get().postRoomStreamAudioStatus(streamId, false)
                if (!resp.isSuccess) {
                    mRtcEventHandler?.muteRemoteAudioStreamFailed(
                            streamId, resp.errorCode, resp.errorMessage
                    )
                }
            } else {
                // 40003 covers both a missing stream and a stream without user info.
                mRtcEventHandler?.muteRemoteAudioStreamFailed(
                        streamId, "40003", "not found surefire stream"
                )
            }
        }
    }


}
