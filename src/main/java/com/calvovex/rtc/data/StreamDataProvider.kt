package com.calvovex.rtc.data

/**
 * 视频流数据：
 * remoteStream 摄像头视频流，
 * shareStream 共享视频流
 */
object StreamDataProvider {
    /**
     * One shared mutable instance; both streams start null and callers must null-check before use.
     */
    val streamData: StreamData = StreamData(null, null)
}
