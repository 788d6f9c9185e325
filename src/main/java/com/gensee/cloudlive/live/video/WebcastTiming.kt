/*
 * Counts webcast time: each second it shows the elapsed duration on the main thread, then advances
 * the shared counter.
 */
package com.gensee.cloudlive.live.video

import com.gensee.cloudlive.utils.extension.toFileDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 开播计时：每秒更新 tvWebcastTime 显示。
 */
internal suspend fun VideoFragment.runWebcastTiming(currentDuration: kotlin.jvm.internal.Ref.LongRef) {
    // Loops until the coroutine is cancelled.
    repeat(Int.MAX_VALUE) {
        withContext(Dispatchers.Main) {
            // element holds seconds; 65 becomes 65000 ms for toFileDuration.
            binding.tvWebcastTime.text = (currentDuration.element * 1000).toFileDuration()
        }
        kotlinx.coroutines.delay(1000)
        // Ref lets the caller see the updated count.
        currentDuration.element += 1
    }
}
