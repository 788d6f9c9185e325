package com.jalritec.adapter.mtsdk;

/**
 * Filled by native: the conference room token, the session token and the room's IM group.
 */
public class JoinRoomRes {
    public String roomToken;
    public String sessionToken;
    public String topic;
    public String cid;
    public String groupid;

    /**
     * Only cid and groupid have getters; the tokens and topic are read as public fields.
     */
    public String getCid() {
        return cid;
    }

    public String getGroupid() {
        return groupid;
    }
}
