package com.calvovex.rtc.util

/**
 * HTTP helpers of the media layer; its requests go through the meeting core (MtSdk).
 */
object HttpUtils
