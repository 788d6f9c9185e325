/*
 * Lists the two video source kinds: camera capture and screen casting.
 */
package com.calvovex.rtc.internal

/**
 * 视频源类型
 */
enum class VideoSourceType {
    CAMERA, SCREEN_CAST
}
