/*
 * Request for a room's document share info; its constructor sets both fields, the room number and
 * the annotation value.
 */
package com.jalritec.adapter.mtsdk.docshare;

public class DocShareInfoReq {
    public String room_id;      // 302054419
    public String annotation; // 1

    public DocShareInfoReq(String room_id, String annotation) {
        this.room_id = room_id;
        this.annotation = annotation;
    }
}
