/*
 * Holds one room_id string, exposed both as a public field and through a getter and setter pair.
 */
package com.jalritec.adapter.mtsdk;

public class RefreshTokenReq {
    public String room_id;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
