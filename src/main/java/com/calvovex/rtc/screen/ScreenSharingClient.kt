package com.calvovex.rtc.screen

import android.content.Context
import android.content.Intent

import com.calvovex.owt.base.AudioData
import com.calvovex.rtc.RtcClient
import com.calvovex.rtc.internal.LocalStreamConfiguration
import com.calvovex.rtc.internal.VideoSourceType

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Screen sharing: publishes the screen the user allowed to capture (data is the permission
 * result, as Intent.toUri), and queues the captured playback audio mixed into the microphone.
 */
object ScreenSharingClient {
    var mAudioDataRecorded: Queue<AudioData>? = null

    fun startScreen(context: Context, resultCode: String, data: String, configuration: LocalStreamConfiguration) {
        // Intent.parseUri throws URISyntaxException on malformed data, before the queue or the
        // publish.
        configuration.data = Intent.parseUri(data, 0)
        // Each share starts with an empty queue; stopScreen sets it to null, so an old share's
        // audio is not carried into the next.
        mAudioDataRecorded = ConcurrentLinkedQueue()
        // With no RtcClient nothing is published, though the queue was already created.
        RtcClient.rtcClient?.publish(VideoSourceType.SCREEN_CAST, configuration)
    }

    fun stopScreen(context: Context?) {
        mAudioDataRecorded = null
        RtcClient.rtcClient?.unPublish(VideoSourceType.SCREEN_CAST)
    }
}
