/*
 * Request to pause playback of a record URL in a meeting, tagged with a sequence id.
 */
package com.jalritec.adapter.mtsdk.intercut;

public class InterCutPauseReq {
    public String room_id;  // 会议号
    public String recordurl;
    public int seqid; // 消息序列号
}
