/*
 * Public-field gift entry: id, name, type, picture URL and a long price.
 */
package com.gensee.cloudsdk.http.bean.gift;

/**
 * 礼物列表中的一项
 */
public class GiftBean {
    public String giftId;
    public String giftName;
    public String giftType;
    public String giftPicUrl;
    public long price;
}
