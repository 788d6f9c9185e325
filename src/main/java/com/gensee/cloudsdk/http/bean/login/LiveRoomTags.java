package com.gensee.cloudsdk.http.bean.login;

/**
 * 直播间标签; type 1 is the room's introduction.
 */
public class LiveRoomTags {
    /**
     * Only type 1 is named. This class does not interpret other types.
     */
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
