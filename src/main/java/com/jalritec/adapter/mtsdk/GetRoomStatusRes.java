/*
 * Holds a room's name, compere details, audio, shortlink and a MixInfoForGet list created empty.
 * Only roomName and compereName have setters; the other fields are public fields with getters
 * only.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;

public class GetRoomStatusRes {
    public String roomName;
    public String compereName;
    public String audio;
    public String compere_cid;
    public String compere_uid;
    public List<MixInfoForGet> mixInfos;
    public String shortlink;

    public GetRoomStatusRes() {
        mixInfos = new ArrayList<>();
    }

    public String getAudio() {
        return audio;
    }

    public String getCompere_cid() {
        return compere_cid;
    }

    public String getCompere_uid() {
        return compere_uid;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it change this response.
     */
    public List<MixInfoForGet> getMixInfos() {
        return mixInfos;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getCompereName() {
        return compereName;
    }

    public void setCompereName(String compereName) {
        this.compereName = compereName;
    }
}
