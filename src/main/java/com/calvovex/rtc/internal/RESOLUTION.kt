/*
 * Video sizes in pixels; each constant gives its width, then its height.
 */
package com.calvovex.rtc.internal

enum class RESOLUTION(val width: Int, val height: Int) {
    WH_640_360(640, 360),
    WH_960_540(960, 540),
    WH_1280_720(1280, 720)
}
