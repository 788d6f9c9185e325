/*
 * Pairs the room id with the id of the recording to stop; both public, stored unchecked.
 */
package com.jalritec.adapter.mtsdk;

public class StopRecordingReq {
    public String roomId;
    public String recordId;

    public StopRecordingReq(String roomId, String recordId) {
        this.roomId = roomId;
        this.recordId = recordId;
    }
}
