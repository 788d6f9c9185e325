package com.calvovex.rtc.bean

/**
 * A stream's source info as the media server describes it: "mixed" or "forward", the state of its
 * tracks, who publishes it, and for a screen share who shares it.
 */
data class WillStreamInfoBean(
    val type: String?,
    val media: Media,
    val info: Info,
    val shareInfo: ShareInfo
) {
    /**
     * A stream may have no audio or no video, so each track is nullable; status gives its state.
     */
    data class Media(val audio: Track?, val video: Track?)
    data class Track(val status: String?)
    data class Info(val type: String?, val user: User)
    data class ShareInfo(val platform: String?, val user: User)
    data class User(val cid: String, val uid: String, val name: String)
}
