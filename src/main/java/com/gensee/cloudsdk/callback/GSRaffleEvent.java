package com.gensee.cloudsdk.callback;

import com.gensee.cloudsdk.entity.raffle.GSRaffle;

/**
 * 抽奖回调
 */
public interface GSRaffleEvent {
    /**
     * 抽奖开始
     * @param actionName
     */
    void raffleStart(String actionName);

    /**
     * 抽奖结束
     * @param raffle 抽奖对象
     */
    void raffleEnd(GSRaffle raffle);
}
