/*
 * Response whose data field holds the file's download link, next to status, message and server
 * details.
 */
package com.jalritec.adapter.mtsdk.docshare;

public class MeetSharingMediaDownloadUrlRes {
    public int status;
    public String message;
    public String logKey;
    public String host;
    public long responseTime;
    public String data;//文件下载链接
}
