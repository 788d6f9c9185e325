/*
 * Mutable settings for publishing a local stream: screen-capture result, frame rate, resolution,
 * publish option and send mode.
 */
package com.calvovex.rtc.internal

import android.content.Intent

import com.calvovex.rtc.bean.PublishOption

class LocalStreamConfiguration {

    // 屏幕共享请求截屏权限时请求返回的数据
    var data: Intent? = null

    var frame: FRAME_RATE = FRAME_RATE.FPS_30

    var resolution: RESOLUTION = RESOLUTION.WH_1280_720

    var option: PublishOption = PublishOption()

    var sendMode = VideoQuality.AUTO
}
