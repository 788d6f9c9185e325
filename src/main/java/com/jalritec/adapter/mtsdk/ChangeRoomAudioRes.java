/*
 * Empty response type with only a no-argument constructor and no fields.
 */
package com.jalritec.adapter.mtsdk;

public class ChangeRoomAudioRes {
    public ChangeRoomAudioRes() {

    }
}
