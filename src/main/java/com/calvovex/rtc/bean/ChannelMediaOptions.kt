/*
 * Two flags, both true by default, that choose whether audio and video are subscribed.
 */
package com.calvovex.rtc.bean

class ChannelMediaOptions {
    var subscribeAudio = true

    var subscribeVideo = true
}
