package com.jalritec.adapter.mtsdk;

/**
 * Audio and video rights of one direction (publish or subscribe).
 */
public class Permission {
    /**
     * Both start false, so a new Permission grants neither audio nor video until set.
     */
    public boolean audio;
    public boolean video;

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
