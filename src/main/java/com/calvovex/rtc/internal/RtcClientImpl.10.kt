package com.calvovex.rtc.internal

import com.calvovex.owt.conference.ConferenceClient
import com.calvovex.owt.conference.Publication
import com.calvovex.owt.conference.RecordingStatus
import com.calvovex.rtc.RtcClient
import com.calvovex.rtc.bean.VideoLayout
import com.calvovex.rtc.callback.IRtcEventHandler
import com.calvovex.rtc.util.to32bitString
import com.calvovex.rtc.util.toDecimal
import com.calvovex.rtm.base.LogUtil
import com.calvovex.rtm.listeners.IRtmEventHandler
import org.json.JSONObject
import org.webrtc.audio.LegacyAudioDeviceModule

internal class RtcClientImpl : RtcClient,
    LegacyAudioDeviceModule.SamplesReadyCallback, IRtmEventHandler {

    val TAG = "RtcClient"
    var mScreenPublication: Publication? = null

    inner class ConferenceObserver : ConferenceClient.ConferenceClientObserver {

        /**
         * This captures the outer handler once, when the observer is built. onIceFailed and
         * onIceClosed read the outer field directly instead.
         */
        private val eventHandler: IRtcEventHandler? = this@RtcClientImpl.eventHandler

        override fun onRecording(status: RecordingStatus?) {
            eventHandler?.onNotifyRecording(status)
        }


        override fun onIceFailed(key: String?) {
            if (key != null) {
                this@RtcClientImpl.eventHandler?.onChannelFailed(key)
            }
            // The stream is republished with the same options it was last published with, so the
            // retry keeps its settings.
            if (key == mPublication?.id()) {
                LogUtil.d(TAG, "repub key $key")
                unPublish(VideoSourceType.CAMERA)
                publish(VideoSourceType.CAMERA, mLocalOption)
            } else if (key == mScreenPublication?.id()) {
                LogUtil.d(TAG, "repubscreen key $key")
                unPublish(VideoSourceType.SCREEN_CAST)
                publish(VideoSourceType.SCREEN_CAST, mScreenOption)
            } else {
                // All matching subscriptions are retried, not just the first.
                for ((streamId, subscription) in mStreamID2Subscription) {
                    if (subscription.id == key) {
                        subscription.stop()
                        LogUtil.d(TAG, "resub stream id =  $streamId")
                        // A subscription with no saved options is stopped but not resubscribed.
                        val subscribeStreamOptions = mStreamID2RetrySub[streamId] ?: continue
                        unSubscribe(subscribeStreamOptions.streamID)
                        subscribe(subscribeStreamOptions)
                    }
                }
            }
        }

        override fun onIceConnected(key: String?) {

        }

        override fun onIceDisConnected(key: String?) {

        }

        override fun onIceClosed(key: String?) {
            if (key != null) {
                this@RtcClientImpl.eventHandler?.onChannelClosed(key)
            }
            if (key == mPublication?.id()) {
                LogUtil.d(TAG, "pub onIceClosed $key")
            } else if (key == mScreenPublication?.id()) {
                LogUtil.d(TAG, "pubscreen onIceClosed $key")
            } else {
                for ((streamId, subscription) in mStreamID2Subscription) {
                    if (subscription.id == key) {
                        LogUtil.d(TAG, "sub onIceClosed =  $streamId")
                    }
                }
            }
        }

        private val TAG = "ConferenceObserver"
        private val videoCSRCDataList = arrayListOf<VideoLayout>()
        private val userPotionInfo = arrayListOf<String>()

        /**
         * Synchronized because both lists are cleared and refilled on each call, and the same list
         * instance is handed to the handler every time.
         */
        @Synchronized
        override fun onCsrcChanged(data: IntArray?, video: Boolean) {
            if (video) {
                userPotionInfo.clear()
                videoCSRCDataList.clear()
                // Video CSRC data must be non-null and hold at least one element, or this throws.
                val csrc = data!![0]
                // Characters 16..31 of the first CSRC's bit string hold the layout id
                val layoutString = to32bitString(csrc).subSequence(16, 32).toString()
                val layoutId = toDecimal(layoutString)
                RoomManager.getInstance().layoutId = layoutId
                val allVideoLayout = RoomManager.getInstance().allVideoLayout
                // An unknown layout id reports the just-cleared, empty list and stops.
                val regions = allVideoLayout?.find { it.id == layoutId }?.region ?: kotlin.run {
                    eventHandler?.onRemoteStreamLayoutChanged(videoCSRCDataList)
                    return
                }
                // The remaining CSRCs, bit-reversed and joined, give one 12-character entry per region
                val builder = StringBuilder()
                var userPotion = StringBuilder()
                for (csrcValue in data.drop(1)) {
                    builder.clear()
                    builder.append(to32bitString(csrcValue))
                    userPotion.append(builder.reverse())
                }
                var posString = userPotion.toString()
                // Each 32-bit CSRC adds 32 characters. For example, two CSRCs after the first give
                // 64 characters, which is five 12-character entries; the last 4 characters are
                // dropped.
                while (posString.length >= 12) {
                    val info =
                        posString.subSequence(0, 12).toString()
                    userPotionInfo.add(info)
                    posString = posString.subSequence(12, posString.length).toString()
                }
                for (i in 0..regions.size - 1) {
                    var posId: String? = null
                    var speaking = false
                    var audioOnly = false
                    // Regions beyond the decoded entries keep a null posId and false flags.
                    if (userPotionInfo.size > i) {
                        val info = userPotionInfo[i]
                        // In each entry, the first 10 characters reversed give the position id,
                        // character 10 is the speaking flag and character 11 is the audio-only
                        // flag.
                        val posReverse = info.subSequence(0, 10).reversed().toString()
                        posId = toDecimal(posReverse)
                        speaking = info[10].toString() == "1"
                        audioOnly = info[11].toString() == "1"
                    }
                    val region = regions[i]
                    val videoLayout = VideoLayout(
                        com.calvovex.rtc.bean.Region(
                            com.calvovex.rtc.bean.Area(
                                "${region.height_num}/${region.height_den}",
                                "${region.left_num}/${region.left_den}",
                                "${region.top_num}/${region.top_den}",
                                "${region.width_num}/${region.width_den}"
                            ), region.id, null,
                            posId
                        ), speaking, audioOnly
                    )
                    videoCSRCDataList.add(videoLayout)
                }
                eventHandler?.onRemoteStreamLayoutChanged(videoCSRCDataList)
            }
        }

        override fun onRoomReConnected(conferenceInfo: JSONObject?) {
            eventHandler?.onRoomReConnected()
            // Participants and remote streams are refreshed before the participant list is
            // reported, so handlers see the restored room.
            completePrimaryParticipant()
            completePrimaryRemoteStream()
            eventHandler?.onReceiveParticipantChanged(getParticipants())
            rtmClient.downloadSingleGroupDetail(
                RoomManager.getInstance().groupId,
                RoomManager.getInstance().groupCid
            )
        }
    }

}
