/*
 * Holds one public chat message as plain fields: a Content object with the body, and the envelope
 * of message id, long creation time, room, command, and the sender's device, cid and uid, all
 * stored as set without checks.
 */
package com.gensee.cloudsdk.http.bean.chat;

/**
 * 公聊消息: the content and the message's envelope (id, time, room, sender).
 */
public class PublicChatBean {
    /**
     * Stays null until set, and getContent returns it unchanged, so code reading the body must
     * handle a message that arrived without content.
     */
    private Content content;
    //消息id
    private String mid;
    private long createTime;
    private String room_id;
    private String from_dev;
    private String cmd;
    private String from_cid;
    private String from_uid;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getFrom_dev() {
        return from_dev;
    }

    public void setFrom_dev(String from_dev) {
        this.from_dev = from_dev;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getFrom_cid() {
        return from_cid;
    }

    public void setFrom_cid(String from_cid) {
        this.from_cid = from_cid;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }
}
