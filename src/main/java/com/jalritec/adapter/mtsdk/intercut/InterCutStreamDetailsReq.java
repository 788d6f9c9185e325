/*
 * Request naming the room whose inter-cut stream details are wanted.
 */
package com.jalritec.adapter.mtsdk.intercut;

public class InterCutStreamDetailsReq {
    public String room_id; // 会议号
}
