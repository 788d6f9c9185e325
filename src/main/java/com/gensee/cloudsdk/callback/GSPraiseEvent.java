package com.gensee.cloudsdk.callback;

/**
 * 赞回调
 */
public interface GSPraiseEvent {
    /**
     * 直播间点赞数变化
     *
     * @param count 点赞数
     */
    void onPraise(int count);
}
