/*
 * Bundles one video and one audio statistics snapshot as a data class.
 */
package com.calvovex.rtc.signal

data class SignalInfo(var videoInfo: SignalVideoInfo, var audioInfo: SignalAudioInfo)
