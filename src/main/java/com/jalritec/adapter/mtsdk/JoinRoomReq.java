package com.jalritec.adapter.mtsdk;

/**
 * Join request; sid is the IM auth session id of the logged-in user.
 */
public class JoinRoomReq {
    public String sid;
    public String userName;
    public String passCode;
    public String roomId;
    public boolean force;
    public String mtinfo;

    /**
     * Five of the six parameters are Strings. Swapping userName and passCode compiles without
     * error.
     */
    public JoinRoomReq(String sid, String userName, String passCode, String roomId, boolean force, String mtinfo) {
        this.sid = sid;
        this.userName = userName;
        this.passCode = passCode;
        this.roomId = roomId;
        this.force = force;
        this.mtinfo = mtinfo;
    }
}
