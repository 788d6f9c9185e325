/*
 * Forwards goods operations to cloudLive.goodApi with the caller's callback. The shelf changes
 * take a list of ids, so several goods are handled in one call.
 */
@file:JvmName("CloudLiveCore_GoodExKt")

package com.gensee.cloudlive.core

import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.http.callback.GoodListCallback

fun CloudLiveCore.getGoodList(callback: GoodListCallback?) {
    cloudLive.goodApi.getGoodList(callback)
}

fun CloudLiveCore.goodsOnShelf(goodsId: List<String>?, callback: BasicCallback<Boolean>?) {
    cloudLive.goodApi.goodsOnShelf(goodsId, callback)
}

fun CloudLiveCore.goodsOffShelf(goodsId: List<String>?, callback: BasicCallback<Boolean>?) {
    cloudLive.goodApi.goodsOffShelf(goodsId, callback)
}

/**
 * One method covers both directions: isPush true pushes goodId, and false sends the same id with
 * the flag cleared.
 */
fun CloudLiveCore.pushGood(goodId: String?, isPush: Boolean, callback: BasicCallback<Boolean>?) {
    cloudLive.goodApi.pushGood(goodId, isPush, callback)
}
