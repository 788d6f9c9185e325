package com.gensee.cloudsdk.callback;

import com.gensee.cloudsdk.entity.GSGiftInfo;

/**
 * 礼物回调
 */
public interface GSGiftEvent {
    /**
     * 礼物改变
     *
     * @param id 礼物id
     */
    void onGiftChange(String id);

    /**
     * 礼物信息
     *
     * @param myGift 收到礼物的信息
     */
    void onGift(GSGiftInfo myGift);
}
