/*
 * Wraps a read-only Region with two mutable flags, both false by default.
 */
package com.calvovex.rtc.bean

data class VideoLayout(val region: Region, var fixed: Boolean = false, var hasVideo: Boolean = false)
