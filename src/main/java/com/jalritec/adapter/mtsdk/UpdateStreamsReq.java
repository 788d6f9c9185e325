/*
 * Carries one stream update: a room id, a stream id, an op string, and view, stream and region
 * strings. The constructor sets all of them together and stores them unchanged.
 */
package com.jalritec.adapter.mtsdk;

public class UpdateStreamsReq {

    public String room_id;
    public String stream_id;
    public String op;
    public String view;
    public String stream;
    public String region;

    public UpdateStreamsReq(String room_id, String stream_id, String op, String view, String stream, String region) {
        this.room_id = room_id;
        this.stream_id = stream_id;
        this.op = op;
        this.view = view;
        this.stream = stream;
        this.region = region;
    }
}
