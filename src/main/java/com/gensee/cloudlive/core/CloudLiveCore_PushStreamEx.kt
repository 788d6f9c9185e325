/*
 * Forwards push-stream actions from CloudLiveCore to cloudLive.pushStreamAPI: listing through
 * PushStreamListCallback, a general start, and per-item start, stop, delete, create and edit. Item
 * calls take a pushStreamId, create takes a PushStreamSettingInfo and edit takes a
 * PushStreamEditInfo. Nothing is validated or cached here.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudsdk.entity.pushstream.PushStreamEditInfo
import com.gensee.cloudsdk.entity.pushstream.PushStreamSettingInfo
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.http.callback.PushStreamListCallback

fun CloudLiveCore.getPushStreamList(callback:PushStreamListCallback?){
    cloudLive.pushStreamAPI.getPushStreamList(callback)
}

/**
 * pushStreamStart takes no stream id, unlike pushStreamItemStart below, so it names no single
 * item.
 */
fun CloudLiveCore.pushStreamStart(callback: BasicCallback<Boolean>?){
    cloudLive.pushStreamAPI.pushStreamStart(callback)
}
fun CloudLiveCore.pushStreamItemStart(pushStreamId: String?, callback: BasicCallback<Boolean>?){
    cloudLive.pushStreamAPI.pushStreamItemStart(pushStreamId, callback)
}
fun CloudLiveCore.pushStreamItemStop(pushStreamId: String?,callback: BasicCallback<Boolean>?){
    cloudLive.pushStreamAPI.pushStreamItemStop(pushStreamId, callback)
}
fun CloudLiveCore.pushStreamItemDelete(pushStreamId: String?,callback: BasicCallback<Boolean>?){
    cloudLive.pushStreamAPI.pushStreamItemDelete(pushStreamId,callback)
}
/**
 * Creation and editing take different info types, so one object cannot be reused for both without
 * conversion.
 */
fun CloudLiveCore.pushStreamItemCreate(streamInfo: PushStreamSettingInfo?,callback: BasicCallback<Boolean>?){
    cloudLive.pushStreamAPI.pushStreamItemCreate(streamInfo,callback)
}
fun CloudLiveCore.pushStreamItemEdit(streamInfo: PushStreamEditInfo?,callback: BasicCallback<Boolean>?){
    cloudLive.pushStreamAPI.pushStreamItemEdit(streamInfo,callback)
}
