package com.gensee.cloudsdk.entity;

/**
 *  礼物信息
 */

public class GSGiftInfo {
    //获得礼物的用户id
    private String uid;
    //昵称
    private String nickName;
    //礼物类型(小心心，鲜花，等)
    private String giftType;
    //赠送礼物的X标签(该字段用于前端区分礼物赠送的唯一性，前端需要根据该字段控制龙卷效果)
    private String cid;
    //礼物动画icon
    private String giftPicUrl;
    //礼物名称
    private String giftName;
    //消息类型：1表示此消息为单独消息，2表示此消息为list消息
    private String type;
    //直播id
    private String liveId;
    //礼物Id
    private String giftId;
    //礼物价格
    private long price;
    //礼物效果Id：0-普通 1-龙卷
    private String effectId;

    /**
     * 设置消息类型
     *
     * @param type
     */
    public void setType(String type ) {
        // Stored as given with no check; the existing comment names 1 for a single message and 2
        // for a list message, but any string is kept.
        this.type = type;
    }

    /**
     * 获取消息类型
     *
     * @return
     */
    public String getType() {
        return type;
    }

    /**
     * 设置直播id
     *
     * @param liveId
     */
    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * 获取直播id
     *
     * @return
     */
    public String getLiveId() {
        return liveId;
    }

    /**
     * 设置礼物Id
     *
     * @param giftId
     */
    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    /**
     * 获取礼物Id
     *
     * @return
     */
    public String getGiftId() {
        return giftId;
    }

    /**
     * 设置礼物效果
     *
     * @param effectId
     */
    public void setEffectId(String effectId) {
        // Kept as a string, so the 0 (normal) and 1 (tornado) values in the field comment must be
        // compared as "0" and "1", not as numbers.
        this.effectId = effectId;
    }

    /**
     * 获取礼物效果
     *
     * @return
     */
    public String getEffectId() {
        return effectId;
    }

    //事件
    private String event;

    /**
     * 设置该字段用于前端区分礼物赠送的唯一性
     *
     * @param cid
     */
    public void setCid(String cid) {
        // The front end uses this value to tell gift sends apart and drive the tornado effect, so
        // it must be kept unchanged from the incoming message.
        this.cid = cid;
    }

    /**
     * 获取该字段用于前端区分礼物赠送的唯一性
     *
     * @return
     */
    public String getCid() {
        return cid;
    }

    /**
     * 设置事件通知
     *
     * @param event
     */
    public void setEvent(String event) {
        this.event = event;
    }

    /**
     * 获取事件通知
     *
     * @return
     */
    public String getEvent() {
        return event;
    }

    /**
     * 设置用户id
     *
     * @param uid
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * 获取用户id
     *
     * @return
     */
    public String getUid() {
        return uid;
    }

    /**
     * 设置用户昵称
     *
     * @param nickName
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * 获取用户昵称
     *
     * @return
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * 设置礼物名称
     *
     * @param giftName
     */
    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    /**
     * 获取礼物名称
     *
     * @return
     */
    public String getGiftName() {
        return giftName;
    }

    /**
     * 设置礼物类型
     *
     * @param giftType
     */
    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    /**
     * 获取礼物类型
     *
     * @return
     */
    public String getGiftType() {
        return giftType;
    }

    /**
     * 设置礼物单价
     *
     * @param price
     */
    public void setPrice(long price) {
        // Price is a long with no range check; zero or negative values are stored as given.
        this.price = price;
    }

    /**
     * 获取礼物单价
     *
     * @return
     */
    public long getPrice() {
        // Returns 0 when the price was never set, since the field is a primitive.
        return price;
    }

    /**
     * 设置礼物图片
     *
     * @param giftPicUrl
     */
    public void setGiftPicUrl(String giftPicUrl) {
        this.giftPicUrl = giftPicUrl;
    }

    /**
     * 获取礼物图片
     *
     * @return
     */
    public String getGiftPicUrl() {
        return giftPicUrl;
    }
}
