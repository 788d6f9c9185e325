/*
 * Forwards gift operations to cloudLive.giftApi and reports results only through the caller's
 * callback; none of the functions return a value.
 */
@file:JvmName("CloudLiveCore_GiftExKt")

package com.gensee.cloudlive.core

import com.gensee.cloudsdk.entity.GSRewardRecordParam
import com.gensee.cloudsdk.http.bean.gift.GiftPayInfo
import com.gensee.cloudsdk.http.bean.gift.RewardRecordData
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.http.callback.GiftListCallback

fun CloudLiveCore.getGiftList(callback: GiftListCallback?) {
    cloudLive.giftApi.getGiftList(callback)
}

fun CloudLiveCore.getRewardRecord(param: GSRewardRecordParam?, callback: BasicCallback<RewardRecordData>?) {
    cloudLive.giftApi.getRewardRecord(param, callback)
}

/**
 * payPrice is an Int passed without validation, and appId and giftId may be null and are forwarded
 * as given.
 */
fun CloudLiveCore.reward(appId: String?, giftId: String?, payPrice: Int, callback: BasicCallback<GiftPayInfo>?) {
    cloudLive.giftApi.reward(appId, giftId, payPrice, callback)
}
