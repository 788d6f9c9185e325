/*
 * One entry in the co-host request list: room and chat ids, user ids, name, avatar URL, token,
 * device and status codes, and join and apply times. Its compareTo ranks entries with status 2
 * ahead of all others and, within each group, earlier applyTime first, so sorting a list of these
 * puts status-2 entries on top in apply order.
 */
package com.gensee.cloudsdk.entity.voip;

//连麦申请列表
public class VoipItemInfo implements Comparable<VoipItemInfo> {
    private String chatRoomId;
    private String name;
    private String roomUid;
    private String sid;
    /**
     * Status value 2 is the one compareTo ranks ahead of every other status.
     */
    private int status;//连麦状态
    private int device;//连麦设备
    private String token;
    private String yushiLoginName;
    private String markType;
    private String uid;
    private long joinTime;
    private String roomDev;
    /**
     * applyTime is the sort key inside each status group in compareTo; joinTime plays no part in
     * ordering.
     */
    private long applyTime;
    private String headImgUrl;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getRoomDev() {
        return roomDev;
    }

    public void setRoomDev(String roomDev) {
        this.roomDev = roomDev;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getYushiLoginName() {
        return yushiLoginName;
    }

    public void setYushiLoginName(String yushiLoginName) {
        this.yushiLoginName = yushiLoginName;
    }

    public String getMarkType() {
        return markType;
    }

    public void setMarkType(String markType) {
        this.markType = markType;
    }

    public String getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(String roomUid) {
        this.roomUid = roomUid;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    /**
     * If only this entry has status 2 the result is -1; if only the other has it, 1; otherwise the
     * applyTime difference decides, and equal times give 0. Example: both status 0, applyTime 1000
     * against 1500 gives -500, so this entry sorts first; with statuses 2 and 0 the result is -1
     * whatever the times.
     */
    @Override
    public int compareTo(VoipItemInfo voipItemInfo) {
        if (status == 2) {
            if (voipItemInfo.status != 2) {
                return -1;
            } else {
                return (int) (applyTime - voipItemInfo.applyTime);
            }
        } else {
            if (voipItemInfo.status == 2) {
                return 1;
            } else {
                return (int) (applyTime - voipItemInfo.applyTime);
            }
        }

    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
