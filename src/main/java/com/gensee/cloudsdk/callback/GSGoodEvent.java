package com.gensee.cloudsdk.callback;

import com.gensee.cloudsdk.entity.GSGoodInfo;

/**
 * 商品回调
 */
public interface GSGoodEvent {
    /**
     * 商品改变
     */
    void onGoodChange();

    /**
     * 商品推送
     *
     * @param goodInfo
     */
    void onGoodPush(GSGoodInfo goodInfo);

    /**
     * 商品取消推送
     *
     * @param goodInfo
     */
    void onGoodCancelPush(GSGoodInfo goodInfo);
}
