/*
 * Base bean holding the common, video and live identifiers for a layout check, each with a plain
 * getter and setter. The share and non-share subclasses each add their own user list on top of
 * these.
 */
package com.gensee.cloudsdk.entity.layout;

public class GSLayoutCheckData {
    private String commonId;
    private String videoId;
    private String liveId;

    public String getCommonId() {
        return commonId;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
