/*
 * A quoted chat message attached to Content: the quoted sender's name, ucid and uid, the quoted
 * text or image through imgState and imgUrl, a from_dev string and a msgId. Fields are only stored
 * and returned.
 */
package com.gensee.cloudsdk.http.bean.chat;

public class Quote {
    private String name ;
    private String ucid ;
    private String uid ;
    private boolean imgState ;
    private String imgUrl ;
    private String chatContent ;

    /**
     * from_dev keeps its underscore in the field and in both accessor names, getFrom_dev and
     * setFrom_dev.
     */
    private String from_dev ;
    /**
     * msgId is its own field here, separate from the msgId of any Content that holds this Quote.
     */
    private String msgId;

    public void setName(String name) {
        this.name = name;
    }


    public String getName() {
        return name;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }


    public String getUcid() {
        return ucid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public String getUid() {
        return uid;
    }

    public void setImgState(boolean imgState) {
        this.imgState = imgState;
    }

    public boolean getImgState() {
        return imgState;
    }


    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    public String getImgUrl() {
        return imgUrl;
    }


    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public String getChatContent() {
        return chatContent;
    }


    public void setFrom_dev(String from_dev) {
        this.from_dev = from_dev;
    }


    public String getFrom_dev() {
        return from_dev;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }
}
