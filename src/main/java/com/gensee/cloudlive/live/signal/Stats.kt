/*
 * Turns a WebRTC stats report into one snapshot of video and audio bitrate, frame rate, packet
 * counts, loss rate and codec for one of four stream types. getStatus selects the outbound or
 * inbound RTP entries for that type and subtracts the cumulative counters it saved on the previous
 * call for the same type. It also pushes packet totals into short rolling queues, from which the
 * loss-rate helpers compute a windowed ratio. The result is posted to SignalLiveData, logged and
 * returned. Every delta covers whatever time passed between two calls for the same type, and clear
 * resets the saved baselines.
 */
package com.gensee.cloudlive.live.signal

import com.calvovex.rtc.signal.EventSignalInfo
import com.calvovex.rtc.signal.EventSignalInfoType
import com.calvovex.rtc.signal.SignalAudioInfo
import com.calvovex.rtc.signal.SignalInfo
import com.calvovex.rtc.signal.SignalStrength
import com.calvovex.rtc.signal.SignalStrengthInfo
import com.calvovex.rtc.signal.SignalVideoInfo
import com.calvovex.rtm.base.LogUtil
import com.calvovex.rtm.util.GsonUtil
import java.math.BigInteger
import java.util.LinkedList
import org.webrtc.RTCStatsReport

object Stats {
    private const val TAG = "Stats"

    /**
     * Resolution of the remote stream. It is written only by remote reports from track entries,
     * and the signal-strength sample embeds it.
     */
    var remoteStreamWidth: Long = 0
    var remoteStreamHeight: Long = 0

    /**
     * Last video track resolution seen in a report of any type. It keeps its old value when a
     * report has no track entry with a frame size, so the resolution string can lag behind or come
     * from another stream type.
     */
    var width: Long = 0
    var height: Long = 0

    /**
     * Divisor for both bitrates: a byte delta of 128000 becomes 128000 * 8 / 1024 = 1000.
     */
    private var statsNtervalMS = 1024

    /**
     * Cumulative byte counters from the previous call, one per stream and media type. They start
     * at 0, so the first call after start or clear reports the whole cumulative count as its
     * delta.
     */
    private var lastVideoBytesSent: BigInteger = BigInteger.valueOf(0)
    private var lastScreenVideoBytesSent: BigInteger = BigInteger.valueOf(0)
    private var lastAudioBytesSent: BigInteger = BigInteger.valueOf(0)
    private var lastVideoBytesReceived: BigInteger = BigInteger.valueOf(0)
    private var lastAudioBytesReceived: BigInteger = BigInteger.valueOf(0)
    private var lastAudioBytesReceivedShare: BigInteger = BigInteger.valueOf(0)
    private var lastShareVideoBytesReceived: BigInteger = BigInteger.valueOf(0)

    private var signalStrength = SignalStrength()

    /**
     * Rolling windows of cumulative packet samples, one per stream. addLostInfo caps each at seven
     * entries, and the rate helpers compare the oldest entry with the newest.
     */
    private var videoSendQueue = LinkedList<SendLostInfo>()
    private var videoReceiveQueue = LinkedList<ReceiveLostInfo>()
    private var videoShareQueue = LinkedList<ReceiveLostInfo>()
    private var videoScreenQueue = LinkedList<SendLostInfo>()

    private var audioSendQueue = LinkedList<AudioInfo>()
    private var audioReceiveQueue = LinkedList<AudioInfo>()
    private var audioReceiveShareQueue = LinkedList<AudioInfo>()

    /**
     * Previous cumulative frame counts; the difference on each call becomes framePerSecond.
     */
    private var lastFrameRateIn: Long = 0
    private var lastShareFrameRateIn: Long = 0
    private var lastFrameRateOut: Long = 0
    private var lastFrameRateScreenOut: Long = 0

    private var lastSALostPacket: Long = 0
    private var lastSVLostPacket: Long = 0
    private var lastScreenSVLostPacket: Long = 0
    private var lastRALostPacket: Long = 0
    private var lastRVLostPacket: Long = 0
    private var lastRSVLostPacket: Long = 0
    private var lastRSALostPacket: Long = 0

    private var lastSAPacket: Long = 0
    private var lastSVPacket: Long = 0
    private var lastScreenSVPacket: Long = 0
    private var lastRAPacket: Long = 0
    private var lastRVPacket: Long = 0
    private var lastRSVPacket: Long = 0
    private var lastRSAPacket: Long = 0

    /**
     * Trim threshold: addLostInfo drops the head only when the size is above 6, so a window holds
     * up to 7 samples.
     */
    private const val calculatingTime = 6

    /**
     * Each branch reads cumulative counters, stores them as the new baseline and keeps the
     * difference. When a video entry of the chosen kind lacks codecId, the call returns null
     * without posting anything, and baselines already moved by earlier entries in the loop stay
     * moved.
     */
    fun getStatus(report: RTCStatsReport, eventSignalInfoType: EventSignalInfoType): EventSignalInfo? {
        var audioLostRates = 0f
        var videoLostRates = 0f
        // Shared by every stream type: only the branch matching eventSignalInfoType fills them
        var bitrate_video: Long = 0
        var bitrate_audio: Long = 0
        var lost_packets_video: Long = 0
        var lost_packets_audio: Long = 0
        var packets_video: Long = 0
        var packets_audio: Long = 0
        var framePerSecond: Long = 0
        var codecId: String? = null
        var codecIdAudio: String? = null

        // The when is exhaustive over the enum, so kind is always one of the two RTP stat types.
        val kind: String = when (eventSignalInfoType) {
            EventSignalInfoType.publish, EventSignalInfoType.pub_screen-> "outbound-rtp"
            EventSignalInfoType.remote, EventSignalInfoType.share-> "inbound-rtp"
        }

        var currVideoBytes: BigInteger
        var currDelta: Long
        var nackPackets: Long
        var currFrame: Long
        // Matching entries share these locals and baselines. If a report held two video entries of
        // one kind, the second would be measured against the first, and only its values would be
        // returned.
        for (stats in report.statsMap.values) {
            if (stats.type == kind) {
                val member = stats.members
                if (member["mediaType"] == "video") {
                    // A video codecId is required; without one the whole call aborts here.
                    codecId = member["codecId"] as String? ?:return null
                    when (eventSignalInfoType) {
                        EventSignalInfoType.publish -> {
                            // Byte, frame and packet fields are cast directly, so the entry must
                            // carry them with these types or the cast throws. Example: a previous
                            // 1,000,000 bytes and a current 1,128,000 give a delta of 128,000.
                            currVideoBytes = member["bytesSent"] as BigInteger
                            currDelta = currVideoBytes.toLong() - lastVideoBytesSent.toLong()
                            lastVideoBytesSent = currVideoBytes
                            bitrate_video = currDelta

                            //计算当前帧率
                            currFrame = member["framesEncoded"] as Long
                            currDelta = currFrame - lastFrameRateOut
                            lastFrameRateOut = currFrame
                            framePerSecond = currDelta

                            packets_video = member["packetsSent"] as Long
                            lastSVPacket = packets_video

                            lost_packets_video = (member["packetsLost"] as Int).toLong()
                            lastSVLostPacket = lost_packets_video
                            // nackCount goes through toString, so any numeric type whose text
                            // parses as a Long is accepted.
                            nackPackets = member["nackCount"].toString().toLong()

                            // The window stores cumulative totals, and getSendLostRates turns the
                            // spread between its two ends into a rate.
                            addLostInfo(videoSendQueue, SendLostInfo(packets_video, lost_packets_video, nackPackets))
                            videoLostRates = getSendLostRates(videoSendQueue)
                        }
                        // Screen publishing keeps its own baselines and queue, so its deltas do
                        // not mix with the camera stream's.
                        EventSignalInfoType.pub_screen -> {
                            currVideoBytes = member["bytesSent"] as BigInteger
                            currDelta = currVideoBytes.toLong() - lastScreenVideoBytesSent.toLong()
                            lastScreenVideoBytesSent = currVideoBytes
                            bitrate_video = currDelta

                            //计算当前帧率
                            currFrame = member["framesEncoded"] as Long
                            currDelta = currFrame - lastFrameRateScreenOut
                            lastFrameRateScreenOut = currFrame
                            framePerSecond = currDelta

                            packets_video = member["packetsSent"] as Long
                            lastScreenSVPacket = packets_video

                            lost_packets_video = (member["packetsLost"] as Int).toLong()
                            lastScreenSVLostPacket = lost_packets_video
                            nackPackets = member["nackCount"].toString().toLong()

                            addLostInfo(videoScreenQueue, SendLostInfo(packets_video, lost_packets_video, nackPackets))
                            videoLostRates = getSendLostRates(videoScreenQueue)
                        }

                        // Inbound video uses received and decoded counters instead of sent and
                        // encoded ones, with separate baselines for remote and share.
                        EventSignalInfoType.remote -> {
                            currVideoBytes = member["bytesReceived"] as BigInteger
                            currDelta = currVideoBytes.toLong() - lastVideoBytesReceived.toLong()
                            lastVideoBytesReceived = currVideoBytes
                            bitrate_video = currDelta

                            //计算当前帧率
                            currFrame = member["framesDecoded"] as Long
                            currDelta = currFrame - lastFrameRateIn
                            lastFrameRateIn = currFrame
                            framePerSecond = currDelta

                            packets_video = member["packetsReceived"] as Long

                            lost_packets_video = (member["packetsLost"] as Int).toLong()

                            lastRVPacket = packets_video
                            lastRVLostPacket = lost_packets_video
                            nackPackets = member["nackCount"].toString().toLong()

                            addLostInfo(videoReceiveQueue, ReceiveLostInfo(packets_video, lost_packets_video, nackPackets))
                            videoLostRates = getReceiveLostRates(videoReceiveQueue)
                            // Only remote video feeds signalStrength. currDelta here is the frame
                            // delta, because it was reassigned after the byte delta. The
                            // resolution comes from remoteStreamWidth and remoteStreamHeight,
                            // which may still hold an earlier call's values if the track entry is
                            // visited after this one.
                            signalStrength.put(SignalStrengthInfo(packets_video, lost_packets_video, nackPackets, currDelta, "$remoteStreamWidth * $remoteStreamHeight"))
                        }
                        EventSignalInfoType.share -> {
                            currVideoBytes = member["bytesReceived"] as BigInteger
                            currDelta = currVideoBytes.toLong() - lastShareVideoBytesReceived.toLong()
                            lastShareVideoBytesReceived = currVideoBytes
                            bitrate_video = currDelta

                            currFrame = member["framesDecoded"] as Long
                            currDelta = currFrame - lastShareFrameRateIn
                            lastShareFrameRateIn = currFrame
                            framePerSecond = currDelta

                            packets_video = member["packetsReceived"] as Long

                            lost_packets_video = (member["packetsLost"] as Int).toLong()
                            lastRSVPacket = packets_video
                            lastRSVLostPacket = lost_packets_video
                            nackPackets = member["nackCount"].toString().toLong()

                            addLostInfo(videoShareQueue, ReceiveLostInfo(packets_video, lost_packets_video, nackPackets))
                            videoLostRates = getReceiveLostRates(videoShareQueue)
                        }
                    }
                } else if (member["mediaType"] == "audio") {

                    when (eventSignalInfoType) {
                        EventSignalInfoType.publish -> {
                            // The audio codec is optional: when it is absent, codecIdAudio stays
                            // null and the result gets no audio codec.
                            if (null != member["codecId"]) {
                                codecIdAudio = member["codecId"] as String
                            }
                            currVideoBytes = member["bytesSent"] as BigInteger
                            currDelta = currVideoBytes.toLong() - lastAudioBytesSent.toLong()
                            lastAudioBytesSent = currVideoBytes
                            bitrate_audio = currDelta

                            packets_audio = member["packetsSent"] as Long

                            lost_packets_audio = (member["packetsLost"] as Int).toLong()
                            lastSAPacket = packets_audio
                            lastSALostPacket = lost_packets_audio

                            addLostInfo(audioSendQueue, AudioInfo(packets_audio, lost_packets_audio))
                            audioLostRates = getAudioLostRates(audioSendQueue)
                        }
                        EventSignalInfoType.remote -> {
                            if (null != member["codecId"]) {
                                codecIdAudio = member["codecId"] as String
                            }
                            currVideoBytes = member["bytesReceived"] as BigInteger
                            currDelta = currVideoBytes.toLong() - lastAudioBytesReceived.toLong()
                            lastAudioBytesReceived = currVideoBytes
                            bitrate_audio = currDelta

                            packets_audio = member["packetsReceived"] as Long

                            lost_packets_audio = (member["packetsLost"] as Int).toLong()
                            lastRAPacket = packets_audio
                            lastRALostPacket = lost_packets_audio
                            addLostInfo(audioReceiveQueue, AudioInfo(packets_audio, lost_packets_audio))
                            audioLostRates = getAudioLostRates(audioReceiveQueue)
                        }
                        EventSignalInfoType.share -> {
                            if (null != member["codecId"]) {
                                codecIdAudio = member["codecId"] as String
                            }
                            currVideoBytes = member["bytesReceived"] as BigInteger
                            currDelta = currVideoBytes.toLong() - lastAudioBytesReceivedShare.toLong()
                            lastAudioBytesReceivedShare = currVideoBytes
                            bitrate_audio = currDelta

                            packets_audio = member["packetsReceived"] as Long

                            lost_packets_audio = (member["packetsLost"] as Int).toLong()
                            lastRSAPacket = packets_audio
                            lastRSALostPacket = lost_packets_audio
                            addLostInfo(audioReceiveShareQueue, AudioInfo(packets_audio, lost_packets_audio))
                            audioLostRates = getAudioLostRates(audioReceiveShareQueue)
                        }
                        else -> {}
                    }
                }
            }

            // Track entries are checked apart from the RTP kind, so any video track in the report
            // updates width and height.
            if (stats.type == "track") {
                val member = stats.members
                if (member["kind"] == "video") {
                    if (null != member["frameWidth"]) {
                        width = member["frameWidth"] as Long
                        // Only remote reports update the remote resolution used by signalStrength.
                        if (eventSignalInfoType == EventSignalInfoType.remote) {
                            remoteStreamWidth = member["frameWidth"] as Long
                        }
                    }
                    if (null != member["frameHeight"]) {
                        height = member["frameHeight"] as Long
                        if (eventSignalInfoType == EventSignalInfoType.remote) {
                            remoteStreamHeight = member["frameHeight"] as Long
                        }
                    }
                }
            }
        }

        // Clamping hides negative deltas, for example when a counter restarts below the saved
        // baseline. The baseline has already moved to the new value, so the next call measures
        // normally.
        bitrate_video = if (bitrate_video < 0) 0 else bitrate_video
        packets_video = if (packets_video < 0) 0 else packets_video
        framePerSecond = if (framePerSecond < 0) 0 else framePerSecond

        // Example: bitrate_video 256000 gives 256000 * 8 / 1024 = 2000, and integer division drops
        // any remainder.
        var signalVideoInfo = SignalVideoInfo(packets_video, videoLostRates, bitrate_video * 8 / statsNtervalMS, getCodec(report, codecId), framePerSecond, "$width * $height")
        // lostPacket carries the cumulative packetsLost total, not a per-call delta, and it is not
        // clamped.
        signalVideoInfo.lostPacket = lost_packets_video

        bitrate_audio = if (bitrate_audio < 0) 0 else bitrate_audio
        packets_audio = if (packets_audio < 0) 0 else packets_audio
        // The audio bitrate and packet count are passed as strings; the loss rate stays a float in
        // the range 0 to 1.
        var signalAudioInfo = SignalAudioInfo((bitrate_audio * 8 / statsNtervalMS).toString(), packets_audio.toString(), audioLostRates, getCodec(report, codecIdAudio))
        signalAudioInfo.lostPackets = lost_packets_audio

        var signalInfo = SignalInfo(signalVideoInfo, signalAudioInfo)

        var eventSignalInfo = EventSignalInfo(signalInfo, eventSignalInfoType)

        // The same object is posted, logged as JSON and returned, so later changes to it affect
        // all three.
        SignalLiveData.postValue(eventSignalInfo)
        LogUtil.d(TAG, "getStatus: ${GsonUtil.toJson(eventSignalInfo)}")
        return eventSignalInfo
    }

    /**
     * 获取编解码器
     */
    private fun getCodec(report: RTCStatsReport, codecId: String?): String? {
        // A codecId with no matching entry, or an entry without mimeType, yields null.
        val member = report.statsMap[codecId]?.members
        return member?.get("mimeType") as String?
    }

    /**
     * Drops the head only when the size is already above 6, then appends. A queue of 7 falls to 6
     * and returns to 7, so it never grows beyond 7.
     */
    private fun addLostInfo(queue: LinkedList<ReceiveLostInfo>, lostInfo: ReceiveLostInfo) {
        if (queue.size > calculatingTime) {
            queue.poll()
        }
        queue.offer(lostInfo)
    }

    /**
     * Same trimming rule, for send-side video samples.
     */
    private fun addLostInfo(queue: LinkedList<SendLostInfo>, lostInfo: SendLostInfo) {
        if (queue.size > calculatingTime) {
            queue.poll()
        }
        queue.offer(lostInfo)
    }

    /**
     * Same trimming rule, for audio samples.
     */
    private fun addLostInfo(queue: LinkedList<AudioInfo>, lostInfo: AudioInfo) {
        if (queue.size > calculatingTime) {
            queue.poll()
        }
        queue.offer(lostInfo)
    }

    /**
     * The lost count here is nackPacket, not lostPacket. With one sample the rate is cumulative
     * nacks over cumulative packets. With more, it is nack growth over packet growth between the
     * oldest and newest sample: packets 1000→1700 and nacks 10→45 give 35 / 700 = 0.05. abs
     * ignores direction, a zero packet spread gives 0, and the result is clamped to 0..1.
     */
    @Synchronized
    private fun getReceiveLostRates(queue: LinkedList<ReceiveLostInfo>): Float {
        var rate = 0f
        if (queue.size == 0) {
            return rate
        } else if (queue.size == 1) {
            var lastInfo = queue.peek()
            rate = if (lastInfo.packet == 0L) 0f else lastInfo.nackPacket.toFloat() / lastInfo.packet
        } else {
            var newPacket = Math.abs(queue.first.packet - queue.last.packet)
            var lostPacket = Math.abs(queue.first.nackPacket - queue.last.nackPacket)
            rate = if (newPacket == 0L) 0f else (lostPacket.toFloat() / newPacket)
        }
        if (rate < 0) {
            rate = 0f
        } else if (rate > 1) {
            rate = 1f
        }
        return rate
    }

    /**
     * Same nack-based window ratio as getReceiveLostRates, applied to send-side samples; only
     * nackPacket and packet affect the result.
     */
    @Synchronized
    private fun getSendLostRates(queue: LinkedList<SendLostInfo>): Float {
        var rate = 0f
        if (queue.size == 0) {
            return rate
        } else if (queue.size == 1) {
            var lastInfo = queue.peek()
            rate = if (lastInfo.packet == 0L) 0f else lastInfo.nackPacket.toFloat() / lastInfo.packet
        } else {
            var newLostPacket = Math.abs(queue.first.lostPacket - queue.last.lostPacket)
            var newPacket = Math.abs(queue.first.packet - queue.last.packet)
            var lostPacket = Math.abs(queue.first.nackPacket - queue.last.nackPacket)
            rate = if (newPacket == 0L) 0f else lostPacket.toFloat() / newPacket
        }
        if (rate < 0) {
            rate = 0f
        } else if (rate > 1) {
            rate = 1f
        }
        return rate
    }

    /**
     * 获取音频丢包率
     */
    private fun getAudioLostRates(audioQueue: LinkedList<AudioInfo>): Float {
        // Unlike the video helpers, audio uses packetsLost. Packets 500→1000 and lost 5→15 give 10
        // / 500 = 0.02. A single sample uses its cumulative totals, a zero packet spread gives 0,
        // and the result is clamped to 0..1.
        var rate = 0f
        if (audioQueue.size == 0) {
            return rate
        } else if (audioQueue.size == 1) {
            var lastInfo = audioQueue.peek()
            rate = if (lastInfo.packet == 0L) 0f else lastInfo.lostPacket.toFloat() / lastInfo.packet
        } else {
            var newLostPacket = Math.abs(audioQueue.first.lostPacket - audioQueue.last.lostPacket)
            var newPacket = Math.abs(audioQueue.first.packet - audioQueue.last.packet)
            rate = if (newPacket == 0L) 0f else newLostPacket.toFloat() / newPacket
        }
        if (rate < 0) {
            rate = 0f
        } else if (rate > 1) {
            rate = 1f
        }
        return rate
    }

    /**
     * Empties the listed queues, resets signalStrength and zeroes the listed baselines. After
     * this, the next getStatus measures against zero, so its first deltas equal the full
     * cumulative counts. width, height and the remote resolution keep their values.
     */
    fun clear() {
        videoSendQueue.clear()
        videoReceiveQueue.clear()
        videoShareQueue.clear()
        audioSendQueue.clear()
        audioReceiveQueue.clear()

        signalStrength.reset()

        lastFrameRateIn = 0
        lastVideoBytesSent = BigInteger.valueOf(0)
        lastScreenVideoBytesSent = BigInteger.valueOf(0)
        lastAudioBytesSent = BigInteger.valueOf(0)
        lastVideoBytesReceived = BigInteger.valueOf(0)
        lastAudioBytesReceived = BigInteger.valueOf(0)
        lastShareVideoBytesReceived = BigInteger.valueOf(0)
        lastFrameRateIn = 0
        lastShareFrameRateIn = 0
        lastFrameRateOut = 0
        lastFrameRateScreenOut = 0

        lastSALostPacket = 0
        lastSVLostPacket = 0
        lastScreenSVLostPacket = 0
        lastRALostPacket = 0
        lastRVLostPacket = 0
        lastRSVLostPacket = 0
        lastSAPacket = 0
        lastSVPacket = 0
        lastScreenSVPacket = 0
        lastRAPacket = 0
        lastRVPacket = 0
        lastRSVPacket = 0
    }
}
