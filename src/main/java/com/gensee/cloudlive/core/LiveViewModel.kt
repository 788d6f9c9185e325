/*
 * Turns events from the live-room SDK into LiveData fields that a UI observes, and sends camera,
 * mic, recording, webcast and gift requests back through CloudLiveCore. init registers this object
 * as the stream, live and audio callback and adds anonymous listeners for participants, praise,
 * gifts and roll calls; onCleared removes the three callbacks and reset restores every field to
 * its default. Most state lives in userList, one shared mutable list of manager and audience
 * entries. Changes to it are posted to the main thread through mainHandler, and then the list is
 * assigned to itself so that observers are notified. Many GSLiveEvent and GSAudioEvent methods
 * only forward to the no-op delegates declared at the top.
 */
package com.gensee.cloudlive.core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.gensee.cloudlive.R
import com.gensee.cloudlive.live.RMBformat
import com.gensee.cloudlive.live.chat.CLSysMsgType
import com.gensee.cloudlive.live.signal.Stats
import com.gensee.cloudlive.live.third.LiveSwitchOp
import com.gensee.cloudlive.live.users.UserInfo
import com.gensee.cloudlive.live.users.UserType
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.rx.HostChange
import com.gensee.cloudlive.rx.SysMsg
import com.gensee.cloudlive.utils.ActivityManager
import com.gensee.cloudlive.utils.GenseeToast
import com.gensee.cloudlive.utils.extension.noOpDelegate
import com.gensee.cloudsdk.callback.GSAudioEvent
import com.gensee.cloudsdk.callback.GSGiftEvent
import com.gensee.cloudsdk.callback.GSRollCallEvent
import com.gensee.cloudsdk.callback.GSStreamEvent
import com.gensee.cloudsdk.callback.GSUserEvent
import com.gensee.cloudsdk.core.GSLiveEvent
import com.gensee.cloudsdk.core.GSLiveEvent.CtrlStatus
import com.gensee.cloudsdk.core.GSLiveEvent.YBLeaveReason
import com.gensee.cloudsdk.core.mic.YBAVStatus
import com.gensee.cloudsdk.entity.GSAudience
import com.gensee.cloudsdk.entity.GSBrocadMsg
import com.gensee.cloudsdk.entity.GSGiftInfo
import com.gensee.cloudsdk.entity.GSRewardRecordParam
import com.gensee.cloudsdk.entity.GSRollCall
import com.gensee.cloudsdk.entity.GSUserInfo
import com.gensee.cloudsdk.entity.chat.GSChatMsg
import com.gensee.cloudsdk.http.bean.chat.Content
import com.gensee.cloudsdk.http.bean.gift.RewardRecord
import com.gensee.cloudsdk.http.bean.gift.RewardRecordData
import com.gensee.cloudsdk.http.bean.login.BroadcastSettingInfo
import com.gensee.cloudsdk.http.bean.login.LiveRoomTags
import com.gensee.cloudsdk.http.bean.login.WatchConfig
import com.gensee.cloudsdk.http.bean.login.pullstream.PullStreamUrl
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.http.param.MuteAudienceParam
import com.gensee.cloudsdk.util.GSLog
import com.github.promeg.pinyinhelper.Pinyin
import com.calvovex.rtc.bean.RemoteStreamWrapper
import com.calvovex.rtc.bean.StreamContain
import com.calvovex.rtc.bean.StreamStatus
import com.calvovex.rtm.bean.GroupUserBaseInfo
import com.calvovex.rtm.bean.RoomOwnerChangeReason
import com.calvovex.rtm.bean.RoomUserPermission
import com.calvovex.rtm.util.GsonUtil
import java.text.SimpleDateFormat

class LiveViewModel : GSStreamEvent, GSLiveEvent, GSAudioEvent {

    /**
     * The forwarding overrides at the end of the class pass their events here and do nothing else.
     */
    private val liveDelegate: GSLiveEvent = noOpDelegate()

    private val audioDelegate: GSAudioEvent = noOpDelegate()

    private val TAG: String = "LiveViewModel"
    /**
     * Null means the local camera state is not known yet, and switchCamera then does nothing. It
     * is set only from the unmute/mute success callbacks or from onStreamUpdate for the local
     * user.
     */
    val cameraStatus = MutableLiveData<Boolean?>(null)
    val micStatus = MutableLiveData<Boolean?>(null)
    val recordStatus = MutableLiveData<CtrlStatus>(CtrlStatus.STOP)
    val liveStatus = MutableLiveData<Int>(0)
    val praiseCount = MutableLiveData<Int>(0)
    val gift = MutableLiveData<RewardRecordData?>(null)
    /**
     * The same list instance is mutated in place for the whole session. Observers learn of a
     * change only when the list is reassigned to itself on the main thread. Entries of type
     * AUDIENCE carry audience and entries of type MANAGER carry manager.
     */
    val userList = MutableLiveData<MutableList<UserInfo>>(mutableListOf())
    var msChange: MutableLiveData<String> = MutableLiveData("")
    val powerChange = MutableLiveData<String>()
    val refreshVoip = MutableLiveData<Boolean>()
    val mainHandler = Handler(Looper.getMainLooper())
    var rollcallData:MutableLiveData<GSRollCall> = MutableLiveData()
    /**
     * Stays -1 until a roll call arrives. onRollCallStart moves it to the expected end time and
     * onRollCallEnd moves it to the time the end event arrived.
     */
    var lastRollCallTime = -1L

    fun turnCamera() {
        CloudLiveCore.cloudLive.streamApi.switchCamera()
    }

    /**
     * Call this once before events are expected. The three core callbacks are undone in onCleared,
     * but the anonymous listeners registered below are not removed there.
     */
    fun init() {
        CloudLiveCore.streamEventImpl.addCallback(this)
        CloudLiveCore.liveEventImpl.addCallback(this)
        CloudLiveCore.audioEventImpl.addCallback(this)
        CloudLiveCore.cloudLive.registerGSUserEvent(object : GSUserEvent by noOpDelegate() {
            override fun onParticipantChanged(userBaseInfo: GroupUserBaseInfo) {
                // Runs on the main thread because it mutates userList, and all other mutations of
                // that list are serialized the same way.
                mainHandler.post {
                    userList.value?.find {
                        it.manager?.userId == userBaseInfo.uid
                    }?.let { userInfo ->
                        userInfo.manager?.let { manager ->
                            manager.nickName = userBaseInfo.name
                            // Both pinyin fields are cleared first because the loop appends with
                            // +=. Without this, a second rename would concatenate onto the old
                            // spelling.
                            manager.allPinyin = ""
                            manager.simplePinyin = ""
                            manager.nickName?.let {
                                for (i in 0 until it.length) {
                                    // Each character adds its full pinyin to allPinyin and only
                                    // its first letter to simplePinyin, so a character spelled
                                    // "HAO" adds "HAO" and "H".
                                    val pinyin = Pinyin.toPinyin(it[i])
                                    manager.allPinyin += pinyin
                                    manager.simplePinyin += pinyin.first()
                                }
                            }
                        }
                        userList.value = userList.value
                    }
                }
            }
        })
        CloudLiveCore.cloudLive.registerGSPraiseEvent { givePraiseCount ->
            praiseCount.postValue(
                givePraiseCount
            )
        }
        CloudLiveCore.cloudLive.registerGSGiftEvent(object : GSGiftEvent {
            override fun onGift(gsGiftInfo: GSGiftInfo?) {
                // Only gifts with a positive price go into the reward list, and a null info or
                // price throws before anything is recorded. The chat message below is built for
                // every non-null gift, including zero-price ones.
                if (gsGiftInfo?.price!! > 0) {
                    val reward = RewardRecord()
                    reward.giftId = gsGiftInfo?.giftId
                    reward.payPrice = gsGiftInfo?.price!!
                    reward.userName = gsGiftInfo?.nickName!!
                    reward.userId = gsGiftInfo?.uid!!
                    reward.time = System.currentTimeMillis()
                    // If no reward list exists yet, a new one is created. Otherwise the reward is
                    // appended to the existing list and that same object is posted again so
                    // observers rerun.
                    if (gift.value == null) {
                        val rewardRecordData = RewardRecordData()
                        rewardRecordData.data = mutableListOf()
                        rewardRecordData.data.add(reward)
                        gift.postValue(rewardRecordData)
                    } else {
                        gift.value?.data?.add(reward)
                        gift.postValue(gift.value)
                    }
                }

                GSLog.d(TAG, "onGift: ${GsonUtil.toJson(gsGiftInfo)}")
                gsGiftInfo?.let {
                    val giftChat = GSChatMsg()
                    giftChat.from_uid = it.uid
                    giftChat.mid = System.currentTimeMillis().toString()
                    giftChat.from_cid = it.cid
                    val content = Content()
                    content.giftType = it.giftType
                    content.giftId = it.giftId
                    // The gift type picks which content fields are filled and which fixed type
                    // code the chat content carries. For other types, price is divided by 100.0,
                    // so 1250 becomes "12.5".
                    if ("1" == it.giftType) {
                        content.name = it.nickName
                        content.nickName = it.nickName
                        content.giftName = it.giftName
                        content.giftPicUrl = it.giftPicUrl
                        content.type = "66666"
                    } else {
                        content.name = it.nickName
                        content.price="${it.price / 100.0}"
                        content.type = "77777"
                    }
                    giftChat.content = content
                    // The gift is published on the bus as a chat message with the current time as
                    // its mid.
                    CLRxBus.post(giftChat)
                }
            }

            override fun onGiftChange(gitftId: String?) {}
        })
        CloudLiveCore.cloudLive.registerGSRollCallEvent(object : GSRollCallEvent {
            override fun onRollCallStart(rollCall: GSRollCall?) {
                GSLog.d(TAG, "onRollCallStart: ${GsonUtil.toJson(rollCall)}")
                // Duration is multiplied by 1000 and added to the current milliseconds, so a
                // duration of 60 puts lastRollCallTime 60000 ms ahead. A null roll call or
                // duration gives the current time.
                var i=(rollCall?.duration?:0)*1000
                lastRollCallTime = i+System.currentTimeMillis()
                rollcallData.postValue(rollCall)
            }

            override fun onRollCallEnd(rollCall: GSRollCall?) {
                GSLog.d(TAG, "onRollCallEnd: ${GsonUtil.toJson(rollCall)}")
                lastRollCallTime = System.currentTimeMillis()
                rollcallData.postValue(rollCall)
            }

            override fun onRollCallEvent(rollCall: GSRollCall?) {
                GSLog.d(TAG, "onRollCallEvent: ${GsonUtil.toJson(rollCall)}")
                rollcallData.postValue(rollCall)
            }
        })
    }

    /**
     * Unlike reset, this nulls _silenceList, so the next onUserSilenceList adopts its list as is.
     * Every LiveData is updated with postValue, so this may run off the main thread.
     */
    fun onCleared() {
        CloudLiveCore.liveEventImpl.removeCallback(this)
        CloudLiveCore.streamEventImpl.removeCallback(this)
        CloudLiveCore.audioEventImpl.removeCallback(this)
        mainHandler.post {
            userList.value!!.clear()
            userList.value = userList.value
        }
        userCount = 0
        _silenceList = null
        rollcallData.postValue(null)
        praiseCount.postValue(0)
        gift.postValue(null)
    }

    /**
     * When the camera is on, this mutes it. When it is off, it unmutes only if the user holds
     * control or control mode is off. When the state is unknown, it does nothing. cameraStatus
     * itself changes later, in the success callbacks.
     */
    fun switchCamera(videoCtlMode: Boolean) {
        cameraStatus.value?.let {
            if (it) {
                CloudLiveCore.cloudLive.streamApi.muteLocalVideoStream()
            } else {
                if (CloudLiveCore.hasCtl() || !videoCtlMode)
                    CloudLiveCore.cloudLive.streamApi.unmuteLocalVideoStream()
            }
        }
    }

    fun switchMic(audioCtlMode: Boolean) {
        micStatus.value?.let {
            if (it) {
                CloudLiveCore.cloudLive.streamApi.muteLocalAudioStream()
            } else {
                if (CloudLiveCore.hasCtl() || !audioCtlMode) {
                    CloudLiveCore.cloudLive.streamApi.unmuteLocalAudioStream()
                }
            }
        }
    }

    /**
     * Success callbacks for locally requested changes show the toast on the top activity's UI
     * thread and then post the new state. onStreamUpdate shows its own toasts only for changes
     * made by another operator.
     */
    override fun muteLocalAudioStreamSuccess() {
        super.muteLocalAudioStreamSuccess()
        ActivityManager.getTopActivity()?.let {
            it.runOnUiThread {
                GenseeToast.showToast(it, it.getString(R.string.cl_text_mic_off), 3000)
            }
        }
        micStatus.postValue(false)
    }

    override fun muteLocalVideoStreamSuccess() {
        super.muteLocalVideoStreamSuccess()
        ActivityManager.getTopActivity()?.let {
            it.runOnUiThread {
                GenseeToast.showToast(it, it.getString(R.string.cl_text_camera_off), 3000)
            }
        }
        cameraStatus.postValue(false)
    }

    override fun unmuteLocalAudioStreamSuccess() {
        super.unmuteLocalAudioStreamSuccess()
        ActivityManager.getTopActivity()?.let {
            it.runOnUiThread {
                GenseeToast.showToast(it, it.getString(R.string.cl_text_mic_on), 3000)
            }
        }
        micStatus.postValue(true)
    }

    override fun unmuteLocalVideoStreamSuccess() {
        super.unmuteLocalVideoStreamSuccess()
        ActivityManager.getTopActivity()?.let {
            it.runOnUiThread {
                GenseeToast.showToast(it, it.getString(R.string.cl_text_camera_on), 3000)
            }
        }
        cameraStatus.postValue(true)
    }

    /**
     * Always requests START. The result is only relayed to the optional callback.
     */
    fun record(callback: BasicCallback<Boolean>?) {
        CloudLiveCore.cloudLive.record(CtrlStatus.START, object : BasicCallback<Boolean> {
            override fun onSuccess(t: Boolean?) {
                callback?.onSuccess(t)
            }

            override fun onFail(code: Int, errorMsg: String?) {
                callback?.onFail(code, errorMsg)
            }
        })
    }

    override fun onLiveStatus(status: Int) {
        liveStatus.postValue(status)
    }

    /**
     * Any status other than START's value, including unknown ones, is shown as STOP.
     */
    override fun onRecord(status: Int) {
        if (status == CtrlStatus.START.value) {
            recordStatus.postValue(CtrlStatus.START)
        } else {
            recordStatus.postValue(CtrlStatus.STOP)
        }
    }

    fun startWebcast() {
        // Sends START when the SDK's liveStatus equals 1 and STOP otherwise. Both success and
        // failure are ignored.
        CloudLiveCore.cloudLive.webcast(if (CloudLiveCore.cloudLive.liveStatus == 1) CtrlStatus.START else CtrlStatus.STOP,
            object : BasicCallback<Boolean> {
                override fun onSuccess(t: Boolean?) {
                }

                override fun onFail(code: Int, errorMsg: String?) {
                }
            })
    }

    fun stopWebcast(failure: ((code: Int, errorMsg: String?) -> Unit)?) {
        CloudLiveCore.cloudLive.webcast(CtrlStatus.STOP, object : BasicCallback<Boolean> {
            override fun onSuccess(t: Boolean?) {
            }

            override fun onFail(code: Int, errorMsg: String?) {
                failure?.invoke(code, errorMsg)
            }
        })
    }


    fun getPraiseCount() {
        CloudLiveCore.cloudLive.getPraiseCount(object : BasicCallback<Int> {
            override fun onSuccess(count: Int?) {
                count?.let {
                    praiseCount.postValue(it)
                }
            }

            override fun onFail(code: Int, errorMsg: String?) {

            }
        })
    }


    /**
     * Fetches up to 100000 records with payPriceMin 1. The result replaces the whole gift value,
     * whereas onGift appends to it.
     */
    fun getGift() {
        val param = GSRewardRecordParam()
        param.limit = 100000
        param.payPriceMin = 1
        CloudLiveCore.cloudLive.giftApi.getRewardRecord(param, object : BasicCallback<RewardRecordData> {
            override fun onSuccess(t: RewardRecordData?) {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                t?.data?.forEach {
                    // createTime is parsed in the device's default time zone. A string that does
                    // not match the pattern makes parse throw, and then gift is not posted.
                    it.time = simpleDateFormat.parse(it.createTime).time
                }
                gift.postValue(t)
            }

            override fun onFail(code: Int, errorMsg: String?) {

            }
        })
    }

    /**
     * The incoming audience object replaces the stored one, matched by userId among audience
     * entries. Observers are notified even when no entry matched.
     */
    override fun onAudienceUpdate(audienceInfo: GSAudience?) {
        mainHandler.post {
            userList.value!!.find {
                it.userType == UserType.AUDIENCE
                        && it.audience?.userId == audienceInfo?.userId
            }?.audience = audienceInfo
            userList.value = userList.value//通知更新
        }

    }

    override fun onAudienceNameChanged(audienceInfo: GSAudience?) {
        mainHandler.post {
            userList.value!!.find {
                it.userType == UserType.AUDIENCE
                        && it.audience?.userId == audienceInfo?.userId
            }?.audience?.nickName = audienceInfo?.nickName
            userList.value = userList.value
        }

    }

    override fun onUserJoin(userInfo: GSUserInfo?) {
        GSLog.d(TAG, "onUserJoin() called with: userInfo = $userInfo name = ${userInfo?.nickName}")

        mainHandler.post {
            // This return comes before the removal below, so an update that reports role 100
            // leaves any earlier entry for that user in place.
            if (userInfo?.role == 100) {
                // role 100 users are not kept in the manager list
                return@post
            }
            // Any existing manager entry for the same userId is removed before the new one is
            // added, so repeated joins keep one entry and move it to the end.
            userList.value!!.find {
                it.userType == UserType.MANAGER && it.manager?.userId == userInfo?.userId//UI页面移除用户
            }?.let {
                userList.value!!.remove(it)
            }
            // Pinyin is appended to whatever allPinyin and simplePinyin the incoming object
            // already holds. onParticipantChanged clears them first; this does not.
            userInfo?.let { user ->
                user.nickName?.let {
                    for (i in 0 until it.length) {
                        val pinyin = Pinyin.toPinyin(it[i])
                        user.allPinyin += pinyin
                        user.simplePinyin += pinyin.first()
                    }
                }
            }
            userList.value!!.add(UserInfo(UserType.MANAGER, manager = userInfo))
            userList.value = userList.value//通知更新
        }

    }

    /**
     * Handled exactly like onUserJoin: the entry is replaced and moved to the end of the list.
     */
    override fun onUserUpdate(userInfo: GSUserInfo?) {
        GSLog.d(TAG, "onUserUpdate() called with: userInfo = $userInfo")

        mainHandler.post {
            if (userInfo?.role == 100) {
                // role 100 users are not kept in the manager list
                return@post
            }
            userList.value!!.find {
                it.userType == UserType.MANAGER && it.manager?.userId == userInfo?.userId//UI页面移除用户
            }?.let {
                userList.value!!.remove(it)
            }
            userInfo?.let { user ->
                user.nickName?.let {
                    for (i in 0 until it.length) {
                        val pinyin = Pinyin.toPinyin(it[i])
                        user.allPinyin += pinyin
                        user.simplePinyin += pinyin.first()
                    }
                }
            }
            userList.value!!.add(UserInfo(UserType.MANAGER, manager = userInfo))
            userList.value = userList.value//通知更新
        }
    }

    override fun onUserLeave(userInfo: GSUserInfo?) {
        GSLog.d(
            TAG,
            "onUserLeave() called with: userInfo = $userInfo name = ${userInfo?.nickName}"
        )
        mainHandler.post {

            // Observers are notified only when a matching manager entry was actually removed.
            userList.value!!.find {
                it.userType == UserType.MANAGER && it.manager?.userId == userInfo?.userId//UI页面移除用户
            }?.let {
                userList.value!!.remove(it)
                userList.value = userList.value//通知更新
            }

        }
    }


    override fun onStreamAdd(remoteStreamWrapper: RemoteStreamWrapper?) {
        super.onStreamAdd(remoteStreamWrapper)
        mainHandler.post {
            // The stream is matched to a manager entry by user id. Its streamID is stored so that
            // onStreamUpdate, which only receives a stream id, can find the entry later.
            userList.value!!.find {
                it.manager?.userId == remoteStreamWrapper?.streamInfo?.user?.uid
            }?.let {
                it.manager?.videoStatus = remoteStreamWrapper?.streamInfo?.videoStatus
                it.manager?.audioStatus = remoteStreamWrapper?.streamInfo?.audioStatus
                it.manager?.streamID = remoteStreamWrapper?.stream?.id()
            }
            userList.value = userList.value//通知更新
        }


    }

    override fun onStreamUpdate(
        targetStreamID: String?,
        type: StreamContain?,
        active: Boolean?,
        operatorUid: String?
    ) {
        super.onStreamUpdate(targetStreamID, type, active, operatorUid)
        mainHandler.post {
            userList.value!!.find {
                it.manager?.streamID == targetStreamID
            }?.let { userInfo ->
                if (type == StreamContain.AUDIO) {
                    // Only the local user's own entry drives micStatus and the toasts. Other users
                    // just get their stored audioStatus updated below.
                    if (userInfo.manager?.userId == CloudLiveCore.cloudLive.userId) {
                        micStatus.postValue(active)
                        // operatorUid is split on "." and, only when that gives exactly two parts,
                        // the second part is compared. "x.u2" yields "u2" and shows a toast when
                        // u2 is not the local user. Other part counts give "" and a null
                        // operatorUid gives null, and neither shows a toast.
                        when (operatorUid?.split(".")
                            ?.let { if (it.size == 2) it[1] else "" }) {
                            null, "", CloudLiveCore.cloudLive.userId -> {

                            }

                            else -> {
                                if (active == true) {
                                    ActivityManager.getTopActivity()?.let {
                                        it.runOnUiThread {
                                            GenseeToast.showToast(
                                                it,
                                                it.getString(R.string.cl_text_mic_on),
                                                3000
                                            )
                                        }
                                    }
                                } else if (active == false) {
                                    ActivityManager.getTopActivity()?.let {
                                        it.runOnUiThread {
                                            GenseeToast.showToast(
                                                it,
                                                it.getString(R.string.cl_text_mic_off),
                                                3000
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A null active leaves the stored status untouched, though micStatus above was
                    // still posted null.
                    active?.let {
                        userInfo.manager?.audioStatus =
                            if (active) StreamStatus.ON else StreamStatus.OFF
                    }
                }
                // Mirrors the audio branch above for the camera, with cameraStatus and
                // videoStatus.
                if (type == StreamContain.VIDEO) {
                    if (userInfo.manager?.userId == CloudLiveCore.cloudLive.userId) {
                        cameraStatus.postValue(active)
                        when (operatorUid?.split(".")
                            ?.let { if (it.size == 2) it[1] else "" }) {
                            null, "", CloudLiveCore.cloudLive.userId -> {
                            }

                            else -> {
                                if (active == true) {
                                    ActivityManager.getTopActivity()?.let {
                                        it.runOnUiThread {
                                            GenseeToast.showToast(
                                                it,
                                                it.getString(R.string.cl_text_camera_on),
                                                3000
                                            )
                                        }
                                    }
                                } else if (active == false) {
                                    ActivityManager.getTopActivity()?.let {
                                        it.runOnUiThread {
                                            GenseeToast.showToast(
                                                it,
                                                it.getString(R.string.cl_text_camera_off),
                                                3000
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    active?.let {
                        userInfo.manager?.videoStatus =
                            if (active) StreamStatus.ON else StreamStatus.OFF
                    }
                }
            }
            userList.value = userList.value//通知更新
        }
    }

    /**
     * Silence state is merged by uid across calls. It stays null until the first
     * onUserSilenceList, and isSilenceByUserid treats null as not silenced.
     */
    var _silenceList: MutableList<MuteAudienceParam.Info>? = null
    override fun onUserSilenceList(silenceList: MutableList<MuteAudienceParam.Info>?) {
        // The first list is adopted by reference. Later lists update the silence of a uid already
        // present or append new uids; nothing is ever dropped.
        if (_silenceList == null) {
            _silenceList = silenceList
        } else {
            silenceList?.forEach {
                val matchedInfo = _silenceList!!.find { inner ->
                    inner.uid == it.uid
                }
                if (matchedInfo == null) {
                    _silenceList!!.add(it)
                } else {
                    matchedInfo.silence = it.silence
                }
            }
        }
        mainHandler.post {
            // The merged state is applied to audience entries already shown. Audience fetched
            // later gets it in getAudience. Entries are silenced only when silence equals 1.
            val listTmpt = userList.value!!.filter {
                it.userType == UserType.AUDIENCE
            }
            listTmpt.forEach { usrInfo ->
                _silenceList?.let {
                    it.find { silenceInfo ->
                        silenceInfo.uid == usrInfo.audience!!.userId
                    }?.let { silenceInfo ->
                        usrInfo.audience!!.setSilence(silenceInfo.silence == 1)
                    }
                }
            }
            userList.value = userList.value
        }

    }


    /**
     * A null sortID loads the first page and replaces all audience entries. A non-null sortID
     * appends the next page of up to 500 without removing duplicates.
     */
    fun getAudience(sortID: Long? = null) {
        // No request is made while audience entries are hidden; the anchor always sees them.
        if (!showAudience && !CloudLiveCore.isSelfAnchor()) {
            return
        }
        GSLog.d(TAG, "getAudience() called with: sortID = $sortID")
        // The callback may arrive off the main thread, so the list changes are posted to
        // mainHandler.
        CloudLiveCore.cloudLive.getAudienceList(500, "", sortID, object : BasicCallback<List<GSAudience>> {
            override fun onSuccess(t: List<GSAudience>?) {
                GSLog.d(TAG, "onSuccess: ${GsonUtil.toJson(t)}")
                mainHandler.post {
                    if (sortID == null) {
                        // first page: drop the existing audience entries before adding the new ones
                        val iterator = userList.value!!.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().userType == UserType.AUDIENCE) {
                                iterator.remove()
                            }
                        }
                    }
                    GSLog.d(TAG, "userList.value: ${GsonUtil.toJson(userList.value)}")
                    t?.forEach {
                        _silenceList?.let { l ->
                            l.find { i -> i.uid == it.userId }?.let { i ->
                                it.setSilence(i.silence == 1)
                            }
                        }
                        userList.value!!.add(UserInfo(UserType.AUDIENCE, audience = it))
                    }
                    userList.value = userList.value//通知更新
                }

            }

            override fun onFail(code: Int, errorMsg: String?) {
                GSLog.d(TAG, "onFail: code $code msg$errorMsg")
            }
        })
    }

    /**
     * Searches only manager entries and reads userList without posting, so a result read during a
     * main-thread change may be stale.
     */
    fun getUserInfoByUserId(userId: String): UserInfo? {
        return userList.value?.find {
            it.manager?.userId == userId
        }
    }

    override fun onShowingUserId(userId: String?) {
        userId?.let {
            getUserInfoByUserId(it)?.let {
                // Posts a system message with the user's nickname, or "" when the entry has none.
                // An unknown userId posts no message, but powerChange and msChange are still
                // updated.
                CLRxBus.post(SysMsg(CLSysMsgType.SHOW_CHANGE,it.manager?.nickName?:""))
            }
        }
        powerChange.postValue(userId)
        msChange.postValue(userId)
        mainHandler.post {
            userList.value = userList.value
        }
    }

    override fun onMainControlUserId(userId: String?) {
        if (userId != null) {
            getUserInfoByUserId(userId)?.let {
                CLRxBus.post(SysMsg(CLSysMsgType.MAINCONTROLLER_CHANGE,it.manager?.nickName?:""))
            }
        }
        powerChange.postValue(userId)
        mainHandler.post {
            userList.value = userList.value
        }
    }

    override fun onRoomOwnerChange(
        groupUserBaseInfo: GroupUserBaseInfo?,
        roomOwnerChangeReason: RoomOwnerChangeReason?
    ) {
        // Posting the current value again makes powerChange observers recompute after the owner
        // change. A null groupUserBaseInfo throws at the HostChange line after the system message
        // has been sent.
        powerChange.postValue(powerChange.value)
        CLRxBus.post(SysMsg(CLSysMsgType.HOST_CHANGE,groupUserBaseInfo?.name?:""))
        CLRxBus.post(HostChange(CloudLiveCore.cloudLive.loginResponseData().role,groupUserBaseInfo!!))
    }

    /**
     * The three current values are posted again only to rerun observers that depend on the local
     * role.
     */
    override fun onSelfRoleChange() {
        powerChange.postValue(powerChange.value)
        liveStatus.postValue(liveStatus.value)
        recordStatus.postValue(recordStatus.value)


    }

    override fun onAudienceListChanged() {
        getAudience()
    }

    override fun onVoipUserchange() {
        getApplyCall()
    }

    var userCount = 0

    /**
     * Only stored here; it is reset to 0 by onCleared and reset.
     */
    override fun onUserCount(count: Int) {
        userCount = count
    }


    /**
     * Posts true every time. LiveData notifies observers even when the value is unchanged, so each
     * call triggers a refresh.
     */
    fun getApplyCall() {
        refreshVoip.postValue(true)
    }

    /**
     * Returns true only when a merged entry for the uid has silence equal to 1. A missing entry or
     * a null list returns false.
     */
    fun isSilenceByUserid(userId: String): Boolean {
        _silenceList?.find {
            it.uid == userId
        }?.let {
            if (it.silence == 1) return true
        }
        return false
    }


    /**
     * Adds payPrice over every record currently held, whether loaded by getGift or appended by
     * onGift, and formats the Long total with RMBformat. An empty or null list gives 0.
     */
    fun getGiftAmount(): String {
        var amount = 0L
        gift.value?.data?.forEach {
            amount += it.payPrice
        }
        return amount.RMBformat()
    }

    var showAudience: Boolean = true


    //游客是否可见
    fun guestShowAudience(it: Boolean) {
        showAudience = it
        // For a non-anchor, hiding removes all audience entries at once. In every other case the
        // first page is fetched again, and getAudience's own check lets that request through
        // because either the viewer is the anchor or showAudience is now true.
        if (!CloudLiveCore.isSelfAnchor() && !showAudience) {
            mainHandler.post {
                val iterator = userList.value!!.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().userType == UserType.AUDIENCE) {
                        iterator.remove()
                    }
                }
                userList.value = userList.value
            }
        } else {
            getAudience()
        }
    }

    /**
     * Sets values with .value and not postValue, so it must run on the main thread, as LiveData
     * requires for setValue. Unlike onCleared, it keeps _silenceList non-null but empty, so later
     * silence lists merge into it instead of replacing it.
     */
    fun reset() {
        mainHandler.post {
            userList.value!!.clear()
            userList.value = userList.value
        }
        cameraStatus.value = null
        micStatus.value = null
        recordStatus.value = CtrlStatus.STOP
        liveStatus.value = 0
        praiseCount.value = 0
        gift.value = null
        powerChange.value = ""
        msChange.value = ""
        refreshVoip.value = false
        _silenceList?.clear()
        rollcallData.value = null
        lastRollCallTime = -1L
        userCount = 0
        showAudience = true
        Stats.clear()
    }

    var liveSwitchOp: LiveSwitchOp = LiveSwitchOp()

    override fun onApplyingAudioTalk() {
        audioDelegate.onApplyingAudioTalk()
    }


    override fun onAudienceJoin(audience: GSAudience?) {
        liveDelegate.onAudienceJoin(audience)
    }

    override fun onAudienceLeave(audience: GSAudience?) {
        liveDelegate.onAudienceLeave(audience)
    }

    override fun onAudienceRemoved(audience: GSAudience?) {
        liveDelegate.onAudienceRemoved(audience)
    }

    override fun onAudioTalkEnable(enable: Boolean) {
        audioDelegate.onAudioTalkEnable(enable)
    }

    override fun onAudioTalkFailure(status: YBAVStatus?) {
        audioDelegate.onAudioTalkFailure(status)
    }

    override fun onBeginOpenAudioTalk() {
        audioDelegate.onBeginOpenAudioTalk()
    }

    override fun onBroadMode(mode: Int) {
        liveDelegate.onBroadMode(mode)
    }

    override fun onBroadMsg(msg: GSBrocadMsg?) {
        liveDelegate.onBroadMsg(msg)
    }

    override fun onCloseAudioTalk() {
        audioDelegate.onCloseAudioTalk()
    }

    override fun onGuestSeeAuth(auth: Int) {
        liveDelegate.onGuestSeeAuth(auth)
    }

    override fun onJoinLive(code: Int, message: String?) {
        liveDelegate.onJoinLive(code, message)
    }

    override fun onLiveIntroduce(introduce: String?) {
        liveDelegate.onLiveIntroduce(introduce)
    }

    override fun onLiveLeave(reason: YBLeaveReason?) {
        liveDelegate.onLiveLeave(reason)
    }

    override fun onLivePullStreamUrl(pullStreamUrl: PullStreamUrl?) {
        liveDelegate.onLivePullStreamUrl(pullStreamUrl)
    }

    override fun onLiveReconnecting() {
        liveDelegate.onLiveReconnecting()
    }

    override fun onLiveRoomMicDisable() {
        audioDelegate.onLiveRoomMicDisable()
    }

    override fun onLiveSetting(setting: BroadcastSettingInfo?) {
        liveDelegate.onLiveSetting(setting)
    }

    override fun onLiveTags(tags: MutableList<LiveRoomTags>?) {
        liveDelegate.onLiveTags(tags)
    }

    override fun onLiveVideoSourceStop() {
        liveDelegate.onLiveVideoSourceStop()
    }

    override fun onLiveVideoSourceSwitch(source: Int) {
        liveDelegate.onLiveVideoSourceSwitch(source)
    }

    override fun onMicMainControlStatus(status: Boolean) {
        audioDelegate.onMicMainControlStatus(status)
    }

    override fun onOpenAudioTalk() {
        audioDelegate.onOpenAudioTalk()
    }

    override fun onRefreshManagerUserList() {
    }

    override fun onRejectAudioTalk() {
        audioDelegate.onRejectAudioTalk()
    }

    override fun onUserConfig(config: Boolean) {
        liveDelegate.onUserConfig(config)
    }

    override fun onUserPermissionChanged(
        userBaseInfo: GroupUserBaseInfo?,
        permission: RoomUserPermission?,
        state: Int
    ) {
        liveDelegate.onUserPermissionChanged(userBaseInfo, permission, state)
    }

    override fun onWatchConfig(config: WatchConfig?) {
        liveDelegate.onWatchConfig(config)
    }
}
