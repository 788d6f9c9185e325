/*
 * Bundles five public string fields (op, roomid, streamid, mctoken and view), all null until set.
 */
package com.jalritec.adapter.mtsdk;

public class OpStream {
    public String op;
    public String roomid;
    public String streamid;
    public String mctoken;
    public String view;
}
