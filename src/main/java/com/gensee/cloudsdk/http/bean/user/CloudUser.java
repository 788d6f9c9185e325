/*
 * Holds one participant record for a session as a mutable bean: identifiers, join and leave times,
 * network and device details, role and permission strings, and a silence flag. Every field is
 * private and is reached only through a matching getter and setter, with no validation or defaults
 * beyond Java's own. toString prints all fields on one line for logging. UserListData carries a
 * page of these records.
 */
package com.gensee.cloudsdk.http.bean.user;

import java.util.List;

public class CloudUser {
    /**
     * Primitive fields such as this one start at 0, and strings start at null, until they are set.
     * A 0 or null read back can therefore mean either a real value or a field that was never
     * filled.
     */
    private int id;

    private String uid;

    private String cid;

    /**
     * Both times are int, so neither can hold a value above 2147483647; confId below is the only
     * long among the numeric fields.
     */
    private int joinTimestamp;
    private int leaveTimestamp;

    private long confId;

    private String nickName;

    private String ip;

    private int role;

    private int device;

    /**
     * webcastId is an int here, while StopRollCallParam declares its webcastId as long, so a value
     * widens from this class into that one without a cast.
     */
    private int webcastId;

    private int type;

    private int opType;

    /**
     * userId sits beside uid as a separate field; no setter copies one into the other, so each
     * must be set on its own.
     */
    private String userId;

    private String roomUid;

    private String roomDev;

    private String markType;

    private String markId;

    private int sortId;

    private List<String> authList;

    private String deviceType;
    private String browserName;
    private String isp;
    private String headImgUrl;

    /**
     * silence is kept as an int, not a boolean, and this class puts no limit on which values it
     * accepts.
     */
    private int silence;

    public int getSilence() {
        return silence;
    }

    public void setSilence(int silence) {
        this.silence = silence;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public void setJoinTimestamp(int joinTimestamp) {
        this.joinTimestamp = joinTimestamp;
    }

    public int getJoinTimestamp() {
        return joinTimestamp;
    }

    public void setLeaveTimestamp(int leaveTimestamp) {
        this.leaveTimestamp = leaveTimestamp;
    }

    public int getLeaveTimestamp() {
        return leaveTimestamp;
    }

    public void setConfId(long confId) {
        this.confId = confId;
    }

    public long getConfId() {
        return confId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public int getDevice() {
        return device;
    }

    public void setWebcastId(int webcastId) {
        this.webcastId = webcastId;
    }

    public int getWebcastId() {
        return webcastId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public int getOpType() {
        return opType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setRoomUid(String roomUid) {
        this.roomUid = roomUid;
    }

    public String getRoomUid() {
        return roomUid;
    }

    public void setRoomDev(String roomDev) {
        this.roomDev = roomDev;
    }

    public String getRoomDev() {
        return roomDev;
    }

    public void setMarkType(String markType) {
        this.markType = markType;
    }

    public String getMarkType() {
        return markType;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getMarkId() {
        return markId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public int getSortId() {
        return sortId;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show up
     * here and through getAuthList.
     */
    public void setAuthList(List<String> authList) {
        this.authList = authList;
    }

    /**
     * Returns the same list instance that was set, or null if setAuthList was never called.
     */
    public List<String> getAuthList() {
        return authList;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setBrowserName(String browserName) {
        this.browserName = browserName;
    }

    public String getBrowserName() {
        return browserName;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public String getIsp() {
        return isp;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    @Override
    public String toString() {
        // String concatenation prints unset strings as null and prints the list through its own
        // toString, so this method never throws on empty fields.
        return "CloudUser{" +
                "id=" + id +
                ", uid='" + uid + '\'' +
                ", cid='" + cid + '\'' +
                ", joinTimestamp=" + joinTimestamp +
                ", leaveTimestamp=" + leaveTimestamp +
                ", confId=" + confId +
                ", nickName='" + nickName + '\'' +
                ", ip='" + ip + '\'' +
                ", role=" + role +
                ", device=" + device +
                ", webcastId=" + webcastId +
                ", type=" + type +
                ", opType=" + opType +
                ", userId='" + userId + '\'' +
                ", roomUid='" + roomUid + '\'' +
                ", roomDev='" + roomDev + '\'' +
                ", markType='" + markType + '\'' +
                ", markId='" + markId + '\'' +
                ", sortId=" + sortId +
                ", authList=" + authList +
                ", deviceType='" + deviceType + '\'' +
                ", browserName=" + browserName +
                ", isp='" + isp + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                '}';
    }
}
