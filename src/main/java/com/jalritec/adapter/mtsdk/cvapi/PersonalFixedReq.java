package com.jalritec.adapter.mtsdk.cvapi;

/**
 * Request to turn a personal fixed room on or off, identified by room number and the cid from its
 * host passcode.
 */
public class PersonalFixedReq {
    /**
     * 会议号
     */
    public String roomId;
    /**
     * 会议所用主持码中的cid
     */
    public String cid;
    /**
     * 开启或者关闭个人固定会议室 1:开启 0:关闭
     */
    public int action;

}
