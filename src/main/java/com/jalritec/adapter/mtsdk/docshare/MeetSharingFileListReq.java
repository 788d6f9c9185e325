/*
 * Filter and paging for a meeting file list query; by default it asks for download URLs, type 1,
 * source 2, DESC order, offset 0 and up to 10000 results.
 */
package com.jalritec.adapter.mtsdk.docshare;

import java.util.ArrayList;
import java.util.List;

public class MeetSharingFileListReq {
    public String liveId ;
    public String roomId ;
    public String appName ;
    public String uploaderName ;
    public String fileName ;
    /**
     * Starts empty rather than null, so callers can add status values straight away.
     */
    public List<Integer> status = new ArrayList<>();
    public boolean withDownloadUrl = true;
    public int expired = 86400;
    public int type = 1; // 1视频 2音频 3图片 4文档
    public int source = 2; // 1本地录制 2共享截图 3云录制
    public String createStartTime ;
    public String createEndTime ;
    public String orderSource ;
    public String orderStatus = "DESC";
    public int offset = 0 ;
    public int limit = 10000 ;
}
