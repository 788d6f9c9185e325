/*
 * Builds shared publish options for local streams once, when the object first loads: Opus and PCMU
 * audio plus H.264 video.
 */
package com.calvovex.rtc.internal

import com.calvovex.owt.base.AudioEncodingParameters
import com.calvovex.owt.base.MediaCodecs
import com.calvovex.owt.base.VideoEncodingParameters
import com.calvovex.owt.conference.PublishOptions

object LocalStreamInternalConfig {

    val h264 = VideoEncodingParameters(MediaCodecs.VideoCodec.H264)

    /**
     * Reuses the h264 instance above, so both properties refer to one parameter object.
     */
    val pubLocalOption: PublishOptions = PublishOptions.builder().addAudioParameter(
        AudioEncodingParameters(
            MediaCodecs.AudioCodec.OPUS
        )
    ).addAudioParameter(
        AudioEncodingParameters(
            MediaCodecs.AudioCodec.PCMU
        )
    ).addVideoParameter(h264).build()
}
