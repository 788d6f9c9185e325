/*
 * Holds permission values for a user: a resolution string and the integers partyLimit, multiview,
 * record and status. Each has a plain getter and setter with no range checks.
 */
package com.jalritec.adapter.mtsdk;

public class UserPermissionRes {

    public String resolution;
    public int partyLimit; //max party number
    /**
     * The int fields start at 0 until they are set, and resolution starts null.
     */
    public int multiview;
    public int record;
    public int status;

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public int getPartyLimit() {
        return partyLimit;
    }

    public void setPartyLimit(int partyLimit) {
        this.partyLimit = partyLimit;
    }

    public int getMultiview() {
        return multiview;
    }

    public void setMultiview(int multiview) {
        this.multiview = multiview;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
