/*
 * Keeps process-wide references that init sets; reading mContext before init has run throws
 * UninitializedPropertyAccessException, because it is a lateinit property.
 */
package com.calvovex.rtc

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import com.calvovex.rtc.config.FineSDKConfig

/**
 * Holds the Application and the configuration given to init.
 */
@SuppressLint("StaticFieldLeak")
object FineSDK {

    lateinit var mContext: Context
    var config: FineSDKConfig? = null

    /**
     * Each call replaces both values, so calling without a config clears any earlier one to null.
     */
    fun init(application: Application, config: FineSDKConfig? = null) {
        this.mContext = application
        this.config = config
    }
}
