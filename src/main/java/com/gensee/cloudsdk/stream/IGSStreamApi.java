/*
 * Stream operations the SDK exposes to callers: renderer, resolution and channel settings for the
 * live and wall streams; opening and closing the video wall; local capture and publishing; mute
 * control; screen sharing; and stats. GSShareVideoRender implements it mostly by forwarding to the
 * RTC client.
 */
package com.gensee.cloudsdk.stream;

import android.content.Context;

import com.calvovex.rtc.bean.ChannelMediaOptions;
import com.calvovex.rtc.internal.LocalStreamConfiguration;
import com.calvovex.rtc.internal.RESOLUTION;
import com.calvovex.rtc.internal.VideoQuality;
import com.calvovex.rtc.internal.VideoSourceType;

import org.webrtc.SurfaceViewRenderer;

/**
 * 流相关的API
 */
public interface IGSStreamApi {

    /**
     * 设置流的渲染View
     * @param streamType 流类型：直播流or视频墙
     * @param render 流要渲染到的view。后续取消订阅并不会将render从流上取消。
     */
    void setStreamRender(YBStreamType streamType, SurfaceViewRenderer render);

    /**
     * 设置流分辨率
     * @param streamType 流类型：直播流or视频墙
     * @param resolution 按照{@link RESOLUTION}的定义
     */
    void setStreamResolution(YBStreamType streamType, RESOLUTION resolution);

    /**
     * 设置订阅流的流配置信息
     * @param streamType 流类型
     * @param options 流配置
     */
    void setStreamChannelOptions(YBStreamType streamType, ChannelMediaOptions options);

    /**
     * Subscribe and unsubscribe the mixed wall stream; set its renderer first, since opening it
     * attaches with whatever renderer is stored for the wall.
     */
    void openVideoWall();
    void closeVideoWall();

    void startCapture(VideoSourceType videoSourceType);

    void stopCapture(VideoSourceType videoSourceType);

    void resetPublishConfiguration(VideoSourceType videoSourceType,
                                   LocalStreamConfiguration localStreamConfiguration);

    void unmuteLocalAudioStream();

    void unmuteLocalVideoStream();

    void muteLocalAudioStream();

    void muteLocalVideoStream();

    void muteRemoteAudioStream(String streamID);

    void unmuteRemoteAudioStream(String streamID);

    void muteRemoteVideoStream(String streamID, Boolean mute);

    /**
     * The permission code and data are passed unchanged to the screen sharing client; the
     * implementation may refuse and report through publishScreenCaptureFailed.
     */
    void startScreenCapture(Context context, String permissionCode, String permissionData,
                            LocalStreamConfiguration localStreamConfiguration);

    void stopScreenCapture(Context context);

    /**
     * The implementation publishes only for guest or anchor roles and reports other roles as a
     * failure.
     */
    void publish(VideoSourceType videoSourceType, LocalStreamConfiguration streamConfiguration);

    void unPublishLocal();

    void switchCamera();

    void getLocalStreamStats(VideoSourceType videoSourceType);

    void getStreamStats(String streamID);

    void attachLocal(SurfaceViewRenderer surfaceViewRenderer);

    void setMode(VideoSourceType videoSourceType, VideoQuality videoQuality);
}
