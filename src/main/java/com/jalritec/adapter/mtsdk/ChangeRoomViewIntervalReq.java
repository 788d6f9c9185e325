/*
 * Carries a room_id and a list of RoomViewInterval entries. The list starts empty, so callers can
 * add to it at once.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;

public class ChangeRoomViewIntervalReq {
    public String room_id;
    public List<RoomViewInterval> intervals;

    public ChangeRoomViewIntervalReq(String room_id) {
        this.room_id = room_id;
        this.intervals = new ArrayList<>();
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    /**
     * getMixInfos and setMixInfos work on intervals. The setter swaps the list reference, so
     * passing null leaves intervals null.
     */
    public List<RoomViewInterval> getMixInfos() {
        return intervals;
    }

    public void setMixInfos(List<RoomViewInterval> intervals) {
        this.intervals = intervals;
    }
}
