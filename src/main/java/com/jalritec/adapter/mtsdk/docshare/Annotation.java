/*
 * One annotation on a shared document page, keyed by share, page, file and room, with a command
 * code, a timestamp, user ids and the content.
 */
package com.jalritec.adapter.mtsdk.docshare;

public class Annotation {
    public String shareId;      // A-Z a-z 0-9 -
    public String page;
    public int cmd;
    public String id;
    public String roomId;
    public long ts;
    public String uid;
    public String cid;
    public String fileId;
    public String content;

}
