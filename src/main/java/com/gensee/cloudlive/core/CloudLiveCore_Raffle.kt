/*
 * Passes raffle requests from CloudLiveCore to cloudLive.raffleApi: running a raffle, pushing its
 * result, submitting winner info, counting candidates and reading records or winners. Each
 * function forwards its arguments unchanged and answers only through its callback.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudsdk.entity.raffle.RaffleParam
import com.gensee.cloudsdk.http.bean.raffle.RaffleData
import com.gensee.cloudsdk.http.bean.raffle.RaffleDataList
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.http.param.RaffleWinnerParam

fun CloudLiveCore.getRaffleRecord(callback: BasicCallback<RaffleDataList>?) {
    cloudLive.raffleApi.getRaffleRecord(callback)
}

fun CloudLiveCore.submitRaffleInfo(raffleWinnerParam: RaffleWinnerParam?, callback: BasicCallback<Boolean>?) {
    cloudLive.raffleApi.submitRaffleInfo(raffleWinnerParam, callback)
}

/**
 * raffle reports a String result to its callback rather than a Boolean.
 */
fun CloudLiveCore.raffle(param: RaffleParam?, callback: BasicCallback<String>?) {
    cloudLive.raffleApi.raffle(param, callback)
}

/**
 * userIds, raffleId and state go on unchanged; a null or empty list is not rejected here.
 */
fun CloudLiveCore.rafflePushRet(userIds: MutableList<String>?, raffleId: String?, state: Int, callback: BasicCallback<Boolean>?) {
    cloudLive.raffleApi.rafflePushRet(userIds, raffleId, state, callback)
}

/**
 * candidatesRange is passed through untouched, and the count comes back as an Int in the callback.
 */
fun CloudLiveCore.getRaffleUserCount(candidatesRange: Int, callback: BasicCallback<Int>?) {
    cloudLive.raffleApi.getRaffleUserCount(candidatesRange, callback)
}

fun CloudLiveCore.getWinnerByRaffleId(raffleId: String?, callback: BasicCallback<RaffleData>?) {
    cloudLive.raffleApi.getWinnerByRaffleId(raffleId, callback)
}
