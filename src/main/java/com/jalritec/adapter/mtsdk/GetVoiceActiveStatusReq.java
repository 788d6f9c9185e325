/*
 * Carries a room_id that the constructor leaves null, so it is set through the public field.
 */
package com.jalritec.adapter.mtsdk;

public class GetVoiceActiveStatusReq {
    public String room_id;

    public GetVoiceActiveStatusReq() {

    }
}
