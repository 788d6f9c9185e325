/*
 * Mutable holder of four independent flags, every one true unless changed.
 */
package com.calvovex.rtc.bean

class PublishOption {
    var publishAudio: Boolean = true
    var publishVideo: Boolean = true
    var mergeVideo: Boolean = true
    var mergeAudio: Boolean = true
}
