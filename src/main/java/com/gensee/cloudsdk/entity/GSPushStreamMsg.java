/*
 * Holds one push-stream message as plain mutable fields, read and written through getters and
 * setters with no checks or conversion. The toString method prints every field, so the object can
 * be logged whole.
 */
package com.gensee.cloudsdk.entity;

public class GSPushStreamMsg {
    private String pushStreamUrl;
    private int opType;
    private int used;
    private int streamStatus;
    private String streamName;
    public String getPushStreamUrl() {
        return pushStreamUrl;
    }

    public void setPushStreamUrl(String pushStreamUrl) {
        this.pushStreamUrl = pushStreamUrl;
    }

    public int getOpType() {
        return opType;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public int getStreamStatus() { return streamStatus; }

    public void setStreamStatus(int streamStatus) { this.streamStatus = streamStatus; }

    public String getStreamName() { return streamName; }

    public void setStreamName(String streamName) { this.streamName = streamName; }

    @Override
    public String toString() {
        // Only the two String fields are wrapped in quotes; the three ints are printed bare. A
        // null URL prints as 'null' inside its quotes.
        return "GSPushStreamMsg{" +
                "pushStreamUrl='" + pushStreamUrl + '\'' +
                ", opType=" + opType +
                ", used=" + used +
                ", streamStatus=" + streamStatus +
                ", streamName='" + streamName + '\'' +
                '}';
    }
}
