/*
 * Connects an application's IRtcEventHandler to three back ends. A WebRTC conference client joins
 * rooms and publishes and subscribes media. An RTM client handles login, group chat, invitations
 * and room permissions. MtAdapterTools calls post room and stream state to a server. Construction
 * creates the RTM client; joinRoom stores room identity in RoomManager and, on the token path,
 * initializes WebRTC and a fresh ConferenceClient, after which publish, subscribe and room
 * operations can run. Most public methods first check login state and a non-empty RoomManager room
 * id, and report refusals through the handler's failure callback instead of throwing. Remote
 * streams are wrapped into conferenceStreamWrapperList on join and reconnect and kept current by
 * the inner ConferenceObserver, while subscriptions and their options sit in maps keyed by stream
 * id so ICE failures can republish or resubscribe.
 */
package com.calvovex.rtc.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.core.content.ContextCompat
import com.calvovex.adapter.group.StUser
import com.calvovex.adapter.jnipack.jniclass.DevNotify
import com.calvovex.adapter.jnipack.jniclass.ItemInfo
import com.calvovex.adapter.msgdefine.MsgStruct
import com.calvovex.adapter.roster.IRosterBase
import com.calvovex.owt.base.ActionCallback
import com.calvovex.owt.base.AudioCodecParameters
import com.calvovex.owt.base.Const
import com.calvovex.owt.base.ContextInitialization
import com.calvovex.owt.base.LocalStream
import com.calvovex.owt.base.MediaCodecs
import com.calvovex.owt.base.MediaConstraints
import com.calvovex.owt.base.MediaConstraints.AudioTrackConstraints
import com.calvovex.owt.base.MediaConstraints.TrackKind
import com.calvovex.owt.base.OwtError
import com.calvovex.owt.base.PCFactoryProxy
import com.calvovex.owt.base.Stream
import com.calvovex.owt.base.VideoCodecParameters
import com.calvovex.owt.conference.ConferenceClient
import com.calvovex.owt.conference.ConferenceClientConfiguration
import com.calvovex.owt.conference.ConferenceInfo
import com.calvovex.owt.conference.Participant
import com.calvovex.owt.conference.Publication
import com.calvovex.owt.conference.RecordingStatus
import com.calvovex.owt.conference.RemoteStream
import com.calvovex.owt.conference.SubscribeOptions
import com.calvovex.owt.conference.Subscription
import com.calvovex.owt.utils.OwtScreenCapturer
import com.calvovex.owt.utils.OwtVideoCapturer
import com.calvovex.rtc.RtcClient
import com.calvovex.rtc.bean.AppserverResponse
import com.calvovex.rtc.bean.AudioData
import com.calvovex.rtc.bean.OwtParticipantUserInfoBean
import com.calvovex.rtc.bean.PollPeriod
import com.calvovex.rtc.bean.RemoteStreamWrapper
import com.calvovex.rtc.bean.RoomInfo
import com.calvovex.rtc.bean.RoomPower
import com.calvovex.rtc.bean.RoomStatus
import com.calvovex.rtc.bean.StreamContain
import com.calvovex.rtc.bean.StreamStatus
import com.calvovex.rtc.bean.StreamType
import com.calvovex.rtc.bean.SubscribeStreamOptions
import com.calvovex.rtc.bean.UserStreamInfo
import com.calvovex.rtc.bean.VideoLayout
import com.calvovex.rtc.bean.WillStreamInfoBean
import com.calvovex.rtc.bean.owtParticipantBean
import com.calvovex.rtc.callback.IRtcEventHandler
import com.calvovex.rtc.config.RoomConfig
import com.calvovex.rtc.data.StreamDataProvider
import com.calvovex.rtc.screen.ScreenSharingClient
import com.calvovex.rtc.util.EglBaseProvider
import com.calvovex.rtc.util.HttpUtils
import com.calvovex.rtc.util.to32bitString
import com.calvovex.rtc.util.toDecimal
import com.calvovex.rtm.NetManager
import com.calvovex.rtm.RtmClient
import com.calvovex.rtm.base.LogUtil
import com.calvovex.rtm.bean.CCAccount
import com.calvovex.rtm.bean.ChatRoomConfig
import com.calvovex.rtm.bean.GroupDetail
import com.calvovex.rtm.bean.GroupUserBaseInfo
import com.calvovex.rtm.bean.GroupUserDetail
import com.calvovex.rtm.bean.InviteRejectReason
import com.calvovex.rtm.bean.MessageStatus
import com.calvovex.rtm.bean.RoomOwnerChangeReason
import com.calvovex.rtm.bean.RoomPermission
import com.calvovex.rtm.bean.RoomUserPermission
import com.calvovex.rtm.bean.SessionType
import com.calvovex.rtm.bean.VisitorInfo
import com.calvovex.rtm.listeners.IRtmEventHandler
import com.calvovex.rtm.managers.LoginManager
import com.calvovex.rtm.util.GsonUtil
import com.jalritec.adapter.mtsdk.VoiceLayout
import com.jalritec.adapter.mtsdk.docshare.DocShareInfoRes
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.webrtc.EglBase
import org.webrtc.RTCStatsReport
import org.webrtc.SurfaceViewRenderer
import org.webrtc.audio.LegacyAudioDeviceModule

/**
 * Acts as the RtcClient implementation, as the RTM client's event handler (registered in init) and
 * as the legacy audio module's sample callback. The last role lets onWebRtcAudioRecordSamplesReady
 * overwrite recorded samples with chunks queued on ScreenSharingClient.mAudioDataRecorded.
 */
class RtcClientImpl(context: Context, eventHandler: IRtcEventHandler?) : RtcClient,
    IRtmEventHandler, LegacyAudioDeviceModule.SamplesReadyCallback {

    /**
     * Created by initEngin. Methods that may run before that test isInitialized first; the others
     * use it directly and throw UninitializedPropertyAccessException if initEngin has not run yet.
     */
    lateinit var mConferenceClient: ConferenceClient
    /**
     * Shared EGL context from EglBaseProvider; initialize passes its context twice to
     * setVideoHardwareAccelerationOptions.
     */
    val eglBase: EglBase = EglBaseProvider.getEglBase()
    /**
     * Camera capturer, created by publish(CAMERA) at 1920x1080 and 30 fps when the camera
     * permission is granted and video is requested. unPublish(CAMERA) stops, disposes and nulls
     * it, and a null value is what makes switchCamera fail with 40003.
     */
    var videoCapturer: OwtVideoCapturer? = null
    /**
     * Screen capturer built from the configuration's data intent in publish(SCREEN_CAST);
     * unPublish(SCREEN_CAST) stops and nulls it.
     */
    var screenCapturer: OwtScreenCapturer? = null
    /**
     * Audio device module handed to ContextInitialization. It exists after the first initialize,
     * and on Android Q and later it gets this object as its record-samples callback.
     */
    var mLegacyAudioDeviceModule: LegacyAudioDeviceModule? = null
    /**
     * Maps a remote stream id to its live Subscription. Entries are added only in subscribe's
     * success callback; an existing key makes subscribe reject a repeat, and unSubscribe,
     * leaveRoom, getStreamStats and onIceFailed read, stop or clear it.
     */
    var mStreamID2Subscription: HashMap<String, Subscription> = HashMap()
    /**
     * Holds the options of every successful subscribe, keyed by stream id, so onIceFailed can
     * repeat the same subscription. unSubscribe and leaveRoom leave these entries in place.
     */
    var mStreamID2RetrySub: HashMap<String, SubscribeStreamOptions> = HashMap()
    /**
     * The scope has a plain Job and no dispatcher, so launches that do not name Dispatchers.IO run
     * on Dispatchers.Default. Once destroy cancels it, later launches start cancelled and their
     * bodies do not run.
     */
    var coroutineScope: CoroutineScope = CoroutineScope(Job())
    /**
     * Holds the hourly session-token refresh subscriptions added by refreshSessionTokenTiming.
     */
    private val disposables = CompositeDisposable()
    /**
     * The caller's own entry in the RTM group detail, matched by the last logged-in uid. It is
     * replaced in createRoomInfo, onSingleGroupDetailDownloadSuccess and onRoomAttributeChange,
     * and patched field by field in onRoomUserAttributeChange. It is null when the group detail
     * has no entry for the current user.
     */
    var userGroup: GroupUserDetail? = null
    /**
     * Wrappers of known remote streams. completePrimaryRemoteStream rebuilds the list under
     * streamLock, ConferenceObserver appends on stream added and removes on stream ended, and
     * stream-id lookups in subscribe, mute and recording code read it through getRemoteStream.
     */
    var conferenceStreamWrapperList: ArrayList<RemoteStreamWrapper> = arrayListOf()
    /**
     * A single worker thread for leaveRoom, so teardown runs off the caller's thread and two
     * leaveRoom calls run one after the other.
     */
    private val callbackExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Lock taken by completePrimaryRemoteStream and getRemoteStream around
     * conferenceStreamWrapperList.
     */
    private val streamLock = Any()
    var context: Context
    internal val TAG = "RtcClientImpl"
    /**
     * Last configuration passed to joinRoom. onConnected uses its passcode and nickName to join
     * the RTM group; it stays null until joinRoom is called.
     */
    var roomConfig: RoomConfig? = null
    /**
     * Audio constraints for the camera stream. They are reset to null at the start of each camera
     * publish and set again only if recording is permitted and publishAudio is requested.
     */
    var audioTrackConstraints: MediaConstraints.AudioTrackConstraints? = null
    /**
     * Set after the one-time WebRTC context setup in initialize and reset by leaveRoom, so the
     * next initialize creates a new audio module and repeats the setup.
     */
    var mContextHasInitialized = false
    var mRtcEventHandler: IRtcEventHandler? = null
    /**
     * Observer created together with mConferenceClient in initEngin; the join and reconnect paths
     * also use it to build stream wrappers and fill participant data.
     */
    lateinit var conferenceObserver: ConferenceObserver

    /**
     * Camera stream. A non-null value means a camera publish has started or finished, and publish
     * then refuses another with 40005.
     */
    var mLocalStream: LocalStream? = null
    var mPublication: Publication? = null
    /**
     * Screen stream, with the same already-published rule as mLocalStream.
     */
    var mScreenStream: LocalStream? = null
    var mScreenPublication: Publication? = null


    /**
     * Configuration given to the last successful camera publish, possibly null. onIceFailed
     * republishes with it, and publish falls back to a default LocalStreamConfiguration when it is
     * null.
     */
    var mLocalOption: LocalStreamConfiguration? = null
    /**
     * Same role as mLocalOption, for the screen publication.
     */
    var mScreenOption: LocalStreamConfiguration? = null


    /**
     * Created per instance in init; group, chat, permission and roster calls go through it.
     */
    var rtmClient: RtmClient

    /**
     * After this block, RTM events reach the methods of this class such as onLoginSuccess, which
     * forward them through mRtcEventHandler. The WebRTC side stays unset until initialize runs.
     */
    init {
        LogUtil.d(TAG, "eventHandler ${(eventHandler != null).toString()}")
        this.context = context
        // The handler is wrapped in a dynamic proxy of IRtcEventHandler so every callback passes
        // through RtcEventHandlerProxy; a null eventHandler throws here because of the non-null
        // assertion.
        mRtcEventHandler = Proxy.newProxyInstance(
            eventHandler!!.javaClass.classLoader,
            arrayOf<Class<*>>(IRtcEventHandler::class.java),
            RtcEventHandlerProxy(eventHandler)
        ) as IRtcEventHandler
        rtmClient = RtmClient.createRtm(context)
        rtmClient.addEventHandler(this)
    }

    /**
     * Builds a new ConferenceClient with the platform default hostname verifier and SSLContext. It
     * then creates a ConferenceObserver bound to the proxied handler, applies the camera AUTO
     * video mode and registers the observer. setMode dereferences mConferenceClient, so it must
     * come after the assignment.
     */
    fun initEngin() {
        val clientConfiguration: ConferenceClientConfiguration =
            ConferenceClientConfiguration.builder()
                .setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                .setSSLContext(SSLContext.getDefault()).build()
        mConferenceClient =
            ConferenceClient(clientConfiguration)
        conferenceObserver = ConferenceObserver(mRtcEventHandler)
        setMode(VideoSourceType.CAMERA, VideoQuality.AUTO)
        mConferenceClient.addObserver(conferenceObserver)
    }

    /**
     * The global WebRTC setup runs at most once per mContextHasInitialized cycle, but initEngin
     * runs on every call, so each token join gets a new ConferenceClient and observer.
     */
    fun initialize() {
        if (!mContextHasInitialized) {
            mLegacyAudioDeviceModule = LegacyAudioDeviceModule()
            // The samples callback is registered here only on API 29 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mLegacyAudioDeviceModule?.setSamplesReadyCallback(this)
            }
            ContextInitialization.create()
                .setApplicationContext(context)
                .setVideoHardwareAccelerationOptions(
                    eglBase.eglBaseContext, eglBase.eglBaseContext
                ).setCustomizedAudioDeviceModule(mLegacyAudioDeviceModule)
                .initialize()
            mContextHasInitialized = true
        }
        initEngin()
    }


    /**
     * Returns false for an empty server and for any change while a login is active. Otherwise it
     * stores the server in MtAdapterTools and returns true.
     */
    override fun initMeetServer(server: String): Boolean {
        if (TextUtils.isEmpty(server)) {
            return false
        }
        if (LoginManager.getInstance().checkLoginStatus()) {
            return false
        }
        MtAdapterTools.get().setServer(server)
        return true
    }

    /**
     * Follows the same rules as initMeetServer, but the result is whatever rtmClient.setServer
     * reports.
     */
    override fun initIMServer(server: String): Boolean {
        if (TextUtils.isEmpty(server)) {
            return false
        }
        if (LoginManager.getInstance().checkLoginStatus()) {
            return false
        }
        return rtmClient.setServer(server)
    }

    override fun initDatabasePath(path: String): Boolean {
        return rtmClient.setCatchPath(context, path)
    }

    override fun setDeviceID(deviceID: String) {
        rtmClient.setDeviceInfo(deviceID)
    }

    /**
     * Only the login check happens here. Room creation itself runs in CreateRoomCoroutine on the
     * IO dispatcher, with this client passed in.
     */
    override fun createRoom(roomName: String) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onCreateRoomFailed("40001", "Not logged in")
            return
        }
        coroutineScope.launch(Dispatchers.IO) { CreateRoomCoroutine(roomName, this@RtcClientImpl).execute() }

    }


    /**
     * SDK type, session token and room id are stored before any branch, so both join paths see
     * them. A non-empty roomToken takes the token path at once, without the login check. Otherwise
     * the user must be logged in and roomID must be set. For example, an empty token and an empty
     * roomID while logged in end with error 10001.
     */
    override fun joinRoom(roomConfig: RoomConfig) {
        this.roomConfig = roomConfig
        Const.setSDKType(roomConfig.sdkType)
        if (roomConfig.sessionToken.isNotEmpty()) {
            MtAdapterTools.get().setSessionToken(roomConfig.sessionToken)
        }

        if (roomConfig.roomID.isNotEmpty()) {
            RoomManager.instance.roomId = roomConfig.roomID
        }
        if (roomConfig.roomToken.isNotEmpty()) {
            joinRoom(roomConfig.roomToken)

            return
        }
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onJoinRoomFailed("40001", "Not logged in")
            return
        } else if (TextUtils.isEmpty(roomConfig.roomID)) {
            mRtcEventHandler?.onJoinRoomFailed("10001", "非法参数roomID is empty")
            return
        }
        LogUtil.d(TAG, "FineSDK Vision:${RtcClient.getSdkVersion()}")

        // The non-token join runs in JoinRoomCoroutine on the IO dispatcher.
        coroutineScope.launch(Dispatchers.IO) { JoinRoomCoroutine(roomConfig, this@RtcClientImpl).execute() }
    }


    /**
     * Performs the same success steps as the token join callback. Room info, status and layout are
     * requested first, participants and streams are completed from conference info next, and the
     * token refresh timer starts. Finally createRoomInfo reads RoomManager to build the value for
     * onJoinRoomSuccess. The return values of the three MtAdapterTools calls are not used here.
     */
    internal fun joinRoomSuccess(result: ConferenceInfo) {
        MtAdapterTools.get().getRoomInfo()
        MtAdapterTools.get().getRoomStatus()

        MtAdapterTools.get().getRoomVideoLayout()
        completePrimaryParticipant()
        completePrimaryRemoteStream()
        refreshSessionTokenTiming()
        mRtcEventHandler?.onJoinRoomSuccess(createRoomInfo())
    }

    /**
     * Observable.interval waits one full hour before the first refresh and emits on RxJava's
     * computation scheduler. Each call adds a further timer to disposables.
     */
    private fun refreshSessionTokenTiming() {
        disposables.add(
            Observable.interval(1, TimeUnit.HOURS)
                .subscribe {
                    //1小时重新获取sessiontoken
                    MtAdapterTools.get().refreshSessionToken()
                })
    }

    /**
     * Returns without touching the list before initEngin has run or before the client has
     * conference info. Otherwise the list is cleared and refilled under streamLock, one wrapper
     * per remote stream. The do-while runs only when size > 0; with three streams it adds wrappers
     * for indexes 0, 1 and 2 and stops when i1 reaches 3.
     */
    private fun completePrimaryRemoteStream() {
        if (!::mConferenceClient.isInitialized) {
            return
        }
        if (mConferenceClient.info() == null) {
            return
        }
        val remoteStreams = mConferenceClient.info().remoteStreams
        synchronized(streamLock) {
            conferenceStreamWrapperList.clear()
            var i = 0
            val size = remoteStreams.size
            if (size > 0) {
                do {
                    val i1 = i + 1
                    val remoteStream = remoteStreams[i]
                    conferenceStreamWrapperList.add(
                        conferenceObserver.completeStreamInfo(
                            remoteStream
                        )
                    )
                    i = i1
                } while (i1 < size)
            }
        }

    }




    /**
     * Fills cid, uid, name and RTM permission fields into each participant of the current
     * conference info. The loop locks on the participant list itself, not on streamLock.
     */
    private fun completePrimaryParticipant() {
        if (!this::mConferenceClient.isInitialized) {
            return
        }
        if (mConferenceClient.info() == null) {
            return
        }
        val participants = mConferenceClient.info().participants
        synchronized(participants) {
            for (participant in participants) {
                conferenceObserver.expandUserData(participant)
            }
        }
    }

    /**
     * An empty token fails with 10001. Otherwise WebRTC is initialized, which replaces
     * mConferenceClient, and the join result reaches the handler from the SDK's callback.
     */
    private fun joinRoom(roomToken: String) {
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
                    // Mirrors joinRoomSuccess step for step; keep both in the same order when
                    // changing either.
                    override fun onSuccess(result: ConferenceInfo?) {
                        //保存房间信息，状态，画面布局
                        MtAdapterTools.get().getRoomInfo()
                        MtAdapterTools.get().getRoomStatus()
                        MtAdapterTools.get().getRoomVideoLayout()
                        completePrimaryParticipant()
                        completePrimaryRemoteStream()
                        refreshSessionTokenTiming()

                        mRtcEventHandler?.onJoinRoomSuccess(createRoomInfo())

                    }

                    // error is asserted non-null, and its numeric code is passed on as a string.
                    override fun onFailure(error: OwtError?) {
                        mRtcEventHandler?.onJoinRoomFailed(
                                error!!.errorCode.toString(), error.errorMessage
                        )
                    }
                })
    }

    /**
     * Validates only login and a non-empty chat room id; joining itself is delegated to
     * rtmClient.joinChatRoom.
     */
    override fun joinChatRoom(roomConfig: ChatRoomConfig) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onJoinChatRoomFailed("40001", "Not logged in")
            return
        }
        if (roomConfig.chatRoomID.isEmpty()) {
            mRtcEventHandler?.onJoinChatRoomFailed("10001", "非法参数")
            return
        }
        rtmClient.joinChatRoom(roomConfig)
    }

    /**
     * Returns at once; everything below runs on callbackExecutor. The handler hears onLeaveRoom
     * before any teardown. Then RoomManager is destroyed, the conference client is detached and
     * left, and WebRTC is uninitialized. Finally the local publications are torn down and each
     * subscription is stopped and forgotten.
     */
    override fun leaveRoom() {
        LogUtil.d(TAG, "leaveRoom")
        callbackExecutor.execute {
            mRtcEventHandler?.onLeaveRoom()

            RoomManager.destroyInstance()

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
            // Uninitialization happens before unPublish disposes the streams and capturers below.
            ContextInitialization.create().unInitialize()

            // 关闭所有流并取消发布/订阅流
            unPublish(VideoSourceType.CAMERA)
            unPublish(VideoSourceType.SCREEN_CAST)
            // Each subscription is stopped before the map is cleared, so no live subscription is
            // left without an entry.
            for (sub in mStreamID2Subscription.values) {
                sub.stop()
            }
            mStreamID2Subscription.clear()
        }

    }

    /**
     * Checks login and joined room. Then, on the IO dispatcher, it authorizes the access token
     * before asking MtAdapterTools to delete the room. The handler hears success, or the server's
     * error code and message, from the IO thread.
     */
    override fun endRoom() {

        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.endRoomFailed("40001", "Not logged in")
            return
        }

        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.endRoomFailed("50001", "Not joined room")
            return
        }
        coroutineScope.launch(Dispatchers.IO) {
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


    /**
     * Does not touch the local audio track. It looks up the caller's own stream among the remote
     * wrappers by comparing each wrapper's user uid with the last logged-in uid, then posts audio
     * status false for that stream id. Only wrappers built for forwarded streams or shares carry a
     * user, so without such a stream the call fails with 40003.
     */
    override fun muteLocalAudioStream() {

        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.muteLocalAudioStreamFailed("40001", "Not logged in")
            return
        }

        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.muteLocalAudioStreamFailed(
                    "50001", "Not joined room"
            )
            return
        }

        // 在已知参会人员名单中找到自己
        val primaryStream = getRemoteStream()?.find {
            it.streamInfo?.user?.uid == LoginManager.getInstance().lastLogedUser.m_sUid
        }

        val selfStream = primaryStream?.stream

        if (selfStream == null) {
            mRtcEventHandler?.muteLocalAudioStreamFailed(
                    "40003", "not found surefire stream"
            )
            return
        }

        // The server post runs on the IO dispatcher, and the handler is called from there.
        coroutineScope.launch(Dispatchers.IO) {
            val resp = MtAdapterTools.get().postRoomStreamAudioStatus(selfStream.id(), false)
            if (resp.isSuccess) {
                mRtcEventHandler?.muteLocalAudioStreamSuccess()
            } else {
                mRtcEventHandler?.muteLocalAudioStreamFailed(resp.errorCode, resp.errorMessage)
            }
        }

    }

    /**
     * Uses the same self lookup as muteLocalAudioStream, but posts audio status true.
     */
    override fun unmuteLocalAudioStream() {

        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.unmuteLocalAudioStreamFailed(
                    "40001",
                    "Not logged in"
            )
            return
        }

        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.unmuteLocalAudioStreamFailed(
                    "50001",
                    "Not joined room"
            )
            return
        }

        // 在已知参会人员名单中找到自己
        val primaryStream = getRemoteStream()?.find {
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
            val resp = MtAdapterTools.get().postRoomStreamAudioStatus(selfStream.id(), true)
            if (resp.isSuccess) {
                mRtcEventHandler?.unmuteLocalAudioStreamSuccess()
            } else {
                mRtcEventHandler?.unmuteLocalAudioStreamFailed(resp.errorCode, resp.errorMessage)
            }

        }
    }

    /**
     * Mutes the video track of the camera publication and, once the SDK confirms, stops the camera
     * capturer. With no camera publication the ?. call skips everything, so neither callback
     * fires.
     */
    override fun muteLocalVideoStream() {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.muteLocalVideoStreamFailed("40001", "Not logged in")
            return
        }

        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.muteLocalVideoStreamFailed(
                    "50001", "Not joined room"
            )
            return
        }

        mPublication?.mute(MediaConstraints.TrackKind.VIDEO, object : ActionCallback<Void?> {
            override fun onSuccess(result: Void?) {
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

    /**
     * Unmutes the camera video track and restarts capture at the capturer's stored size and frame
     * rate. With no camera publication nothing happens.
     */
    override fun unmuteLocalVideoStream() {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.unmuteLocalVideoStreamFailed("40001", "Not logged in")
            return
        }

        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.unmuteLocalVideoStreamFailed(
                    "50001", "Not joined room"
            )
            return
        }

        // 如果相机被暂停，我们应该重启它
        mPublication?.unmute(MediaConstraints.TrackKind.VIDEO, object : ActionCallback<Void?> {
            override fun onSuccess(result: Void?) {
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

    /**
     * Requires host control as decided by haveControl. The stream is looked up on the IO
     * dispatcher and must have a wrapper with a user; then audio status false is posted for that
     * id.
     */
    override fun muteRemoteAudioStream(streamId: String) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.muteRemoteAudioStreamFailed(
                    streamId, "40001", "Not logged in"
            )
            return
        }

        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.muteRemoteAudioStreamFailed(
                    streamId, "50001", "Not joined room"
            )
            return
        }

        if (!haveControl()) {
            mRtcEventHandler?.muteRemoteAudioStreamFailed(
                    streamId, "40007", "Permission denied"
            )
            return
        }

        coroutineScope.launch(Dispatchers.IO) {
            val find = getRemoteStream()?.find {
                it.stream?.id() == streamId
            }
            val user = find?.streamInfo?.user

            if (find != null && user != null) {
                val resp = MtAdapterTools.get().postRoomStreamAudioStatus(streamId, false)
                if (!resp.isSuccess) {
                    mRtcEventHandler?.muteRemoteAudioStreamFailed(
                            streamId, resp.errorCode, resp.errorMessage
                    )
                }
            } else {
                mRtcEventHandler?.muteRemoteAudioStreamFailed(
                        streamId, "40003", "not found surefire stream"
                )
            }
        }
    }



    /**
     * Applies the same checks and lookup as muteRemoteAudioStream, posts audio status true, and
     * reports both success and failure.
     */
    override fun unmuteRemoteAudioStream(streamId: String) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.unmuteRemoteAudioStreamFailed(
                streamId = streamId,
                errorCode = "40001",
                errorMessage = "Not logged in"
            )
            return
        }

        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.unmuteRemoteAudioStreamFailed(
                streamId = streamId,
                errorCode = "50001",
                errorMessage = "Not joined room"
            )
            return
        }

        if (!haveControl()) {
            mRtcEventHandler?.unmuteRemoteAudioStreamFailed(
                streamId = streamId,
                errorCode = "40007",
                errorMessage = "Permission denied"
            )
            return
        }

        coroutineScope.launch(Dispatchers.IO) {
            val wrapper = getRemoteStream()?.firstOrNull() {
                it.stream?.id() == streamId
            }
            val user = wrapper?.streamInfo?.user
            if (wrapper != null && user != null) {
                val res = MtAdapterTools.get().postRoomStreamAudioStatus(streamId, true)
                if (res.isSuccess) {
                    this@RtcClientImpl.mRtcEventHandler?.unmuteRemoteAudioStreamSuccess(streamId)
                } else {
                    this@RtcClientImpl.mRtcEventHandler?.unmuteRemoteAudioStreamFailed(
                        streamId = streamId,
                        errorCode = res.errorCode,
                        errorMessage = res.errorMessage
                    )
                }
            } else {
                this@RtcClientImpl.mRtcEventHandler?.unmuteRemoteAudioStreamFailed(
                    streamId = streamId,
                    errorCode = "40003",
                    errorMessage = "not found surefire stream"
                )
            }
        }

    }

    /**
     * The server call takes the desired active state, so the mute flag is inverted: mute = true
     * posts video status false, and mute = false posts true. Both outcomes report the original
     * mute flag back.
     */
    override fun muteRemoteVideoStream(streamId: String, mute: Boolean) {

        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.muteRemoteVideoStreamFailed(
                streamId = streamId,
                mute = mute,
                errorCode = "40001",
                errorMessage = "Not logged in"
            )
            return
        }

        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.muteRemoteVideoStreamFailed(
                streamId = streamId,
                mute = mute,
                errorCode = "50001",
                errorMessage = "Not joined room"
            )
            return
        }

        if (!haveControl()) {
            mRtcEventHandler?.muteRemoteVideoStreamFailed(
                streamId = streamId,
                mute = mute,
                errorCode = "40007",
                errorMessage = "Permission denied"
            )
            return
        }

        coroutineScope.launch(Dispatchers.IO) {
            val wrapper = getRemoteStream()?.firstOrNull() {
                it.stream?.id() == streamId
            }
            val user = wrapper?.streamInfo?.user
            if (wrapper != null && user != null) {
                val res =
                    MtAdapterTools.get().postRoomStreamVideoStatus(streamId, !mute)
                if (res.isSuccess) {
                    this@RtcClientImpl.mRtcEventHandler?.muteRemoteVideoStreamSuccess(
                        streamId,
                        mute
                    )
                } else {
                    this@RtcClientImpl.mRtcEventHandler?.muteRemoteVideoStreamFailed(
                        streamId = streamId,
                        mute = mute,
                        errorCode = res.errorCode,
                        errorMessage = res.errorMessage
                    )
                }
            } else {
                this@RtcClientImpl.mRtcEventHandler?.muteRemoteVideoStreamFailed(
                    streamId = streamId,
                    mute = mute,
                    errorCode = "40003",
                    errorMessage = "not found surefire stream"
                )
            }
        }
    }

    /**
     * Synchronized on this instance, so publishes from the app and the republish in onIceFailed do
     * not interleave. The SDK callbacks below run later, outside this lock.
     */
    @Synchronized
    override fun publish(
        videoSourceType: VideoSourceType,
        streamConfiguration: LocalStreamConfiguration?
    ) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onPublishFailed(
                videoSourceType, "40001",
                "Not logged in"
            )
            return
        }

        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.onPublishFailed(
                videoSourceType = videoSourceType, errorCode = "50001",
                errorMessage = "Not joined room"
            )
            return
        }

        // A null configuration falls back to defaults, but mLocalOption and mScreenOption later
        // keep the original null.
        val curConfiguration = streamConfiguration ?: LocalStreamConfiguration()

        when (videoSourceType) {
            VideoSourceType.CAMERA -> {
                // mLocalStream is set before the SDK call completes and is cleared only by
                // unPublish, so a second publish while the first is pending also gets 40005.
                if (mLocalStream != null) {
                    mRtcEventHandler?.onPublishFailed(
                        videoSourceType = videoSourceType, errorCode = "40005",
                        errorMessage = "stream has been published."
                    )
                    return
                }

                // The capturer is fixed at 1920x1080 and 30 fps here; the configuration's
                // resolution and frame rate are applied afterwards through setOutputFormat.
                // Without camera permission, or with publishVideo false, videoCapturer keeps its
                // current value, which after unPublish is null.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED &&
                    curConfiguration.option.publishVideo && videoSourceType == VideoSourceType.CAMERA
                ) {
                    // video.
                    videoCapturer = OwtVideoCapturer.create(1920, 1080, 30, true);
                }

                // Cleared first so constraints from an earlier publish are not reused when the
                // audio permission or publishAudio is now missing.
                audioTrackConstraints = null
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED &&
                    curConfiguration.option.publishAudio
                ) {
                    // audio
                    audioTrackConstraints = AudioTrackConstraints()
                }

                // Fails only when neither track can be produced, for example when both permissions
                // are denied. A stream with just audio or just video is still published.
                if (audioTrackConstraints == null && videoCapturer == null) {
                    mRtcEventHandler?.onPublishFailed(
                        videoSourceType,
                        "40010",
                        "create stream failed"
                    )
                    return
                }

                mLocalStream =
                    LocalStream(videoCapturer, audioTrackConstraints)

                mLocalStream!!.setOutputFormat(
                    curConfiguration.resolution.width,
                    curConfiguration.resolution.height,
                    curConfiguration.frame.fps
                )

                // isMuted is set from mergeVideo, not from any audio option.
                mLocalStream!!.isMuted = !curConfiguration.option.mergeVideo
                // Applies the configured video mode for the camera before the publish call.
                setMode(videoSourceType, curConfiguration.sendMode)

                LogUtil.d(
                    TAG,
                    "publish mLocalStream = " + GsonUtil.toJson(mLocalStream)
                )

                // The SDK publish uses LocalStreamInternalConfig.pubLocalOption, not the
                // configuration given here. That configuration only controls capture format, mode
                // and muting after publish.
                this.mConferenceClient.publish(
                    mLocalStream,
                    LocalStreamInternalConfig.pubLocalOption,
                    object : ActionCallback<Publication> {
                        override fun onSuccess(result: Publication?) {
                            LogUtil.d(TAG, "publish onSuccess ${videoSourceType}")
                            // A previous camera publication, if any, is stopped before the new one
                            // replaces it.
                            mPublication?.stop()
                            mPublication = result
                            // Keeps the caller's configuration for the republish in onIceFailed.
                            mLocalOption = streamConfiguration
                            mRtcEventHandler?.let {
                                it.onPublishSuccess(
                                    videoSourceType,
                                    result!!.id()
                                )
                            }

                            // After the handler has been told of success, the audio and video
                            // tracks are muted when mergeAudio or mergeVideo is false. Failures of
                            // these mutes are only logged.
                            if (!curConfiguration.option.mergeAudio) {
                                mPublication?.mute(
                                    TrackKind.AUDIO,
                                    object : ActionCallback<Void> {
                                        override fun onSuccess(result: Void?) {
                                            LogUtil.d(TAG, "mute audio onSuccess")
                                        }

                                        override fun onFailure(error: OwtError) {
                                            LogUtil.d(TAG, "mute audio onFailure ${error.errorMessage}")
                                        }
                                    }
                                )
                            }

                            if (!curConfiguration.option.mergeVideo) {
                                mPublication?.mute(
                                    TrackKind.VIDEO,
                                    object : ActionCallback<Void> {
                                        override fun onSuccess(result: Void?) {
                                            LogUtil.d(TAG, "mute video onSuccess")
                                        }

                                        override fun onFailure(error: OwtError) {
                                            LogUtil.d(TAG, "mute video onFailure ${error.errorMessage}")
                                        }
                                    }
                                )
                            }
                        }

                        override fun onFailure(error: OwtError) {
                            LogUtil.d(
                                TAG, "publish onFailure ${videoSourceType}"
                                        + "errorCode = ${error.errorCode}" + "errorMessage = ${error.errorMessage}"
                            )
                            // unPublish clears mLocalStream and releases the capturer, so the next
                            // publish passes the already-published check.
                            unPublish(VideoSourceType.CAMERA)
                            mRtcEventHandler?.let {
                                it.onPublishFailed(
                                    videoSourceType,
                                    error.errorCode.toString(),
                                    error.errorMessage
                                )
                            }
                        }
                    })
            }

            // Screen publishing needs the intent in the configuration's data field. Without it the
            // call fails with 10001 and nothing is created.
            VideoSourceType.SCREEN_CAST -> {
                if (mScreenStream != null) {
                    mRtcEventHandler?.onPublishFailed(
                        videoSourceType = videoSourceType, errorCode = "40005",
                        errorMessage = "stream has been published."
                    )
                    return
                }

                val intent = curConfiguration.data

                if (intent != null) {
                    // video.
                    screenCapturer =
                        OwtScreenCapturer(intent, 1920, 1080)

                    // Registers the samples callback again, because unPublish(SCREEN_CAST) removes
                    // it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mLegacyAudioDeviceModule?.setSamplesReadyCallback(this@RtcClientImpl)
                    }

                    // The screen stream has a video track only; no audio constraints are passed.
                    mScreenStream =
                        LocalStream(screenCapturer, null)

                    mScreenStream!!.setOutputFormat(
                        curConfiguration.resolution.width,
                        curConfiguration.resolution.height,
                        curConfiguration.frame.fps
                    )

                    setMode(videoSourceType, curConfiguration.sendMode)

                    this.mConferenceClient.publish(
                        mScreenStream, LocalStreamInternalConfig.pubLocalOption,
                        object : ActionCallback<Publication> {
                            // Mirrors the camera success path: the old screen publication is
                            // stopped, and the new one and its configuration are stored. Unlike
                            // the camera path, no track is muted afterwards.
                            override fun onSuccess(result: Publication?) {
                                mScreenPublication?.stop()
                                mScreenPublication = result
                                mScreenOption = streamConfiguration
                                mRtcEventHandler?.let {
                                    it.onPublishSuccess(
                                        videoSourceType,
                                        result!!.id()
                                    )
                                }
                            }

                            override fun onFailure(error: OwtError) {
                                mRtcEventHandler?.let {
                                    it.onPublishFailed(
                                        videoSourceType,
                                        error.errorCode.toString(),
                                        error.errorMessage
                                    )
                                }
                            }
                        })
                } else {
                    mRtcEventHandler?.onPublishFailed(videoSourceType, "10001", "非法参数")
                    return
                }
            }

            else -> {}
        }
    }


    /********************************************** switchCamera  */
    override fun switchCamera() {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onSwitchCameraFailed("40001", "Not logged in")
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.onSwitchCameraFailed("50001", "Not joined room")
            return
        }
        // Fails with 40003 when no camera capturer exists.
        if (videoCapturer == null) {
            mRtcEventHandler?.onSwitchCameraFailed("40003", "not found surefire stream")
            return
        }
        videoCapturer?.switchCamera()
    }

    /********************************************** publish / unpublish local  */
    override fun unPublishLocal() {
        unPublish(VideoSourceType.CAMERA)
    }

    /**
     * Each branch stops the publication, then stops the capturer, then disposes the stream. Every
     * step uses ?. and nulls the field, so calling this with nothing published does nothing, and
     * repeated calls change nothing further.
     */
    fun unPublish(videoSourceType: VideoSourceType) {
        when (videoSourceType) {
            VideoSourceType.CAMERA -> {
                mPublication?.stop()
                mPublication = null
                videoCapturer?.stopCapture()
                videoCapturer?.dispose()
                videoCapturer = null
                mLocalStream?.dispose()
                mLocalStream = null
            }

            // Removing the samples callback pauses onWebRtcAudioRecordSamplesReady until the next
            // screen publish or initialize registers it again.
            VideoSourceType.SCREEN_CAST -> {
                mScreenPublication?.stop()
                mScreenPublication = null
                screenCapturer?.stopCapture()
                screenCapturer = null
                mScreenStream?.dispose()
                mScreenStream = null
                mLegacyAudioDeviceModule?.setSamplesReadyCallback(null)
            }

            else -> {}
        }
    }

    /**
     * 订阅
     */
    override fun subscribe(subscribeStreamOptions: SubscribeStreamOptions) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onSubscribeFailed(subscribeStreamOptions.streamID, "40001", "Not logged in")
            return
        }

        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.onSubscribeFailed(subscribeStreamOptions.streamID, "50001", "Not joined room")
            return
        }


        // Rejects with 40012 a stream id that already has a successful subscription.
        if(mStreamID2Subscription.containsKey(subscribeStreamOptions.streamID)){
            mRtcEventHandler?.onSubscribeFailed(subscribeStreamOptions.streamID, "40012", "repeat subscribe")
            return
        }

        // The stream must be among the wrappers from getRemoteStream with a matching stream id;
        // wrappers whose stream is null cannot match.
        val remoteStreamWrapper = getRemoteStream()?.find {
            it.stream?.id() == subscribeStreamOptions.streamID
        }

        if (remoteStreamWrapper == null) {
            mRtcEventHandler?.onSubscribeFailed(subscribeStreamOptions.streamID, "40003", "not found surefire stream")
            return
        }

        val remoteStream = remoteStreamWrapper.stream
        val subscribeType = remoteStreamWrapper.streamType

        // Resolution is optional; without it the video constraints carry no size.
        val videoConstraints = SubscribeOptions.VideoSubscriptionConstraints.builder()
        if (subscribeStreamOptions.resolution!=null){
            videoConstraints.setResolution(subscribeStreamOptions.resolution!!.width,subscribeStreamOptions.resolution!!.height)
        }


        val videoConstraintsForCamera = videoConstraints.build()

        // The audio constraints list OPUS, then PCMU. They are attached only for SCREEN
        // subscriptions and for other streams whose source info declares audio.
        val audioConstraints: SubscribeOptions.AudioSubscriptionConstraints =
            SubscribeOptions.AudioSubscriptionConstraints.builder()
                .addCodec(AudioCodecParameters(MediaCodecs.AudioCodec.OPUS))
                .addCodec(
                    AudioCodecParameters(
                        MediaCodecs.AudioCodec.PCMU
                    )
                )
                .build()
        val options: SubscribeOptions?
        val optionsBuilder: SubscribeOptions.Builder
        // The first builder flag goes with the audio option and the second with video, as the
        // branches below pair them. So SURE_FIRE subscribes video only and SCREEN subscribes both.
        when (subscribeType) {
            StreamType.SURE_FIRE -> {
                optionsBuilder = SubscribeOptions.builder(false, true)
            }

            StreamType.SCREEN -> {
                videoConstraints.addCodec(VideoCodecParameters(MediaCodecs.VideoCodec.H264))
                optionsBuilder = SubscribeOptions.builder(true, true)
                    .setAudioOption(audioConstraints)
            }

            else -> {
                // Other stream types read the media section of the stream's source info JSON, and
                // the !! throws if it cannot be parsed. For example, a stream that declares only
                // audio yields builder(true, false) with the audio option.
                val bean = GsonUtil.json2Bean(
                    remoteStream?.streamSourceInfoJsonFormat.toString(),
                    WillStreamInfoBean::class.java
                )!!
                optionsBuilder =
                    if (bean.media.audio != null && bean.media.video != null) {
                        SubscribeOptions.builder(true, true)
                            .setAudioOption(audioConstraints)
                    } else if (bean.media.audio != null) {
                        SubscribeOptions.builder(true, false)
                            .setAudioOption(audioConstraints)
                    } else if (bean.media.video != null) {
                        SubscribeOptions.builder(false, true)
                    } else {
                        SubscribeOptions.builder(false, false)
                    }
            }
        }

        // The video option is set in every case, including when the video flag is false.
        options = optionsBuilder.setVideoOption(videoConstraintsForCamera)?.build()



        mConferenceClient.subscribe(
            remoteStream, options,
            object : ActionCallback<Subscription?> {
                override fun onSuccess(subscription: Subscription?) {
                    LogUtil.d(TAG, "subscribe onSuccess: ${remoteStreamWrapper.streamType} ${remoteStream?.id()}")
                    // Both maps are written only on success, keyed by the remote stream id.
                    mStreamID2Subscription[remoteStream!!.id()] = subscription!!
                    mStreamID2RetrySub[remoteStream!!.id()] = subscribeStreamOptions
                    mRtcEventHandler?.onSubscribeSuccess(remoteStream, subscription.id)
                }

                override fun onFailure(error: OwtError?) {
                    LogUtil.e(
                        TAG, "Failed to subscribe: SubscribeType=" +
                                remoteStreamWrapper.streamType + " errorMessage=" + error?.errorMessage + "errorCode=" + error?.errorCode
                    )

                    // This SDK error message is reported as 9007 "leave room" using the requested
                    // stream id. Other errors pass their own code and message with the wrapper's
                    // stream id.
                    if ("Participant has NOT joined" == error?.errorMessage) {
                        mRtcEventHandler?.onSubscribeFailed(subscribeStreamOptions.streamID, "9007", "leave room")
                        return
                    }

                    mRtcEventHandler?.onSubscribeFailed(
                        remoteStreamWrapper.stream?.id()!!,
                        error?.errorCode!!.toString(), error.errorMessage
                    )

                    LogUtil.d(TAG, "subscribe stream id = " + remoteStreamWrapper.stream?.id() + " failed")
                }
            })
    }

    /**
     * 取消订阅
     */
    override fun unSubscribe(streamID: String) {
        // Fails with code "0" when the stream is unknown or has no subscription. On success the
        // subscription is stopped, the handler is told, and the map entry is removed, so subscribe
        // may be called for that stream again. The retry options in mStreamID2RetrySub stay.
        val streamWrapper = getRemoteStream()?.find {
            it.stream?.id() == streamID
        }

        if (streamWrapper == null) {
            mRtcEventHandler?.unSubscribeFailed(streamID, "0", "not found streamID = $streamID")
            return
        }

        val subscription = mStreamID2Subscription[streamID]
        if (subscription == null) {
            mRtcEventHandler?.unSubscribeFailed(streamID, "0", "the streamID = $streamID not subscribe")
        } else {
            subscription.stop()
            mRtcEventHandler?.unSubscribeSuccess(streamID)
            mStreamID2Subscription.remove(streamID)

        }
    }

    /**
     * Returns null before initEngin has run or before conference info exists. Otherwise it returns
     * the SDK's own participant list, which expandUserData fills in place.
     */
    override fun getParticipants(): List<Participant>? {
        if (!this::mConferenceClient.isInitialized){
            return null
        }
        if (mConferenceClient.info() == null) {
            return null
        }

        return mConferenceClient.info().participants
    }

    override fun getRemoteStream(): List<RemoteStreamWrapper>? {
        synchronized(streamLock) {
            // Collections.unmodifiableList returns a read-only view of the live list, not a copy.
            // The lock is held only while the view is created, so later adds and removes show
            // through it.
            return Collections.unmodifiableList(conferenceStreamWrapperList)
        }
    }

    /**
     * Checks login and room, then runs setVoiceActiveStatusInternal on the IO dispatcher.
     */
    override fun setVoiceActiveStatus(active: Boolean) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.setVoiceActiveStatusFailed("40001", "Not logged in")
            return
        }

        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.setVoiceActiveStatusFailed("50001", "Not joined room")
            return
        }

        coroutineScope.launch(Dispatchers.IO) {
            setVoiceActiveStatusInternal(active)
        }

    }

    override fun getRoomVideoLayout() {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.getRoomVideoLayoutFailed("40001", "Not logged in")
            return
        }

        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.getRoomVideoLayoutFailed("50001", "Not joined room")
            return
        }

        // The fetched layout list is passed to the success callback unchanged.
        coroutineScope.launch(Dispatchers.IO) {
            val voiceLayoutList: List<VoiceLayout> = MtAdapterTools.get().getRoomVideoLayout()
            mRtcEventHandler?.getRoomVideoLayoutSuccess(voiceLayoutList)
        }
    }


    /**
     * Requires login, a joined room and host control. Recording targets the first MIX wrapper,
     * whose id is passed as both stream arguments. The returned resultInfo becomes RoomManager's
     * record id and the success value. Without a MIX stream it fails with "0".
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
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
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
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.startRecordingFailed(
                    "50001",
                    "Not joined room"
                )
            }
            return
        }
        coroutineScope!!.launch(
            Dispatchers.IO
        ) {
            // 录制合流
            val targetStream: RemoteStreamWrapper? =
                getRemoteStream()?.firstOrNull { it.streamType == StreamType.MIX }
            if (targetStream != null && !TextUtils.isEmpty(targetStream.stream?.id())) { // 远端流不为null
                val response: AppserverResponse = MtAdapterTools.get()
                    .postStartRecording(targetStream.stream!!.id(), targetStream.stream!!.id())
                if (response.isSuccess) {
                    RoomManager.instance.recordId = response.resultInfo
                    mRtcEventHandler?.startRecordingSuccess(response.resultInfo)
                } else {
                    mRtcEventHandler?.startRecordingFailed(response.errorCode, response.errorMessage)
                }
            } else {
                if (mRtcEventHandler != null) {
                    mRtcEventHandler!!.startRecordingFailed("0", "stream id is null")
                }
            }
        }
    }

    /**
     * Requires login, a joined room and host control. It checks StreamDataProvider's remote
     * stream, which completeStreamInfo sets to the latest MIXED stream, instead of the wrapper
     * list. On success the record id is cleared to an empty string.
     */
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
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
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
        coroutineScope!!.launch(
            Dispatchers.IO
        ) {
            val remoteStream: RemoteStream? = StreamDataProvider.streamData.remoteStream
            if (!TextUtils.isEmpty(remoteStream?.id())) { // 远端流不为null
                val response = MtAdapterTools.get().postStopRecording()
                if (response.isSuccess) {
                    RoomManager.instance.recordId = ""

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
     * Changes the output format of an already created stream without any checks; if that stream is
     * null nothing happens. This when is used as a value without else, so VideoSourceType has
     * exactly these two cases.
     */
    override fun resetPublishConfiguration(
        videoSourceType: VideoSourceType,
        streamConfiguration: LocalStreamConfiguration
    ) {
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
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onInviteUserFailed(
                    users,
                    "50001",
                    "Not joined room"
                )
            }
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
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
        // The RTM invite carries the group id and cid, the room id and RoomManager's name. The
        // final false distinguishes it from cancelInviteUser's call.
        rtmClient!!.inviteUserJoinMeet(
            RoomManager.instance.groupId,
            RoomManager.instance.groupCid,
            RoomManager.instance.roomId,
            RoomManager.instance.name,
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
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onCancelInviteUserFailed(
                    users,
                    "50001",
                    "Not joined room"
                )
            }
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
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
        // Uses the same RTM call as inviteUser, with the final flag true and RoomManager's topic
        // in place of its name.
        rtmClient!!.inviteUserJoinMeet(
            RoomManager.instance.groupId,
            RoomManager.instance.groupCid,
            RoomManager.instance.roomId,
            RoomManager.instance.topic,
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
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onApplyJoinFailed(
                    roomId,
                    "50001",
                    "Not joined room"
                )
            }
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onApplyJoinFailed(
                    roomId,
                    "50001",
                    "Not joined room"
                )
            }
            return
        }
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
        // The room id must equal the joined room's id. The join request then goes to the RTM group
        // with an empty third argument.
        if (roomId != RoomManager.instance.roomId) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onApplyJoinFailed(
                    roomId,
                    "10001",
                    "join room not called"
                )
            }

            return
        }
        rtmClient!!.joinGroup(
            RoomManager.instance.groupId,
            RoomManager.instance.groupCid,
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
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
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
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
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
        // Both cid and uid must be non-empty. The new owner is then set through rtmClient.setOwner
        // with an empty last argument.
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
        rtmClient!!
            .setOwner(
                RoomManager.instance.groupId,
                RoomManager.instance.groupCid,
                uid,
                cid,
                ""
            )
    }

    /**
     * Only the room's initiator, compared with the last logged-in uid, may take the host role
     * back. The owner change is sent with "CREATOR" as its last argument.
     */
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
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onRegainHostFailed(
                    "50001",
                    "Not joined room"
                )
            }
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onRegainHostFailed(
                    "50001",
                    "Not joined room"
                )
            }
            return
        }

        // 判断是否有权限设置主持人
        if (!TextUtils.equals(
                RoomManager.instance.initiator,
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
        rtmClient!!
            .setOwner(
                RoomManager.instance.groupId,
                RoomManager.instance.groupCid,
                LoginManager.getInstance().lastLogedUser.m_sCid,
                LoginManager.getInstance().lastLogedUser.m_sUid,
                "CREATOR"
            )
    }

    override fun setParticipantPower(
        user: List<GroupUserBaseInfo>,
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
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            if (mRtcEventHandler != null) {
                mRtcEventHandler!!.onSetParticipantPowerFailed(
                    user,
                    "50001",
                    "Not joined room"
                )
            }
            return
        }
        // The empty-list check comes before the permission check, so an empty list from a non-host
        // fails with 10001, not 40007.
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
        // Applies one permission type and value to every listed user in a single RTM call.
        rtmClient!!
            .modifyUserSettingInGroup(
                RoomManager.instance.groupId,
                RoomManager.instance.groupCid,
                type,
                value,
                user
            )
    }


    /**
     * Content must be non-empty. The message goes to the group session of the current room with an
     * empty last argument.
     */
    override fun sendTextMessage(content: String) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onSendTextMessageFailed(
                "40001",
                "Not logged in"
            )
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.onSendTextMessageFailed(
                "50001",
                "Not joined room"
            )
            return
        }
        if (TextUtils.isEmpty(content)) {
            mRtcEventHandler?.onSendTextMessageFailed(
                "40006",
                "send content is empty."
            )
            return
        }
        Log.d(TAG, "sendTextMessage: content")
        rtmClient.sendTextMessage(
            SessionType.GROUP,
            content,
            RoomManager.instance.groupId,
            RoomManager.instance.groupCid,
            ""
        )
    }

    override fun kickOutParticipant(participantID: String) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onKickOutParticipantFailed(
                participantID,
                "40001",
                "Not logged in"
            )
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.onKickOutParticipantFailed(
                participantID,
                "50001",
                "Not joined room"
            )
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.onKickOutParticipantFailed(
                participantID,
                "50001",
                "Not joined room"
            )
            return
        }
        if (TextUtils.isEmpty(participantID)) {
            mRtcEventHandler?.onKickOutParticipantFailed(
                participantID,
                "10001",
                "非法参数participantID is $participantID"
            )
            return
        }
        // The removal itself runs in KickOutParticipantCoroutine on the IO dispatcher.
        coroutineScope.launch(Dispatchers.IO) {
            KickOutParticipantCoroutine(participantID, this@RtcClientImpl).execute()
        }
    }

    override fun setRoomAttr(type: RoomPermission, value: Int, actMode: Int) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onSetRoomAttrFailed(
                type,
                value,
                "40001",
                "Not logged in"
            )
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.onSetRoomAttrFailed(
                type,
                value,
                "50001",
                "Not joined room"
            )
            return
        }
        if (!haveControl()) {
            mRtcEventHandler?.onSetRoomAttrFailed(
                type,
                value,
                "40007",
                "Permission denied"
            )
            return
        }

        // actMode is passed to the RTM client unchanged, and the call runs on the IO dispatcher.
        coroutineScope.launch(Dispatchers.IO) {
            rtmClient.modifyGroupSetting(
                RoomManager.instance.groupId,
                RoomManager.instance.groupCid,
                type,
                value,
                actMode
            )
        }
    }

    override fun applyJoinGroupResponse(agree: Boolean, uid: String, ucid: String) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.applyJoinGroupResponseFailed(
                "40001",
                "Not logged in"
            )
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.applyJoinGroupResponseFailed(
                "50001",
                "Not joined room"
            )
            return
        }
        if (!haveControl()) {
            mRtcEventHandler?.applyJoinGroupResponseFailed(
                "40007",
                "Permission denied"
            )
            return
        }
        // Forwards the host's decision on a join application, for the given user ids, to the RTM
        // client.
        rtmClient.applyJoinGroupRespons(
            agree,
            RoomManager.instance.groupId,
            RoomManager.instance.groupCid,
            uid,
            ucid
        )
    }

    /**
     * Cancels the coroutine scope first, so pending and later launches stop. leaveRoom then queues
     * its teardown on callbackExecutor and returns, so rtmClient.destroy runs before or during
     * that teardown.
     */
    fun destroy() {
        coroutineScope.cancel()
        leaveRoom()
        rtmClient.destroy()
    }


    /**
     * A missing camera stream is reported, but execution continues, and the attach below then does
     * nothing.
     */
    override fun attachLocal(renderer: SurfaceViewRenderer) {
        if (mLocalStream == null) {
            mRtcEventHandler?.attachLocalFailed(
                "40003", "not found surefire stream"
            )
        }
        mLocalStream?.attach(renderer)
    }


    /**
     * The session type is passed by its ordinal; messages are read for the current RoomManager
     * group.
     */
    override fun getRoomMessage(page: Int, count: Int, endTime: Long): List<MsgStruct>? {
        return rtmClient.getRoomMessage(
            SessionType.GROUP.ordinal, RoomManager.instance.groupId,
            RoomManager.instance.groupCid, page, count, endTime
        )
    }

    override fun getUnReadRoomMessageCount(): Long {
        return rtmClient.getUnReadRoomMessageCount(
            SessionType.GROUP.ordinal,
            RoomManager.instance.groupId,
            RoomManager.instance.groupCid
        )
    }

    override fun changeRoomVideoLayout(
        voiceLayout: VoiceLayout?,
        settleStream: Map<String, UserStreamInfo>?
    ) {
        // Runs on Dispatchers.Default without login or room checks.
        coroutineScope.launch {
            ChangeRoomVideoLayoutCoroutine(voiceLayout, settleStream, this@RtcClientImpl).execute()
        }
    }


    /**
     * Restarts capture at the capturer's own stored size and frame rate; a null capturer is
     * skipped.
     */
    override fun startCapture(type: VideoSourceType) {
        when (type) {
            VideoSourceType.CAMERA -> {
                videoCapturer?.let {
                    val width = it.width
                    val height = it.height
                    it.startCapture(width, height, it.fps)
                }

            }

            VideoSourceType.SCREEN_CAST -> {
                screenCapturer?.let {
                    val width = it.getWidth()
                    val height = it.getHeight()
                    it.startCapture(width, height, it.getFps())
                }

            }
            else -> {

            }
        }
    }

    override fun stopCapture(type: VideoSourceType) {
        when (type) {
            VideoSourceType.CAMERA -> {
                videoCapturer?.stopCapture()

            }

            VideoSourceType.SCREEN_CAST -> {
                screenCapturer?.stopCapture()
            }

            else -> {

            }
        }
    }

    override fun setMixStreamPollPeriod(period: PollPeriod) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onSetMixStreamPollPeriodFailed(
                period,
                "40001",
                "Not logged in"
            )
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.onSetMixStreamPollPeriodFailed(
                period,
                "50001",
                "Not joined room"
            )
            return
        }
        if (!haveControl()) {
            mRtcEventHandler?.onSetMixStreamPollPeriodFailed(
                period,
                "40007",
                "Permission denied"
            )
            return
        }
        // Runs setMixStreamPollPeriodTask on Dispatchers.Default after the login, room and host
        // checks.
        coroutineScope.launch {
            setMixStreamPollPeriodTask(period)
        }
    }

    /**
     * Returns null after reporting the login failure; otherwise returns the RTM client's
     * department members.
     */
    override fun getDepartmentData(id: String): List<IRosterBase>? {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.getDepartmentDataFailed(
                id,
                "40001",
                "Not logged in"
            )
            return null
        }
        return rtmClient.getDepartmentMember(id)
    }


    /**
     * Reports a login failure through getDepartmentDataFailed, the same callback getDepartmentData
     * uses.
     */
    override fun getDepartmentNumber(id: String, path: String): Int? {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.getDepartmentDataFailed(
                id,
                "40001",
                "Not logged in"
            )
            return null
        }
        return rtmClient.getDepartentMemberNum(id, path)
    }

    /**
     * Builds an ItemInfo for the current group: owner kind EIW_GROUP by ordinal, plus the group's
     * cid and id from RoomManager.
     */
    private fun getItemInfo(): ItemInfo? {
        val info = ItemInfo()
        info.emw = ItemInfo.EM_ITEMOWNER.EIW_GROUP.ordinal
        info.sCid = RoomManager.instance.groupCid
        info.sId = RoomManager.instance.groupId
        return info
    }


    override fun onRtmServiceConnected() {
        mRtcEventHandler?.onRtmServiceConnected()
    }

    override fun onRtmServiceDisConnected() {
        mRtcEventHandler?.onRtmServiceDisConnected()
    }

    override fun onLoginSuccess() {
        mRtcEventHandler?.onLoginSuccess()
    }

    override fun onLoginFailed(errorCode: String) {
        mRtcEventHandler?.onLoginFailed(errorCode)
    }

    override fun onKickedOut() {
        mRtcEventHandler?.onKickedOut()
    }

    /**
     * The RTM logout notification reaches the handler through its logout method.
     */
    override fun onLogouted() {
        mRtcEventHandler?.logout()
    }

    /**
     * Login runs in LoginCoroutine on Dispatchers.Default.
     */
    override fun login(account: CCAccount) {
        coroutineScope.launch {
            LoginCoroutine(account, this@RtcClientImpl).execute()
        }
    }

    /**
     * Returns null without contacting the RTM client when the login name or password is empty.
     */
    override fun registerUser(ccAccount: CCAccount): VisitorInfo? {
        if (!TextUtils.isEmpty(ccAccount.loginName) && !TextUtils.isEmpty(ccAccount.password)) {
            return rtmClient.registerUser(ccAccount)
        }
        return null
    }

    override fun logout() {
        rtmClient.logout()
        mRtcEventHandler?.logout()

    }


    /**
     * Reacts only to the current group. It refreshes the lock and name flags and the caller's own
     * userGroup entry, then reports the group detail. It then re-applies RTM permissions to every
     * conference participant through expandUserData and reports the updated list.
     */
    override fun onSingleGroupDetailDownloadSuccess(gid: String) {
        if (gid == RoomManager.instance.groupId) {
            val groupDetail = rtmClient.getGroupDetail(
                RoomManager.instance.groupId,
                RoomManager.instance.groupCid
            )
            RoomManager.instance.roomLock = groupDetail.groupBaseInfo.auth == 1
            RoomManager.instance.modifyName = groupDetail.groupBaseInfo.cname == 1

            userGroup = (groupDetail.groupUserInfo?.firstOrNull { user ->
                user.uid == LoginManager.getInstance().lastLogedUser.m_sUid
            })
            mRtcEventHandler?.getRoomPowerAndParticipantsPowerSuccess(groupDetail)
            getParticipants()?.forEach { item ->
                conferenceObserver.expandUserData(item)
            }
            mRtcEventHandler?.onReceiveParticipantChanged(getParticipants())
        }
    }


    override fun onMessageStatusChange(messageId: String, status: MessageStatus) {
        Log.d(TAG, "onMessageStatusChange: status $status")
        mRtcEventHandler?.onMessageStatusChange(messageId, status)
    }

    /**
     * Only messages whose session id equals the current group id reach the handler; others are
     * dropped.
     */
    override fun onSendMessage(rtMessage: MsgStruct) {
        if (rtMessage.sSesId == RoomManager.instance.groupId) {
            Log.d(TAG, "onSendMessage: ")
            mRtcEventHandler?.onSendMessage(rtMessage)
        }
    }

    /**
     * Every received message is logged, but only those for the current group are forwarded as chat
     * messages.
     */
    override fun onReceiveMessage(rtMessage: MsgStruct) {
        LogUtil.d(TAG, "onReceiveMessage: msg" + GsonUtil.toJson(rtMessage))
        if (rtMessage.sSesId == RoomManager.instance.groupId) {
            mRtcEventHandler?.onReceiveChatMessage(rtMessage)
        }
    }

	/**
	 * On RTM connect, joins the RTM group with the passcode and nickname from the saved
	 * RoomConfig, unless the app id is "cloud_webcast". Before any joinRoom, roomConfig is null
	 * and no join is attempted. The handler is told in both cases.
	 */
	override fun onConnected() {
		if (LoginManager.getInstance().lastLogedUser.m_appid != "cloud_webcast" && null!=roomConfig) {
			rtmClient.joinGroup(
				RoomManager.instance.groupId,
				RoomManager.instance.groupCid,
				roomConfig!!.passcode,
				roomConfig!!.nickName
			)
		}
		mRtcEventHandler?.onConnected()
	}

	override fun onDisconnected() {
		mRtcEventHandler?.onDisconnected()
	}

	override fun onDevNotify(devNotify: DevNotify?) {
		mRtcEventHandler?.onDevNotify(devNotify)
	}

	override fun onInvite(gid: String, roomId: String?, roomName: String?, isCancel: Boolean) {
		Log.d(TAG, "onInvite: roomId $roomId cancel $isCancel")
		mRtcEventHandler?.onReceiveInvite(roomId, roomName, isCancel)
	}

	/**
	 * Responses for other groups are ignored.
	 */
	override fun onInviteResponse(
		gid: String,
		users: List<GroupUserBaseInfo>,
		isAccept: Boolean,
		rejectExt: InviteRejectReason?
	) {
		if (RoomManager.instance.groupId == gid) {
			mRtcEventHandler?.onReceiveInviteResponse(users, isAccept, rejectExt)
		}
	}

	/**
	 * After the decision is forwarded, the participant with the applicant's uid is completed with
	 * expandUserData and reported as joined. If the conference has no such participant yet, only
	 * the decision is reported.
	 */
	override fun onApplyResponse(gid: String, userInfo: StUser?, isAgree: Boolean) {
		if (RoomManager.instance.groupId == gid) {
			mRtcEventHandler?.onReceiveApplyJoinResponse(isAgree)
			val mAddParticipant = getParticipants()?.firstOrNull { it.uid == userInfo?.uid }
			if (null != mAddParticipant) {
				conferenceObserver.expandUserData(mAddParticipant)
				mRtcEventHandler?.onParticipantJoined(mAddParticipant)
			}
		}
	}

	override fun onApplyJoinRoom(gid: String, users: List<GroupUserBaseInfo>) {
		if (RoomManager.instance.groupId == gid) {
			mRtcEventHandler?.onReceiveApplyJoin(users)
		}
	}

	override fun onRoomOwnerChange(
		gid: String,
		newOwner: GroupUserBaseInfo,
		extInfo: RoomOwnerChangeReason
	) {
		if (RoomManager.instance.groupId == gid) {
			Log.d(TAG, "onRoomOwnerChange: 新主持人${newOwner.name}reason${extInfo.name}")
			// haveControl compares against hostUid, so host-only checks follow the new owner from
			// here on.
			RoomManager.instance.hostUid = newOwner.uid
			mRtcEventHandler?.onReceiveHostChanged(newOwner, extInfo)
		}
	}

	override fun onRoomOwnerChangeFailed(gid: String, extInfo: RoomOwnerChangeReason) {
		if (RoomManager.instance.groupId == gid) {
			Log.d(TAG, "onRoomOwnerChangeFailed: reason${extInfo.name}")
			mRtcEventHandler?.onReceiveChangeHostFailed(extInfo)
		}
	}

	/**
	 * For the current group, re-reads the RTM group detail to refresh roomLock, modifyName and
	 * userGroup before the handler is told.
	 */
	override fun onRoomAttributeChange(
		gid: String,
		permission: RoomPermission,
		value: Int,
		actMode: Int
	) {
		if (RoomManager.instance.groupId == gid) {
			Log.d(TAG, "onRoomAttributeChange: permission: ${permission.type} value: $value")
			val groupDetail =
				rtmClient.getGroupDetail(
					RoomManager.instance.groupId,
					RoomManager.instance.groupCid
				)
			RoomManager.instance.roomLock = groupDetail.groupBaseInfo.auth == 1
			RoomManager.instance.modifyName = groupDetail.groupBaseInfo.cname == 1
			userGroup = groupDetail.groupUserInfo?.firstOrNull {
				it.uid == LoginManager.getInstance().lastLogedUser.m_sUid
			}
			Log.d(TAG, "onRoomAttributeChange room: ${GsonUtil.toJson(groupDetail)}")
			when (permission) {
				RoomPermission.AUDIO -> {
					mRtcEventHandler?.onReceiveRoomAttrChange(permission, value, actMode)
				}
				else -> {
					mRtcEventHandler?.onReceiveRoomAttrChange(permission, value, actMode)
				}
			}
		}
	}

	/**
	 * userGroup fields change only when the event concerns the caller, but the handler hears every
	 * user's change for the current group. If userGroup is null, the updates are skipped and the
	 * event is still reported.
	 */
	override fun onRoomUserAttributeChange(
		gid: String,
		user: GroupUserBaseInfo,
		userPermission: RoomUserPermission,
		value: Int
	) {
		if (RoomManager.instance.groupId == gid) {
			Log.d(
				TAG,
				"onRoomUserAttributeChange: user: ${user.name} userPermission: ${userPermission.type}value: $value"
			)
			when (userPermission) {
				RoomUserPermission.AUDIO -> {
					if (user.uid == LoginManager.getInstance().lastLogedUser.m_sUid) {
						userGroup?.audio = value
					}
				}
				RoomUserPermission.VIDEO -> {
					if (user.uid == LoginManager.getInstance().lastLogedUser.m_sUid) {
						userGroup?.video = value
					}
				}
				RoomUserPermission.CONTROL -> {
					if (user.uid == LoginManager.getInstance().lastLogedUser.m_sUid) {
						userGroup?.avctl = value
					}
				}

				RoomUserPermission.SHARE -> {
					if (user.uid == LoginManager.getInstance().lastLogedUser.m_sUid) {
						userGroup?.share = value
						// A share value of 0 stops the caller's screen sharing through
						// ScreenSharingClient.
						if (value == 0) {
							ScreenSharingClient.stopScreen(context)
						}
					}
				}
				RoomUserPermission.SPEAK -> {
					if (user.uid == LoginManager.getInstance().lastLogedUser.m_sUid) {
						userGroup?.speak = value
					}
				}
				RoomUserPermission.NOTE -> {
					if (user.uid == LoginManager.getInstance().lastLogedUser.m_sUid) {
						userGroup?.note = value
					}
				}
				RoomUserPermission.SORT -> {
					if (user.uid == LoginManager.getInstance().lastLogedUser.m_sUid) {
						userGroup?.sort = value
					}
				}
				else -> {

				}
			}
			mRtcEventHandler?.onReceiveParticipantPowerChanged(user, userPermission, value)
		}
	}

	override fun onRoomUserNameChange(groupId: String, user: GroupUserBaseInfo) {
		if (RoomManager.instance.groupId == groupId) {
			mRtcEventHandler?.onReceiveParticipantNameChanged(user)
		}
	}

	override fun onPermissionApply(
		gid: String,
		user: GroupUserBaseInfo,
		userPermission: RoomUserPermission
	) {
		if (RoomManager.instance.groupId == gid) {
			Log.d(
				TAG,
				"onPermissionApply: 申请者: ${user.name} applyPermission: ${userPermission.type}"
			)
			mRtcEventHandler?.onReceivePermissionApplyResult(user, userPermission)
		}
	}

	override fun onRosterUpdateFinish(result: Int) {
		Log.d(TAG, "onRosterUpdateFinish: result$result")
	}

	/**
	 * Forwards the raw JSON to onFileMessage, with no group filter.
	 */
	override fun onFGToAllMessage(json: String?) {
		Log.d(TAG, "onFGToAllMessage: $json")
		mRtcEventHandler?.onFileMessage(json)
	}

    /**
     * Statistics are available only for subscribed streams; otherwise 40008 is reported.
     */
    override fun getStreamStats(streamID: String) {
        val subscription = mStreamID2Subscription[streamID]
        if (subscription == null) {
            mRtcEventHandler?.getStreamStatsFailed(streamID, "40008", "stream not subscribe")
        } else {
            subscription.getStats(object : ActionCallback<RTCStatsReport> {
                override fun onSuccess(result: RTCStatsReport) {
                    mRtcEventHandler?.getStreamStatsSuccess(streamID, result)
                }

                override fun onFailure(error: OwtError) {
                    mRtcEventHandler?.getStreamStatsFailed(
                        streamID,
                        error.errorCode.toString(),
                        error.errorMessage
                    )
                }
            })
        }
    }

	/**
	 * Reads statistics from the camera or screen publication; a missing one is reported with
	 * 40008.
	 */
	override fun getLocalStreamStats(videoSourceType: VideoSourceType) {
		when(videoSourceType){
			VideoSourceType.CAMERA -> {
				if (mPublication == null) {
					mRtcEventHandler?.getLocalStreamStatsFailed(videoSourceType, "40008", "stream not subscribe")
				} else {
					mPublication!!.getStats(object : ActionCallback<RTCStatsReport> {
						override fun onSuccess(result: RTCStatsReport) {
							mRtcEventHandler?.getLocalStreamStatsSuccess(videoSourceType, result)
						}

						override fun onFailure(error: OwtError) {
							mRtcEventHandler?.getLocalStreamStatsFailed(videoSourceType, error.errorCode.toString(), error.errorMessage)
						}
					})
				}
			}
			VideoSourceType.SCREEN_CAST -> {
				if (mScreenPublication == null) {
					mRtcEventHandler?.getLocalStreamStatsFailed(videoSourceType, "40008", "stream not subscribe")
				} else {
					mScreenPublication!!.getStats(object : ActionCallback<RTCStatsReport> {
						override fun onSuccess(result: RTCStatsReport) {
							mRtcEventHandler?.getLocalStreamStatsSuccess(videoSourceType, result)
						}

						override fun onFailure(error: OwtError) {
							mRtcEventHandler?.getLocalStreamStatsFailed(videoSourceType, error.errorCode.toString(), error.errorMessage)
						}
					})
				}
			}
		}

	}

	// Blocks the caller until the publication has reported its volume.
	@Throws(InterruptedException::class)
	override fun getLocalStreamVolume(): Int? {
		// Returns null at once when there is no camera publication.
		var localVolume: Int? = null
		if (mPublication == null) return null
		// Either callback releases this latch. localVolume is written on the callback thread and
		// read after await, and the latch makes that write visible here.
		val countDownLatch = CountDownLatch(1)
		mPublication!!.getStats1(object : ActionCallback<Int> {
			override fun onSuccess(result: Int) {
				localVolume = result
				countDownLatch.countDown()
			}

			override fun onFailure(error: OwtError) {
				countDownLatch.countDown()
			}
		})
		// await has no timeout, so the caller waits until getStats1 calls back; a failure leaves
		// the result null.
		countDownLatch.await()
		return localVolume
	}

    /**
     * After the login and room checks, fetches room info and room status concurrently on the IO
     * dispatcher and waits for both. Success needs both. Otherwise the room info error takes
     * precedence, so when both fail the handler hears only the room info failure.
     */
    override fun getRoomInfo () {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.getRoomInfoFailed("40001", "Not logged in")
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)){
            mRtcEventHandler?.getRoomInfoFailed("50001", "Not joined room")
            return
        }
        //请求会议详情
        coroutineScope.launch(Dispatchers.IO) {

            val roomInfoTask1 = async { GetRoomInfoCoroutine().execute() }
            val roomInfoTask2 = async { GetRoomStatusCoroutine().execute() }

            val roomInfoReq1 = roomInfoTask1.await()
            val roomInfoReq2 = roomInfoTask2.await()

            if (roomInfoReq1.isSuccess && roomInfoReq2.isSuccess) {

                mRtcEventHandler?.getRoomInfoSuccess(createRoomInfo())

            } else {
                if (!roomInfoReq1.isSuccess) {
                    mRtcEventHandler?.getRoomInfoFailed(roomInfoReq1.errorCode, roomInfoReq1.errorMessage )
                } else {
                    mRtcEventHandler?.getRoomInfoFailed(roomInfoReq2.errorCode, roomInfoReq2.errorMessage)
                }
            }

        }
    }

    /**
     * 获取room sessionToken
     */
    override fun getRoomSessionToken() : String?{
        return MtAdapterTools.get().getSessionToken()
    }

    /**
     * Copies RoomManager fields into a new RoomInfo, taking hostUid from compere, then reads the
     * RTM group detail. As side effects it updates RoomManager's roomLock and modifyName and
     * replaces userGroup, so calling it also refreshes local permission state.
     */
    private fun createRoomInfo() : RoomInfo {

        val roomInfo = RoomInfo()
        roomInfo.recordID = RoomManager.instance.recordId
        roomInfo.roomAudioAvailable = RoomManager.instance.allAudioActive
        roomInfo.pollingInterval = RoomManager.instance.pollingInterval
        roomInfo.hostshortlink = RoomManager.instance.hostshortlink
        roomInfo.shortlink = RoomManager.instance.shortlink
        roomInfo.hostUid = RoomManager.instance.compere
        roomInfo.initiatorUid = RoomManager.instance.initiator
        roomInfo.partyLimit = RoomManager.instance.partyLimit
        roomInfo.resolution = RoomManager.instance.resolution
        roomInfo.createdTime = RoomManager.instance.createdTime
        roomInfo.multiview = RoomManager.instance.multiview
        roomInfo.sipHostURL = RoomManager.instance.sipHostURL
        roomInfo.roomID = RoomManager.instance.roomId

        val groupDetail = rtmClient.getGroupDetail(RoomManager.instance.groupId, RoomManager.instance.groupCid)
        //设置本地是否锁定会议
        RoomManager.instance.roomLock = groupDetail.groupBaseInfo.auth == 1
        //设置本地是否锁定姓名
        RoomManager.instance.modifyName = groupDetail.groupBaseInfo.cname == 1
        //拿到rtm相关信息
        val uiList : List<GroupUserDetail>? = groupDetail.groupUserInfo
        // Null when the group detail lists no entry for the last logged-in uid.
        val groupUserDetail = uiList?.firstOrNull { it.uid == LoginManager.getInstance().getLastLogedUser().m_sUid }
        userGroup = groupUserDetail

        // Room-level powers come from groupBaseInfo, not from the caller's own entry.
        val roomPower = RoomPower()
        roomPower.audio = groupDetail.groupBaseInfo.audio
        roomPower.video = groupDetail.groupBaseInfo.video
        roomPower.share = groupDetail.groupBaseInfo.share
        roomPower.speak = groupDetail.groupBaseInfo.speak
        roomPower.note = groupDetail.groupBaseInfo.note
        roomPower.auth = groupDetail.groupBaseInfo.auth
        roomInfo.roomPower = roomPower

        return roomInfo
    }

    /**
     * Only requests the group detail. The success report comes later from
     * onSingleGroupDetailDownloadSuccess, which calls getRoomPowerAndParticipantsPowerSuccess.
     */
    override fun getRoomPowerAndParticipantsPower() {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.getRoomPowerAndParticipantsPowerFailed("40001", "Not logged in")
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)){
            mRtcEventHandler?.getRoomPowerAndParticipantsPowerFailed("50001", "Not joined room")
            return
        }
        rtmClient.downloadSingleGroupDetail(RoomManager.instance.groupId, RoomManager.instance.groupCid)
    }

    //主辅流
    override fun setMode(videoSourceType: VideoSourceType, sendMode: VideoQuality) {
        // Picks a PCFactoryProxy field-trial constant from the source type and quality, with
        // separate sets for camera and screen, and hands it to setVideoMode. initEngin and publish
        // call this, and mConferenceClient must already exist.
        var value = ""
        when(videoSourceType) {
            VideoSourceType.CAMERA -> {
                when(sendMode) {
                    VideoQuality.AUTO -> { value = PCFactoryProxy.VIDEO_MAINTAIN_BALANCED_FIELDTRIAL }
                    VideoQuality.QUALITY_PREFER -> { value = PCFactoryProxy.VIDEO_MAINTAIN_RESOLUTION_FIELDTRIAL }
                    VideoQuality.FLUENCY_PREFER -> { value = PCFactoryProxy.VIDEO_MAINTAIN_FRAMERATE_FIELDTRIAL }
                }
            }
            VideoSourceType.SCREEN_CAST -> {
                when(sendMode) {
                    VideoQuality.AUTO -> { value = PCFactoryProxy.SHARE_VIDEO_MAINTAIN_BALANCED_FIELDTRIAL }
                    VideoQuality.QUALITY_PREFER -> { value = PCFactoryProxy.SHARE_VIDEO_MAINTAIN_RESOLUTION_FIELDTRIAL }
                    VideoQuality.FLUENCY_PREFER -> { value = PCFactoryProxy.SHARE_VIDEO_MAINTAIN_FRAMERATE_FIELDTRIAL }
                }
            }
            else -> {}
        }
        mConferenceClient.setVideoMode(value)
    }

    /**
     * Returns null after the failure callback when logged out or outside a room.
     */
    override fun getLocalRoomDetail() : GroupDetail? {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.getRoomDetailFailed("40001", "Not logged in")
            return null
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)){
            mRtcEventHandler?.getRoomDetailFailed("50001", "Not joined room")
            return null
        }
        return rtmClient.getGroupDetail(RoomManager.instance.groupId, RoomManager.instance.groupCid)
    }

    //判断是否具有主持人权限
    fun haveControl() : Boolean {
        // Accounts with app id "cloud_webcast" pass haveControl unconditionally. Others pass only
        // while RoomManager's hostUid equals their own uid, which onRoomOwnerChange keeps current.
        if (LoginManager.getInstance().getLastLogedUser().m_appid == "cloud_webcast") {
            return true
        }
        return RoomManager.instance.hostUid == LoginManager.getInstance().getLastLogedUser().m_sUid
    }

    override fun onGroupListUpdateSuccess() {

    }

    override fun onGroupListUpdateFailed() {

    }

    override fun onAllGroupDetailDownloadSuccess() {

    }

    /**
     * Called by the legacy audio module with each block of recorded samples. One queued AudioData
     * is polled per call, and its bytes overwrite samples.data starting at samples.offset. When
     * the queue is empty or either array is null, the whole data array is zeroed instead, so the
     * block becomes silence. The polled chunk must fit between offset and the end of the array.
     */
    override fun onWebRtcAudioRecordSamplesReady(samples: LegacyAudioDeviceModule.AudioSamples) {

        val audioDataQueue = ScreenSharingClient.mAudioDataRecorded
        val audioData = audioDataQueue?.poll()
        if (audioData != null && audioData.mData != null && samples.data != null) {
            var idx = 0
            audioData!!.mData.forEach {
                samples.data[samples.offset+idx] = it
                idx++
            }
        } else samples.data?.fill(0)
    }

    override fun getShareDocInfo(): DocShareInfoRes? {
        return MtAdapterTools.get().getShareDocInfo()
    }

    /**
     * Marks the given message ids with the time for the current group via NetManager, using the
     * "group" session kind.
     */
    override fun setMsgStatus(msgIds: ArrayList<String>?, time: Long): Boolean {
        return NetManager.getInstance().setUserMsgStatusFromServer("group", RoomManager.instance.groupCid, RoomManager.instance.groupId, msgIds, time)
    }

    /**
     * An empty roomID requests PERSION-session history for the current group ids, and the joined
     * room's id requests GROUP history. Any other id does nothing.
     */
    override fun downloadHistoryMessage(roomID: String) {
        if (roomID.isEmpty()) {
            rtmClient.requestHistoryMessage(RoomManager.instance.groupId, RoomManager.instance.groupCid, SessionType.PERSION)
        } else if (TextUtils.equals(roomID, RoomManager.instance.roomId)) {
            rtmClient.requestHistoryMessage(RoomManager.instance.groupId, RoomManager.instance.groupCid, SessionType.GROUP)
        }
    }

    override fun onGroupCreateSuccess(gid: String?, cid: String?) {

    }

    override fun onGroupCreateFailed() {

    }

    /**
     * An inner class, so its callbacks can update the outer client's stream list, subscription
     * maps and publications and reach rtmClient. eventHandler is the proxied handler given by
     * initEngin.
     */
    inner class ConferenceObserver(private val eventHandler: IRtcEventHandler?)
        : ConferenceClient.ConferenceClientObserver {
        private val TAG = "ConferenceObserver"

        private val audioCSRCDataList : ArrayList<AudioData> = arrayListOf<AudioData>()
        /**
         * The same list object is cleared and refilled on each video CSRC change and then passed
         * to the handler, so a handler that keeps it will see it change.
         */
        private val videoCSRCDataList : ArrayList<VideoLayout> = arrayListOf<VideoLayout>()

        /**
         * 12-character entries cut from the CSRCs after the first; entry i is applied to layout
         * region i.
         */
        private val userPotionInfo = arrayListOf<String>()

        fun getEventHandler() : IRtcEventHandler?  {
            return eventHandler
        }

        /**
         * Appends the wrapper built by completeStreamInfo to the outer list and hands that same
         * wrapper to the handler.
         */
        override fun onStreamAdded(remoteStream: RemoteStream) {

            val mRemoteStreamInfo = completeStreamInfo(remoteStream)
            conferenceStreamWrapperList.add(mRemoteStreamInfo)
            eventHandler?.onStreamAdd(mRemoteStreamInfo)
        }

        override fun onParticipantJoined(participant: Participant) {
            expandUserData(participant)
            eventHandler?.onParticipantJoined(participant)
        }

        /**
         * The participant is only reported; the stream wrapper list is not changed here.
         */
        override fun onParticipantLeave(participant: Participant) {
            eventHandler?.onParticipantLeave(participant)
        }

        /**
         * 解析UserData数据
         */
        fun expandUserData(participant: Participant) {
            // The participant info JSON carries a user field with Base64 text; decoded as UTF-8,
            // that text is JSON with cid, uid and name. If the outer parse fails nothing changes.
            // If Base64 decoding throws, the stack trace is printed and the participant stays as
            // it was.
            val participantBean = GsonUtil.json2Bean(
                participant.participantInfo.toString(),
                owtParticipantBean::class.java
            )
            //这里是解析消息的逻辑
            if (participantBean != null) {
                val str_decode = try {
                    Base64.decode(participantBean.user, Base64.NO_WRAP)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                val participantUserInfoBean = GsonUtil.json2Bean(
                    String(str_decode, Charsets.UTF_8),
                    OwtParticipantUserInfoBean::class.java
                )

                Log.d(TAG, "expandUserData: " + participantBean.user)
                // These fields become null if the inner parse fails; ptid and platform come from
                // the outer bean.
                participant.cid = participantUserInfoBean?.cid
                participant.uid = participantUserInfoBean?.uid
                participant.name = participantUserInfoBean?.name
                participant.ptid = participantBean.ptid
                participant.platform = participantBean.platform

                // The first RTM group member with the same uid and cid overrides the permission
                // fields and the name. Without a match, the decoded name remains.
                val groupDetail = rtmClient.getGroupDetail(
                    RoomManager.instance.groupId,
                    RoomManager.instance.groupCid
                )
                val participantInfo =
                    groupDetail.groupUserInfo?.filter { it.uid == participant.uid && it.cid == participant.cid }
                if (!participantInfo.isNullOrEmpty()) {
                    participant.sort = participantInfo.first().sort
                    participant.audio = participantInfo.first().audio
                    participant.share = participantInfo.first().share
                    participant.note = participantInfo.first().note
                    participant.speak = participantInfo.first().speak
                    participant.type = participantInfo.first().type
                    participant.video = participantInfo.first().video
                    participant.avctl = participantInfo.first().avctl
                    participant.name = participantInfo.first().name
                }

            }
        }

        /**
         * Handles only the "audio.status" and "video.status" fields; any other field is logged and
         * dropped. With null updateInfo both strings become "null", so nothing is updated.
         */
        override fun onStreamUpdate(
            streamID: String,
            updateInfo: JSONObject?,
            origin: String?
        ) {
            LogUtil.d(TAG, "targetStreamId:$streamID\nupdateInfo:$updateInfo")

            // value is true only for the exact string "active"; any other value, including
            // "inactive", counts as off.
            val value = updateInfo?.getString("value").toString() == "active"
            val field: String = updateInfo?.getString("field").toString()

            if (field == "audio.status") {
                val stream =
                    conferenceStreamWrapperList.find { it.stream?.id() == streamID }
                val streamInfo = stream?.streamInfo
                // The participant is found through the streamId that completeStreamInfo sets for
                // forwarded streams. Both it and the wrapper are updated before the handler is
                // told.
                val participant = getParticipants()?.find { it.streamId == streamID }
                if (value) {
                    streamInfo?.audioStatus = StreamStatus.ON
                    participant?.audioStatus = StreamStatus.ON
                } else {
                    streamInfo?.audioStatus = StreamStatus.OFF
                    participant?.audioStatus = StreamStatus.OFF
                }
                eventHandler?.onStreamUpdate(streamID, StreamContain.AUDIO, value, origin)
                return
            }

            if (field == "video.status") {
                val stream =
                    conferenceStreamWrapperList.find { it.stream?.id() == streamID }
                val streamInfo = stream?.streamInfo
                val participant = getParticipants()?.find { it.streamId == streamID }
                if (value) {
                    streamInfo?.videoStatus = StreamStatus.ON
                    participant?.videoStatus = StreamStatus.ON
                } else {
                    streamInfo?.videoStatus = StreamStatus.OFF
                    participant?.videoStatus = StreamStatus.OFF
                }
                eventHandler?.onStreamUpdate(streamID, StreamContain.VIDEO, value, origin)
                return
            }
        }

        /**
         * 完善
         */
        fun completeStreamInfo(remoteStream: RemoteStream): RemoteStreamWrapper {
            // Builds a wrapper according to the source kind. MIXED streams are typed by id suffix:
            // an id ending in "common" becomes MIX, one ending in "live2" becomes LIVE, and any
            // other becomes REMOTE. The stream is also stored as StreamDataProvider's remote
            // stream, so the latest mixed stream wins.
            val videoSourceInfo = remoteStream.streamSourceInfo.videoSourceInfo
            var eventData = RemoteStreamWrapper()

            when (videoSourceInfo) {
                Stream.StreamSourceInfo.VideoSourceInfo.MIXED -> {
                    StreamDataProvider.streamData.remoteStream = remoteStream
                    eventData.stream = remoteStream
                    if (remoteStream.id().endsWith("common")) {
                        eventData.streamType = StreamType.MIX
                    } else if (remoteStream.id().endsWith("live2")) {
                        eventData.streamType = StreamType.LIVE
                    } else {
                        eventData.streamType = StreamType.REMOTE
                    }
                }

                // Screen-cast streams are stored as StreamDataProvider's share stream; an info
                // type of "streaming" gives FILE_SHARE, and anything else gives SHARE. The sharer
                // comes from shareInfo, and the !! throws if the source info JSON cannot be
                // parsed.
                Stream.StreamSourceInfo.VideoSourceInfo.SCREEN_CAST -> {
                    StreamDataProvider.streamData.shareStream = remoteStream

                    val willStreamInfoBean =
                        GsonUtil.json2Bean(
                            remoteStream.streamSourceInfoJsonFormat.toString(),
                            WillStreamInfoBean::class.java
                        )

                    if (willStreamInfoBean?.info?.type == "streaming") {
                        eventData.streamType = StreamType.FILE_SHARE
                    } else {
                        eventData.streamType = StreamType.SHARE
                    }
                    eventData.stream = remoteStream

                    val streamInfo = RemoteStreamWrapper.StreamInfo()
                    val owtUser = RemoteStreamWrapper.User()
                    owtUser.cid = willStreamInfoBean!!.shareInfo.user.cid
                    owtUser.uid = willStreamInfoBean.shareInfo.user.uid
                    owtUser.name = willStreamInfoBean.shareInfo.user.name
                    owtUser.platform = willStreamInfoBean.shareInfo.platform
                    streamInfo.user = owtUser
                    eventData.streamInfo = streamInfo
                }

                else -> {
                    // Other streams are wrapped only when their source info type is "forward".
                    // Then the wrapper becomes SINGLE with a user and audio and video status, and
                    // the participant with that uid gets this stream id. Any other type returns an
                    // empty wrapper whose stream is null, which stream-id lookups cannot match.
                    val willStreamInfoBean =
                        GsonUtil.json2Bean(
                            remoteStream.streamSourceInfoJsonFormat.toString(),
                            WillStreamInfoBean::class.java
                        )
                    if (willStreamInfoBean?.type == "forward") {
                        eventData.streamType = StreamType.SINGLE
                        eventData.stream = remoteStream

                        val streamInfo = RemoteStreamWrapper.StreamInfo()
                        val owtUser = RemoteStreamWrapper.User()
                        owtUser.cid = willStreamInfoBean.info.user.cid
                        owtUser.uid = willStreamInfoBean.info.user.uid
                        owtUser.name = willStreamInfoBean.info.user.name
                        streamInfo.user = owtUser

                        val participant = getParticipants()?.find { it.uid == owtUser.uid }
                        participant?.streamId = remoteStream.id()

                        val video = willStreamInfoBean.media?.video
                        // "active" sets ON and "inactive" sets OFF on both the participant and the
                        // wrapper; missing or other statuses leave both unchanged.
                        if (willStreamInfoBean.media != null && video != null && video.status == "active") {
                            participant?.videoStatus = StreamStatus.ON
                            streamInfo.videoStatus = StreamStatus.ON
                        } else if (video != null && video.status == "inactive") {
                            participant?.videoStatus = StreamStatus.OFF
                            streamInfo.videoStatus = StreamStatus.OFF
                        }
                        if (willStreamInfoBean.media?.audio?.status == "active") {
                            participant?.audioStatus = StreamStatus.ON
                            streamInfo.audioStatus = StreamStatus.ON
                        } else if (willStreamInfoBean.media?.audio?.status == "inactive") {
                            participant?.audioStatus = StreamStatus.OFF
                            streamInfo.audioStatus = StreamStatus.OFF
                        }
                        eventData.streamInfo = streamInfo
                    }
                }
            }

            return eventData
        }

        /**
         * RTC 服务内部消息接受,统一回传给eventHandler
         */

        override fun onMessageReceived(message: String?, from: String?, to: String?) {
            eventHandler?.onMessageReceived(message, from, to)
        }

        /**
         * 房间断开连接
         */
        override fun onServerDisconnected(vararg args: Any?) {
            // The first argument is expected to be a JSONObject. Its "origin" string is split on
            // dots and the second part is reported; for example, "a.b.c" gives "b". A wrong type,
            // or an origin without a dot, throws into the catch and is reported as null.
            if (args.isNotEmpty()) {
                try {
                    val jsonObject = args[0] as JSONObject
                    LogUtil.e(TAG, "drop消息$jsonObject")
                    if (jsonObject.has("origin")) {
                        val origin = jsonObject.getString("origin")
                        eventHandler?.onRoomDisconnected(origin.split('.')[1])
                    } else {
                        eventHandler?.onRoomDisconnected(null)
                    }

                } catch (e: Exception) {
                    eventHandler?.onRoomDisconnected(null)
                    LogUtil.e(TAG, e.toString())
                }
            } else if (args.isEmpty()) {
                eventHandler?.onRoomDisconnected(null)
            }
        }

        /**
         * 房间状态改变（全员静音、全员禁声）
         * destroy
         * will destroy
         * update
         */
        override fun onRoomStatusChanged(message: JSONObject?) {
            // The three checks are independent. Data "will destroy" reports the coming
            // destruction, and status "destroy" reports the end. Status "update" reports room
            // audio as 0 when data is "active" and as 1 otherwise.
            val roomStatus = GsonUtil.json2Bean(message.toString(), RoomStatus::class.java)

            if (roomStatus?.data == "will destroy") { //房间即将被销毁
                eventHandler?.onRoomWillDestroy()
            }

            if (roomStatus?.status == "destroy") {  //房间销毁
                eventHandler?.onRoomEnd()
            }

            if (roomStatus?.status == "update") { //房间开关音频
                if (roomStatus.data == "active") {
                    eventHandler?.onRoomAudioChanged(0)
                } else {
                    eventHandler?.onRoomAudioChanged(1)
                }
            }

        }

        /**
         * Fires when the stream is ended.
         */
        override fun onStreamEnded(remoteStream: RemoteStream) {
            // Removes the stored wrapper with the same id, if any; when none matches, remove(null)
            // changes nothing. The handler then gets a newly built wrapper, not the removed one.
            conferenceStreamWrapperList.remove(conferenceStreamWrapperList.find { it.stream?.id() == remoteStream.id() })
            eventHandler?.onStreamEnded(completeStreamInfo(remoteStream))
        }


        override fun onRecording(status: RecordingStatus?) {
            eventHandler?.onNotifyRecording(status)
        }


        /**
         * Reports a non-null key as a failed channel, then recovers the local publication or
         * subscription that owns the key. A camera or screen publication is torn down and
         * published again with its saved options.
         */
        override fun onIceFailed(key: String?) {
            if (key != null) {
                this@RtcClientImpl.mRtcEventHandler?.onChannelFailed(key)
            }
            if (key == mPublication?.id()) {
                LogUtil.d(TAG, "repub key $key")
                unPublish(VideoSourceType.CAMERA)
                publish(VideoSourceType.CAMERA, mLocalOption)
            } else if (key == mScreenPublication?.id()) {
                LogUtil.d(TAG, "repubscreen key $key")
                unPublish(VideoSourceType.SCREEN_CAST)
                publish(VideoSourceType.SCREEN_CAST, mScreenOption)
            } else {
                // Iterates over a copy of the map, because unSubscribe and subscribe below change
                // it. A subscription without saved options is only stopped. Otherwise unSubscribe
                // removes its entry and subscribe repeats it with the original options.
                for ((streamId, subscription) in mStreamID2Subscription.toMap()) {
                    if (subscription.id == key) {
                        subscription.stop()
                        LogUtil.d(TAG, "resub stream id =  $streamId")
                        val subscribeStreamOptions = mStreamID2RetrySub[streamId] ?: continue
                        unSubscribe(subscribeStreamOptions.streamID)
                        subscribe(subscribeStreamOptions)
                    }
                }
            }
        }

        override fun onIceConnected(key: String?) {

        }

        override fun onIceDisConnected(key: String?) {

        }

        /**
         * Only reports the closed channel and logs which local publication or subscription it
         * belonged to; nothing is restarted.
         */
        override fun onIceClosed(key: String?) {
            if (key != null) {
                this@RtcClientImpl.mRtcEventHandler?.onChannelClosed(key)
            }
            if (key == mPublication?.id()) {
                LogUtil.d(TAG, "pub onIceClosed $key")
            } else if (key == mScreenPublication?.id()) {
                LogUtil.d(TAG, "pubscreen onIceClosed $key")
            } else {
                for ((streamId, subscription) in mStreamID2Subscription) {
                    if (subscription.id == key) {
                        LogUtil.d(TAG, "sub onIceClosed =  $streamId")
                    }
                }
            }
        }


        /**
         * Synchronized on the observer, so layout updates are handled one at a time. Only video
         * CSRC arrays are processed and audio ones are ignored; a null array for video throws at
         * data!!.
         */
        @Synchronized
        override fun onCsrcChanged(data: IntArray?, video: Boolean) {
            if (video) {
                userPotionInfo.clear()
                videoCSRCDataList.clear()
                val csrc = data!![0]
                // Characters 16..31 of the first CSRC's bit string hold the layout id
                val layoutString = to32bitString(csrc).subSequence(16, 32).toString()
                // The layout id is stored in RoomManager before the lookup, even if no matching
                // layout exists.
                val layoutId = toDecimal(layoutString)
                RoomManager.instance.layoutId = layoutId
                val allVideoLayout = RoomManager.instance.allVideoLayout
                // An unknown layout id reports the just-cleared, empty list and stops.
                val regions = allVideoLayout?.find { it.id == layoutId }?.region ?: kotlin.run {
                    eventHandler?.onRemoteStreamLayoutChanged(videoCSRCDataList)
                    return
                }
                // The remaining CSRCs, bit-reversed and joined, give one 12-character entry per region
                val builder = StringBuilder()
                var userPotion = StringBuilder()
                // Each later CSRC is reversed on its own before joining. For example, three CSRCs
                // leave two to join, giving 64 characters; the loop below cuts these into five
                // entries and drops the last 4 characters.
                for (csrcValue in data.drop(1)) {
                    builder.clear()
                    builder.append(to32bitString(csrcValue))
                    userPotion.append(builder.reverse())
                }
                var posString = userPotion.toString()
                while (posString.length >= 12) {
                    val info =
                        posString.subSequence(0, 12).toString()
                    userPotionInfo.add(info)
                    posString = posString.subSequence(12, posString.length).toString()
                }
                // Builds one VideoLayout per region, in region order. For entry i, its first 10
                // characters reversed give posId, character 10 gives speaking and character 11
                // gives audioOnly, each true only for "1". Regions beyond the entries get a null
                // posId and both flags false.
                for (i in 0..regions.size - 1) {
                    var posId: String? = null
                    var speaking = false
                    var audioOnly = false
                    if (userPotionInfo.size > i) {
                        val info = userPotionInfo[i]
                        val posReverse = info.subSequence(0, 10).reversed().toString()
                        posId = toDecimal(posReverse)
                        speaking = info[10].toString() == "1"
                        audioOnly = info[11].toString() == "1"
                    }
                    val region = regions[i]
                    // Each area value is "numerator/denominator" text, in the order height, left,
                    // top, width; a region with height_num 1 and height_den 2 gives "1/2".
                    val videoLayout = VideoLayout(
                        com.calvovex.rtc.bean.Region(
                            com.calvovex.rtc.bean.Area(
                                "${region.height_num}/${region.height_den}",
                                "${region.left_num}/${region.left_den}",
                                "${region.top_num}/${region.top_den}",
                                "${region.width_num}/${region.width_den}"
                            ), region.id, null,
                            posId
                        ), speaking, audioOnly
                    )
                    videoCSRCDataList.add(videoLayout)
                }
                eventHandler?.onRemoteStreamLayoutChanged(videoCSRCDataList)
            }
        }

        /**
         * Participants are completed before streams, and both before the refreshed participant
         * list is reported. The RTM group detail request comes last.
         */
        override fun onRoomReConnected(conferenceInfo: JSONObject?) {
            eventHandler?.onRoomReConnected()
            completePrimaryParticipant()
            completePrimaryRemoteStream()
            eventHandler?.onReceiveParticipantChanged(getParticipants())
            rtmClient.downloadSingleGroupDetail(
                RoomManager.instance.groupId,
                RoomManager.instance.groupCid
            )
        }
    }

}
