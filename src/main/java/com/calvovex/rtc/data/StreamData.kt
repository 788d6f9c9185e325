package com.calvovex.rtc.data

import com.calvovex.owt.conference.RemoteStream

/**
 * 视频流数据：
 * remoteStream 摄像头视频流，
 * shareStream 共享视频流
 */
data class StreamData(
    var remoteStream: RemoteStream?, var shareStream: RemoteStream?
)
