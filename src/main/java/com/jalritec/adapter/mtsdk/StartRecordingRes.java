package com.jalritec.adapter.mtsdk;

/**
 * Filled by native with the id of the recording.
 */
public class StartRecordingRes {
    public String id;

    /**
     * This is null until native fills in the recording id.
     */
    public String getId() {
        return id;
    }
}
