package com.gensee.cloudsdk.good;

import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.callback.GoodListCallback;

import java.util.List;

/**
 * Goods list, shelf and push operations of a live room; every result comes back through the
 * callback.
 */
public interface IGSGoodApi {

    /**
     * 获得商品列表
     *
     * @param callback 商品列表回调
     */
    void getGoodList(GoodListCallback callback);

    /**
     * 商品上架(需要在直播中调用)
     *
     * @param liveGoodIDs 上架的商品的id集合
     * @param callback    上架回调(操作成功则结果为true)
     */
    void goodsOnShelf(List<String> liveGoodIDs, BasicCallback<Boolean> callback);

    /**
     * 商品下架(需要在直播中调用)
     *
     * @param liveGoodIDs 下架的商品的id集合
     * @param callback    下架回调(操作成功则结果为true)
     */
    void goodsOffShelf(List<String> liveGoodIDs, BasicCallback<Boolean> callback);

    /**
     * 推送商品(需要在直播中调用)
     *
     * @param liveGoodID 要推送的商品ID
     * @param isPushing  是否为推送，如果是取消，传入false
     * @param callback   操作回调(操作成功则结果为true)
     */
    void pushGood(String liveGoodID, boolean isPushing, BasicCallback<Boolean> callback);
}
