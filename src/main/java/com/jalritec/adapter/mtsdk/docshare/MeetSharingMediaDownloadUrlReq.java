/*
 * Request for a time-limited download link to one file in a meeting room.
 */
package com.jalritec.adapter.mtsdk.docshare;

public class MeetSharingMediaDownloadUrlReq {
    public  String room_id;
    public  int  expired; // 链接的有效时间 单位：秒
    public  String fileId;
}
