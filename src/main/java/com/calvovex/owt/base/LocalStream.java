/*
 * Local media stream built from an optional video capturer and optional audio constraints, with
 * audio always marked as coming from the microphone. The shared MediaStreamFactory creates the
 * underlying stream. It also supplies the per-stream video source that setOutputFormat adjusts,
 * and dispose tells it when sources are released.
 */
package com.calvovex.owt.base;

import org.webrtc.VideoSource;

public final class LocalStream extends Stream {
    public final int resolutionWidth;
    public final int resolutionHeight;
    public final int frameRate;
    public boolean isMuted = false;


    public LocalStream(VideoCapturer capturer, MediaConstraints.AudioTrackConstraints audioConstraints) {
        streamSourceInfo =
            new StreamSourceInfo(capturer == null ? null : capturer.getVideoSource(), StreamSourceInfo.AudioSourceInfo.MIC);
        mediaStream = MediaStreamFactory.instance().createMediaStream(capturer, audioConstraints);
        // Without a capturer the stream has no video source, and width, height and frame rate are
        // recorded as 0.
        resolutionWidth = capturer == null ? 0 : capturer.getWidth();
        resolutionHeight = capturer == null ? 0 : capturer.getHeight();
        frameRate = capturer == null ? 0 : capturer.getFps();
    }
    public LocalStream(VideoCapturer videoCapturer) {
        this(videoCapturer, null);
    }

    public LocalStream(MediaConstraints.AudioTrackConstraints audioConstraints) {
        this(null, audioConstraints);
    }

    public void setOutputFormat(int width, int height, int frameRate) {
        VideoSource videoSource =
                MediaStreamFactory.instance().unsharedVideoSources.get(mediaStream.getId());
        // A stream with no unshared video source under its id is left unchanged.
        if (videoSource != null) {
            videoSource.adaptOutputFormat(width, height, frameRate);
        }
    }

    @Override
    public String id() {
        CheckCondition.DCHECK(mediaStream);
        return mediaStream.getId();
    }

    /**
     * Sources are released before the stream is disposed, since the video release needs
     * mediaStream's id. Afterwards mediaStream is null, so id() and dispose() cannot be called
     * again.
     */
    public void dispose() {
        CheckCondition.DCHECK(mediaStream);
        if(hasVideo()) {
            MediaStreamFactory.instance().onVideoSourceRelease(mediaStream.getId());
        }
        if(hasAudio()) {
            MediaStreamFactory.instance().onAudioSourceRelease();
        }
        mediaStream.dispose();
        mediaStream = null;
    }
}
