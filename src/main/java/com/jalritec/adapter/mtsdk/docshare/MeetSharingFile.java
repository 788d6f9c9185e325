/*
 * One file stored for a meeting, as listed in MeetSharingFileListRes: app, user and room ids,
 * name, size, duration, status, type, source, uploader, download URL and related file ids.
 */
package com.jalritec.adapter.mtsdk.docshare;

public class MeetSharingFile {
    public long id;
    public String appName;
    public String ut;
    public String uid;
    public String cid;
    public String roomId;
    public String refId;
    public String filename;
    public long duration;
    public long size;
    public int status;
    public int type;
    public String downLoadUrl;
    public long source;
    public String fileId;
    public String fileSuffix;
    public String uploaderName;
    public String transFileId;
    public String srcFileId;
    public int del;
}
