package com.calvovex.rtc

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import com.calvovex.rtc.config.FineSDKConfig

/**
 * Only the Application is stored. The config parameter is not assigned to config.
 */
@SuppressLint("StaticFieldLeak")
object FineSDK {

    lateinit var mContext: Context
    var config: FineSDKConfig? = null

    fun init(application: Application, config: FineSDKConfig? = null) {
        this.mContext = application
    }
}
