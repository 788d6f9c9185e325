/*
 * Handles a failed stop-webcast request: on the main thread it hides the progress dialog, then
 * shows an error dialog.
 */
package com.gensee.cloudlive.live.video

import com.gensee.cloudlive.R

/**
 * 停止直播请求回调：失败时弹窗提示。
 */
internal class EndWebcastCallback(
    private val fragment: VideoFragment
) : (Int, String?) -> Unit {
    override fun invoke(code: Int, errorMsg: String?) {
        fragment.runMainThread {
            fragment.dismissProgressDialog()
            // Uses the generic stop-failure text when the message is null or empty; the code is
            // ignored.
            val msg = if (!errorMsg.isNullOrEmpty()) errorMsg else fragment.getString(R.string.cl_stop_webcast_failure)
            fragment.showCancelErrMsg(fragment.getString(R.string.cl_tip), msg)
        }
    }
}
