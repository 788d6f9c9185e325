/*
 * Receives live-room notifications through the SDK's GSLiveEvent interface, keeps a little room
 * state from them and relays them onward. Most handlers log the event and then call the same
 * method on each callback in the callbacks collection inherited from BaseEventImpl. A few post a
 * message on CLRxBus instead, some do both, and several only log. Handlers that change liveStatus,
 * mcUserId, scUserId or guestSeeAuth write the field before forwarding, so listeners reading it
 * see the new value.
 */
package com.gensee.cloudlive.core

import android.util.Log

import com.gensee.cloudlive.live.chat.CLSysMsgType
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.rx.LiveLeaveMsg
import com.gensee.cloudlive.rx.LiveSettingEvent
import com.gensee.cloudlive.rx.LoginRespInfo
import com.gensee.cloudlive.rx.MCMsg
import com.gensee.cloudlive.rx.ReconnectMsg
import com.gensee.cloudlive.rx.SCMsg
import com.gensee.cloudlive.rx.SysMsg
import com.gensee.cloudlive.utils.CLiveSharePreferences
import com.gensee.cloudsdk.core.GSLiveEvent
import com.gensee.cloudsdk.entity.GSAudience
import com.gensee.cloudsdk.entity.GSBrocadMsg
import com.gensee.cloudsdk.entity.GSUserInfo
import com.gensee.cloudsdk.http.bean.login.BroadcastSettingInfo
import com.gensee.cloudsdk.http.bean.login.LiveRoomTags
import com.gensee.cloudsdk.http.bean.login.WatchConfig
import com.gensee.cloudsdk.http.bean.login.pullstream.PullStreamUrl
import com.gensee.cloudsdk.http.param.MuteAudienceParam
import com.gensee.cloudsdk.util.GSLog
import com.calvovex.rtm.bean.GroupUserBaseInfo
import com.calvovex.rtm.bean.RoomOwnerChangeReason
import com.calvovex.rtm.bean.RoomUserPermission
import com.tencent.bugly.crashreport.CrashReport

class GSLiveEventImpl : BaseEventImpl<GSLiveEvent>(), GSLiveEvent {
    private val TAG = this.javaClass.simpleName
    /**
     * Seeded from the login response in onJoinLive, replaced by onGuestSeeAuth, and set back to 0
     * by release.
     */
    var guestSeeAuth = 0
    /**
     * Latest value given to onWatchConfig; null before the first one arrives and after release.
     */
    var config: WatchConfig? = null
    /**
     * Last status from onLiveStatus, read by isLiveStart; 0 before any status arrives and after
     * release.
     */
    var liveStatus = 0
    /**
     * Previous main-control user id, which onMainControlUserId compares with the own user id
     * before overwriting it.
     */
    var mcUserId: String? = ""
    /**
     * Previous showing user id, used the same way by onShowingUserId.
     */
    var scUserId: String? = ""

    fun isLiveStart(): Boolean {
       // status 2 means the live is running
       return liveStatus == 2
    }

    /**
     * Posts LoginRespInfo on CLRxBus before the callbacks run, so bus listeners see the join
     * result first; crash-report tagging happens last.
     */
    override fun onJoinLive(result: Int, msg: String?) {
        GSLog.d(TAG, "onJoinLive() called with: result = $result, msg = $msg")
        val data = CloudLiveCore.cloudLive.loginResponseData()
        // Falls back to 0 when there is no login response data.
        guestSeeAuth = data?.guestSeeAuth ?: 0
        // result 1 means the join succeeded
        if (result == 1) {
            // Only a successful join replaces the stored join parameters; a failed attempt leaves
            // the saved ones as they were.
            CLiveSharePreferences.putJoinParams(CloudLiveCore.cloudLive.joinParam)
        }
        CLRxBus.post(LoginRespInfo(result, msg))
        callbacks.forEach { callback ->
            callback.onJoinLive(result, msg)
        }
        // Builds the id as nickName-userId, e.g. nickname host and user id 1001 give host-1001;
        // with no login data the nickname part becomes the text null.
        CrashReport.setUserId("${CloudLiveCore.cloudLive.loginResponseData()?.nickName}-${CloudLiveCore.cloudLive.userId}")
    }

    /**
     * The status is stored before isLiveStart so the check uses the new value. LIVE_START is
     * posted each time status 2 arrives, repeats included, because the previous status is not
     * compared. Callbacks are notified for any status.
     */
    override fun onLiveStatus(status: Int) {
        liveStatus = status
        if (isLiveStart()) {
            CLRxBus.post(SysMsg(CLSysMsgType.LIVE_START))
        }
        GSLog.d(TAG, "onLiveStatus() called with: status = $status")
        callbacks.forEach { callback ->
            callback.onLiveStatus(status)
        }
    }

    override fun onRecord(status: Int) {
        GSLog.d(TAG, "onRecord() called with: status = $status")
        callbacks.forEach { callback ->
            callback.onRecord(status)
        }
    }

    /**
     * Forwards the argument unchanged, null included; the user and audience handlers that follow
     * do the same with their own arguments.
     */
    override fun onUserJoin(userInfo: GSUserInfo?) {
        GSLog.d(TAG, "onUserJoin() called with: userInfo = $userInfo")
        callbacks.forEach { callback ->
            callback.onUserJoin(userInfo)
        }
    }

    override fun onUserUpdate(userInfo: GSUserInfo?) {
        // Logs through android.util.Log directly rather than GSLog.
        Log.d(TAG, "onUserUpdate() called with: userInfo = $userInfo")
        callbacks.forEach { callback ->
            callback.onUserUpdate(userInfo)
        }
    }

    override fun onUserLeave(userInfo: GSUserInfo?) {
        GSLog.d(TAG, "onUserLeave() called with: userInfo = $userInfo")
        callbacks.forEach { callback ->
            callback.onUserLeave(userInfo)
        }
    }

    override fun onAudienceJoin(audienceInfo: GSAudience?) {
        GSLog.d(TAG, "onAudienceJoin() called with: audienceInfo = $audienceInfo")
        callbacks.forEach { callback ->
            callback.onAudienceJoin(audienceInfo)
        }
    }

    override fun onAudienceLeave(audienceInfo: GSAudience?) {
        GSLog.d(TAG, "onAudienceLeave() called with: audienceInfo = $audienceInfo")
        callbacks.forEach { callback ->
            callback.onAudienceLeave(audienceInfo)
        }
    }

    override fun onAudienceRemoved(audienceInfo: GSAudience?) {
        GSLog.d(TAG, "onAudienceRemoved() called with: audienceInfo = $audienceInfo")
        callbacks.forEach { callback ->
            callback.onAudienceRemoved(audienceInfo)
        }
    }

    override fun onAudienceUpdate(audienceInfo: GSAudience?) {
        GSLog.d(TAG, "onAudienceUpdate() called with: audienceInfo = $audienceInfo")
        callbacks.forEach { callback ->
            callback.onAudienceUpdate(audienceInfo)
        }
    }

    override fun onAudienceNameChanged(audienceInfo: GSAudience?) {
        GSLog.d(TAG, "onAudienceNameChanged() called with: audienceInfo = $audienceInfo")
        callbacks.forEach { callback ->
            callback.onAudienceNameChanged(audienceInfo)
        }
    }

    override fun onAudienceListChanged() {
        GSLog.d(TAG, "onAudienceListChanged() called with:")
        callbacks.forEach { callback ->
            callback.onAudienceListChanged()
        }
    }

    override fun onUserSilenceList(silenceList: MutableList<MuteAudienceParam.Info>?) {
        GSLog.d(TAG, "onUserSilenceList() called with: silenceList = $silenceList")
        callbacks.forEach { callback ->
            callback.onUserSilenceList(silenceList)
        }
    }

    override fun onBroadMsg(msg: GSBrocadMsg?) {
        GSLog.d(TAG, "onBroadMsg() called with: msg = $msg")
        callbacks.forEach { callback ->
            callback.onBroadMsg(msg)
        }
    }

    override fun onBroadMode(gsBrocadMsgMode: Int) {
        GSLog.d(TAG, "onBroadMode() called with: gsBrocadMsgMode = $gsBrocadMsgMode")
        callbacks.forEach { callback ->
            callback.onBroadMode(gsBrocadMsgMode)
        }
    }

    /**
     * Not forwarded to callbacks; the reason, possibly null, is only wrapped in a LiveLeaveMsg and
     * posted.
     */
    override fun onLiveLeave(reason: GSLiveEvent.YBLeaveReason?) {
        GSLog.d(TAG, "onLiveLeave() called with: reason = $reason")
        CLRxBus.post(LiveLeaveMsg(reason))
    }

    /**
     * Log-only, like the pull-stream URL and introduction handlers below; nothing is stored or
     * forwarded.
     */
    override fun onLiveTags(tags: MutableList<LiveRoomTags>?) {
        GSLog.d(TAG, "onLiveTags() called with: tags = $tags")
    }

    override fun onLivePullStreamUrl(streamUrl: PullStreamUrl?) {
        GSLog.d(TAG, "onLivePullStreamUrl() called with: streamUrl = $streamUrl")
    }

    /**
     * Posts a ReconnectMsg that carries no data; callbacks are not told.
     */
    override fun onLiveReconnecting() {
        GSLog.d(TAG, "onLiveReconnecting() called")
        CLRxBus.post(ReconnectMsg())
    }

    override fun onLiveIntroduce(introduce: String?) {
        GSLog.d(TAG, "onLiveIntroduce() called with: introduce = $introduce")
    }

    override fun onLiveSetting(settingInfo: BroadcastSettingInfo?) {
        GSLog.d(TAG, "onLiveSetting() called with: settingInfo = $settingInfo")
        // The event carries none of settingInfo, and callbacks are not called.
        CLRxBus.post(LiveSettingEvent())
    }

    /**
     * Posts MCMsg when this user held main control and loses it. Example: previous and own id both
     * A and new id B posts; new id A posts nothing; a null new id also posts. The check must come
     * before the assignment, or the previous holder would already be overwritten.
     */
    override fun onMainControlUserId(userId: String?) {
        GSLog.d(TAG, "onMainControlUserId() called with: userId = $userId")
        if (mcUserId == CloudLiveCore.getSelfUserId() && mcUserId != userId) {
            CLRxBus.post(MCMsg())
        }
        this.mcUserId = userId
        callbacks.forEach { callback ->
            callback.onMainControlUserId(userId)
        }
    }

    /**
     * Same pattern for the showing user, posting SCMsg.
     */
    override fun onShowingUserId(userId: String?) {
        GSLog.d(TAG, "onShowingUserId() called with: userId = $userId")
        if (scUserId == CloudLiveCore.getSelfUserId() && scUserId != userId) {
            CLRxBus.post(SCMsg())
        }
        this.scUserId = userId
        callbacks.forEach { callback ->
            callback.onShowingUserId(userId)
        }
    }

    override fun onUserCount(count: Int) {
        GSLog.d(TAG, "onUserCount() called with: count = $count")
        callbacks.forEach { callback ->
            callback.onUserCount(count)
        }
    }

    /**
     * Log-only; the flag is not kept. The handlers down to onLiveVideoSourceStop, apart from
     * onGuestSeeAuth, also only log.
     */
    override fun onUserConfig(isShow: Boolean) {
        GSLog.d(TAG, "onUserConfig() called with: isShow = $isShow")
    }

    override fun onRefreshManagerUserList() {
        GSLog.d(TAG, "onRefreshManagerUserList() called")
    }

    override fun onGuestSeeAuth(status: Int) {
        this.guestSeeAuth = status
        callbacks.forEach { callback ->
            callback.onGuestSeeAuth(status)
        }
        GSLog.d(TAG, "onGuestSeeAuth() called with: status = $status")
    }

    override fun onUserPermissionChanged(
            groupUserBaseInfo: GroupUserBaseInfo?,
            roomUserPermission: RoomUserPermission?,
            value: Int) {
        GSLog.d(TAG, "onUserPermissionChanged() called with: groupUserBaseInfo = $groupUserBaseInfo, roomUserPermission = $roomUserPermission, value = $value")
    }

    override fun onLiveVideoSourceSwitch(opType: Int) {
        GSLog.d(TAG, "onLiveVideoSourceSwitch() called with: opType = $opType")
    }

    override fun onLiveVideoSourceStop() {
        GSLog.d(TAG,"onLiveVideoSourceStop() called")
    }

    /**
     * Stored without logging or notifying callbacks, so only code reading config sees the change.
     */
    override fun onWatchConfig(config: WatchConfig?) {
        this.config = config
    }

    override fun onRoomOwnerChange(groupUserBaseInfo: GroupUserBaseInfo?, roomOwnerChangeReason: RoomOwnerChangeReason?) {
        GSLog.d(TAG, "onRoomOwnerChange() called with: groupUserBaseInfo = $groupUserBaseInfo, roomOwnerChangeReason = $roomOwnerChangeReason")
        callbacks.forEach { callback ->
            callback.onRoomOwnerChange(groupUserBaseInfo, roomOwnerChangeReason)
        }
    }

    override fun onSelfRoleChange() {
        GSLog.d(TAG, "onSelfRoleChange() called")
        callbacks.forEach { callback ->
            callback.onSelfRoleChange()
        }
    }

    /**
     * Base release runs first, then guestSeeAuth, liveStatus and config return to their initial
     * values.
     */
    override fun release() {
        super.release()
        guestSeeAuth = 0
        liveStatus = 0
        config = null
    }
}
