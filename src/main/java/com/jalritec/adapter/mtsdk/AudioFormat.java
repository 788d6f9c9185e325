/*
 * Holds an audio codec name, sample rate and channel count as public fields; the three-argument
 * constructor stores them unchecked, and setDefault can reset an instance later.
 */
package com.jalritec.adapter.mtsdk;

/**
 * The no-argument form selects opus, 48000 Hz, two channels.
 */
public class AudioFormat {

    public AudioFormat()
    {
        setDefault();
    }

    public AudioFormat(String codec, int sampleRate, int channelNum) {
        this.codec = codec;
        this.sampleRate = sampleRate;
        this.channelNum = channelNum;
    }

    public String codec;
    public int sampleRate;
    public int channelNum;

    public void setDefault(){
        codec = "opus";
        sampleRate = 48000;
        channelNum = 2;
    }
}
