/*
 * Singleton that owns one GSCloudLive instance and one event handler per feature. It registers
 * every handler when the object is first accessed, so callbacks added to those handlers later
 * receive SDK events. joinLive forwards to the SDK and then initialises liveModel, and release()
 * lets each handler and the model clean up. The other methods read identity from the SDK or
 * forward requests with the caller's callback unchanged.
 */
package com.gensee.cloudlive.core

import android.content.Context
import android.util.Log
import com.gensee.cloudsdk.core.GSCloudLive
import com.gensee.cloudsdk.entity.joinparam.GSJoinParam
import com.gensee.cloudsdk.http.bean.login.ConfStatisticsInfo
import com.gensee.cloudsdk.http.bean.login.LoginResponseData
import com.gensee.cloudsdk.http.callback.BasicCallback

/**
 * 维持用户身份，登录到直播间，事件监听，直播状态维护
 */
object CloudLiveCore {

    const val switchEnvForTest = false

    val TAG = javaClass.simpleName

    val cloudLive = GSCloudLive()

    val audioEventImpl = GSAudioEventImpl()

    val videoEventImpl = GSVideoEventImpl()

    val chatEventImpl = GSChatEventImpl()

    val liveEventImpl = GSLiveEventImpl()

    val docEventImpl = GSDocEventImpl()

    val streamEventImpl = GSStreamEventImpl()

    val paperEventImpl = GSPaperEventImpl()

    val answerSheetEventImpl = GSAnswerSheetEventImpl()

    val raffleEventImpl = GSRaffleEventImpl()

    val liveModel = LiveViewModel()

    /**
     * Runs once, on first access to CloudLiveCore. The handlers are therefore registered before
     * any joinLive call can be made through this object.
     */
    init {
        cloudLive.registerGSLiveEvent(liveEventImpl)
        cloudLive.registerGSAudioEvent(audioEventImpl)
        cloudLive.registerGSVideoEvent(videoEventImpl)
        cloudLive.registerGSChatEvent(chatEventImpl)
        cloudLive.registerGSDocEvent(docEventImpl)
        cloudLive.registerGSStreamEvent(streamEventImpl)
        cloudLive.registerGSPaperEvent(paperEventImpl)
        cloudLive.registerGSAnswerSheetEvent(answerSheetEventImpl)
        cloudLive.registerGSRaffleEvent(raffleEventImpl)
    }

    fun joinLive(context: Context, joinParam: GSJoinParam) {
        Log.d(TAG, "joinLive() called with: context = $context, joinParam = $joinParam")
        // applicationContext is used rather than the caller's context, so an Activity passed in is
        // not what reaches the SDK.
        cloudLive.joinLive(context.applicationContext, joinParam)
        liveModel.init()
    }

    fun leave() {
        Log.d(TAG, "leave() called")
        cloudLive.leave()
    }

    fun getSelfUserId(): String {
        Log.d(TAG, "getSelfUserId() called")
        // A null id from the SDK becomes an empty string, so callers and the comparisons below
        // always get a non-null String.
        return cloudLive.selfUserId ?: ""
    }

    fun getWebcastId(): String {
        Log.d(TAG, "getWebcastid() called")
        return cloudLive.webcastId
    }

    /**
     * Each role check compares the raw role code with one fixed value and does not consult the
     * SDK.
     */
    fun isAnchor(role: Int): Boolean {
        return role == 6
    }

    fun isGuest(role: Int): Boolean {
        return role == 7
    }

    fun isAudience(role: Int): Boolean {
        return role == 5
    }

    fun isAssistant(role: Int): Boolean {
        return role == 8
    }

    fun isSelfAnchor() = cloudLive.isSelfAnchor

    fun isSelfGuest() = cloudLive.isSelfGuest

    /**
     * Each call goes through getSelfUserId, so it logs every time it is evaluated.
     */
    fun hasCtl() = getSelfUserId() == cloudLive.mcUserId

    fun hasShare() = getSelfUserId() == cloudLive.msUserId

    fun isSelf(userId: String) = getSelfUserId() == userId

    fun getConfStatistics(webcastId: String, confId: String, callback: BasicCallback<ConfStatisticsInfo>) =
        cloudLive.getConfStatistics(webcastId, confId, callback)

    fun getWebcastInfo(liveId: String, webcastInfoCallback: BasicCallback<LoginResponseData>) =
        cloudLive.getWebcastInfo(liveId, webcastInfoCallback)

    fun authorOrGuestCheck(password: String, liveId: String, callback: BasicCallback<Int>) =
        cloudLive.authorOrGuestCheck(password, liveId, callback)

    fun kickOutAudience(uid: String, basicCallback: BasicCallback<Boolean>) =
        cloudLive.kickOutAudience(uid, basicCallback)

    /**
     * Only asks the handlers and the model to clean up. It neither calls leave() nor unregisters
     * the handlers from cloudLive.
     */
    fun release() {
        audioEventImpl.release()
        videoEventImpl.release()
        chatEventImpl.release()
        liveEventImpl.release()
        docEventImpl.release()
        streamEventImpl.release()
        paperEventImpl.release()
        answerSheetEventImpl.release()
        raffleEventImpl.release()
        liveModel.onCleared()
    }
}
