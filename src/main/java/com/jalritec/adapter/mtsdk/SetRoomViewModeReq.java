/*
 * Carries a room id and a list of MixInfoForSet entries. The constructor starts the list empty so
 * callers can add entries straight away. setMixInfos replaces the whole list.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;

public class SetRoomViewModeReq {
    public String room_id;
    public List<MixInfoForSet> mixInfos;

    public SetRoomViewModeReq(String room_id) {
        this.room_id = room_id;
        mixInfos = new ArrayList<>();
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public List<MixInfoForSet> getMixInfos() {
        return mixInfos;
    }

    public void setMixInfos(List<MixInfoForSet> mixInfos) {
        this.mixInfos = mixInfos;
    }

}
