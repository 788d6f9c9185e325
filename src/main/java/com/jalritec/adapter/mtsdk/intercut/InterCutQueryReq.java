package com.jalritec.adapter.mtsdk.intercut;

/**
 * Queries the play state of a room, optionally for one stream url.
 */
public class InterCutQueryReq {
    /**
     * action	： query
     room_id : "住持码"
     */
    public String room_id;  // 会议号
    public String recordurl; // 要播放的推流url地址
}
