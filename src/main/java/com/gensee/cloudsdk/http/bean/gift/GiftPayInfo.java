package com.gensee.cloudsdk.http.bean.gift;

/**
 * What the app needs to start a payment for a gift (prepay order signed by the platform).
 */
public class GiftPayInfo {
    public final String timeStamp;
    public final String paySign;
    public final String nonceStr;
    public final String prepayId;
    public final String mchId;
    /**
     * Spelled with an s because package is a Java keyword.
     */
    public final String packages;

    /**
     * All six parameters are Strings in field order. Swapping two of them still compiles but mixes
     * up the payment data.
     */
    public GiftPayInfo(String timeStamp, String paySign, String nonceStr, String prepayId, String mchId, String packages) {
        this.timeStamp = timeStamp;
        this.paySign = paySign;
        this.nonceStr = nonceStr;
        this.prepayId = prepayId;
        this.mchId = mchId;
        this.packages = packages;
    }
}
