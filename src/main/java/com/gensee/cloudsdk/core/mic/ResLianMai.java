/*
 * Holds five strings that callers fill through setters. The class has no getters and does not read
 * the fields back itself.
 */
package com.gensee.cloudsdk.core.mic;

/**
 * 连麦信令 (cmd 1727) sent by the audience to the managers.
 */
public class ResLianMai {
    private String type;
    private String status;
    private String token;
    private String cid;
    private String uid;

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
