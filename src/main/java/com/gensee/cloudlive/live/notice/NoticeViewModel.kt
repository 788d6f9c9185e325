/*
 * Holds notice state for the live room: it registers itself as a live-event listener when created
 * and unregisters in onCleared. It implements GSLiveEvent through noOpDelegate, so only the
 * overridden callbacks act. Broadcast-mode and broadcast-message events trigger a reload of the
 * notice history. Results and live status reach observers through LiveData via postValue, which
 * accepts calls from background threads. Adding or publishing a notice reloads the history on
 * success, and failures leave all state unchanged.
 */
package com.gensee.cloudlive.live.notice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.utils.extension.noOpDelegate
import com.gensee.cloudsdk.core.GSLiveEvent
import com.gensee.cloudsdk.entity.GSBrocadMsg
import com.gensee.cloudsdk.http.bean.notice.Notice
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.http.callback.NoticeCallback

class NoticeViewModel : ViewModel(), GSLiveEvent by noOpDelegate() {
    val noticeMode = MutableLiveData(0)
    var noticeMsg = MutableLiveData<GSBrocadMsg?>(null)
    var notice = MutableLiveData<Notice?>(null)
    /**
     * Seeded with the core's current status so isLiving has an answer before the first
     * onLiveStatus callback arrives.
     */
    var liveState = MutableLiveData<Int>(CloudLiveCore.liveEventImpl.liveStatus)

    init {
        // Pairs with removeCallback in onCleared; without that removal the core would keep this
        // ViewModel after its owner is gone.
        CloudLiveCore.liveEventImpl.addCallback(this)
    }

    override fun onCleared() {
        CloudLiveCore.liveEventImpl.removeCallback(this)
        super.onCleared()
    }

    override fun onBroadMode(mode: Int) {
        // Both broadcast events ignore their payload and reload the whole history instead.
        getNoticeList()
    }

    override fun onBroadMsg(msg: GSBrocadMsg?) {
        getNoticeList()
    }

    override fun onLiveStatus(status: Int) {
        liveState.postValue(status)
    }

    fun isLiving(): Boolean {
        // Reads the last dispatched value, so a postValue still pending is not seen yet. The
        // method returns true only for status 2, and null gives false.
        return liveState.value != null && liveState.value == 2
    }

    fun switchMuti() {
        CloudLiveCore.cloudLive.getNoticeApi().noticeChangeMode(1, null)
    }

    fun getNoticeList() {
        CloudLiveCore.cloudLive.getNoticeApi().getNoticeHistory(object : NoticeCallback {
            override fun onSuccess(t: Notice?) {
                // A null result keeps the previous notice rather than clearing it.
                t?.run {
                    notice.postValue(t)
                }
            }

            override fun onFail(code: Int, errorMsg: String?) {
            }

        })
    }

    fun addNotice(content: String, pub: Boolean) {
        // The Boolean result is not checked; any success reply reloads the history so notice
        // includes the new entry.
        CloudLiveCore.cloudLive.getNoticeApi().noticeAdd(content, pub, object : BasicCallback<Boolean> {
            override fun onSuccess(t: Boolean?) {
                getNoticeList()
            }

            override fun onFail(code: Int, errorMsg: String?) {
            }

        })
    }

    fun publishNotice(id: String?, b: Boolean) {
        CloudLiveCore.cloudLive.getNoticeApi().noticePublish(id, b, object : BasicCallback<Boolean> {
            override fun onSuccess(t: Boolean?) {
                getNoticeList()
            }

            override fun onFail(code: Int, errorMsg: String?) {
            }

        })
    }
}
