/*
 * Holds a room id and a status string, both null until assigned directly.
 */
package com.jalritec.adapter.mtsdk;

public class SetVoiceActiveStatusReq {
    public String room_id;
    public String status;

    public SetVoiceActiveStatusReq(){}
}
