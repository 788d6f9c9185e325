/*
 * Holds one audience member's ids, nickname, device and mute flag as plain fields.
 */
package com.gensee.cloudsdk.entity;

/**
 * 观众信息: from the audience list and from the join/leave messages.
 */
public class GSAudience {
    private String userId;
    private String nickName;
    private String cid;
    private String roomDev;
    /**
     * Initialised to an empty string rather than null, and this class has no setter for it.
     */
    private String headImgUrl = "";
    //设备类型，1 为 PC
    private int device;
    //是否被禁言
    private boolean silence;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getRoomDev() {
        return roomDev;
    }

    public void setRoomDev(String roomDev) {
        this.roomDev = roomDev;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    /**
     * Read-only here: the class gives device no setter, so it stays 0 unless filled from outside.
     */
    public int getDevice() {
        return device;
    }

    /**
     * Named getSilence rather than isSilence.
     */
    public boolean getSilence() {
        return silence;
    }

    public void setSilence(boolean silence) {
        this.silence = silence;
    }
}
