/*
 * Request to stop the stream pull in the named room.
 */
package com.jalritec.adapter.mtsdk.intercut;

public class StopPullInterCutStreamReq {
    public String room_id; // 会议号
}
