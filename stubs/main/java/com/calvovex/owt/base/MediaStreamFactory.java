// Stand-in for the Open WebRTC Toolkit's MediaStreamFactory: makes local media streams and starts their capturers.
package com.calvovex.owt.base;

import org.webrtc.MediaStream;
import org.webrtc.VideoSource;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class MediaStreamFactory {
    private static final MediaStreamFactory instance = new MediaStreamFactory();
    final Map<String, VideoSource> unsharedVideoSources = new ConcurrentHashMap<>();
    private int audioSourceRefs;

    static MediaStreamFactory instance() {
        return instance;
    }

    synchronized MediaStream createMediaStream(VideoCapturer videoCapturer,
            MediaConstraints.AudioTrackConstraints audioConstraints) {
        CheckCondition.RCHECK(videoCapturer != null || audioConstraints != null);
        MediaStream stream = new MediaStream(UUID.randomUUID().toString());
        if (videoCapturer != null) {
            unsharedVideoSources.put(stream.getId(), new VideoSource());
            // The capturer starts here without being initialized and the stream gets no tracks,
            // whereas the toolkit initializes the capturer with the new source's observer and adds
            // video and audio tracks.
            videoCapturer.startCapture(videoCapturer.getWidth(), videoCapturer.getHeight(), videoCapturer.getFps());
        }
        if (audioConstraints != null) {
            audioSourceRefs++;
        }
        return stream;
    }

    void onVideoSourceRelease(String mediaStreamId) {
        unsharedVideoSources.remove(mediaStreamId);
    }

    synchronized void onAudioSourceRelease() {
        audioSourceRefs = Math.max(0, audioSourceRefs - 1);
    }
}
