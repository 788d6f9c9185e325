/*
 * Enumerates three allowed video frame rates, each carrying its fps integer.
 */
package com.calvovex.rtc.internal

enum class FRAME_RATE(val fps: Int) {
    FPS_15(15),
    FPS_30(30),
    FPS_60(60)
}
