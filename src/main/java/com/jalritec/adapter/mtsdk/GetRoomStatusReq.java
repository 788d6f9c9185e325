/*
 * Carries only a room_id, set once by the constructor.
 */
package com.jalritec.adapter.mtsdk;

public class GetRoomStatusReq {
    public String room_id;

    public GetRoomStatusReq(String room_id) {
        this.room_id = room_id;
    }
}
