// Stand-in for the Open WebRTC Toolkit's Stream: the media stream, its source kinds and its attached sinks.
package com.calvovex.owt.base;

import org.webrtc.MediaStream;
import org.webrtc.VideoSink;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class Stream {
    public static class StreamSourceInfo {
        public enum VideoSourceInfo { CAMERA, SCREEN_CAST, MIXED }

        public enum AudioSourceInfo { MIC, MIXED }

        public final VideoSourceInfo videoSourceInfo;
        public final AudioSourceInfo audioSourceInfo;

        public StreamSourceInfo(VideoSourceInfo videoSourceInfo, AudioSourceInfo audioSourceInfo) {
            this.videoSourceInfo = videoSourceInfo;
            this.audioSourceInfo = audioSourceInfo;
        }
    }

    protected MediaStream mediaStream;
    protected StreamSourceInfo streamSourceInfo;
    private final transient Set<VideoSink> sinks = new CopyOnWriteArraySet<>();

    public abstract String id();

    /**
     * Video and audio here follow the source info given, whereas the toolkit checks the media
     * stream's tracks; attach only stores the sink, so it never gets frames.
     */
    public boolean hasVideo() {
        return streamSourceInfo != null && streamSourceInfo.videoSourceInfo != null;
    }

    public boolean hasAudio() {
        return streamSourceInfo != null && streamSourceInfo.audioSourceInfo != null;
    }

    public StreamSourceInfo getStreamSourceInfo() {
        return streamSourceInfo;
    }

    public void attach(VideoSink videoSink) {
        CheckCondition.RCHECK(videoSink);
        sinks.add(videoSink);
    }
}
