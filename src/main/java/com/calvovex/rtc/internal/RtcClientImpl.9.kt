package com.calvovex.rtc.internal

import android.util.Base64
import android.util.Log
import com.calvovex.owt.base.Stream
import com.calvovex.owt.conference.ConferenceClient
import com.calvovex.owt.conference.Participant
import com.calvovex.owt.conference.RemoteStream
import com.calvovex.rtc.RtcClient
import com.calvovex.rtc.bean.OwtParticipantUserInfoBean
import com.calvovex.rtc.bean.RemoteStreamWrapper
import com.calvovex.rtc.bean.RoomStatus
import com.calvovex.rtc.bean.StreamContain
import com.calvovex.rtc.bean.StreamStatus
import com.calvovex.rtc.bean.StreamType
import com.calvovex.rtc.bean.WillStreamInfoBean
import com.calvovex.rtc.bean.owtParticipantBean
import com.calvovex.rtc.callback.IRtcEventHandler
import com.calvovex.rtc.data.StreamDataProvider
import com.calvovex.rtm.base.LogUtil
import com.calvovex.rtm.listeners.IRtmEventHandler
import com.calvovex.rtm.util.GsonUtil
import org.json.JSONObject
import org.webrtc.audio.LegacyAudioDeviceModule

class RtcClientImpl private constructor() : RtcClient,
    IRtmEventHandler, LegacyAudioDeviceModule.SamplesReadyCallback {
    private lateinit var TAG: String

    var conferenceStreamWrapperList:  // 房间内媒体流数据缓存
            ArrayList<RemoteStreamWrapper> = ArrayList()

    /**
     * RTC服务内部消息监听类
     */
    inner class ConferenceObserver(private val TAG: String, private val eventHandler: IRtcEventHandler?) :
        ConferenceClient.ConferenceClientObserver {
        override fun onParticipantJoined(participant: Participant) {
            // User data is expanded before the handler runs, so the handler sees the filled-in
            // cid, uid and name.
            expandUserData(participant)
            eventHandler?.onParticipantJoined(participant)
        }

        override fun onParticipantLeave(participant: Participant) {
            eventHandler?.onParticipantLeave(participant)
        }

        /**
         * 解析UserData数据
         */
        fun expandUserData(participant: Participant) {
            val participantBean = GsonUtil.json2Bean(
                participant.participantInfo.toString(),
                owtParticipantBean::class.java
            )
            //这里是解析消息的逻辑
            if (participantBean != null) {
                // A payload that is not valid Base64 ends parsing here, before any participant
                // field is set.
                val str_decode = try {
                    Base64.decode(participantBean.user, Base64.NO_WRAP)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                val participantUserInfoBean = GsonUtil.json2Bean(
                    String(str_decode, Charsets.UTF_8),
                    OwtParticipantUserInfoBean::class.java
                )

                Log.d(TAG, "expandUserData: " + participantBean.user)
                // If the decoded JSON does not parse, cid, uid and name are set to null, not left
                // as they were.
                participant.cid = participantUserInfoBean?.cid
                participant.uid = participantUserInfoBean?.uid
                participant.name = participantUserInfoBean?.name
                participant.ptid = participantBean.ptid
                participant.platform = participantBean.platform

                // This is a call out to rtmClient on every join, using the group held by
                // RoomManager.
                val groupDetail = rtmClient.getGroupDetail(
                    RoomManager.instance.groupId,
                    RoomManager.instance.groupCid
                )
                val participantInfo =
                    groupDetail.groupUserInfo?.filter { it.uid == participant.uid && it.cid == participant.cid }
                if (!participantInfo.isNullOrEmpty()) {
                    participant.sort = participantInfo.first().sort
                    participant.audio = participantInfo.first().audio
                    participant.share = participantInfo.first().share
                    participant.note = participantInfo.first().note
                    participant.speak = participantInfo.first().speak
                    participant.type = participantInfo.first().type
                    participant.video = participantInfo.first().video
                    participant.avctl = participantInfo.first().avctl
                    // When a group entry matches, its name overrides the name decoded from user
                    // data.
                    participant.name = participantInfo.first().name
                }

            }
        }

        override fun onStreamUpdate(
            streamID: String,
            updateInfo: JSONObject?,
            origin: String?
        ) {
            LogUtil.d(TAG, "targetStreamId:$streamID\nupdateInfo:$updateInfo")

            // Only the exact string "active" counts as on. A missing updateInfo makes this "null"
            // and so reads as off, while a missing "value" key throws JSONException out of this
            // method.
            val value = updateInfo?.getString("value").toString() == "active"
            val field: String = updateInfo?.getString("field").toString()

            if (field == "audio.status") {
                // The stream wrapper and the participant are updated independently. Either one may
                // be missing and is then skipped, but the handler is notified anyway.
                val stream =
                    conferenceStreamWrapperList.find { it.stream?.id() == streamID }
                val streamInfo = stream?.streamInfo
                val participant = getParticipants()?.find { it.streamId == streamID }
                if (value) {
                    streamInfo?.audioStatus = StreamStatus.ON
                    participant?.audioStatus = StreamStatus.ON
                } else {
                    streamInfo?.audioStatus = StreamStatus.OFF
                    participant?.audioStatus = StreamStatus.OFF
                }
                eventHandler?.onStreamUpdate(streamID, StreamContain.AUDIO, value, origin)
                return
            }

            if (field == "video.status") {
                val stream =
                    conferenceStreamWrapperList.find { it.stream?.id() == streamID }
                val streamInfo = stream?.streamInfo
                val participant = getParticipants()?.find { it.streamId == streamID }
                if (value) {
                    streamInfo?.videoStatus = StreamStatus.ON
                    participant?.videoStatus = StreamStatus.ON
                } else {
                    streamInfo?.videoStatus = StreamStatus.OFF
                    participant?.videoStatus = StreamStatus.OFF
                }
                eventHandler?.onStreamUpdate(streamID, StreamContain.VIDEO, value, origin)
                return
            }
        }

        /**
         * 完善
         */
        fun completeStreamInfo(remoteStream: RemoteStream): RemoteStreamWrapper {
            val videoSourceInfo = remoteStream.streamSourceInfo.videoSourceInfo
            var eventData = RemoteStreamWrapper()

            when (videoSourceInfo) {
                Stream.StreamSourceInfo.VideoSourceInfo.MIXED -> {
                    StreamDataProvider.streamData.setRemoteStream(remoteStream)
                    eventData.stream = remoteStream
                    // The stream id suffix picks the type. An id ending in "common" is MIX, one
                    // ending in "live2" is LIVE, and any other mixed stream is REMOTE.
                    if (remoteStream.id().endsWith("common")) {
                        eventData.streamType = StreamType.MIX
                    } else if (remoteStream.id().endsWith("live2")) {
                        eventData.streamType = StreamType.LIVE
                    } else {
                        eventData.streamType = StreamType.REMOTE
                    }
                }

                Stream.StreamSourceInfo.VideoSourceInfo.SCREEN_CAST -> {
                    StreamDataProvider.streamData.setShareStream(remoteStream)

                    val willStreamInfoBean =
                        GsonUtil.json2Bean(
                            remoteStream.streamSourceInfoJsonFormat.toString(),
                            WillStreamInfoBean::class.java
                        )

                    // A screen cast whose info type is "streaming" is treated as a file share, and
                    // every other screen cast is a plain share.
                    if (willStreamInfoBean?.info?.type == "streaming") {
                        eventData.streamType = StreamType.FILE_SHARE
                    } else {
                        eventData.streamType = StreamType.SHARE
                    }
                    eventData.stream = remoteStream

                    val streamInfo = RemoteStreamWrapper.StreamInfo()
                    val owtUser = RemoteStreamWrapper.User()
                    // The !! throws if the source info JSON does not parse. The fields under
                    // shareInfo are also dereferenced without null checks.
                    owtUser.cid = willStreamInfoBean!!.shareInfo.user.cid
                    owtUser.uid = willStreamInfoBean.shareInfo.user.uid
                    owtUser.name = willStreamInfoBean.shareInfo.user.name
                    owtUser.platform = willStreamInfoBean.shareInfo.platform
                    streamInfo.user = owtUser
                    eventData.streamInfo = streamInfo
                }

                else -> {
                    val willStreamInfoBean =
                        GsonUtil.json2Bean(
                            remoteStream.streamSourceInfoJsonFormat.toString(),
                            WillStreamInfoBean::class.java
                        )
                    // Only "forward" streams get a type, stream and user info. Any other
                    // non-mixed, non-screen stream comes back as an empty RemoteStreamWrapper.
                    if (willStreamInfoBean?.type == "forward") {
                        eventData.streamType = StreamType.SINGLE
                        eventData.stream = remoteStream

                        val streamInfo = RemoteStreamWrapper.StreamInfo()
                        val owtUser = RemoteStreamWrapper.User()
                        owtUser.cid = willStreamInfoBean.info.user.cid
                        owtUser.uid = willStreamInfoBean.info.user.uid
                        owtUser.name = willStreamInfoBean.info.user.name
                        streamInfo.user = owtUser

                        // Links the participant to this stream by uid alone, so a later
                        // onStreamUpdate can find it by streamId. If the participant has not
                        // joined yet, nothing is linked.
                        val participant = getParticipants()?.find { it.uid == owtUser.uid }
                        participant?.streamId = remoteStream.id()

                        val video = willStreamInfoBean.media?.video
                        // Video state is set only for the exact strings "active" or "inactive".
                        // Any other value, or no media, leaves both the participant and the stream
                        // info at their prior or default status.
                        if (willStreamInfoBean.media != null && video != null && video.status == "active") {
                            participant?.videoStatus = StreamStatus.ON
                            streamInfo.videoStatus = StreamStatus.ON
                        } else if (video != null && video.status == "inactive") {
                            participant?.videoStatus = StreamStatus.OFF
                            streamInfo.videoStatus = StreamStatus.OFF
                        }
                        if (willStreamInfoBean.media?.audio?.status == "active") {
                            participant?.audioStatus = StreamStatus.ON
                            streamInfo.audioStatus = StreamStatus.ON
                        } else if (willStreamInfoBean.media?.audio?.status == "inactive") {
                            participant?.audioStatus = StreamStatus.OFF
                            streamInfo.audioStatus = StreamStatus.OFF
                        }
                        eventData.streamInfo = streamInfo
                    }
                }
            }

            return eventData
        }

        /**
         * RTC 服务内部消息接受,统一回传给eventHandler
         */

        override fun onMessageReceived(message: String?, from: String?, to: String?) {
            eventHandler?.onMessageReceived(message, from, to)
        }

        /**
         * 房间断开连接
         */
        override fun onServerDisconnected(vararg args: Any?) {
            // The first argument must be a JSONObject. Any other type ends up in the catch and is
            // reported as null.
            if (args.isNotEmpty()) {
                try {
                    val jsonObject = args[0] as JSONObject
                    LogUtil.e(TAG, "drop消息$jsonObject")
                    if (jsonObject.has("origin")) {
                        val origin = jsonObject.getString("origin")
                        // Takes the second dot-separated segment of "origin". For "a.b.c" the
                        // handler gets "b". An origin without a dot throws here, and the catch
                        // reports null instead.
                        eventHandler?.onRoomDisconnected(origin.split('.')[1])
                    } else {
                        eventHandler?.onRoomDisconnected(null)
                    }

                } catch (e: Exception) {
                    eventHandler?.onRoomDisconnected(null)
                    LogUtil.e(TAG, e.toString())
                }
            } else if (args.isEmpty()) {
                eventHandler?.onRoomDisconnected(null)
            }
        }

        /**
         * 房间状态改变（全员静音、全员禁声）
         * destroy
         * will destroy
         * update
         */
        override fun onRoomStatusChanged(message: JSONObject?) {
            val roomStatus = GsonUtil.json2Bean(message.toString(), RoomStatus::class.java)

            // These checks are independent, so one message can fire several callbacks. "will
            // destroy" is read from data, but "destroy" and "update" are read from status.
            if (roomStatus?.data == "will destroy") { //房间即将被销毁
                eventHandler?.onRoomWillDestroy()
            }

            if (roomStatus?.status == "destroy") {  //房间销毁
                eventHandler?.onRoomEnd()
            }

            if (roomStatus?.status == "update") { //房间开关音频
                // Audio is reported as 0 when data is "active" and as 1 for any other data under
                // an "update" status.
                if (roomStatus.data == "active") {
                    eventHandler?.onRoomAudioChanged(0)
                } else {
                    eventHandler?.onRoomAudioChanged(1)
                }
            }

        }

        /**
         * Fires when the stream is ended.
         */
        override fun onStreamEnded(remoteStream: RemoteStream) {
            // The cached wrapper is dropped first, then a fresh wrapper is built from the ended
            // stream, so the handler never receives the cached instance. If no cached entry
            // matches, find yields null and remove(null) changes nothing.
            conferenceStreamWrapperList.remove(conferenceStreamWrapperList.find { it.stream?.id() == remoteStream.id() })
            eventHandler?.onStreamEnded(completeStreamInfo(remoteStream))
        }
    }
}
