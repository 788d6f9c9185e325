/*
 * Waits five seconds after a failed record request, logs the failure, then requests recording
 * again.
 */
package com.gensee.cloudlive.live.video

import com.gensee.cloudsdk.util.GSLog
import kotlinx.coroutines.delay

/**
 * 录制请求失败后延迟重试。
 */
internal suspend fun VideoFragment.retryRecordAfterDelay(code: Int, errorMsg: String?) {
    delay(5 * 1000)
    GSLog.d(TAG, "onFail() called with: code = $code, errorMsg = $errorMsg to try tryRecordCount = $tryRecordCount")
    // tryRecordCount is not changed here.
    requestRecord()
}
