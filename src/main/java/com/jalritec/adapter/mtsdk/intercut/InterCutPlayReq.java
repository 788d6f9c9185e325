/*
 * Request to play records in a room: the record list, total loop count, current play index and
 * loop order, plus a sequence id.
 */
package com.jalritec.adapter.mtsdk.intercut;

import java.util.ArrayList;
import java.util.List;

public class InterCutPlayReq {
    /**
     room_id :	住持码
     totalloopnum :	12345
     nowplayseq	: 1
     records	 : 推流文件名，播放的视频文件名
     looporder	： 1
     seqid ： 1
     */
    public String room_id;
    public int totalloopnum;
    public int nowplayseq;
    public List<InterCutPlayRecord> records = new ArrayList<>();
    /**
     * Unlike records, looporder has no default list and stays null until it is set.
     */
    public List<Integer> looporder;
    public int seqid;
}
