// Stand-in for the Open WebRTC Toolkit's VideoCapturer: a capturer that tells its source kind and format.
package com.calvovex.owt.base;

public interface VideoCapturer extends org.webrtc.VideoCapturer {
    Stream.StreamSourceInfo.VideoSourceInfo getVideoSource();

    int getWidth();

    int getHeight();

    int getFps();
}
