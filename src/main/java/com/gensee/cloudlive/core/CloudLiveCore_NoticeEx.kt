/*
 * Forwards notice operations from CloudLiveCore to cloudLive.noticeApi, passing each argument
 * unchanged. Results arrive only through the callbacks, and history uses its own NoticeCallback
 * type.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.http.callback.NoticeCallback

fun CloudLiveCore.noticeAdd(title: String?, isPublish: Boolean, callback: BasicCallback<Boolean>?) {
    cloudLive.noticeApi.noticeAdd(title, isPublish, callback)
}

fun CloudLiveCore.noticePublish(noticeId: String?, isPublish: Boolean, callback: BasicCallback<Boolean>?) {
    cloudLive.noticeApi.noticePublish(noticeId, isPublish, callback)
}

/**
 * mode is an Int passed through untouched; no set of allowed values is enforced here.
 */
fun CloudLiveCore.noticeChangeMode(mode: Int, callback: BasicCallback<Boolean>?) {
    cloudLive.noticeApi.noticeChangeMode(mode, callback)
}

fun CloudLiveCore.getNoticeHistory(callback: NoticeCallback?) {
    cloudLive.noticeApi.getNoticeHistory(callback)
}
