package com.jalritec.adapter.mtsdk;

/**
 * Records one audio and one video stream of a room.
 */
public class StartRecordingReq {
    public String roomId;
    public String audioStreamId;
    public String videoStreamId;

    /**
     * Fields are stored exactly as given, with no checks for null or empty ids.
     */
    public StartRecordingReq(String roomId, String audioStreamId, String videoStreamId) {
        this.roomId = roomId;
        this.audioStreamId = audioStreamId;
        this.videoStreamId = videoStreamId;
    }
}
