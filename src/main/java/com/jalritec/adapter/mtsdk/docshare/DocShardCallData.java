/*
 * Payload of a document-share call: who shares which file and page in which room, with page
 * turning, zoom, view URL and status.
 */
package com.jalritec.adapter.mtsdk.docshare;

import java.util.ArrayList;
import java.util.List;

public class DocShardCallData {
    public String cid;
    public String uid;
    public String shareId;
    public String fileTitle;
    public String page;
    public String pageTurning;
    public String userName;
    public String roomId;
    public String ts;
    public String host;
    public String zoomSize;
    public int status;
    public String fileId;
    public String viewUrl;
    /**
     * Starts as an empty list rather than null, so code can add annotations without a check; the
     * annotation string below is a separate single value.
     */
    public List<Annotation> annotations = new ArrayList<>();
    public String annotation;


}
