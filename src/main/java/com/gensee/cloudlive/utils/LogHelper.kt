/*
 * Uploads diagnostic logs on a pool thread, showing a progress dialog on the fragment first and a
 * result toast afterward. reportLog refreshes the shared LogConfiger with the current log file,
 * upload folder and identifiers. It then calls GenseeLog.reportDiagonse, and endReport closes the
 * dialog and picks the message.
 */
package com.gensee.cloudlive.utils

import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.R
import com.gensee.cloudsdk.util.GSLog
import com.gensee.cloudsdk.util.ThreadPool
import com.gensee.log.GenseeLog
import com.gensee.log.LogConfiger

class LogHelper {
    private var configer = LogConfiger().apply {
        logAppFileName = GSLog.logAppFileName
        upLoadDir = GSLog.MYLOG_PATH_SDCARD_DIR
    }

    fun reportLog(fragment: BaseFragment, liveId:String?, userName:String?) {
        ThreadPool.getInstance().execute {
            preReport(fragment)
            // Paths are assigned again on every call so the GSLog values at upload time are used.
            // A null or empty userName or liveId is sent as "0".
            configer.apply {
                logAppFileName = GSLog.logAppFileName
                upLoadDir = GSLog.MYLOG_PATH_SDCARD_DIR
                setUserName(if (userName.isNullOrEmpty()) "0" else userName)
                userId = "0"
                setLiveId(if (liveId.isNullOrEmpty()) "0" else liveId)
                desc = "CloudLive upload"
            }
            endReport(fragment, GenseeLog.reportDiagonse(configer))
        }
    }

    private fun preReport(fragment: BaseFragment) {
        fragment.showProgressDialog( R.string.cl_setting_log_uploading)
    }

    private fun endReport(fragment: BaseFragment, ret: MutableList<GenseeLog.ReportResult>?) {
        fragment.dismissProgressDialog()
        // A null or empty result list counts as failure. Any entry at all counts as success.
        val msgRes =
            if (ret.isNullOrEmpty()) R.string.cl_setting_log_upload_fail
            else R.string.cl_setting_log_upload_ok
        fragment.requireActivity().toastOnUI(msgRes)
    }
}
