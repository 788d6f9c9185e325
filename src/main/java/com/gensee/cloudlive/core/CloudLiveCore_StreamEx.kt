/*
 * Extension functions on CloudLiveCore that pass stream and media control calls to the object
 * returned by cloudLive.getShareVideoRender(), most of them logging their arguments with GSLog
 * under TAG first. The calls cover render targets, channel options and resolution, live-video
 * subscription, the video wall, camera and screen capture, publishing, local and remote muting,
 * stats and mirroring. Apart from two functions, none of them holds or reads state of its own.
 * publishCanmera reads its configuration from streamEventImpl.localStreamConfiguration. setMirror
 * writes streamEventImpl.isMirror, so both functions share state with the stream event handler.
 */
package com.gensee.cloudlive.core

import android.content.Context

import com.gensee.cloudsdk.stream.YBStreamType
import com.gensee.cloudsdk.util.GSLog
import com.calvovex.rtc.bean.ChannelMediaOptions
import com.calvovex.rtc.internal.LocalStreamConfiguration
import com.calvovex.rtc.internal.RESOLUTION
import com.calvovex.rtc.internal.VideoQuality
import com.calvovex.rtc.internal.VideoSourceType

import org.webrtc.SurfaceViewRenderer

/**
 * Both arguments are nullable and reach the renderer unchanged; nothing here checks for null.
 */
fun CloudLiveCore.setStreamRender(streamType: YBStreamType?, renderer: SurfaceViewRenderer?) {
    GSLog.d(TAG, "setStreamRender() called with: streamType = ${streamType}, renderer = $renderer")
    cloudLive.getShareVideoRender().setStreamRender(streamType, renderer)
}

fun CloudLiveCore.setStreamChannelOptions(
    streamType: YBStreamType?,
    options: ChannelMediaOptions?
) {
    GSLog.d(TAG, "setStreamChannelOptions() called with: streamType = ${streamType}, options = $options")
    cloudLive.getShareVideoRender()
        .setStreamChannelOptions(streamType, options)
}

fun CloudLiveCore.setStreamResolution(resolution: RESOLUTION?) {
    // The stream type is fixed to YB_STREAM_TYPE_LIVE, so callers can only change the live
    // stream's resolution, and the log records that fixed type.
    GSLog.d(TAG, "setStreamResolution() called with: streamType = ${YBStreamType.YB_STREAM_TYPE_LIVE}, resolution = $resolution")
    cloudLive.getShareVideoRender().setStreamResolution(
        YBStreamType.YB_STREAM_TYPE_LIVE,
        resolution
    )
}

fun CloudLiveCore.unSubscribeLiveVideo() {
    GSLog.d(TAG, "unSubscribeLiveVideo() called")
    cloudLive.getShareVideoRender().unSubscribeLiveVideo()
}

fun CloudLiveCore.subscribeLiveVideo() {
    GSLog.d(TAG, "subscribeLiveVideo() called")
    cloudLive.getShareVideoRender().subscribeLiveVideo()
}

fun CloudLiveCore.closeVideoWall() {
    GSLog.d(TAG, "closeVideoWall() called")
    cloudLive.getShareVideoRender().closeVideoWall()
}

fun CloudLiveCore.openVideoWall() {
    GSLog.d(TAG, "openVideoWall() called")
    cloudLive.getShareVideoRender().openVideoWall()
}

fun CloudLiveCore.startCapture(videoSourceType: VideoSourceType?) {
    GSLog.d(TAG, "startCapture() called with: videoSourceType = $videoSourceType")
    cloudLive.getShareVideoRender().startCapture(videoSourceType)
}

/**
 * Unlike startCapture, this writes no log line before forwarding.
 */
fun CloudLiveCore.stopCapture(videoSourceType: VideoSourceType?) {
    cloudLive.getShareVideoRender().stopCapture(videoSourceType)
}

fun CloudLiveCore.resetPublishConfiguration(
    videoSourceType: VideoSourceType,
    localStreamConfiguration: LocalStreamConfiguration
) {
    GSLog.d(TAG, "resetPublishConfiguration() called with: videoSourceType = $videoSourceType, localStreamConfiguration = $localStreamConfiguration")
    cloudLive.getShareVideoRender().resetPublishConfiguration(
        videoSourceType,
        localStreamConfiguration
    )
}

fun CloudLiveCore.unmuteLocalAudioStream() {
    GSLog.d(TAG, "unmuteLocalAudioStream() called")
    cloudLive.getShareVideoRender().unmuteLocalAudioStream()
}

fun CloudLiveCore.unmuteLocalVideoStream() {
    GSLog.d(TAG, "unmuteLocalVideoStream() called")
    cloudLive.getShareVideoRender().unmuteLocalVideoStream()
}

fun CloudLiveCore.muteLocalAudioStream() {
    GSLog.d(TAG, "muteLocalAudioStream() called")
    cloudLive.getShareVideoRender().muteLocalAudioStream()
}

fun CloudLiveCore.muteLocalVideoStream() {
    GSLog.d(TAG, "muteLocalVideoStream() called")
    cloudLive.getShareVideoRender().muteLocalVideoStream()
}

fun CloudLiveCore.muteRemoteAudioStream(streamID: String?) {
    GSLog.d(TAG, "muteRemoteAudioStream() called with: streamID = $streamID")
    cloudLive.getShareVideoRender().muteRemoteAudioStream(streamID)
}

fun CloudLiveCore.startScreenCapture(
    context: Context?,
    channelName: String?,
    channelID: String?,
    configuration: LocalStreamConfiguration?
) {
    GSLog.d(TAG, "startScreenCapture() called with: context = $context, channelName = $channelName, channelID = $channelID, configuration = $configuration")
    cloudLive.getShareVideoRender()
        .startScreenCapture(context, channelName, channelID, configuration)
}

fun CloudLiveCore.stopScreenCapture(context: Context?) {
    GSLog.d(TAG, "stopScreenCapture() called with: context = $context")
    cloudLive.getShareVideoRender().stopScreenCapture(context)
}

fun CloudLiveCore.publishCanmera() {
    // No configuration is passed in; the camera is published with whatever
    // streamEventImpl.localStreamConfiguration holds at the moment of the call.
    val localStreamConfiguration = streamEventImpl.localStreamConfiguration
    GSLog.d(TAG, "publishCanmera() called with: videoSourceType = CAMERA, streamConfiguration = $localStreamConfiguration")
    cloudLive.getShareVideoRender().publish(
        VideoSourceType.CAMERA,
        localStreamConfiguration
    )
}

fun CloudLiveCore.unPublishLocal() {
    GSLog.d(TAG, "unPublishLocal() called")
    cloudLive.getShareVideoRender().unPublishLocal()
}

fun CloudLiveCore.switchCamera() {
    GSLog.d(TAG, "switchCamera() called")
    cloudLive.getShareVideoRender().switchCamera()
}

/**
 * The function returns Unit, so any stats produced by the request do not come back through this
 * call.
 */
fun CloudLiveCore.getLocalStreamStats(type: VideoSourceType?) {
    GSLog.d(TAG, "getLocalStreamStats() called with: type = $type")
    cloudLive.getShareVideoRender().getLocalStreamStats(type)
}

/**
 * The remote stream is chosen by streamId, passed through unchecked, including null.
 */
fun CloudLiveCore.getStreamStats(streamId: String?) {
    GSLog.d(TAG, "getStreamStats() called with: streamId = $streamId")
    cloudLive.getShareVideoRender().getStreamStats(streamId)
}

fun CloudLiveCore.attachLocal(renderer: SurfaceViewRenderer?) {
    GSLog.d(TAG, "attachLocal() called with: renderer = $renderer")
    cloudLive.getShareVideoRender().attachLocal(renderer)
}

fun CloudLiveCore.setMode(type: VideoSourceType?, quality: VideoQuality?) {
    GSLog.d(TAG, "setMode() called with: type = $type, quality = $quality")
    cloudLive.getShareVideoRender().setMode(type, quality)
}

fun CloudLiveCore.setMirror(facing: Int, isMirror: Boolean) {
    // Only isMirror is logged; facing is forwarded but not written to the log.
    GSLog.d(TAG, "setMirror() called with: isMirror = $isMirror")
    cloudLive.getShareVideoRender().setMirror(facing, isMirror)
    // The flag is copied into streamEventImpl after the render call, so the stored value follows
    // the most recent request.
    streamEventImpl.isMirror = isMirror
}

fun CloudLiveCore.setAspectRatio(w: Int, h:Int) {
    // Width and height are forwarded as given, with no log line and no range check.
    cloudLive.getShareVideoRender().setAspectRatio(w, h)
}
