package com.gensee.cloudsdk.http.callback;

import android.graphics.Bitmap;

import com.google.gson.JsonObject;

/**
 * Payment callback with two success paths: a QR code through onSuccess, or the arguments needed to
 * open WeChat Pay through onPay. Errors arrive through onFail.
 */
public interface RewardCallback extends BaseFailCallback {

    /**
     * 生成支付二维码成功
     *
     * @param isAlipay 是否为阿里支付
     * @param qrBmp    二维码
     * @param payInfo  支付参数
     */
    void onSuccess(boolean isAlipay, Bitmap qrBmp, JsonObject payInfo);

    /**
     * 开启微信支付
     *
     * @param appId     微信APPID
     * @param partnerId 微信商户号
     * @param prepayId  预支付交易会话ID
     * @param timeStamp 时间戳
     * @param nonceStr  随机字符串
     * @param sign      签名
     */
    void onPay(String appId, String partnerId, String prepayId, long timeStamp, String nonceStr, String sign);
}
