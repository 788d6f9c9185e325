/*
 * Declares the conference, chat and roster operations the app calls, plus a companion that builds
 * one shared implementation and hands out dynamic proxies to it. create stores the application
 * context and, only when no implementation exists, builds RtcClientImpl together with an
 * RtcClientProxy handler around it. Every create call returns a new java.lang.reflect.Proxy, and
 * all of them route through that one handler. destroy tears down the implementation, clears the
 * reference and resets the handler's target, so the next create builds a fresh implementation and
 * handler. init only forwards to RtmClient.init.
 */
package com.calvovex.rtc

import android.content.Context

import com.jalritec.adapter.mtsdk.VoiceLayout
import com.jalritec.adapter.mtsdk.docshare.DocShareInfoRes
import com.calvovex.adapter.msgdefine.MsgStruct
import com.calvovex.adapter.roster.IRosterBase
import com.calvovex.owt.conference.Participant
import com.calvovex.rtc.bean.PollPeriod
import com.calvovex.rtc.bean.RemoteStreamWrapper
import com.calvovex.rtc.bean.SubscribeStreamOptions
import com.calvovex.rtc.bean.UserStreamInfo
import com.calvovex.rtc.callback.IRtcEventHandler
import com.calvovex.rtc.config.RoomConfig
import com.calvovex.rtc.internal.LocalStreamConfiguration
import com.calvovex.rtc.internal.RtcClientImpl
import com.calvovex.rtc.internal.RtcClientProxy
import com.calvovex.rtc.internal.VideoQuality
import com.calvovex.rtc.internal.VideoSourceType
import com.calvovex.rtm.RtmClient
import com.calvovex.rtm.bean.CCAccount
import com.calvovex.rtm.bean.ChatRoomConfig
import com.calvovex.rtm.bean.GroupDetail
import com.calvovex.rtm.bean.GroupUserBaseInfo
import com.calvovex.rtm.bean.RoomPermission
import com.calvovex.rtm.bean.RoomUserPermission
import com.calvovex.rtm.bean.VisitorInfo

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

import org.webrtc.SurfaceViewRenderer

interface RtcClient {

    fun initIMServer(server: String): Boolean

    fun setDeviceID(deviceID: String)

    fun setHost(cid: String, uid: String)

    fun login(account: CCAccount)

    fun logout()

    fun createRoom(roomName: String)

    fun applyJoin(roomID: String)

    fun getLocalRoomDetail():GroupDetail?

    fun getRoomPowerAndParticipantsPower()

    fun inviteUser(users: List<GroupUserBaseInfo>)

    fun cancelInviteUser(users: List<GroupUserBaseInfo>)

    fun setRoomAttr(type: RoomPermission, value: Int,actMode:Int)

    fun setParticipantPower(user: List<GroupUserBaseInfo>, type: RoomUserPermission, value: Int)

    fun getDepartmentData(id: String):List<IRosterBase>?

    fun getDepartmentNumber(id: String,path:String):Int?

    fun applyJoinGroupResponse(agree:Boolean,uid: String, ucid: String)

    fun sendTextMessage(content: String)

    fun setMsgStatus(msgIds: ArrayList<String>?, time: Long): Boolean

    fun getUnReadRoomMessageCount(): Long

    fun getRoomMessage(page: Int, count: Int, endTime: Long): List<MsgStruct>?

    fun joinChatRoom(roomConfig: ChatRoomConfig)

    fun downloadHistoryMessage(roomID: String)

    fun getRoomSessionToken(): String?

    fun joinRoom(roomConfig: RoomConfig)

    fun getShareDocInfo():DocShareInfoRes?

    fun initMeetServer(server: String): Boolean

    /**
     * The stream configuration may be null here, while resetPublishConfiguration requires one.
     */
    fun publish(videoSourceType: VideoSourceType, streamConfiguration: LocalStreamConfiguration?)


    fun resetPublishConfiguration(videoSourceType: VideoSourceType, streamConfiguration: LocalStreamConfiguration)

    fun unPublishLocal()

    fun switchCamera()

    fun attachLocal(renderer: SurfaceViewRenderer)

    fun setMode(videoSourceType: VideoSourceType, sendMode: VideoQuality)

    fun getLocalStreamStats(videoSourceType: VideoSourceType)

    fun regainHost()

    fun getParticipants(): List<Participant>?

    fun getRoomVideoLayout()

    fun changeRoomVideoLayout(voiceLayout: VoiceLayout?,settleStream: Map<String, UserStreamInfo>?)

    fun setMixStreamPollPeriod(period: PollPeriod)

    fun kickOutParticipant(participantID: String)

    fun subscribe(subscribeStreamOptions: SubscribeStreamOptions)

    fun unSubscribe(streamID: String)

    fun unmuteLocalVideoStream()

    fun muteLocalVideoStream()

    fun unmuteLocalAudioStream()

    fun muteLocalAudioStream()

    fun muteRemoteVideoStream(streamId: String, mute: Boolean)

    fun muteRemoteAudioStream(streamId: String)

    fun unmuteRemoteAudioStream(streamId: String)

    fun getRemoteStream():List<RemoteStreamWrapper>?

    fun endRoom()

    fun getRoomInfo()

    fun leaveRoom()

    fun startRecording()

    fun stopRecording()

    fun startCapture(type: VideoSourceType)

    fun stopCapture(type: VideoSourceType)

    fun getStreamStats(streamID: String)

    fun setVoiceActiveStatus(active: Boolean)

    fun initDatabasePath(path: String): Boolean

    fun registerUser(ccAccount: CCAccount): VisitorInfo?

    @Throws(InterruptedException::class)
    fun getLocalStreamVolume():Int?

    companion object {

        // Overwritten with the application context on every create call, not only the first.
        lateinit var mApplication: Context

        // Null before the first create and after destroy; create tests it to decide whether to
        // build a new instance.
        private var rtcClientImpl: RtcClientImpl? = null
        var rtcClientProxy: InvocationHandler? = null

        // Gives code in the same module the raw implementation, bypassing the proxy; it is null
        // whenever rtcClientImpl is.
        internal val rtcClient get() = rtcClientImpl

        // Synchronized so that concurrent first calls cannot both see null and build two
        // implementations.
        @Synchronized
        fun create(context: Context, eventHandler: IRtcEventHandler?): RtcClient {
            mApplication = context.applicationContext
            // When an instance already exists, the eventHandler passed to a later call is ignored
            // and the existing handler stays in use.
            if (null == rtcClientImpl) {
                rtcClientImpl = RtcClientImpl(context.applicationContext, eventHandler)
                rtcClientProxy =  RtcClientProxy(rtcClientImpl!!)
            }

            // The cast to RtcClient works only if RtcClientImpl itself lists RtcClient among its
            // interfaces, because Class.getInterfaces returns directly declared interfaces only.
            return Proxy.newProxyInstance(
                RtcClientImpl::class.java.classLoader,
                RtcClientImpl::class.java.interfaces,
                rtcClientProxy!!
            ) as RtcClient
        }

        fun init(context: Context) {
            RtmClient.init(context) // 初始化RTM
        }

        // The order matters: the implementation is destroyed first, then the reference is cleared
        // so create rebuilds it, then the proxy handler's target is reset.
        fun destroy() {
            rtcClientImpl?.destroy()
            rtcClientImpl = null
            (rtcClientProxy as RtcClientProxy).resetTarget()
        }

        // Returns a constant string rather than one read from build metadata.
        fun getSdkVersion() = "1.0.8.3-SNAPSHOT"

    }


}
