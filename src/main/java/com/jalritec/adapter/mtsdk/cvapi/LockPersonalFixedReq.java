/*
 * Request that sets the lock state of a meeting: roomId names the meeting and meetLock carries the
 * new state.
 */
package com.jalritec.adapter.mtsdk.cvapi;

public class LockPersonalFixedReq {
    /**
     * 会议号 必填
     */
    public String roomId;
    /**
     * 会议锁定状态
     */
    public int meetLock;

}
