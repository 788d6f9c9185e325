package com.calvovex.rtc.internal

import android.text.TextUtils
import android.util.Log
import com.jalritec.adapter.mtsdk.VoiceLayout
import com.calvovex.adapter.jnipack.jniclass.ItemInfo
import com.calvovex.adapter.msgdefine.MsgStruct
import com.calvovex.adapter.roster.IRosterBase
import com.calvovex.owt.base.LocalStream
import com.calvovex.owt.utils.OwtScreenCapturer
import com.calvovex.owt.utils.OwtVideoCapturer
import com.calvovex.rtc.RtcClient
import com.calvovex.rtc.bean.PollPeriod
import com.calvovex.rtc.bean.UserStreamInfo
import com.calvovex.rtc.callback.IRtcEventHandler
import com.calvovex.rtm.RtmClient
import com.calvovex.rtm.base.LogUtil
import com.calvovex.rtm.bean.CCAccount
import com.calvovex.rtm.bean.MessageStatus
import com.calvovex.rtm.bean.RoomPermission
import com.calvovex.rtm.bean.SessionType
import com.calvovex.rtm.bean.VisitorInfo
import com.calvovex.rtm.listeners.IRtmEventHandler
import com.calvovex.rtm.managers.LoginManager
import com.calvovex.rtm.util.GsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.webrtc.SurfaceViewRenderer
import org.webrtc.audio.LegacyAudioDeviceModule

/**
 * Bridges the RTM layer to the RTC API: it receives RTM events as IRtmEventHandler and forwards
 * them to mRtcEventHandler, and each public request checks login, then room membership, then
 * control rights before reaching rtmClient.
 */
class RtcClientImpl : RtcClient, IRtmEventHandler,
    LegacyAudioDeviceModule.SamplesReadyCallback {


    /**
     * Must be assigned before any logging call here, since reading an uninitialised lateinit
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var TAG: String
    private var mRtcEventHandler: IRtcEventHandler? = null
    private var screenCapturer: OwtScreenCapturer? = null
    private var videoCapturer: OwtVideoCapturer? = null
    private var mLocalStream: LocalStream? = null

    lateinit var rtmClient: RtmClient


    /**
     * Every launch below depends on this scope being set first; after destroy() cancels it, later
     * launches start no work.
     */
    private lateinit var coroutineScope: CoroutineScope


    /**
     * Failures are reported only through mRtcEventHandler, so when no handler is set a rejected
     * send is silently dropped.
     */
    override fun sendTextMessage(content: String) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onSendTextMessageFailed(
                "40001",
                "Not logged in"
            )
            return
        }
        // An empty roomId is treated as not being in a room, even if groupId or groupCid still
        // hold values.
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.onSendTextMessageFailed(
                "50001",
                "Not joined room"
            )
            return
        }
        if (TextUtils.isEmpty(content)) {
            mRtcEventHandler?.onSendTextMessageFailed(
                "40006",
                "send content is empty."
            )
            return
        }
        // This logs the literal word "content", not the message text.
        Log.d(TAG, "sendTextMessage: content")
        // The text always goes to the current room's group session; the trailing empty string is
        // passed unchanged for every message.
        rtmClient.sendTextMessage(
            SessionType.GROUP,
            content,
            RoomManager.instance.groupId,
            RoomManager.instance.groupCid,
            ""
        )
    }

    override fun kickOutParticipant(participantID: String) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onKickOutParticipantFailed(
                participantID,
                "40001",
                "Not logged in"
            )
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.onKickOutParticipantFailed(
                participantID,
                "50001",
                "Not joined room"
            )
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.onKickOutParticipantFailed(
                participantID,
                "50001",
                "Not joined room"
            )
            return
        }
        // This runs after the login and room checks, so an empty participantID during logout is
        // reported as "Not logged in" rather than as an invalid argument.
        if (TextUtils.isEmpty(participantID)) {
            mRtcEventHandler?.onKickOutParticipantFailed(
                participantID,
                "10001",
                "非法参数participantID is $participantID"
            )
            return
        }
        // The kick runs off the caller's thread on Dispatchers.IO, so its outcome arrives later
        // through the event handler and not through this call.
        coroutineScope.launch(Dispatchers.IO) {
            kickOutParticipantTask(participantID, this@RtcClientImpl)
        }
    }

    override fun setRoomAttr(type: RoomPermission, value: Int, actMode: Int) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onSetRoomAttrFailed(
                type,
                value,
                "40001",
                "Not logged in"
            )
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.onSetRoomAttrFailed(
                type,
                value,
                "50001",
                "Not joined room"
            )
            return
        }
        // Only changing settings needs control rights; sending text and reading messages need only
        // login and a joined room.
        if (!haveControl()) {
            mRtcEventHandler?.onSetRoomAttrFailed(
                type,
                value,
                "40007",
                "Permission denied"
            )
            return
        }

        // No result is returned here, so success or failure has to come back through RTM events.
        coroutineScope.launch(Dispatchers.IO) {
            rtmClient.modifyGroupSetting(
                RoomManager.instance.groupId,
                RoomManager.instance.groupCid,
                type,
                value,
                actMode
            )
        }
    }

    override fun applyJoinGroupResponse(agree: Boolean, uid: String, ucid: String) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.applyJoinGroupResponseFailed(
                "40001",
                "Not logged in"
            )
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.applyJoinGroupResponseFailed(
                "50001",
                "Not joined room"
            )
            return
        }
        if (!haveControl()) {
            mRtcEventHandler?.applyJoinGroupResponseFailed(
                "40007",
                "Permission denied"
            )
            return
        }
        // Unlike the other requests, this one runs on the caller's thread.
        rtmClient.applyJoinGroupRespons(
            agree,
            RoomManager.instance.groupId,
            RoomManager.instance.groupCid,
            uid,
            ucid
        )
    }

    /**
     * Order matters: the scope is cancelled first so no pending task reaches rtmClient after it
     * has been destroyed.
     */
    fun destroy() {
        coroutineScope.cancel()
        leaveRoom()
        rtmClient.destroy()
    }


    override fun attachLocal(renderer: SurfaceViewRenderer) {
        // The failure callback does not return early; the safe call that follows simply does
        // nothing when there is no stream.
        if (mLocalStream == null) {
            mRtcEventHandler?.attachLocalFailed(
                "40003", "not found surefire stream"
            )
        }
        mLocalStream?.attach(renderer)
    }


    /**
     * Neither this nor the unread count checks login or room state; they always query whatever
     * group ids RoomManager currently holds.
     */
    override fun getRoomMessage(page: Int, count: Int, endTime: Long): List<MsgStruct>? {
        return rtmClient.getRoomMessage(
            SessionType.GROUP.ordinal, RoomManager.instance.groupId,
            RoomManager.instance.groupCid, page, count, endTime
        )
    }

    override fun getUnReadRoomMessageCount(): Long {
        return rtmClient.getUnReadRoomMessageCount(
            SessionType.GROUP.ordinal,
            RoomManager.instance.groupId,
            RoomManager.instance.groupCid
        )
    }

    override fun changeRoomVideoLayout(
        voiceLayout: VoiceLayout?,
        settleStream: Map<String, UserStreamInfo>?
    ) {
        // This launches on the scope's default dispatcher, not on IO as the kick and
        // room-attribute requests do.
        coroutineScope.launch {
            changeRoomVideoLayoutTask(voiceLayout, settleStream, this@RtcClientImpl)
        }
    }


    override fun startCapture(type: VideoSourceType) {
        when (type) {
            VideoSourceType.CAMERA -> {
                // Capture restarts with the capturer's own stored size and frame rate, so the
                // caller cannot choose them here.
                videoCapturer?.let {
                    val width = it.width
                    val height = it.height
                    it.startCapture(width, height, it.fps)
                }

            }

            VideoSourceType.SCREEN_CAST -> {
                screenCapturer?.let {
                    val width = it.getWidth()
                    val height = it.getHeight()
                    it.startCapture(width, height, it.getFps())
                }

            }
            else -> {

            }
        }
    }

    override fun stopCapture(type: VideoSourceType) {
        when (type) {
            VideoSourceType.CAMERA -> {
                videoCapturer?.stopCapture()

            }

            VideoSourceType.SCREEN_CAST -> {
                screenCapturer?.stopCapture()
            }

            else -> {

            }
        }
    }

    override fun setMixStreamPollPeriod(period: PollPeriod) {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.onSetMixStreamPollPeriodFailed(
                period,
                "40001",
                "Not logged in"
            )
            return
        }
        if (TextUtils.isEmpty(RoomManager.instance.roomId)) {
            mRtcEventHandler?.onSetMixStreamPollPeriodFailed(
                period,
                "50001",
                "Not joined room"
            )
            return
        }
        if (!haveControl()) {
            mRtcEventHandler?.onSetMixStreamPollPeriodFailed(
                period,
                "40007",
                "Permission denied"
            )
            return
        }
        coroutineScope.launch {
            setMixStreamPollPeriodTask(period, this@RtcClientImpl)
        }
    }

    /**
     * Returns null only when not logged in; that case is also reported through
     * getDepartmentDataFailed.
     */
    override fun getDepartmentData(id: String): List<IRosterBase>? {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.getDepartmentDataFailed(
                id,
                "40001",
                "Not logged in"
            )
            return null
        }
        return rtmClient.getDepartmentMember(id)
    }


    override fun getDepartmentNumber(id: String, path: String): Int? {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            // This reuses the department-data failure callback, because there is no separate one
            // for member counts.
            mRtcEventHandler?.getDepartmentDataFailed(
                id,
                "40001",
                "Not logged in"
            )
            return null
        }
        return rtmClient.getDepartentMemberNum(id, path)
    }

    private fun getItemInfo(): ItemInfo? {
        val info = ItemInfo()
        // This identifies the current room as a group-owned item, using RoomManager's group id and
        // cid.
        info.emw = ItemInfo.EM_ITEMOWNER.EIW_GROUP.ordinal
        info.sCid = RoomManager.instance.groupCid
        info.sId = RoomManager.instance.groupId
        return info
    }


    override fun onRtmServiceConnected() {
        mRtcEventHandler?.onRtmServiceConnected()
    }

    override fun onRtmServiceDisConnected() {
        mRtcEventHandler?.onRtmServiceDisConnected()
    }

    override fun onLoginSuccess() {
        mRtcEventHandler?.onLoginSuccess()
    }

    override fun onLoginFailed(errorCode: String) {
        mRtcEventHandler?.onLoginFailed(errorCode)
    }

    override fun onKickedOut() {
        mRtcEventHandler?.onKickedOut()
    }

    /**
     * An RTM-side logout is reported with the same logout() callback as a logout made through this
     * client.
     */
    override fun onLogouted() {
        mRtcEventHandler?.logout()
    }

    override fun login(account: CCAccount) {
        coroutineScope.launch {
            loginTask(account, this@RtcClientImpl)
        }
    }

    override fun registerUser(ccAccount: CCAccount): VisitorInfo? {
        // A user is registered only when both loginName and password are non-empty; otherwise null
        // is returned and no request is made.
        if (!TextUtils.isEmpty(ccAccount.loginName) && !TextUtils.isEmpty(ccAccount.password)) {
            return rtmClient.registerUser(ccAccount)
        }
        return null
    }

    override fun logout() {
        // The handler is told at once as well, so it may receive logout() a second time from
        // onLogouted.
        rtmClient.logout()
        mRtcEventHandler?.logout()

    }


    override fun onSingleGroupDetailDownloadSuccess(gid: String) {
        // Detail downloads for other groups are ignored, so only the joined room updates its
        // state.
        if (gid == RoomManager.instance.groupId) {
            val groupDetail = rtmClient.getGroupDetail(
                RoomManager.instance.groupId,
                RoomManager.instance.groupCid
            )
            // An auth value of 1 means the room is locked, and a cname value of 1 means names can
            // be modified; any other value clears the flag.
            RoomManager.instance.setRoomLock(groupDetail.groupBaseInfo.auth == 1)
            RoomManager.instance.setModifyName(groupDetail.groupBaseInfo.cname == 1)

            // The current user's own entry is the first one whose uid matches the last logged-in
            // user; null is passed when that user is not listed.
            setUserGroup(groupDetail.getGroupUserInfo()?.firstOrNull { user ->
                user.uid == LoginManager.getInstance().lastLogedUser.m_sUid
            })
            mRtcEventHandler?.getRoomPowerAndParticipantsPowerSuccess(groupDetail)
            // Participant data is expanded before the list is handed to the handler, so listeners
            // receive the filled-in entries.
            getParticipants()?.forEach { item ->
                conferenceObserver.expandUserData(item)
            }
            mRtcEventHandler?.onReceiveParticipantChanged(getParticipants())
        }
    }


    override fun onMessageStatusChange(messageId: String, status: MessageStatus) {
        Log.d(TAG, "onMessageStatusChange: status $status")
        mRtcEventHandler?.onMessageStatusChange(messageId, status)
    }

    override fun onSendMessage(rtMessage: MsgStruct) {
        // Messages from other sessions are dropped; only those whose session id matches the joined
        // group are forwarded.
        if (rtMessage.sSesId == RoomManager.instance.groupId) {
            Log.d(TAG, "onSendMessage: ")
            mRtcEventHandler?.onSendMessage(rtMessage)
        }
    }

    override fun onReceiveMessage(rtMessage: MsgStruct) {
        // The whole message is serialised into the log, content included.
        LogUtil.d(TAG, "onReceiveMessage: msg" + GsonUtil.toJson(rtMessage))
        if (rtMessage.sSesId == RoomManager.instance.groupId) {
            mRtcEventHandler?.onReceiveChatMessage(rtMessage)
        }
    }
}
