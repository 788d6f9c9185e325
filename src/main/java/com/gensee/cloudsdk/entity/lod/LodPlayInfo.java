/*
 * Plain bean describing a playback state: the current sequence, a loop order and total loop count,
 * a status, a duration and a timestamp. It also holds a video flag, owner ids and a list of
 * records. Every field has a getter and setter with no validation, so values stay exactly as
 * whoever filled them left them.
 */
package com.gensee.cloudsdk.entity.lod;

import java.util.ArrayList;
import java.util.List;

public class LodPlayInfo {

    private int nowplayseq;
    private int totalloopnum;
    private int status;
    private long duration;
    private long timestamp;
    private boolean havevedio;
    private String owneruid;
    private String ownercid;
    private List<LodRecord> records;
    private List<Integer> looporder;

    public List<LodRecord> getRecords() {
        return records;
    }

    /**
     * Takes an ArrayList although the field and the getter use List, so callers holding another
     * List type must copy it first. The list is kept by reference.
     */
    public void setRecords(ArrayList<LodRecord> records) {
        this.records = records;
    }

    public int getNowplayseq() {
        return nowplayseq;
    }

    public void setNowplayseq(int nowplayseq) {
        this.nowplayseq = nowplayseq;
    }

    public List<Integer> getLooporder() {
        return looporder;
    }

    /**
     * Takes an ArrayList-only parameter, like setRecords. The getters hand back the stored lists
     * themselves, so edits made through them change this object.
     */
    public void setLooporder(ArrayList<Integer> looporder) {
        this.looporder = looporder;
    }

    public int getTotalloopnum() {
        return totalloopnum;
    }

    public void setTotalloopnum(int totalloopnum) {
        this.totalloopnum = totalloopnum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isHavevedio() {
        return havevedio;
    }

    public void setHavevedio(boolean havevedio) {
        this.havevedio = havevedio;
    }

    public String getOwneruid() {
        return owneruid;
    }

    public void setOwneruid(String owneruid) {
        this.owneruid = owneruid;
    }

    public String getOwnercid() {
        return ownercid;
    }

    public void setOwnercid(String ownercid) {
        this.ownercid = ownercid;
    }
}
