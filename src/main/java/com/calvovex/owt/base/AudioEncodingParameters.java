package com.calvovex.owt.base;

public class AudioEncodingParameters {
    public AudioEncodingParameters(MediaCodecs.AudioCodec codec) {
        CheckCondition.RCHECK(codec);
        this.codec = new AudioCodecParameters(codec);
    }

    public AudioEncodingParameters(AudioCodecParameters codec) {
        CheckCondition.RCHECK(codec);
        this.codec = codec;
    }

    public AudioEncodingParameters(AudioCodecParameters codec, int maxBitrate) {
        CheckCondition.RCHECK(codec);
        // Zero or negative bitrates are rejected.
        CheckCondition.RCHECK(maxBitrate>0);
        this.codec = codec;
        this.maxBitrate = maxBitrate;
    }
    /**
     * Set by the constructor taking maxBitrate for this instance only; the other
     * constructors leave it at zero.
     */
    public int maxBitrate;
    public final AudioCodecParameters codec;
}
