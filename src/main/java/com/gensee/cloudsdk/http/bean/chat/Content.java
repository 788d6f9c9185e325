/*
 * One chat message as a plain bean: sender fields, body and send time, message id, flags for top,
 * highlight and image state, gift fields, an optional quoted message in Quote, an image URL and a
 * cid. Accessors only store and return fields; nothing checks that fields agree with each other,
 * such as type against body.
 */
package com.gensee.cloudsdk.http.bean.chat;

public class Content {
    private String name ;
    private String nickName ;
    private String uid ;
    private String headImgUrl ;
    private String body ;
    private String roleName ;
    private int role ;
    /**
     * sendTime is a long whose unit this class does not fix; infoFrom is an int code whose values
     * are not defined here.
     */
    private long  sendTime ;
    private int infoFrom  ;
    private String msgId;
    /**
     * Each of the three boolean flags has both a getX and an isX accessor reading the same field,
     * so either form gives the same value; all default to false.
     */
    private boolean top;
    private boolean highlight;
    private boolean imgState;
    private String effectId ;
    private String event;
    /**
     * The gift fields, price included, are all Strings, so no amount is parsed or checked here.
     */
    private String giftId ;

    private String giftName;

    private String giftType;

    private String  price;

    private String giftPicUrl;

    /**
     * type is a free String; no constants in this class restrict its values.
     */
    private String  type ;
    /**
     * quote is null unless set; it is a separate Quote object with its own msgId and imgUrl.
     */
    private Quote quote ;

    /**
     * imgUrl is independent of imgState; setting one does not change the other.
     */
    private String imgUrl ;

    private String cid ;

    public void setName(String name) {
        this.name = name;
    }


    public String getName() {
        return name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public String getUid() {
        return uid;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }


    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }


    public String getRoleName() {
        return roleName;
    }


    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setInfoFrom(int infoFrom) {
        this.infoFrom = infoFrom;
    }


    public int getInfoFrom() {
        return infoFrom;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }


    public void setTop(boolean top) {
        this.top = top;
    }


    public boolean getTop() {
        return top;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }


    public boolean getHighlight() {
        return highlight;
    }

    public void setImgState(boolean imgState) {
        this.imgState = imgState;
    }

    public boolean getImgState() {
        return imgState;
    }


    /**
     * role is an int code while roleName holds text; the two are set separately and can disagree.
     */
    public void setRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }


    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }


    public String getHeadImgUrl() {
        return headImgUrl;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public Quote getQuote() {
        return quote;
    }

    public void setQuote(Quote quote) {
        this.quote = quote;
    }


    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }


    public boolean isTop() {
        return top;
    }


    public boolean isHighlight() {
        return highlight;
    }


    public boolean isImgState() {
        return imgState;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getEffectId() {
        return effectId;
    }

    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGiftPicUrl() {
        return giftPicUrl;
    }

    public void setGiftPicUrl(String giftPicUrl) {
        this.giftPicUrl = giftPicUrl;
    }
}
