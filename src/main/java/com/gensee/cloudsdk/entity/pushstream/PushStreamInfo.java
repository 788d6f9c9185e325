/*
 * Plain data holder for one push-stream record: a String id and a long record id, the target
 * platform, URL and resolution, plus two integer codes for operation type and state. It has no
 * logic; each getter returns the last value set, and unset fields keep Java defaults (null or 0).
 */
package com.gensee.cloudsdk.entity.pushstream;

public class PushStreamInfo {
    private String id;
    private int opTy;
    private String platform;
    private String pushStreamUrl;
    /**
     * recordId is a long while id is a String, so the two identifiers are not interchangeable.
     */
    private long recordId;
    private String resolution;
    private int state;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOpTy() {
        return opTy;
    }

    public void setOpTy(int opTy) {
        this.opTy = opTy;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPushStreamUrl() {
        return pushStreamUrl;
    }

    public void setPushStreamUrl(String pushStreamUrl) {
        this.pushStreamUrl = pushStreamUrl;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
