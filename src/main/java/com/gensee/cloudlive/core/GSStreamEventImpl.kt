/*
 * Receives stream events from the cloud SDK and routes them to three kinds of listener. Local
 * audio and video mute results, stream updates and newly added streams go to every registered
 * GSStreamEvent callback. Camera publish results go to the single onCameraPublishCallback, and
 * subscribe results are posted to CLRxBus. Camera state (isCameraPublish, isCameraOpen, isMirror)
 * and the local stream configuration are kept here, and release() returns them to their defaults.
 * Camera-source local stats reports are handed to Stats, and the remaining events are only logged.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudlive.live.OnCameraPublishCallback
import com.gensee.cloudlive.live.signal.Stats
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.rx.SubscribeFailed
import com.gensee.cloudlive.rx.SubscribeSuccess
import com.gensee.cloudsdk.callback.GSStreamEvent
import com.gensee.cloudsdk.util.GSLog
import com.calvovex.owt.conference.RemoteStream
import com.calvovex.rtc.bean.PublishOption
import com.calvovex.rtc.bean.RemoteStreamWrapper
import com.calvovex.rtc.bean.StreamContain
import com.calvovex.rtc.internal.FRAME_RATE
import com.calvovex.rtc.internal.LocalStreamConfiguration
import com.calvovex.rtc.internal.RESOLUTION
import com.calvovex.rtc.internal.VideoQuality
import com.calvovex.rtc.internal.VideoSourceType
import com.calvovex.rtc.signal.EventSignalInfoType

import org.webrtc.RTCStatsReport

/**
 * Being a GSStreamEvent itself lets the SDK deliver events here, which are then fanned out to the
 * callbacks list inherited from BaseEventImpl.
 */
class GSStreamEventImpl : BaseEventImpl<GSStreamEvent>(), GSStreamEvent {
    private val TAG = javaClass.simpleName
    /**
     * Not read in this class; release() replaces it with a newly built default.
     */
    var localStreamConfiguration = defLocalStreamConfiguration()
    /**
     * True only after onPublishCameraSuccess; onPublishCameraFailed and release() clear it.
     */
    var isCameraPublish = false
    /**
     * Whether local video is live. Publish success and unmute-video success set it, while
     * mute-video success and release() clear it. Failed mute or unmute calls leave it unchanged.
     */
    var isCameraOpen = false
    /**
     * Starts true and is only reset, never changed otherwise, in release().
     */
    var isMirror = true
    /**
     * A single listener for camera publish results, separate from the callbacks list; while it is
     * null those results are only logged.
     */
    var onCameraPublishCallback: OnCameraPublishCallback? = null

    override fun muteLocalAudioStreamSuccess() {
        GSLog.d(TAG, "muteLocalAudioStreamSuccess() called")
        callbacks.forEach {
            it.muteLocalAudioStreamSuccess()
        }
    }

    override fun muteLocalAudioStreamFailed(errorCode: String?, errorMessage: String?) {
        GSLog.d(TAG, "muteLocalAudioStreamFailed() called with: errorCode = $errorCode, errorMessage = $errorMessage")
    }

    override fun unmuteLocalAudioStreamSuccess() {
        GSLog.d(TAG, "unmuteLocalAudioStreamSuccess() called")
        callbacks.forEach {
            it.unmuteLocalAudioStreamSuccess()
        }
    }

    override fun unmuteLocalAudioStreamFailed(errorCode: String?, errorMessage: String?) {
        GSLog.d(TAG, "unmuteLocalAudioStreamFailed() called with: errorCode = $errorCode, errorMessage = $errorMessage")

    }

    override fun unmuteLocalVideoStreamSuccess() {
        GSLog.d(TAG, "unmuteLocalVideoStreamSuccess() called")
        // The flag is updated before callbacks run, so a callback that reads isCameraOpen already
        // sees true.
        isCameraOpen = true
        callbacks.forEach {
            it.unmuteLocalVideoStreamSuccess()
        }
    }

    override fun muteLocalVideoStreamSuccess() {
        GSLog.d(TAG, "muteLocalVideoStreamSuccess() called")
        isCameraOpen = false
        callbacks.forEach {
            it.muteLocalVideoStreamSuccess()
        }
    }

    /**
     * Remote audio mute results are only logged, as are all the failure handlers here; no callback
     * is told.
     */
    override fun unmuteRemoteAudioStreamFailed(targetStreamID: String?, errorCode: String?, errorMessage: String?) {
        GSLog.d(TAG, "unmuteRemoteAudioStreamFailed() called with: targetStreamID = $targetStreamID, errorCode = $errorCode, errorMessage = $errorMessage")
    }

    override fun unmuteRemoteAudioStreamSuccess(targetStreamID: String?) {
        GSLog.d(TAG, "unmuteRemoteAudioStreamSuccess() called with: targetStreamID = $targetStreamID")
    }

    override fun muteRemoteAudioStreamSuccess(targetStreamID: String?) {
        GSLog.d(TAG, "muteRemoteAudioStreamSuccess() called with: targetStreamID = $targetStreamID")
    }

    override fun muteRemoteAudioStreamFailed(targetStreamID: String?, errorCode: String?, errorMessage: String?) {
        GSLog.d(TAG, "muteRemoteAudioStreamFailed() called with: targetStreamID = $targetStreamID, errorCode = $errorCode, errorMessage = $errorMessage")
    }

    override fun muteLocalVideoStreamFailed(errorCode: String?, errorMessage: String?) {
        GSLog.d(TAG, "muteLocalVideoStreamFailed() called with: errorCode = $errorCode, errorMessage = $errorMessage")
    }

    override fun unmuteLocalVideoStreamFailed(errorCode: String?, errorMessage: String?) {
        GSLog.d(TAG, "unmuteLocalVideoStreamFailed() called with: errorCode = $errorCode, errorMessage = $errorMessage")
    }

    override fun onPublishCameraSuccess(channelID: String?) {
        GSLog.d(TAG, "onPublishCameraSuccess() called with: channelID = $channelID")
        isCameraPublish = true
        // A successful publish also marks the camera open, without waiting for an unmute event.
        isCameraOpen = true
        onCameraPublishCallback?.onCameraPublishSuccess(channelID)
    }

    override fun onPublishCameraFailed(errorCode: String?, errorMessage: String?) {
        GSLog.d(TAG, "onPublishCameraFailed() called with: errorCode = $errorCode, errorMessage = $errorMessage")
        // The listener runs before isCameraPublish is cleared, so during the call it still sees
        // the previous value.
        onCameraPublishCallback?.onCameraPublishFailure(errorCode, errorMessage)
        isCameraPublish = false
    }

    override fun publishScreenCaptureSuccess() {
        GSLog.d(TAG, "publishScreenCaptureSuccess() called")
    }

    override fun publishScreenCaptureFailed(errorCode: String?, errorMessage: String?) {
        GSLog.d(TAG, "publishScreenCaptureFailed() called with: errorCode = $errorCode, errorMessage = $errorMessage")
    }

    override fun onStreamUpdate(targetStreamID: String?, type: StreamContain?, active: Boolean?, operatorUid: String?) {
        GSLog.d(TAG, "onStreamUpdate() called with: targetStreamID = $targetStreamID, type = $type, active = $active, operatorUid = $operatorUid")
        callbacks.forEach {
            it.onStreamUpdate(targetStreamID, type, active, operatorUid)
        }
    }

    override fun onSubscribeSuccess(remoteStream: RemoteStream, channelID: String?) {
        // Subscribe results go out as CLRxBus events instead of to the callbacks list, so bus
        // subscribers receive the RemoteStream object itself.
        CLRxBus.post(SubscribeSuccess(remoteStream))
        GSLog.d(TAG, "onSubscribeSuccess() called with: targetStreamID = ${remoteStream.id()}), channelID = $channelID")
    }

    override fun onSubscribeFailed(targetStreamID: String?, errorCode: String?, errorMessage: String?) {
        // Because of the !!, a null targetStreamID throws NullPointerException here, before
        // anything is posted or logged.
        CLRxBus.post(SubscribeFailed(targetStreamID!!, errorCode, errorMessage))
        GSLog.d(TAG, "onSubscribeFailed() called with: targetStreamID = $targetStreamID, errorCode = $errorCode, errorMessage = $errorMessage")
    }

    override fun unSubscribeSuccess(targetStreamID: String?) {
        GSLog.d(TAG, "unSubscribeSuccess() called with: targetStreamID = $targetStreamID")
    }

    override fun unSubscribeFailed(targetStreamID: String?, errorCode: String?, errorMessage: String?) {
        GSLog.d(TAG, "unSubscribeFailed() called with: targetStreamID = $targetStreamID, errorCode = $errorCode, errorMessage = $errorMessage")
    }

    override fun onStreamAdd(remoteStreamWrapper: RemoteStreamWrapper?) {
        GSLog.d(TAG, "onStreamAdd() called with: remoteStreamWrapper = $remoteStreamWrapper")
        callbacks.forEach {
            it.onStreamAdd(remoteStreamWrapper)
        }
    }

    /**
     * Unlike onStreamAdd, an ended stream is only logged and no callback is notified.
     */
    override fun onStreamEnded(remoteStreamWrapper: RemoteStreamWrapper?) {
        GSLog.d(TAG, "onStreamEnded() called with: remoteStreamWrapper = $remoteStreamWrapper")
    }

    override fun getLocalStreamStatsSuccess(videoSourceType: VideoSourceType?, rtcStatsReport: RTCStatsReport?) {
        // Only camera reports are parsed. Other source types and null reports are just logged.
        if (VideoSourceType.CAMERA == videoSourceType) {
            // The apply block runs only for a non-null report and passes that same report to Stats
            // with the publish signal type.
            rtcStatsReport?.apply {
                Stats.getStatus(rtcStatsReport, EventSignalInfoType.publish)
            }
        }
        GSLog.d(TAG, "getLocalStreamStatsSuccess() called with: videoSourceType = $videoSourceType, rtcStatsReport = $rtcStatsReport")
    }

    override fun getLocalStreamStatsFailed(videoSourceType: VideoSourceType?, errorCode: String?, errorMessage: String?) {
        GSLog.d(TAG, "getLocalStreamStatsFailed() called with: videoSourceType = $videoSourceType, s = $errorCode, s1 = $errorMessage")
    }

    override fun getStreamStatsSuccess(streamID: String?, rtcStatsReport: RTCStatsReport?) {
        GSLog.d(TAG, "getStreamStatsSuccess() called with: streamID = $streamID, rtcStatsReport = $rtcStatsReport")
    }

    override fun getStreamStatsFailed(streamID: String?, errorCode: String?, errorMsg: String?) {
        GSLog.d(TAG, "getStreamStatsFailed() called with: streamID = $streamID, errorCode = $errorCode, errorMsg = $errorMsg")
    }

    /**
     * Resets camera state to the values a new instance has. onCameraPublishCallback stays as it
     * was set.
     */
    override fun release() {
        localStreamConfiguration = defLocalStreamConfiguration()
        isCameraPublish = false
        isCameraOpen = false
        isMirror = true
    }

    // Default local stream: audio and video on, 15 fps, 640x360, automatic quality
    private fun defLocalStreamConfiguration(): LocalStreamConfiguration {
        // Each call builds a new configuration and PublishOption, so release() never hands back an
        // object that a caller has already changed.
        return LocalStreamConfiguration().apply {
            val option = PublishOption()
            option.publishVideo = true
            option.publishAudio = true
            this.option = option
            frame = FRAME_RATE.FPS_15
            resolution = RESOLUTION.WH_640_360
            sendMode = VideoQuality.AUTO
        }
    }
}
