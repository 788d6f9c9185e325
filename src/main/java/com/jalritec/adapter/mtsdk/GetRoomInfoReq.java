/*
 * Carries only a room_id, set once by the constructor.
 */
package com.jalritec.adapter.mtsdk;

public class GetRoomInfoReq {
    public String room_id;

    public GetRoomInfoReq(String room_id) {
        this.room_id = room_id;
    }
}
