package com.gensee.cloudsdk.entity;

import java.util.List;

/**
 * 商品信息
 */

public class GSGoodInfo {
    //商品id列表
    private List<String> goodIdList;
    //事件: 1：库存下架，2：商品上架，3: 库存信息更新，4：商品删除
    private String event;
    //原始商品链接(只有修改商品信息才会返回该字段)
    private String sourceGoodIdList;
    //消息类型：1表示此消息为单独消息，2表示此消息为list消息
    private String type;
    //发送消息用户label
    private String cid;
    //直播id
    private String liveId;

    /**
     * 设置消息类型
     *
     * @param type
     */
    public void setType(String type) {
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
     * 设置cid
     *
     * @param cid
     */
    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * 获取cid
     *
     * @return
     */
    public String getCid() {
        return cid;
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
     * 设置商品id
     *
     * @param goodIdList
     */
    public void setGoodIdList(List<String> goodIdList) {
        // The caller's list is kept by reference, so later changes to it show through
        // getGoodIdList.
        this.goodIdList = goodIdList;
    }

    /**
     * 获取商品id
     *
     * @return
     */
    public List<String> getGoodIdList() {
        // Returns the stored list itself, or null if none was set; callers should check for null
        // before iterating.
        return goodIdList;
    }

    /**
     * 设置商品链接
     *
     * @param sourceGoodIdList
     */
    public void setSourceGoodIdList(String sourceGoodIdList) {
        // Despite the name, this holds one string, and the field comment says it only arrives when
        // goods information is modified, so expect null otherwise.
        this.sourceGoodIdList = sourceGoodIdList;
    }

    /**
     * 获取商品链接
     *
     * @return
     */
    public String getSourceGoodIdList() {
        return sourceGoodIdList;
    }

    /**
     * 设置事件
     *
     * @param event
     */
    public void setEvent(String event) {
        // The event codes 1 to 4 are strings; compare with "1" and the like, not with numbers.
        this.event = event;
    }

    /**
     * 获取事件
     *
     * @return
     */
    public String getEvent() {
        return event;
    }
}
