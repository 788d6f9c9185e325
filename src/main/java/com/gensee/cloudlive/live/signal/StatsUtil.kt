/*
 * Polls the camera stream's local statistics once per second through the core stream API, looping
 * until the calling coroutine is cancelled.
 */
package com.gensee.cloudlive.live.signal

import com.gensee.cloudlive.core.CloudLiveCore
import com.calvovex.rtc.internal.VideoSourceType
import kotlinx.coroutines.delay

object StatsUtil {
    suspend fun getLocalStream() {
        for (i in 0 until Int.MAX_VALUE) {
            delay(1000)
            // 获取推流一路流的统计信息
            CloudLiveCore.cloudLive.streamApi.getLocalStreamStats(VideoSourceType.CAMERA)
        }
    }

}
