/*
 * Callback for muting the local publication's video: success just logs, while failure logs and
 * asks for the mute again.
 */
package com.calvovex.rtc.internal

import com.calvovex.owt.base.ActionCallback
import com.calvovex.owt.base.MediaConstraints
import com.calvovex.owt.base.OwtError
import com.calvovex.rtm.base.LogUtil

class RtcClientImplPublishVideoMuteCallback(private val rtcClient: RtcClientImpl) :
    ActionCallback<Void> {
    override fun onSuccess(result: Void?) {
        LogUtil.e(rtcClient.TAG, "本地视频关闭成功")
    }

    override fun onFailure(error: OwtError?) {
        LogUtil.e(rtcClient.TAG, "本地视频关闭失败")
        // No callback is passed here, so a second failure is not retried again.
        rtcClient.mPublication?.mute(MediaConstraints.TrackKind.VIDEO, null)
    }
}
