// Stand-in for the Open WebRTC Toolkit's VideoEncodingParameters: the video codec to publish with.
package com.calvovex.owt.base;

public final class VideoEncodingParameters {
    public final VideoCodecParameters codec;

    public VideoEncodingParameters(MediaCodecs.VideoCodec codec) {
        this.codec = new VideoCodecParameters(codec);
    }
}
