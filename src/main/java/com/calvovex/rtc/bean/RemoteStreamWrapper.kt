/*
 * Pairs a remote conference stream with its sender info and type, all nullable and assigned after
 * construction; attach passes the stream to a renderer only when it carries video.
 */
package com.calvovex.rtc.bean

import com.calvovex.owt.conference.RemoteStream
import org.webrtc.SurfaceViewRenderer

class RemoteStreamWrapper {
    var stream: RemoteStream? = null
    var streamInfo: StreamInfo? = null
    var streamType: StreamType? = null
    /**
     * Yields false with the renderer untouched if no stream is set or the stream has no video.
     */
    fun attach(renderer: SurfaceViewRenderer): Boolean {
        return stream?.let {
            if (it.hasVideo()) {
                stream?.attach(renderer)
                true
            } else {
                false
            }
        } ?: false
    }

    data class User(
        var participantID: String = "",
        var uid: String = "",
        var cid: String = "",
        var name: String = "",
        var platform: String? = null
    )

    /**
     * Both statuses start at NONE until set.
     */
    data class StreamInfo(
        var user: User? = null,
        var audioStatus: StreamStatus = StreamStatus.NONE,
        var videoStatus: StreamStatus = StreamStatus.NONE
    )
}
