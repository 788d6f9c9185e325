/*
 * Exposes the lod operations of cloudLive.lodApi on CloudLiveCore. It lists resources, starts
 * playback by resource id and file name, and acts on a LodPlayInfo to switch mode, pause, resume,
 * seek or stop, with volume, delete and upload alongside. Each function is a one-line pass-through
 * that keeps no state and enforces no call order or argument checks. Results arrive only through
 * the callback.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudsdk.entity.lod.LodPlayInfo
import com.gensee.cloudsdk.http.bean.resource.ResourceResult
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.http.callback.UploadCallback

fun CloudLiveCore.getLodList(callback: BasicCallback<MutableList<ResourceResult>>?) {
    cloudLive.lodApi.getLodList(callback)
}

fun CloudLiveCore.lodPlay(
    resourceId: String?,
    fileName: String?,
    isLoop: Boolean,
    callback: BasicCallback<Boolean>?
) {
    cloudLive.lodApi.lodPlay(resourceId, fileName, isLoop, callback)
}

fun CloudLiveCore.lodModeSwitch(
    lodPlayInfo: LodPlayInfo?,
    isLoop: Boolean,
    callback: BasicCallback<Boolean>?
) {
    cloudLive.lodApi.lodModeSwitch(lodPlayInfo, isLoop, callback)
}

fun CloudLiveCore.lodPause(
    lodPlayInfo: LodPlayInfo?,
    callback: BasicCallback<Boolean>?
) {
    cloudLive.lodApi.lodPause(lodPlayInfo, callback)
}

fun CloudLiveCore.lodResume(
    lodPlayInfo: LodPlayInfo?,
    callback: BasicCallback<Boolean>?
) {
    cloudLive.lodApi.lodResume(lodPlayInfo, callback)
}

fun CloudLiveCore.lodStop(
    lodPlayInfo: LodPlayInfo?,
    callback: BasicCallback<Boolean>?
) {
    cloudLive.lodApi.lodStop(lodPlayInfo, callback)
}

/**
 * timeStamp is forwarded untouched, with no range check against the resource length here.
 */
fun CloudLiveCore.lodSeek(
    lodPlayInfo: LodPlayInfo?, timeStamp: Long, callback: BasicCallback<Boolean>?
) {
    cloudLive.lodApi.lodSeek(lodPlayInfo, timeStamp, callback)
}

/**
 * size goes to lodApi with no clamping to a range, and this callback is typed for a String result
 * rather than the Boolean used by the playback calls.
 */
fun CloudLiveCore.lodVolume(
    size: Int, callback: BasicCallback<String>?
) {
    cloudLive.lodApi.lodVolume(size, callback)
}

fun CloudLiveCore.lodDelete(
    resourceId: String?, callback: BasicCallback<Boolean>?
) {
    cloudLive.lodApi.lodDelete(resourceId, callback)
}
/**
 * Upload reports through UploadCallback instead of BasicCallback; path is nullable and is passed
 * on unchecked.
 */
fun CloudLiveCore.lodUpload(
    path: String?, callback: UploadCallback?
) {
    cloudLive.lodApi.lodUpload(path, callback)
}
