/*
 * Response for the file list query; data starts as an empty list, so a freshly built response
 * holds no files rather than null.
 */
package com.jalritec.adapter.mtsdk.docshare;

import java.util.ArrayList;
import java.util.List;

public class MeetSharingFileListRes {
    public int status;
    public String message;
    public String logKey;
    public String host;
    public int responseTime;
    public List<MeetSharingFile> data = new ArrayList<>();
}
