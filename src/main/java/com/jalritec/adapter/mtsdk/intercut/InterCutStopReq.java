package com.jalritec.adapter.mtsdk.intercut;

/**
 * Stops the stream; action is the literal "stop".
 */
public class InterCutStopReq {
    /**
     * action	 stop
     room_id	住持码
     seqid : 1
     */
    public String action; // stop
    public String room_id;  // 会议号
    public String recordurl;
    public int seqid; // 消息序列号
}
