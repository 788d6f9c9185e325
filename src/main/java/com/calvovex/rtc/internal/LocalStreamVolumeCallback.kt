/*
 * Reads the audio input level from WebRTC stats reports into a shared reference and counts down a
 * latch so a waiting caller can resume, whether the stats call succeeds or fails.
 */
package com.calvovex.rtc.internal

import com.calvovex.owt.base.ActionCallback
import com.calvovex.owt.base.OwtError
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import org.webrtc.StatsReport

class LocalStreamVolumeCallback(
    private val percentVolume: Ref.ObjectRef<Int>,
    private val countDownLatch: CountDownLatch
) : ActionCallback<Array<StatsReport?>> {
    override fun onSuccess(result: Array<StatsReport?>?) {
        result?.apply {
            filter {
                it!!.type == "ssrc"
            }.forEach {
                it?.values?.run {
                    forEach {
                        // Only audioInputLevel entries of ssrc reports are parsed as integers,
                        // scaled by getPercentVolume and stored.
                        if (it.name == "audioInputLevel") {
                            percentVolume.element = getPercentVolume(it.value.toInt())
                            countDownLatch.countDown()
                        }
                    }
                }
            }
        }
        countDownLatch.countDown()
    }

    override fun onFailure(error: OwtError) {
        countDownLatch.countDown()
    }
}
