/*
 * Request holder for a gift reward payment: who pays (cid, nickName), which live session and gift,
 * the price, and the payment type.
 */
package com.gensee.cloudsdk.http.param;

public class RewardParam {

    public String cid;
    /**
     * 奖励总额,单位为分
     */
    public int payPrice;
    public String liveId;
    /**
     * 支持的支付类型	string
     * 可选值，alipay / wxpay
     * alipay => 支付宝支付
     * wxpay =>  微信支付
     */
    public String payType;

    public String appPayId = "YOUR_WECHAT_APP_ID";

    /**
     * 支付为分销商的业务
     */
    public int agentBy263 = 0;

    public String giftId;

    /**
     * 打赏人昵称
     */
    public String nickName;

    /**
     * Fills six fields, while appPayId and agentBy263 keep their field defaults. For example, a
     * reward of 12.50 yuan is passed as payPrice 1250.
     */
    public RewardParam(String cid, String giftId, String liveId, int payPrice, String payType, String nickName) {
        this.cid = cid;
        this.giftId = giftId;
        this.liveId = liveId;
        this.payPrice = payPrice;
        this.payType = payType;
        this.nickName = nickName;
    }

    public RewardParam(String cid, String giftId, String liveId, int payPrice, String payType, String nickName, String appId) {
        this.cid = cid;
        this.giftId = giftId;
        this.liveId = liveId;
        this.payPrice = payPrice;
        this.payType = payType;
        this.nickName = nickName;
    }
}
