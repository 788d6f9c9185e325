/*
 * Remote-stream callbacks from the RTC layer; GSShareVideoRender uses them to track share flags
 * and attach renderers.
 */
package com.gensee.cloudsdk.stream;

import com.calvovex.owt.conference.RemoteStream;
import com.calvovex.rtc.bean.RemoteStreamWrapper;

/**
 * RTC SDK对流的操作回调
 */
public interface IRTCStreamEvent {

    void onStreamAdd(RemoteStreamWrapper remoteStreamWrapper);

    void onStreamEnded(RemoteStreamWrapper remoteStreamWrapper);

    void onSubscribeSuccess(RemoteStream remoteStream, String channelID);
}
