package com.calvovex.rtc.internal

import android.text.TextUtils
import com.jalritec.adapter.mtsdk.docshare.DocShareInfoRes
import com.calvovex.owt.base.PCFactoryProxy
import com.calvovex.owt.conference.ConferenceClient
import com.calvovex.owt.conference.RemoteStream
import com.calvovex.rtc.RtcClient
import com.calvovex.rtc.bean.AudioData
import com.calvovex.rtc.bean.RoomInfo
import com.calvovex.rtc.bean.RoomPower
import com.calvovex.rtc.bean.VideoLayout
import com.calvovex.rtc.callback.IRtcEventHandler
import com.calvovex.rtc.screen.ScreenSharingClient
import com.calvovex.rtm.NetManager
import com.calvovex.rtm.RtmClient
import com.calvovex.rtm.bean.GroupDetail
import com.calvovex.rtm.bean.GroupUserDetail
import com.calvovex.rtm.bean.SessionType
import com.calvovex.rtm.listeners.IRtmEventHandler
import com.calvovex.rtm.managers.LoginManager
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.webrtc.audio.LegacyAudioDeviceModule

class RtcClientImpl() : RtcClient, IRtmEventHandler, LegacyAudioDeviceModule.SamplesReadyCallback{
    override val TAG: String = RtcClientImpl::class.java.simpleName

    private lateinit var coroutineScope: CoroutineScope

    var mRtcEventHandler: IRtcEventHandler? = null

    private lateinit var rtmClient:RtmClient

    override fun getRoomInfo () {
        // Login is checked before room membership, so a logged-out user always gets 40001 even
        // when no room is joined.
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.getRoomInfoFailed("40001", "Not logged in")
            return
        }
        if (TextUtils.isEmpty(RoomManager.getInstance().getRoomId())){
            mRtcEventHandler?.getRoomInfoFailed("50001", "Not joined room")
            return
        }
        //请求会议详情
        coroutineScope.launch(Dispatchers.IO) {

            // Both requests start concurrently on the IO dispatcher; awaiting them one after the
            // other still waits for both before any callback fires.
            val roomInfoTask1 = async { getRoomInfoTask1() }
            val roomInfoTask2 = async { getRoomInfoTask2() }

            val roomInfoReq1 = roomInfoTask1.await()
            val roomInfoReq2 = roomInfoTask2.await()

            // Success is reported only when both requests succeed. If both fail, only the first
            // request's error is reported.
            if (roomInfoReq1.isSuccess() && roomInfoReq2.isSuccess()) {

                // The callback runs on the IO dispatcher thread, not the caller's thread, so
                // handlers that touch UI must switch threads themselves.
                mRtcEventHandler?.getRoomInfoSuccess(createRoomInfo())

            } else {
                if (!roomInfoReq1.isSuccess()) {
                    mRtcEventHandler?.getRoomInfoFailed(roomInfoReq1.errorCode, roomInfoReq1.errorMessage )
                } else {
                    mRtcEventHandler?.getRoomInfoFailed(roomInfoReq2.errorCode, roomInfoReq2.errorMessage)
                }
            }

        }
    }

    /**
     * 获取room sessionToken
     */
    override fun getRoomSessionToken() : String{
        return MtAdapterTools.get().getSessionToken()
    }

    /**
     * Besides building the result, this writes the room lock and name-lock flags into RoomManager
     * and updates the user's group entry, so it has side effects on local state.
     */
    private fun createRoomInfo() : RoomInfo {

        val roomInfo = RoomInfo()
        roomInfo.recordID = RoomManager.getInstance().getRecordId()
        roomInfo.roomAudioAvailable = RoomManager.getInstance().getAllAudioActive()
        roomInfo.pollingInterval = RoomManager.getInstance().getPollingInterval()
        roomInfo.hostshortlink = RoomManager.getInstance().getHostshortlink()
        roomInfo.shortlink = RoomManager.getInstance().getShortlink()
        roomInfo.hostUid = RoomManager.getInstance().getCompere()
        roomInfo.initiatorUid = RoomManager.getInstance().getInitiator()
        roomInfo.partyLimit = RoomManager.getInstance().getPartyLimit()
        roomInfo.resolution = RoomManager.getInstance().getResolution()
        roomInfo.createdTime = RoomManager.getInstance().getCreatedTime()
        roomInfo.multiview = RoomManager.getInstance().getMultiview()
        roomInfo.sipHostURL = RoomManager.getInstance().getSipHostURL()
        roomInfo.roomID = RoomManager.getInstance().getRoomId()

        val groupDetail = rtmClient.getGroupDetail(RoomManager.getInstance().getGroupId(), RoomManager.getInstance().getGroupCid())
        //设置本地是否锁定会议
        RoomManager.getInstance().setRoomLock(groupDetail.groupBaseInfo.auth == 1)
        //设置本地是否锁定姓名
        RoomManager.getInstance().setModifyName(groupDetail.groupBaseInfo.cname == 1)
        //拿到rtm相关信息
        val uiList : List<GroupUserDetail>? = groupDetail.groupUserInfo
        // Matches the last logged-in user by uid. When the user list is null or has no match, null
        // is passed to setUserGroup.
        val groupUserDetail = uiList?.firstOrNull { it.uid == LoginManager.getInstance().getLastLogedUser().m_sUid }
        setUserGroup(groupUserDetail)

        val roomPower = RoomPower()
        roomPower.audio = groupDetail.groupBaseInfo.audio
        roomPower.video = groupDetail.groupBaseInfo.video
        roomPower.share = groupDetail.groupBaseInfo.share
        roomPower.speak = groupDetail.groupBaseInfo.speak
        roomPower.note = groupDetail.groupBaseInfo.note
        roomPower.auth = groupDetail.groupBaseInfo.auth
        roomInfo.roomPower = roomPower

        return roomInfo
    }

    override fun getRoomPowerAndParticipantsPower() {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.getRoomPowerAndParticipantsPowerFailed("40001", "Not logged in")
            return
        }
        if (TextUtils.isEmpty(RoomManager.getInstance().getRoomId())){
            mRtcEventHandler?.getRoomPowerAndParticipantsPowerFailed("50001", "Not joined room")
            return
        }
        // Returns at once; the result arrives later through the RTM event handler rather than
        // through mRtcEventHandler here.
        rtmClient.downloadSingleGroupDetail(RoomManager.getInstance().getGroupId(), RoomManager.getInstance().getGroupCid())
    }

    //主辅流
    override fun setMode(videoSourceType: VideoSourceType, sendMode: VideoQuality) {
        // Stays empty for source types other than CAMERA and SCREEN_CAST, and an empty string is
        // then still passed to setVideoMode.
        var value = ""
        when(videoSourceType) {
            VideoSourceType.CAMERA -> {
                when(sendMode) {
                    VideoQuality.AUTO -> { value = PCFactoryProxy.VIDEO_MAINTAIN_BALANCED_FIELDTRIAL }
                    VideoQuality.QUALITY_PREFER -> { value = PCFactoryProxy.VIDEO_MAINTAIN_RESOLUTION_FIELDTRIAL }
                    VideoQuality.FLUENCY_PREFER -> { value = PCFactoryProxy.VIDEO_MAINTAIN_FRAMERATE_FIELDTRIAL }
                }
            }
            VideoSourceType.SCREEN_CAST -> {
                when(sendMode) {
                    VideoQuality.AUTO -> { value = PCFactoryProxy.SHARE_VIDEO_MAINTAIN_BALANCED_FIELDTRIAL }
                    VideoQuality.QUALITY_PREFER -> { value = PCFactoryProxy.SHARE_VIDEO_MAINTAIN_RESOLUTION_FIELDTRIAL }
                    VideoQuality.FLUENCY_PREFER -> { value = PCFactoryProxy.SHARE_VIDEO_MAINTAIN_FRAMERATE_FIELDTRIAL }
                }
            }
            else -> {}
        }
        mConferenceClient.setVideoMode(value)
    }

    /**
     * Returns null on either precondition failure after notifying the handler. Otherwise it
     * returns the locally held group detail without a network request.
     */
    override fun getLocalRoomDetail() : GroupDetail? {
        if (!LoginManager.getInstance().checkLoginStatus()) {
            mRtcEventHandler?.getRoomDetailFailed("40001", "Not logged in")
            return null
        }
        if (TextUtils.isEmpty(RoomManager.getInstance().getRoomId())){
            mRtcEventHandler?.getRoomDetailFailed("50001", "Not joined room")
            return null
        }
        return rtmClient.getGroupDetail(RoomManager.getInstance().getGroupId(), RoomManager.getInstance().getGroupCid())
    }

    //判断是否具有主持人权限
    fun haveControl() : Boolean {
        // The cloud_webcast app id always grants host control, whatever the host uid is.
        if (LoginManager.getInstance().getLastLogedUser().m_appid == "cloud_webcast") {
            return true
        }
        return RoomManager.getInstance().getHostUid() == LoginManager.getInstance().getLastLogedUser().m_sUid
    }

    override fun onGroupListUpdateSuccess() {

    }

    override fun onGroupListUpdateFailed() {

    }

    override fun onAllGroupDetailDownloadSuccess() {

    }

    override fun onWebRtcAudioRecordSamplesReady(samples: LegacyAudioDeviceModule.AudioSamples) {

        val audioDataQueue = ScreenSharingClient.mAudioDataRecorded
        val audioData = audioDataQueue?.poll()
        // Consumes at most one queued buffer per recorded frame; when the queue is empty or either
        // buffer is null the whole frame is zeroed, so silence is sent instead of stale data.
        if (audioData != null && audioData.mData != null && samples.data != null) {
            var idx = 0
            // Copies every byte of the queued buffer starting at samples.offset with no length
            // check, so the queued buffer must not be longer than the space left in samples.data
            // after the offset.
            audioData!!.mData.forEach {
                samples.data[samples.offset+idx] = it
                idx++
            }
        } else samples.data?.fill(0)
    }

    override fun getShareDocInfo(): DocShareInfoRes {
        return MtAdapterTools.get().getShareDocInfo()
    }

    override fun setMsgStatus(msgIds: ArrayList<String>?, time: Long): Boolean {
        return NetManager.getInstance().setUserMsgStatusFromServer("group", RoomManager.getInstance().getGroupCid(), RoomManager.getInstance().getGroupId(), msgIds, time)
    }

    override fun downloadHistoryMessage(roomID: String) {
        // An empty id requests PERSION history for the current group; a non-empty id that differs
        // from the current room id does nothing.
        if (roomID.isEmpty()) {
            rtmClient.requestHistoryMessage(RoomManager.getInstance().getGroupId(), RoomManager.getInstance().getGroupCid(), SessionType.PERSION)
        } else if (TextUtils.equals(roomID, RoomManager.getInstance().getRoomId())) {
            rtmClient.requestHistoryMessage(RoomManager.getInstance().getGroupId(), RoomManager.getInstance().getGroupCid(), SessionType.GROUP)
        }
    }

    override fun onGroupCreateSuccess(gid: String?, cid: String?) {

    }

    override fun onGroupCreateFailed() {

    }

    inner class ConferenceObserver(private val eventHandler: IRtcEventHandler?)
        : ConferenceClient.ConferenceClientObserver {
        private val TAG = "ConferenceObserver"

        private val audioCSRCDataList : ArrayList<AudioData> = arrayListOf<AudioData>()
        private val videoCSRCDataList : ArrayList<VideoLayout> = arrayListOf<VideoLayout>()

        private val userPotionInfo = arrayListOf<String>()

        fun getEventHandler() : IRtcEventHandler?  {
            return eventHandler
        }

        override fun onStreamAdded(remoteStream: RemoteStream) {

            val mRemoteStreamInfo = completeStreamInfo(remoteStream)
            // The stream is added to the list before the handler is told, so the handler can
            // already find it there.
            getConferenceStreamWrapperList().add(mRemoteStreamInfo)
            eventHandler?.onStreamAdd(mRemoteStreamInfo)
        }
    }

}
