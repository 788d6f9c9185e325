/*
 * Request to start pulling a stream URL into a room, with audio and video settings as strings.
 */
package com.jalritec.adapter.mtsdk.intercut;

public class StartPullInterCutStreamReq {
    public String url; // 要拉流的地址
    public String room_id; // 会议号
    public String audio;
    public String video;
}
