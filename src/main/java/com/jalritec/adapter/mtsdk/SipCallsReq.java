/*
 * Holds a room id and a list of SipPeer entries, which the constructor starts empty.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;

public class SipCallsReq {

    public List<SipPeer> calllist;
    public String room_id;

    public SipCallsReq(String room_id) {
        this.room_id = room_id;
        calllist = new ArrayList<>();
    }
}
