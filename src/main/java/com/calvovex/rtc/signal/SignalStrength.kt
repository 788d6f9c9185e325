/*
 * Grades link quality from the last five SignalStrengthInfo samples passed to put. Once five are
 * held, each put works out a NACK-to-packet ratio, an average frame rate and an unexpected 360
 * resolution check. It then posts BAD, WEAK or STRONG on RxBus, but only when the grade changes.
 */
package com.calvovex.rtc.signal

import com.calvovex.rtc.internal.RoomManager
import com.calvovex.rtc.util.RxBus
import java.util.LinkedList
import kotlin.math.abs

/**
 * @Description 信号强度计算
 */

class SignalStrength {

    private val mTag = javaClass.simpleName

    /**
     * 最近几次收包、丢包记录
     */
    private val infoQueue = LinkedList<SignalStrengthInfo>()

    private var mStrength: Strength = Strength.STRONG

    // 最大队列长度
    private val queueMaxSize = 5

    /**
     * 重置统计信息
     */
    fun reset() {
        infoQueue.clear()
    }

    /**
     * Evicts the oldest sample when five are held, so the window never grows past five.
     */
    private fun LinkedList<SignalStrengthInfo>.addPLR(signalStrengthInfo: SignalStrengthInfo) {
        if (this.size >= queueMaxSize) {
            this.poll()
        }
        this.offer(signalStrengthInfo)
    }

    /**
     * Compares the oldest and newest samples, e.g. NACKs 100 to 130 over packets 1000 to 1300 give
     * 30/300 = 0.1; returns 0 if the packet count did not change.
     */
    private fun LinkedList<SignalStrengthInfo>.getAvePlr(): Float {
        if (this.size < queueMaxSize) return 0f
        val lostPacketsDiff = abs(this.first.lostPacket - this.last.lostPacket)
        val packetNumDiff = abs(this.first.packet - this.last.packet)
        val nackPacketDiff = abs(this.first.nackPacket - this.last.nackPacket)
        return if (packetNumDiff == 0L) 0f else nackPacketDiff.toFloat() / packetNumDiff
    }

    private fun isSetLowResolution(): Boolean {
        return if (RoomManager.instance.resolution != null) {
            RoomManager.instance.resolution!!.contains("360")
        } else {
            false
        }
    }

    /**
     * Posting only on change keeps RxBus quiet while the grade holds steady.
     */
    private fun setStrength(newStrength: Strength) {
        if (mStrength != newStrength) {
            mStrength = newStrength
            RxBus.getInstance().post(mStrength)
        }
    }

    fun put(signalStrengthInfo: SignalStrengthInfo) {
        infoQueue.addPLR(signalStrengthInfo)
        if (infoQueue.size >= queueMaxSize) {
            val plrAve = infoQueue.getAvePlr()
            val frameRateAve = infoQueue.map { it.frameRate }.average()
            val isSetLowResolution = isSetLowResolution()
            // True only if 360 was not configured yet every sample in the window reports 360.
            val isRealLowResolution = !isSetLowResolution &&
                    infoQueue.all { it.resolution.contains("360") }
            when {
                // Checked worst first, e.g. ratio 0.15 at 25 fps misses BAD and lands in WEAK.
                plrAve >= 0.2 || frameRateAve < 10 || isRealLowResolution -> {
                    setStrength(Strength.BAD)
                }

                plrAve >= 0.1 || frameRateAve < 20 || isRealLowResolution -> {
                    setStrength(Strength.WEAK)
                }

                else -> setStrength(Strength.STRONG)
            }
        }
    }
}
