package com.jalritec.adapter.mtsdk;

/**
 * Filled by native with the id of the created room.
 */
public class CreateRoomRes {
    /**
     * Null until native code fills it.
     */
    public String id;

    public String getId() {
        return id;
    }
}
