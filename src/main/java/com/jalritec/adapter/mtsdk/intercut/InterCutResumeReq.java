/*
 * Request to resume paused playback of a record URL, tagged with a sequence id.
 */
package com.jalritec.adapter.mtsdk.intercut;

public class InterCutResumeReq {
    public String room_id;  // 会议号
    public String recordurl;
    public int seqid; // 消息序列号
}
