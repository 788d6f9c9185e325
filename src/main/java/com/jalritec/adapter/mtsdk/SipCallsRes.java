/*
 * Holds a status string and a SipPeer list that starts empty.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;

public class SipCallsRes {
    public List<SipPeer> calllist = new ArrayList<>();
    public String status;

}
