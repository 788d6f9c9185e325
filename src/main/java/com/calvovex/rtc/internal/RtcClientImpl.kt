package com.calvovex.rtc.internal

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.calvovex.owt.base.Const
import com.calvovex.owt.base.ContextInitialization
import com.calvovex.owt.base.LocalStream
import com.calvovex.owt.base.MediaConstraints
import com.calvovex.owt.conference.ConferenceClient
import com.calvovex.owt.conference.ConferenceClientConfiguration
import com.calvovex.owt.conference.ConferenceInfo
import com.calvovex.owt.conference.Publication
import com.calvovex.owt.conference.Subscription
import com.calvovex.owt.utils.OwtScreenCapturer
import com.calvovex.owt.utils.OwtVideoCapturer
import com.calvovex.rtc.RtcClient
import com.calvovex.rtc.bean.RemoteStreamWrapper
import com.calvovex.rtc.bean.SubscribeStreamOptions
import com.calvovex.rtc.callback.IRtcEventHandler
import com.calvovex.rtc.config.RoomConfig
import com.calvovex.rtc.util.EglBaseProvider
import com.calvovex.rtc.util.HttpUtils
import com.calvovex.rtm.RtmClient
import com.calvovex.rtm.base.LogUtil
import com.calvovex.rtm.bean.GroupUserDetail
import com.calvovex.rtm.listeners.IRtmEventHandler
import com.calvovex.rtm.managers.LoginManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.webrtc.EglBase
import org.webrtc.audio.LegacyAudioDeviceModule

class RtcClientImpl(context: Context, eventHandler: IRtcEventHandler?) : RtcClient,
    IRtmEventHandler, LegacyAudioDeviceModule.SamplesReadyCallback {

    lateinit var mConferenceClient: ConferenceClient
    val eglBase: EglBase = EglBaseProvider.getEglBase()
    var videoCapturer: OwtVideoCapturer? = null
    var screenCapturer: OwtScreenCapturer? = null
    var mLegacyAudioDeviceModule: LegacyAudioDeviceModule? = null
    var mStreamID2Subscription: HashMap<String, Subscription> = HashMap()
    var mStreamID2RetrySub: HashMap<String, SubscribeStreamOptions> = HashMap()
    var coroutineScope: CoroutineScope = CoroutineScope(Job())
    private val disposables = CompositeDisposable()
    var userGroup: GroupUserDetail? = null
    var conferenceStreamWrapperList: ArrayList<RemoteStreamWrapper> = arrayListOf()
    private val callbackExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val streamLock = Any()
    var context: Context
    internal val TAG = "RtcClientImpl"
    var roomConfig: RoomConfig? = null
    var audioTrackConstraints: MediaConstraints.AudioTrackConstraints? = null
    var mContextHasInitialized = false
    var mRtcEventHandler: IRtcEventHandler? = null
    lateinit var conferenceObserver: ConferenceObserver

    var mLocalStream: LocalStream? = null
    var mPublication: Publication? = null
    var mScreenStream: LocalStream? = null
    var mScreenPublication: Publication? = null


    var mLocalOption: LocalStreamConfiguration? = null
    var mScreenOption: LocalStreamConfiguration? = null


    var rtmClient: RtmClient

    init {
        LogUtil.d(TAG, "eventHandler ${(eventHandler != null).toString()}")
        this.context = context
        // The handler is wrapped in a dynamic proxy of its own interfaces so every callback passes
        // through RtcEventHandlerProxy; a null eventHandler throws here because of the non-null
        // assertion.
        mRtcEventHandler = Proxy.newProxyInstance(
            eventHandler!!.javaClass.classLoader,
            eventHandler.javaClass.interfaces,
            RtcEventHandlerProxy(eventHandler)
        ) as IRtcEventHandler
        rtmClient = RtmClient.createRtm(context)
        rtmClient.addEventHandler(this)
    }

    fun initEngin() {
        val clientConfiguration: ConferenceClientConfiguration =
            ConferenceClientConfiguration.builder()
                .setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                .setSSLContext(SSLContext.getDefault()).build()
        mConferenceClient =
            ConferenceClient(clientConfiguration)
        conferenceObserver = ConferenceObserver(mRtcEventHandler)
        // Mode is set before the observer is attached, so observer callbacks cannot arrive during
        // this setup.
        setMode(VideoSourceType.CAMERA, VideoQuality.AUTO)
        mConferenceClient.addObserver(conferenceObserver)
    }

    fun initialize() {
        // Global media context setup runs once per instance; later calls skip it and only rebuild
        // the conference client.
        if (!mContextHasInitialized) {
            mLegacyAudioDeviceModule = LegacyAudioDeviceModule()
            // The samples callback is registered only from Android Q upward; on older versions the
            // audio module is still installed but delivers no samples here.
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
        // Runs on every call, so each initialize creates a fresh ConferenceClient and observer,
        // replacing the previous ones.
        initEngin()
    }


    override fun initMeetServer(server: String): Boolean {
        // An empty server string is rejected without changing the configured server.
        if (TextUtils.isEmpty(server)) {
            return false
        }
        // Server addresses may only change while logged out; a logged-in session returns false and
        // keeps the current server.
        if (LoginManager.getInstance().checkLoginStatus()) {
            return false
        }
        MtAdapterTools.get().setServer(server)
        return true
    }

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

    override fun createRoom(roomName: String) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onCreateRoomFailed("40001", "Not logged in")
            return
        }
        // Room creation runs off the caller's thread on the IO dispatcher; its result is delivered
        // by CreateRoomTask, not returned here.
        coroutineScope.launch(Dispatchers.IO, block = CreateRoomTask(roomName, this))

    }


    override fun joinRoom(roomConfig: RoomConfig) {
        // The config is stored and the SDK type, session token and room ID are applied before any
        // check, so they persist even when the join fails below.
        this.roomConfig = roomConfig
        Const.setSDKType(roomConfig.sdkType)
        if (roomConfig.sessionToken.isNotEmpty()) {
            MtAdapterTools.get().setSessionToken(roomConfig.sessionToken)
        }

        if (roomConfig.roomID.isNotEmpty()) {
            RoomManager.getInstance().setRoomId(roomConfig.roomID)
        }
        // A non-empty room token takes priority and joins directly, skipping the login and room ID
        // checks.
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

        coroutineScope.launch(Dispatchers.IO, block = JoinRoomTask(roomConfig, this))
    }


    internal fun joinRoomSuccess(result: ConferenceInfo) {
        MtAdapterTools.get().roomInfo
        MtAdapterTools.get().roomStatus

        MtAdapterTools.get().roomVideoLayout
        // Participants and remote stream wrappers are filled in before onJoinRoomSuccess fires, so
        // the handler sees complete room state.
        completePrimaryParticipant()
        completePrimaryRemoteStream()
        refreshSessionTokenTiming()
        mRtcEventHandler?.onJoinRoomSuccess(createRoomInfo())
    }

    private fun refreshSessionTokenTiming() {
        // Every call adds one more hourly timer to disposables, so the session token refresh
        // repeats once per hour for each successful join until the disposables are cleared.
        disposables.add(
            Observable.interval(1, TimeUnit.HOURS)
                .subscribe {
                    //1小时重新获取sessiontoken
                    MtAdapterTools.get().refreshSessionToken()
                })
    }

    private fun completePrimaryRemoteStream() {
        // Returns quietly when the engine was never set up, since touching an uninitialized
        // lateinit property would throw.
        if (!::mConferenceClient.isInitialized) {
            return
        }
        if (mConferenceClient.info() == null) {
            return
        }
        val remoteStreams = mConferenceClient.info().remoteStreams
        // The list is cleared and rebuilt under streamLock so other holders of the lock never see
        // a half-filled list.
        synchronized(streamLock) {
            conferenceStreamWrapperList.clear()
            var i = 0
            val size = remoteStreams.size
            if (size > 0) {
                // Walks remoteStreams in order with a do-while guarded by size > 0, so an empty
                // list leaves the wrapper list cleared and adds nothing.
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



}
