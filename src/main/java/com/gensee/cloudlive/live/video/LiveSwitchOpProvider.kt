/*
 * Reads the live-switch operation from the core live model at each call, not once at creation.
 */
package com.gensee.cloudlive.live.video

import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.live.third.LiveSwitchOp

/**
 * 直播切换能力提供者。
 */
internal object LiveSwitchOpProvider : () -> LiveSwitchOp {
    override fun invoke(): LiveSwitchOp = CloudLiveCore.liveModel.liveSwitchOp
}
