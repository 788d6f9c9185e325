/*
 * Carries a room_id and participant_id, both set by the constructor.
 */
package com.jalritec.adapter.mtsdk;

public class KickParticipantReq {
    public String room_id;
    public String participant_id;

    public KickParticipantReq(String room_id, String participant_id) {
        this.room_id = room_id;
        this.participant_id = participant_id;
    }
}
