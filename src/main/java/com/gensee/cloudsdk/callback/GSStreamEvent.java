/*
 * Listener for audio and video stream results. Every method has an empty default body, so an
 * implementer overrides only the events it needs. Most operations come as success and failure
 * pairs, and the failures carry error strings. Remote streams are keyed by stream id, while local
 * statistics are keyed by VideoSourceType.
 */
package com.gensee.cloudsdk.callback;

import com.calvovex.owt.conference.RemoteStream;
import com.calvovex.rtc.bean.RemoteStreamWrapper;
import com.calvovex.rtc.bean.StreamContain;
import com.calvovex.rtc.internal.VideoSourceType;

import org.webrtc.RTCStatsReport;

/**
 * 对外回调用户的音视频状态，
 * 同时建议用户主动去获取相应的状态信息
 */
public interface GSStreamEvent {
    default void onPublishCameraSuccess(String streamId) {

    }

    default void onPublishCameraFailed(String streamId, String errMsg) {

    }


    /**
     * On success the listener receives the subscribed RemoteStream together with its id.
     */
    default void onSubscribeSuccess(RemoteStream remoteStream, String streamId) {

    }

    default void onSubscribeFailed(String streamId, String errorCode, String errMsg) {

    }

    default void onStreamUpdate(String streamId, StreamContain streamContain, Boolean valueOf, String format) {

    }

    /**
     * Add and end events pass the RemoteStreamWrapper rather than a bare id.
     */
    default void onStreamAdd(RemoteStreamWrapper remoteStreamWrapper) {

    }

    default void onStreamEnded(RemoteStreamWrapper remoteStreamWrapper) {

    }

    default void unSubscribeSuccess(String streamId) {

    }

    default void unSubscribeFailed(String streamId, String s, String s1) {

    }

    default void publishScreenCaptureSuccess() {

    }

    default void publishScreenCaptureFailed(String s, String s1) {

    }


    default void muteLocalAudioStreamSuccess() {
    }

    default void muteLocalAudioStreamFailed(String s, String s1) {

    }

    default void unmuteLocalAudioStreamSuccess() {

    }

    default void unmuteLocalAudioStreamFailed(String s, String s1) {

    }

    default void unmuteRemoteAudioStreamSuccess(String streamId) {

    }

    default void unmuteRemoteAudioStreamFailed(String streamId, String s, String s1) {

    }

    default void muteRemoteAudioStreamSuccess(String streamId) {

    }

    default void muteRemoteAudioStreamFailed(String streamId, String s, String s1) {

    }


    default void muteLocalVideoStreamSuccess() {
    }

    default void muteLocalVideoStreamFailed(String s, String s1) {

    }

    default void unmuteLocalVideoStreamSuccess() {

    }

    default void unmuteLocalVideoStreamFailed(String s, String s1) {

    }

    /**
     * Stats arrive as a WebRTC RTCStatsReport for the given remote stream id; the local variant
     * below identifies the stream by its VideoSourceType instead.
     */
    default void getStreamStatsSuccess(String streamId, RTCStatsReport rtcStatsReport) {

    }

    default void getStreamStatsFailed(String streamId, String s, String s1) {

    }

    default void getLocalStreamStatsSuccess(VideoSourceType videoSourceType, RTCStatsReport rtcStatsReport) {

    }

    default void getLocalStreamStatsFailed(VideoSourceType videoSourceType, String s, String s1) {

    }

}
