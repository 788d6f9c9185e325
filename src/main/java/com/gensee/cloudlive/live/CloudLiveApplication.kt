/*
 * Sets up process-wide services once at app start: crash reporting tagged with the device model,
 * shared preferences and live-log app info run first on the main thread. SDK log setup is handed
 * to a pool thread so it runs off the main thread, and the APK download directory is set last.
 */
package com.gensee.cloudlive.live

import android.app.Application
import android.content.Context
import android.os.Build

import com.gensee.cloudlive.utils.CLiveSharePreferences
import com.gensee.cloudlive.version.DownLoadUtils
import com.gensee.cloudsdk.livelog.LiveLogManager
import com.gensee.cloudsdk.util.GSLog
import com.gensee.cloudsdk.util.ThreadPool
import com.tencent.bugly.crashreport.CrashReport

import java.io.File

class CloudLiveApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", true)
        CrashReport.setDeviceModel(applicationContext, Build.MODEL)
        CLiveSharePreferences.initPref(this)
        LiveLogManager.getInstance().initAppInfo(this)

        ThreadPool.getInstance().execute{
            GSLog.initLog(this)
        }

       initDownloadPath()
    }

    private fun initDownloadPath(){
        // The path ends with a separator so callers can append a file name directly, and it sits
        // under the app-specific external files directory.
        DownLoadUtils.APK_PATH = this.getExternalFilesDir(null).toString() + File.separator + "download" + File.separator
    }
}
