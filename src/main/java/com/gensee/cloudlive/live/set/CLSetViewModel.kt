/*
 * Backs a live-session settings screen. Each MutableLiveData starts from the current state held in
 * CloudLiveCore. The setter methods compare the requested value with that LiveData, call the
 * matching cloudLive API or chat flag, and then update the LiveData. Some update it right away and
 * some update it in a callback. The init block registers this object on the chat, live, video and
 * audio event sources. Events that concern these settings post new values, and every other event
 * is handed to one of the three delegates. onCleared must undo each registration made in init.
 */
package com.gensee.cloudlive.live.set

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.core.resetPublishConfiguration
import com.gensee.cloudlive.core.setMirror
import com.gensee.cloudlive.utils.extension.noOpDelegate
import com.gensee.cloudsdk.callback.GSAudioEvent
import com.gensee.cloudsdk.callback.GSChatEvent
import com.gensee.cloudsdk.callback.GSVideoEvent
import com.gensee.cloudsdk.core.GSLiveEvent
import com.gensee.cloudsdk.core.mic.YBAVStatus
import com.gensee.cloudsdk.entity.GSAudience
import com.gensee.cloudsdk.entity.GSBrocadMsg
import com.gensee.cloudsdk.entity.GSUserInfo
import com.gensee.cloudsdk.entity.chat.GSChatMsg
import com.gensee.cloudsdk.http.bean.login.BroadcastSettingInfo
import com.gensee.cloudsdk.http.bean.login.LiveRoomTags
import com.gensee.cloudsdk.http.bean.login.WatchConfig
import com.gensee.cloudsdk.http.bean.login.pullstream.PullStreamUrl
import com.gensee.cloudsdk.http.bean.setting.CloudConfiger
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.http.param.MuteAudienceParam
import com.gensee.cloudsdk.util.GSLog
import com.calvovex.rtc.internal.RESOLUTION
import com.calvovex.rtc.internal.VideoSourceType
import com.calvovex.rtm.bean.GroupUserBaseInfo
import com.calvovex.rtm.bean.RoomOwnerChangeReason
import com.calvovex.rtm.bean.RoomUserPermission

class CLSetViewModel : ViewModel(), GSChatEvent, GSVideoEvent, GSLiveEvent, GSAudioEvent {
    /**
     * The chat, live and audio delegates come from noOpDelegate(). They receive every event
     * callback that this screen does not turn into LiveData state.
     */
    private val chatDelegate: GSChatEvent = noOpDelegate()

    private val liveDelegate: GSLiveEvent = noOpDelegate()

    private val audioDelegate: GSAudioEvent = noOpDelegate()
    val TAG = "CLSetViewModel"

    var audioMainCtrl = MutableLiveData<Boolean>(CloudLiveCore.audioEventImpl.isAudioMainCtrl)
    var videoMainCtrl = MutableLiveData<Boolean>(CloudLiveCore.videoEventImpl.mainCtrlStatus)
    var videoMirror = MutableLiveData<Boolean>(CloudLiveCore.streamEventImpl.isMirror)
    var resolutionLiveData = MutableLiveData<RESOLUTION>(
        CloudLiveCore.streamEventImpl.localStreamConfiguration.resolution
    )
    var audioTalk = MutableLiveData<Boolean>(CloudLiveCore.audioEventImpl.isAduioTalkEnalbe)
    /**
     * The value is stored inverted, so true means chat is disabled. It starts as the negation of
     * isChatEnable.
     */
    var chatUnable = MutableLiveData<Boolean>(!CloudLiveCore.chatEventImpl.isChatEnable)

    // 嘉宾是否可查看观众列表
    var guestShowAudience =
        MutableLiveData<Boolean>(CloudLiveCore.liveEventImpl.guestSeeAuth == 1)
    var filterShortMsg =
        MutableLiveData<Boolean>(CloudLiveCore.chatEventImpl.filterShortMsg)
    var isReceiveAudience =
        MutableLiveData(CloudLiveCore.chatEventImpl.isReceiveAudience)
    var isReceiveGuest = MutableLiveData(CloudLiveCore.chatEventImpl.isReceiveGuest)
    var isReceiveAssistant = MutableLiveData(CloudLiveCore.chatEventImpl.isReceiveAssistant)
    var isReceiveAnchor = MutableLiveData(CloudLiveCore.chatEventImpl.isReceiveAnchor)
    /**
     * Stays null until getConfiger succeeds.
     */
    var cloudConfiger = MutableLiveData<CloudConfiger?>(null)
    var mainCtrlRight = MutableLiveData(CloudLiveCore.cloudLive.isSelfMainControll)

    /**
     * The resolution is written into the shared localStreamConfiguration object in place, and the
     * camera publish configuration is then reset with it. The LiveData is posted only after that
     * reset call. Passing the resolution already shown just logs a message, so the publish
     * configuration is not rebuilt.
     */
    fun changeResolution(resolution: RESOLUTION) {
        GSLog.d(TAG, "changeResolution resolution $resolution")
        if (resolutionLiveData.value != resolution) {
            val localStreamConfiguration =
                CloudLiveCore.streamEventImpl.localStreamConfiguration
            localStreamConfiguration.resolution = resolution
            CloudLiveCore.resetPublishConfiguration(
                VideoSourceType.CAMERA,
                localStreamConfiguration
            )
            resolutionLiveData.postValue(resolution)
        } else {
            GSLog.d(TAG, "changeResolution not change,so unset")
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread. The LiveData is set right after the
     * request is sent. A later onMicMainControlStatus event then posts whatever state the SDK
     * reports.
     */
    fun audioMainCtrl(isMain: Boolean) {
        if (audioMainCtrl.value != isMain) {
            CloudLiveCore.cloudLive.setMicCtrlEnable(isMain)
            audioMainCtrl.value = isMain
        }
    }

    /**
     * Same pattern as audioMainCtrl. The value set here can later be replaced by
     * onCameraMainControlStatus.
     */
    fun videoMainCtrl(isMain: Boolean) {
        if (videoMainCtrl.value != isMain) {
            CloudLiveCore.cloudLive.setCameraCtrlEnable(isMain)
            videoMainCtrl.value = isMain
        }
    }

    /**
     * Passes 1 as the first argument to setMirror. The LiveData is set on the main thread right
     * after that call returns.
     */
    fun videoRecordMirror(isMirror: Boolean) {
        if (videoMirror.value != isMirror) {
            CloudLiveCore.setMirror(1, isMirror)
            videoMirror.value = isMirror
        }
    }

    /**
     * The boolean is sent as a status code: open maps to 0 and closed maps to 1. The LiveData is
     * not touched until the callback runs. On failure it posts !isOpen, which restores the
     * previous value. For example, if talk is currently false and a request to open fails, false
     * is posted again.
     */
    fun audioTalkOpen(isOpen: Boolean) {
        if (audioTalk.value != isOpen) {
            CloudLiveCore.cloudLive.voipApi.voipStatusChange(
                if (isOpen) 0 else 1,
                object : BasicCallback<Boolean?> {
                    override fun onSuccess(t: Boolean?) {
                        audioTalk.postValue(isOpen)
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        audioTalk.postValue(!isOpen)
                    }
                })
        }
    }

    /**
     * Sends the inverse of unable as the enable flag and leaves chatUnable unchanged. The switch
     * only changes when onChatEnable arrives, so if that event never comes, the LiveData keeps its
     * old value.
     */
    fun chatUnble(unable: Boolean) {
        if (chatUnable.value != unable) {
            CloudLiveCore.cloudLive.chatApi.setChatEnable(!unable)
        }
    }

    override fun onChatEnable(enable: Boolean) {
        // Inverts the flag again to match the meaning of chatUnable.
        chatUnable.postValue(!enable)
    }

    /**
     * Follows the same confirm-then-post flow as audioTalkOpen. A failure posts the opposite of
     * the request, which is the value the LiveData held before.
     */
    fun guestShowAudienceList(isShow: Boolean) {
        if (guestShowAudience.value != isShow) {
            CloudLiveCore.cloudLive.guestSeeAuth(isShow, object : BasicCallback<Boolean?> {
                override fun onSuccess(t: Boolean?) {
                    GSLog.d(TAG, "guestShowAudienceList onSuccess $isShow")
                    guestShowAudience.postValue(isShow)
                }

                override fun onFail(code: Int, errorMsg: String) {
                    GSLog.d(TAG, "guestShowAudienceList onFail $isShow")
                    guestShowAudience.postValue(!isShow)
                }
            })
        }
    }

    /**
     * Has no equality check, so each call posts and writes the value. The chat event flag changes
     * at once, while the LiveData updates later through postValue.
     */
    fun filterShortMsg(isFilter: Boolean) {
        filterShortMsg.postValue(isFilter)
        CloudLiveCore.chatEventImpl.filterShortMsg = isFilter
    }

    /**
     * The argument is stored as-is into isReceiveAssistant, so true means assistant messages are
     * received.
     */
    fun chatReceiveAssistant(isFilter: Boolean) {
        isReceiveAssistant.postValue(isFilter)
        CloudLiveCore.chatEventImpl.isReceiveAssistant = isFilter
    }

    /**
     * Posts the value and writes it into the audience receive flag, with no check for a change.
     */
    fun chatReceiveAudience(isFilter: Boolean) {
        isReceiveAudience.postValue(isFilter)
        CloudLiveCore.chatEventImpl.isReceiveAudience = isFilter
    }

    /**
     * Posts the value and writes it into the guest receive flag, with no check for a change.
     */
    fun chatReceiveGuest(isFilter: Boolean) {
        isReceiveGuest.postValue(isFilter)
        CloudLiveCore.chatEventImpl.isReceiveGuest = isFilter
    }

    /**
     * Posts the value and writes it into the anchor receive flag, with no check for a change.
     */
    fun chatReceiveAnchor(isReceive: Boolean) {
        isReceiveAnchor.postValue(isReceive)
        CloudLiveCore.chatEventImpl.isReceiveAnchor = isReceive
    }

    /**
     * Ignores result and msg. After a join, it re-reads guestSeeAuth from the login response and
     * posts true only when that value equals 1.
     */
    override fun onJoinLive(result: Int, msg: String?) {
        guestShowAudience.postValue(CloudLiveCore.cloudLive.loginResponseData().guestSeeAuth == 1)
    }

    /**
     * A successful response is posted as-is, even when it is null. A failure only logs, so
     * cloudConfiger keeps its earlier value.
     */
    fun getConfiger() {
        CloudLiveCore.cloudLive.getCloudSetting(object : BasicCallback<CloudConfiger> {
            override fun onFail(code: Int, errorMsg: String?) {
                GSLog.d(TAG, "bindData getCloudSetting onFail")
            }

            override fun onSuccess(t: CloudConfiger?) {
                GSLog.d(TAG, "bindData getCloudSetting $t")
                cloudConfiger.postValue(t)
            }
        })
    }

    /**
     * This block comes after every property initializer. Kotlin runs initializers in textual
     * order, so all LiveData fields exist before any event can reach this object. Moving it higher
     * would let an early callback see those fields as null.
     */
    init {
        CloudLiveCore.chatEventImpl.addCallback(this)
        CloudLiveCore.liveEventImpl.addCallback(this)
        CloudLiveCore.videoEventImpl.addCallback(this)
        CloudLiveCore.audioEventImpl.addCallback(this)
    }

    /**
     * Removes this object from the same four event sources it joined in init. Without this, those
     * long-lived objects would keep the cleared ViewModel and keep posting to its LiveData.
     */
    override fun onCleared() {
        CloudLiveCore.chatEventImpl.removeCallback(this)
        CloudLiveCore.liveEventImpl.removeCallback(this)
        CloudLiveCore.videoEventImpl.removeCallback(this)
        CloudLiveCore.audioEventImpl.removeCallback(this)
        super.onCleared()
    }

    /**
     * An SDK event that overrides any optimistic or rolled-back value set by audioTalkOpen.
     */
    override fun onAudioTalkEnable(enable: Boolean) {
        audioTalk.postValue(enable)
    }

    /**
     * Live events that do not affect this screen's settings are passed straight through to
     * liveDelegate, with their arguments unchanged.
     */
    override fun onBroadMode(mode: Int) {
        liveDelegate.onBroadMode(mode)
    }

    override fun onShowingUserId(userId: String?) {
        liveDelegate.onShowingUserId(userId)
    }

    override fun onCameraMainControlStatus(main: Boolean) {
        // Video main-control events have no delegate and update videoMainCtrl directly.
        videoMainCtrl.postValue(main)
    }

    override fun onUserJoin(gsUserInfo: GSUserInfo?) {
        liveDelegate.onUserJoin(gsUserInfo)
    }

    override fun onUserUpdate(gsUserInfo: GSUserInfo?) {
        liveDelegate.onUserUpdate(gsUserInfo)
    }

    override fun onUserLeave(gsUserInfo: GSUserInfo?) {
        liveDelegate.onUserLeave(gsUserInfo)
    }

    /**
     * Chat message events are forwarded to chatDelegate. Only onChatEnable updates a LiveData in
     * this class.
     */
    override fun onChatMsg(gsChatMsg: GSChatMsg?) {
        chatDelegate.onChatMsg(gsChatMsg)
    }

    override fun onUserCount(userCount: Int) {
        liveDelegate.onUserCount(userCount)
    }

    override fun onBroadMsg(brocadMsg: GSBrocadMsg?) {
        liveDelegate.onBroadMsg(brocadMsg)
    }

    override fun onRecord(record: Int) {
        liveDelegate.onRecord(record)
    }

    override fun onRefreshManagerUserList() {
        liveDelegate.onRefreshManagerUserList()
    }

    override fun onLiveSetting(broadcastSettingInfo: BroadcastSettingInfo?) {
        liveDelegate.onLiveSetting(broadcastSettingInfo)
    }

    /**
     * Audio events other than talk-enable and mic main-control are forwarded to audioDelegate.
     */
    override fun onVoipUserchange() {
        audioDelegate.onVoipUserchange()
    }

    override fun onApplyingAudioTalk() {
        audioDelegate.onApplyingAudioTalk()
    }

    override fun onOpenAudioTalk() {
        audioDelegate.onOpenAudioTalk()
    }

    override fun onRejectAudioTalk() {
        audioDelegate.onRejectAudioTalk()
    }

    override fun onCloseAudioTalk() {
        audioDelegate.onCloseAudioTalk()
    }

    override fun onLiveLeave(leaveReason: GSLiveEvent.YBLeaveReason?) {
        liveDelegate.onLiveLeave(leaveReason)
    }

    override fun onLiveReconnecting() {
        liveDelegate.onLiveReconnecting()
    }

    override fun onLivePullStreamUrl(pullStreamUrl: PullStreamUrl?) {
        liveDelegate.onLivePullStreamUrl(pullStreamUrl)
    }

    override fun onLiveStatus(status: Int) {
        liveDelegate.onLiveStatus(status)
    }

    override fun onLiveTags(tags: MutableList<LiveRoomTags>?) {
        liveDelegate.onLiveTags(tags)
    }

    override fun onLiveVideoSourceStop() {
        liveDelegate.onLiveVideoSourceStop()
    }

    override fun onLiveVideoSourceSwitch(videoType: Int) {
        liveDelegate.onLiveVideoSourceSwitch(videoType)
    }

    override fun onMicMainControlStatus(isMain: Boolean) {
        // Posts the mic main-control status reported by the SDK, which may differ from the value
        // set earlier by audioMainCtrl.
        audioMainCtrl.postValue(isMain)
    }

    override fun onSelfRoleChange() {
        liveDelegate.onSelfRoleChange()
    }

    override fun onUserConfig(config: Boolean) {
        liveDelegate.onUserConfig(config)
    }

    override fun onUserPermissionChanged(
        userInfo: GroupUserBaseInfo,
        permission: RoomUserPermission?,
        status: Int
    ) {
        liveDelegate.onUserPermissionChanged(userInfo, permission, status)
    }

    override fun onUserSilenceList(silenceList: MutableList<MuteAudienceParam.Info?>?) {
        liveDelegate.onUserSilenceList(silenceList)
    }

    override fun onRoomOwnerChange(userInfo: GroupUserBaseInfo?, reason: RoomOwnerChangeReason?) {
        liveDelegate.onRoomOwnerChange(userInfo, reason)
    }

    override fun onBeginOpenAudioTalk() {
        audioDelegate.onBeginOpenAudioTalk()
    }

    override fun onAudioTalkFailure(errorCode: YBAVStatus?) {
        audioDelegate.onAudioTalkFailure(errorCode)
    }

    /**
     * Any status other than 1 is shown as false. For example, a status of 0 or 2 both clear the
     * switch.
     */
    override fun onGuestSeeAuth(status: Int) {
        GSLog.d(TAG, "guestShowAudienceList $status")
        guestShowAudience.postValue(status == 1)
    }

    override fun onMsgDelete(msgId: String?) {
        chatDelegate.onMsgDelete(msgId)
    }

    override fun onMsgDeleteByUserId(userId: String?) {
        chatDelegate.onMsgDeleteByUserId(userId)
    }

    override fun onMsgRecall(msgId: String?) {
        chatDelegate.onMsgRecall(msgId)
    }

    override fun onChatVerifyPass(messages: MutableList<GSChatMsg>?) {
        chatDelegate.onChatVerifyPass(messages)
    }

    override fun onHighlight(msgId: String, isHight: Boolean) {
        chatDelegate.onHighlight(msgId, isHight)
    }

    override fun onMsgTop(msgTopId: String?, isTop: Boolean) {
        chatDelegate.onMsgTop(msgTopId, isTop)
    }

    override fun onAudienceListChanged() {
        liveDelegate.onAudienceListChanged()
    }

    override fun onChatVerify(messages: MutableList<GSChatMsg>?) {
        chatDelegate.onChatVerify(messages)
    }

    override fun onAudienceJoin(gsAudience: GSAudience?) {
        liveDelegate.onAudienceJoin(gsAudience)
    }

    override fun onAudienceRemoved(gsAudience: GSAudience?) {
        liveDelegate.onAudienceRemoved(gsAudience)
    }

    override fun onChatAudit(chatAuditStatus: Boolean) {
        chatDelegate.onChatAudit(chatAuditStatus)
    }

    override fun onUserChatEnable(targetId: String?, isBan: Boolean) {
        chatDelegate.onUserChatEnable(targetId, isBan)
    }

    override fun onAudienceUpdate(gsAudience: GSAudience?) {
        liveDelegate.onAudienceUpdate(gsAudience)
    }

    override fun onLiveIntroduce(introduce: String?) {
        liveDelegate.onLiveIntroduce(introduce)
    }

    override fun onAudienceLeave(gsAudience: GSAudience?) {
        liveDelegate.onAudienceLeave(gsAudience)
    }

    override fun onAudienceNameChanged(audience: GSAudience?) {
        liveDelegate.onAudienceNameChanged(audience)
    }

    override fun onWatchConfig(watchConfig: WatchConfig?) {
        liveDelegate.onWatchConfig(watchConfig)
    }

    /**
     * Ignores the userId argument. It re-reads whether this user holds main control and posts that
     * result.
     */
    override fun onMainControlUserId(userId: String) {
        mainCtrlRight.postValue(CloudLiveCore.cloudLive.isSelfMainControll)
    }

    override fun onLiveRoomMicDisable() {
        audioDelegate.onLiveRoomMicDisable()
    }
}
