/*
 * Adds layout queries and a layout check to CloudLiveCore as extension functions. Each one
 * forwards its arguments unchanged to cloudLive.layoutApi and returns nothing, so results reach
 * the caller only through the supplied callback.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudsdk.core.GSLiveEvent
import com.gensee.cloudsdk.entity.GSUserInfo
import com.gensee.cloudsdk.entity.layout.GSLayoutCheckData
import com.gensee.cloudsdk.entity.layout.GSLayoutInfo
import com.gensee.cloudsdk.http.callback.BasicCallback

fun CloudLiveCore.getVideoLayoutList(callback: BasicCallback<List<GSLayoutInfo>>?) {
    cloudLive.layoutApi.getVideoLayoutList(callback)
}

fun CloudLiveCore.getShareLayoutList(callback: BasicCallback<List<GSLayoutInfo>>?) {
    cloudLive.layoutApi.getShareLayoutList(callback)
}

/**
 * layoutType is nullable and is passed on exactly as given; no default type is chosen here.
 */
fun CloudLiveCore.getParticipantsListLayout(
    layoutType: GSLiveEvent.GSLayoutType?,
    callback: BasicCallback<List<GSUserInfo>>?
) {
    cloudLive.layoutApi.getParticipantsListLayout(layoutType,callback)
}

fun CloudLiveCore.getSpecialGuestList(
    callback: BasicCallback<List<GSUserInfo>>?
) {
    cloudLive.layoutApi.getSpecialGuestList(callback)
}

/**
 * The check data is handed on without a null check, and the outcome arrives as a String in the
 * callback.
 */
fun CloudLiveCore.layoutCheck(data: GSLayoutCheckData?, call: BasicCallback<String>?) {
    cloudLive.layoutApi.layoutCheck(data,call)
}
