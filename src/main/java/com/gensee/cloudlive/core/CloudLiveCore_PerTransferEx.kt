/*
 * Extension functions that pass main-control and show handover requests from CloudLiveCore to
 * cloudLive.perTransferAPI unchanged. Each result comes back only as a Boolean through the
 * callback.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudsdk.http.callback.BasicCallback

fun CloudLiveCore.giveMainControlBack(callback: BasicCallback<Boolean>?) {
    cloudLive.perTransferAPI.giveMainControlBack(callback)
}

fun CloudLiveCore.takeBackMainControl(callback: BasicCallback<Boolean>?) {
    cloudLive.perTransferAPI.takeBackMainControl(callback)
}

/**
 * hostPwd goes on as given, nullable and unchecked; the password is neither stored nor inspected
 * here.
 */
fun CloudLiveCore.snatchMainControl(hostPwd: String?, callback: BasicCallback<Boolean>?) {
    cloudLive.perTransferAPI.snatchMainControl(hostPwd, callback)
}

fun CloudLiveCore.giveupMainControl(assistantId: String?, callback: BasicCallback<Boolean>?) {
    cloudLive.perTransferAPI.giveupMainControl(assistantId, callback)
}

fun CloudLiveCore.takeBackShow(callback: BasicCallback<Boolean>?) {
    cloudLive.perTransferAPI.takeBackShow(callback)
}

/**
 * guestId is forwarded without validation; takeBackShow above needs no id.
 */
fun CloudLiveCore.giveShow(guestId: String?, callback: BasicCallback<Boolean>?) {
    cloudLive.perTransferAPI.giveShow(guestId, callback)
}
