/*
 * Response for document share info: status, message, log key, host and response time around one
 * DocShardCallData payload, which SetData replaces.
 */
package com.jalritec.adapter.mtsdk.docshare;

public class DocShareInfoRes {
    public int status;
    public String message;
    public String logKey;
    public String host;
    public long responseTime;
    public DocShardCallData data;

    public void SetData(DocShardCallData data) {
        this.data = data;
    }
}
