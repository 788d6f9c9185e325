/*
 * Holds a codec and a profile. The no-argument constructor and setDefault both set the codec to
 * vp8, but only the constructor sets the profile to an empty string.
 */
package com.jalritec.adapter.mtsdk;

public class VideoFormat {

    public VideoFormat()
    {
        codec = "vp8";
        profile = "";
    }

    public VideoFormat(String codec, String profile) {
        this.codec = codec;
        this.profile = profile;
    }

    public String codec;
    public String profile;

    public void setDefault(){ codec = "vp8"; }
}
