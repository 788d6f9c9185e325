package com.calvovex.rtc.internal

import android.text.TextUtils
import com.jalritec.adapter.mtsdk.VoiceLayout
import com.calvovex.owt.base.ActionCallback
import com.calvovex.owt.base.AudioCodecParameters
import com.calvovex.owt.base.LocalStream
import com.calvovex.owt.base.MediaCodecs
import com.calvovex.owt.base.OwtError
import com.calvovex.owt.base.VideoCodecParameters
import com.calvovex.owt.conference.ConferenceClient
import com.calvovex.owt.conference.Participant
import com.calvovex.owt.conference.Publication
import com.calvovex.owt.conference.RemoteStream
import com.calvovex.owt.conference.SubscribeOptions
import com.calvovex.owt.conference.Subscription
import com.calvovex.owt.utils.OwtScreenCapturer
import com.calvovex.owt.utils.OwtVideoCapturer
import com.calvovex.rtc.RtcClient
import com.calvovex.rtc.bean.RemoteStreamWrapper
import com.calvovex.rtc.bean.StreamType
import com.calvovex.rtc.bean.SubscribeStreamOptions
import com.calvovex.rtc.bean.WillStreamInfoBean
import com.calvovex.rtc.callback.IRtcEventHandler
import com.calvovex.rtm.base.LogUtil
import com.calvovex.rtm.listeners.IRtmEventHandler
import com.calvovex.rtm.managers.LoginManager
import com.calvovex.rtm.util.GsonUtil
import java.util.Collections
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.webrtc.audio.LegacyAudioDeviceModule

class RtcClientImpl private constructor() : RtcClient, IRtmEventHandler,
    LegacyAudioDeviceModule.SamplesReadyCallback {
    private val TAG = RtcClientImpl::class.java.simpleName
    private var videoCapturer: OwtVideoCapturer? = null
    private var screenCapturer: OwtScreenCapturer? = null
    private var mLocalStream: LocalStream? = null
    private var mScreenStream: LocalStream? = null
    private var mPublication: Publication? = null
    private var mScreenPublication: Publication? = null
    var mStreamID2Subscription: HashMap<String, Subscription> = HashMap()

    // 底层重试订阅
    var mStreamID2RetrySub: HashMap<String, SubscribeStreamOptions> = HashMap()
    lateinit var mConferenceClient: ConferenceClient
    var mRtcEventHandler: IRtcEventHandler? = null
    private var mLegacyAudioDeviceModule: LegacyAudioDeviceModule? = null
    private var coroutineScope: CoroutineScope = MainScope()
    private val streamLock = Any()

    /********************************************** switchCamera  */
    override fun switchCamera() {
        // Every public action checks the login first ("40001") and then the room id ("50001"), and
        // reports failure through the handler instead of throwing.
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onSwitchCameraFailed("40001", "Not logged in")
            return
        }
        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            mRtcEventHandler?.onSwitchCameraFailed("50001", "Not joined room")
            return
        }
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
     * Each source releases its publication first, then its capturer, then its stream. Every
     * reference is set to null, so a second call with the same type does nothing.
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

            // The screen capturer is stopped but not disposed, unlike the camera capturer.
            VideoSourceType.SCREEN_CAST -> {
                mScreenPublication?.stop()
                mScreenPublication = null
                screenCapturer?.stopCapture()
                screenCapturer = null
                mScreenStream?.dispose()
                mScreenStream = null
                // Detaching the sample callback ends delivery of recorded samples to this object
                // once screen sharing stops.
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

        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            mRtcEventHandler?.onSubscribeFailed(subscribeStreamOptions.streamID, "50001", "Not joined room")
            return
        }


        // Only completed subscriptions are held in this map, so this rejects a stream already
        // subscribed but not one whose subscribe call is still pending.
        if(mStreamID2Subscription.containsKey(subscribeStreamOptions.streamID)){
            mRtcEventHandler?.onSubscribeFailed(subscribeStreamOptions.streamID, "40012", "repeat subscribe")
            return
        }

        // A stream can be subscribed only if it is in the current remote stream list, matched by
        // id.
        val remoteStreamWrapper = getRemoteStream()?.find {
            it.stream?.id() == subscribeStreamOptions.streamID
        }

        if (remoteStreamWrapper == null) {
            mRtcEventHandler?.onSubscribeFailed(subscribeStreamOptions.streamID, "40003", "not found surefire stream")
            return
        }

        val remoteStream = remoteStreamWrapper.stream
        val subscribeType = remoteStreamWrapper.streamType

        val videoConstraints = SubscribeOptions.VideoSubscriptionConstraints.builder()
        // Resolution is optional. Without it the video constraints carry no size.
        if (subscribeStreamOptions.resolution!=null){
            videoConstraints.setResolution(subscribeStreamOptions.resolution!!.width,subscribeStreamOptions.resolution!!.height)
        }


        val videoConstraintsForCamera = videoConstraints.build()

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
        when (subscribeType) {
            // SURE_FIRE streams are subscribed video-only, and no audio constraints are set.
            StreamType.SURE_FIRE -> {
                optionsBuilder = SubscribeOptions.builder(false, true)
            }

            StreamType.SCREEN -> {
                // The codec is added to the shared builder after videoConstraintsForCamera was
                // already built, so it has no effect on the options sent below.
                videoConstraints.addCodec(VideoCodecParameters(MediaCodecs.VideoCodec.H264))
                optionsBuilder = SubscribeOptions.builder(true, true)
                    .setAudioOption(audioConstraints)
            }

            else -> {
                // The result is asserted non-null, so a stream whose source info does not parse
                // into WillStreamInfoBean throws here instead of reporting a subscribe failure.
                val bean = GsonUtil.json2Bean(
                    remoteStream?.streamSourceInfoJsonFormat.toString(),
                    WillStreamInfoBean::class.java
                )!!
                // Audio and video are chosen from the media the stream describes. Audio
                // constraints are attached only when audio is requested, for example audio-only
                // gives builder(true, false) with OPUS and PCMU offered.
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

        options = optionsBuilder.setVideoOption(videoConstraintsForCamera)?.build()



        mConferenceClient.subscribe(
            remoteStream, options,
            object : ActionCallback<Subscription?> {
                override fun onSuccess(subscription: Subscription?) {
                    LogUtil.d(TAG, "subscribe onSuccess: ${remoteStreamWrapper.streamType} ${remoteStream?.id()}")
                    // The map entry is written only here, on success, so a second subscribe for
                    // the same stream started before the first finishes passes the "repeat
                    // subscribe" check and reaches the conference client again.
                    mStreamID2Subscription[remoteStream!!.id()] = subscription!!
                    // Keeps the caller's original options under the stream id. This entry is added
                    // on success but unSubscribe never removes it, so it outlives the
                    // subscription.
                    mStreamID2RetrySub[remoteStream!!.id()] = subscribeStreamOptions
                    mRtcEventHandler?.onSubscribeSuccess(remoteStream, subscription.id)
                }

                override fun onFailure(error: OwtError?) {
                    LogUtil.e(
                        TAG, "Failed to subscribe: SubscribeType=" +
                                remoteStreamWrapper.streamType + " errorMessage=" + error?.errorMessage + "errorCode=" + error?.errorCode
                    )

                    // A failure whose message says the participant has not joined is reported as
                    // "9007"/"leave room" and stops here, so the generic failure report below is
                    // not also sent.
                    if ("Participant has NOT joined" == error?.errorMessage) {
                        mRtcEventHandler?.onSubscribeFailed(subscribeStreamOptions.streamID, "9007", "leave room")
                        return
                    }

                    // The error code is asserted non-null, so a null error here throws instead of
                    // being reported.
                    mRtcEventHandler?.onSubscribeFailed(
                        remoteStreamWrapper.stream?.id()!!,
                        error?.errorCode!!.toString(), error?.errorMessage
                    )

                    LogUtil.d(TAG, "subscribe stream id = " + remoteStreamWrapper.stream?.id() + " failed")
                }
            })
    }

    /**
     * 取消订阅
     */
    override fun unSubscribe(streamID: String) {
        val streamWrapper = getRemoteStream()?.find {
            it.stream?.id() == streamID
        }

        if (streamWrapper == null) {
            mRtcEventHandler?.unSubscribeFailed(streamID, "0", "not found streamID = $streamID")
            return
        }

        // A stream known to the room but never subscribed is reported with code "0" rather than
        // treated as success.
        val subscription = mStreamID2Subscription[streamID]
        if (subscription == null) {
            mRtcEventHandler?.unSubscribeFailed(streamID, "0", "the streamID = $streamID not subscribe")
        } else {
            // The subscription is stopped before it is removed from the map. The success callback
            // fires before the removal, so a handler that calls subscribe again at once gets
            // "repeat subscribe".
            subscription.stop()
            mRtcEventHandler?.unSubscribeSuccess(streamID)
            mStreamID2Subscription.remove(streamID)

        }
    }

    /**
     * Returns null both before the conference client is assigned and while it has no room info, so
     * callers cannot tell these cases apart.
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

    /**
     * Wraps the list in a read-only view under streamLock. The view still reflects later changes
     * to the underlying list, and reads made through it are not locked.
     */
    override fun getRemoteStream(): List<RemoteStreamWrapper>? {
        synchronized(streamLock) {
            return Collections.unmodifiableList(conferenceStreamWrapperList)
        }
    }

    override fun setVoiceActiveStatus(active: Boolean) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.setVoiceActiveStatusFailed("40001", "Not logged in")
            return
        }

        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            mRtcEventHandler?.setVoiceActiveStatusFailed("50001", "Not joined room")
            return
        }

        // The status update runs on the IO dispatcher, so success or failure is reported off the
        // calling thread.
        coroutineScope.launch(Dispatchers.IO) {
            setVoiceActiveStatusInternal(active,this@RtcClientImpl)
        }

    }

    override fun getRoomVideoLayout() {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.getRoomVideoLayoutFailed("40001", "Not logged in")
            return
        }

        if (TextUtils.isEmpty(RoomManager.getInstance().roomId)) {
            mRtcEventHandler?.getRoomVideoLayoutFailed("50001", "Not joined room")
            return
        }

        // The layout is fetched on IO and the success callback is invoked on that same IO thread,
        // not on the main thread.
        coroutineScope.launch(Dispatchers.IO) {
            val voiceLayoutList: List<VoiceLayout> = MtAdapterTools.get().getRoomVideoLayout()
            mRtcEventHandler?.getRoomVideoLayoutSuccess(voiceLayoutList)
        }
    }

}
