/*
 * Declares the raffle operations for a live room: a history query, winner info submission,
 * starting a raffle, pushing results, a participant count and a winner lookup by raffle id. Every
 * result arrives through a BasicCallback typed by its payload.
 */
package com.gensee.cloudsdk.raffle;

import com.gensee.cloudsdk.entity.raffle.RaffleParam;
import com.gensee.cloudsdk.http.bean.raffle.RaffleData;
import com.gensee.cloudsdk.http.bean.raffle.RaffleDataList;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.param.RaffleWinnerParam;

import java.util.List;

/**
 * GSRaffleImpl names the int parameters currIndex where this interface declares isWinner and
 * raffleStatus. It forwards each int unchanged to the HTTP API.
 */
public interface IGSRaffleApi {


    /**
     * 获取直播间发起的历史抽奖记录
     */
    void getRaffleRecord(BasicCallback<RaffleDataList> callback);

    /**
     * 用户填写抽奖信息，param 为 null 时回调失败
     */
    void submitRaffleInfo(RaffleWinnerParam param, BasicCallback<Boolean> callback);

    /**
     * 调起抽奖
     * @param param 调起抽奖参数
     */
    void raffle(RaffleParam param, BasicCallback<String> callback);

    /**
     * 推送抽奖结果
     */
    void rafflePushRet(List<String> externalIds,
                       String raffleId,
                       int isWinner,
                       BasicCallback<Boolean> callback);


    /**
     * 获取抽奖人数
     */
    void getRaffleUserCount(int raffleStatus, BasicCallback<Integer> callback);


    /**
     * 根据抽奖id获取中奖用户
     */
    void getWinnerByRaffleId(String raffleId, BasicCallback<RaffleData> callback);

}
