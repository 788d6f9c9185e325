/*
 * Retries stream subscription after a wait that doubles with each attempt, showing a progress
 * dialog meanwhile.
 */
package com.gensee.cloudlive.live.video

import com.gensee.cloudsdk.util.GSLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 订阅失败后指数退避重试。
 */
internal suspend fun VideoFragment.resubscribeAfterDelay() {
    showProgressDialog("")
    // Seconds are 2 to the power subScribeRepeat: 0 gives 1 s, 3 gives 8 s.
    val delayTime = (1 shl subScribeRepeat).toLong()
    GSLog.d(TAG, "SubscribeFailed,so try delayTime = $delayTime subScribeRepeat = ${subScribeRepeat + 1}")
    kotlinx.coroutines.delay(delayTime * 1000)
    // Counter increment and resubscription run on the main thread after the wait.
    withContext(Dispatchers.Main) {
        subScribeRepeat++
        subscribeStream(binding.surfaceViewRender)
    }
}
