/*
 * Groups a label with audio and video settings. setPcDefault and setMobileDefault set the label to
 * common or mobile, reset audio to its default and apply the matching video preset.
 */
package com.jalritec.adapter.mtsdk;

public class View {
    public String label;
    /**
     * Created when the field is initialised, so the preset methods can call into audio and video
     * unless a setter has stored null.
     */
    public ViewAudio audio = new ViewAudio();
    public ViewVideo video = new ViewVideo();

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ViewAudio getAudio() {
        return audio;
    }

    public void setAudio(ViewAudio audio) {
        this.audio = audio;
    }

    public ViewVideo getVideo() {
        return video;
    }

    public void setVideo(ViewVideo video) {
        this.video = video;
    }

    public void setPcDefault()
    {
        label = "common";
        audio.setDefault();
        video.setPcDefault();
    }

    public void setMobileDefault()
    {
        label = "mobile";
        audio.setDefault();
        video.setMobileDefault();
    }
}
