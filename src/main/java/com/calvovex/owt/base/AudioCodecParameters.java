/*
 * Immutable description of an audio codec: its name, channel count and sample rate.
 */
package com.calvovex.owt.base;

public final class AudioCodecParameters {
    /**
     * Channel count and sample rate stay 0 when only the codec name is given.
     */
    public AudioCodecParameters(MediaCodecs.AudioCodec name) {
        this.name = name;
        this.channelNum = 0;
        this.sampleRate = 0;
    }

    public AudioCodecParameters(MediaCodecs.AudioCodec name, int channelNum, int sampleRate) {
        this.name = name;
        this.channelNum = channelNum;
        this.sampleRate = sampleRate;
    }
    public final MediaCodecs.AudioCodec name;
    public final int channelNum;
    public final int sampleRate;
}
