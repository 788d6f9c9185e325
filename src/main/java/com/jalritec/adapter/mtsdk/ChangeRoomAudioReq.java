/*
 * Carries a room_id and an audio string, both set by the constructor. The public fields stay
 * writable directly.
 */
package com.jalritec.adapter.mtsdk;

public class ChangeRoomAudioReq {
    public String room_id;
    public String audio;

    public ChangeRoomAudioReq(String room_id, String audio) {
        this.room_id = room_id;
        this.audio = audio;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getAudio() {
        return audio;
    }
}
