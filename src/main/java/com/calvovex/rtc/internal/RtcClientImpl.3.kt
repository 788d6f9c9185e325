package com.calvovex.rtc.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.calvovex.owt.base.ActionCallback
import com.calvovex.owt.base.LocalStream
import com.calvovex.owt.base.MediaConstraints.AudioTrackConstraints
import com.calvovex.owt.base.MediaConstraints.TrackKind
import com.calvovex.owt.base.OwtError
import com.calvovex.owt.conference.Publication
import com.calvovex.owt.utils.OwtScreenCapturer
import com.calvovex.owt.utils.OwtVideoCapturer
import com.calvovex.rtc.RtcClient
import com.calvovex.rtc.callback.IRtcEventHandler
import com.calvovex.rtm.base.LogUtil
import com.calvovex.rtm.listeners.IRtmEventHandler
import com.calvovex.rtm.managers.LoginManager
import com.calvovex.rtm.util.GsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.webrtc.audio.LegacyAudioDeviceModule

internal class RtcClientImpl : RtcClient, IRtmEventHandler,
    LegacyAudioDeviceModule.SamplesReadyCallback {

    lateinit var TAG: String

    private lateinit var context: Context
    private lateinit var coroutineScope: CoroutineScope

    var mRtcEventHandler: IRtcEventHandler? = null

    private var videoCapturer: OwtVideoCapturer? = null
    private var screenCapturer: OwtScreenCapturer? = null
    private var audioTrackConstraints: AudioTrackConstraints? = null
    private var mLocalStream: LocalStream? = null
    var mPublication: Publication? = null
    private var mScreenStream: LocalStream? = null
    var mScreenPublication: Publication? = null

    override fun unmuteRemoteAudioStream(streamId: String) {
        // Checks run in a fixed order: login (40001), room (50001), then control permission
        // (40007). Only the first failing check is reported.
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

        // The lookup and the server request run on Dispatchers.IO. Every handler callback from
        // this point on is therefore delivered off the calling thread.
        coroutineScope.launch(Dispatchers.IO) {
            // The stream is matched by the id of its underlying stream. Entries with a null stream
            // never match.
            val wrapper = getRemoteStream()?.firstOrNull() {
                it.stream?.id() == streamId
            }
            val user = wrapper?.streamInfo?.user
            // A match also needs a user in its streamInfo. Without one the call reports 40003, the
            // same code as when no stream is found.
            if (wrapper != null && user != null) {
                // The flag true asks the server to enable audio for the stream. Success is
                // reported only after the server accepts the request.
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

    override fun muteRemoteVideoStream(streamId: String, mute: Boolean) {

        // The preconditions and error codes are the same as in unmuteRemoteAudioStream, and mute
        // is echoed back in every callback.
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
                // The server takes an enabled flag, so mute = true is sent as false.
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
     * The method is synchronized so that the duplicate-stream checks and the stream assignments
     * cannot interleave between callers. The publish result still arrives later on the callback.
     */
    @Synchronized
    override fun publish(
        videoSourceType: VideoSourceType,
        streamConfiguration: LocalStreamConfiguration?
    ) {
        // Preconditions are checked in a fixed order: login (40001), then room (50001). Each
        // failure reports once and returns without touching any stream state.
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

        // A null configuration falls back to the defaults of LocalStreamConfiguration(), so the
        // code after this point never sees null.
        val curConfiguration = streamConfiguration ?: LocalStreamConfiguration()

        when (videoSourceType) {
            VideoSourceType.CAMERA -> {
                // Only one camera stream is allowed at a time. A repeat call reports 40005 and
                // leaves the existing stream as it is.
                if (mLocalStream != null) {
                    mRtcEventHandler?.onPublishFailed(
                        videoSourceType = videoSourceType, errorCode = "40005",
                        errorMessage = "stream has been published."
                    )
                    return
                }

                // The capture size is fixed at 1920x1080, 30 fps. The format actually sent comes
                // from curConfiguration through setOutputFormat below.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED &&
                    curConfiguration.option.publishVideo && videoSourceType == VideoSourceType.CAMERA
                ) {
                    // video.
                    videoCapturer = OwtVideoCapturer.create(1920, 1080, 30, true);
                }

                // Audio needs RECORD_AUDIO permission and publishAudio. A denied permission
                // silently drops the track instead of failing the call.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED &&
                    curConfiguration.option.publishAudio
                ) {
                    // audio
                    audioTrackConstraints = AudioTrackConstraints()
                }

                // A track is added only when its permission is granted and its option is enabled.
                // With neither track there is nothing to publish, so the call fails with 40010 and
                // no stream is created.
                if (audioTrackConstraints == null && videoCapturer == null) {
                    mRtcEventHandler?.onPublishFailed(
                        videoSourceType,
                        "40010",
                        "create stream failed"
                    )
                    return
                }

                // mLocalStream is assigned here, before the asynchronous publish finishes. Because
                // this method is synchronized, a second CAMERA publish that arrives while the
                // first is in flight is rejected with 40005 instead of creating a second stream.
                mLocalStream =
                    LocalStream(videoCapturer, audioTrackConstraints)

                mLocalStream!!.setOutputFormat(
                    curConfiguration.resolution.width,
                    curConfiguration.resolution.height,
                    curConfiguration.frame.fps
                )

                // Muting happens before publishing, so with mergeVideo false the stream goes out
                // already muted. The publication-level video mute in onSuccess then repeats this
                // on the server side.
                mLocalStream!!.isMuted = !curConfiguration.option.mergeVideo
                setMode(videoSourceType, curConfiguration.sendMode)

                LogUtil.d(
                    TAG,
                    "publish mLocalStream = " + GsonUtil.toJson(mLocalStream)
                )

                this.getMConferenceClient().publish(
                    mLocalStream,
                    LocalStreamInternalConfig.pubLocalOption,
                    object : ActionCallback<Publication> {
                        override fun onSuccess(result: Publication?) {
                            LogUtil.d(TAG, "publish onSuccess ${videoSourceType}")
                            // The previous publication, if any, is stopped before the reference is
                            // replaced. Only one camera publication is tracked, and the old one
                            // would otherwise keep running untracked.
                            mPublication?.stop()
                            mPublication = result
                            // This stores the caller's argument, which may be null, not the
                            // defaulted curConfiguration.
                            mLocalOption = streamConfiguration
                            mRtcEventHandler?.let {
                                it.onPublishSuccess(
                                    videoSourceType,
                                    result!!.id()
                                )
                            }

                            // When mergeAudio is false, audio is still published but muted on the
                            // publication. The track therefore exists and can be unmuted later
                            // without publishing again.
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

                            // Video follows the same rule as audio, driven by mergeVideo. Both
                            // mutes only log their result and never reach mRtcEventHandler.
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

            VideoSourceType.SCREEN_CAST -> {
                // Screen sharing keeps its own stream and publication, separate from the camera,
                // so both can be published together.
                if (mScreenStream != null) {
                    mRtcEventHandler?.onPublishFailed(
                        videoSourceType = videoSourceType, errorCode = "40005",
                        errorMessage = "stream has been published."
                    )
                    return
                }

                // The screen capture source comes only from curConfiguration.data. Without it
                // there is nothing to capture, so the call fails with 10001.
                val intent = curConfiguration.data

                if (intent != null) {
                    // video.
                    screenCapturer =
                        OwtScreenCapturer(intent, 1920, 1080)

                    // The screen stream carries video only, so the audio constraints are null.
                    mScreenStream =
                        LocalStream(screenCapturer, null)

                    mScreenStream!!.setOutputFormat(
                        curConfiguration.resolution.width,
                        curConfiguration.resolution.height,
                        curConfiguration.frame.fps
                    )

                    setMode(videoSourceType, curConfiguration.sendMode)

                    this.getMConferenceClient().publish(
                        mScreenStream, LocalStreamInternalConfig.pubLocalOption,
                        object : ActionCallback<Publication> {
                            override fun onSuccess(result: Publication?) {
                                // The previous screen publication is stopped before it is
                                // replaced, for the same reason as on the camera path.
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

}
