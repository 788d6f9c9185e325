/*
 * Carries only the room_id of the room to delete, set at construction.
 */
package com.jalritec.adapter.mtsdk;

public class DeleteRoomReq {
    public String room_id;

    public DeleteRoomReq(String room_id) {
        this.room_id = room_id;
    }
}
