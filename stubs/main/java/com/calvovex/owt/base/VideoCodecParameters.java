// Stand-in for the Open WebRTC Toolkit's VideoCodecParameters: a video codec name.
package com.calvovex.owt.base;

public final class VideoCodecParameters {
    public final MediaCodecs.VideoCodec name;

    public VideoCodecParameters(MediaCodecs.VideoCodec name) {
        CheckCondition.RCHECK(name);
        this.name = name;
    }
}
