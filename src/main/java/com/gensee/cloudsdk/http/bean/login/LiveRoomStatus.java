/*
 * Holds five int status values for a live room, each with a plain getter and setter and no checks.
 */
package com.gensee.cloudsdk.http.bean.login;

public class LiveRoomStatus {

    /**
     * All five fields are primitive ints, so any status not set reads 0, the same as an explicit
     * 0.
     */
    private int liveStatus;
    private int recordStatus;
    private int pushStreamStatus;
    /**
     * opType is stored independently of the three status fields; setting it changes none of them.
     */
    private int opType;
    private int used; //是否使用流测试

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }
    public int getLiveStatus() {
        return liveStatus;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }
    public int getRecordStatus() {
        return recordStatus;
    }

    public void setPushStreamStatus(int pushStreamStatus) {
        this.pushStreamStatus = pushStreamStatus;
    }
    public int getPushStreamStatus() {
        return pushStreamStatus;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }
    public int getOpType() {
        return opType;
    }

    public void setUsed(int used) {
        this.used = used;
    }
    public int getUsed() {
        return used;
    }
}
