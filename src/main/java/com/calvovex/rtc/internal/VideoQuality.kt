package com.calvovex.rtc.internal

/**
 * 视频质量优先级 AUTO：自动 QUALITY_PREFER：质量优先 FLUENCY_PREFER：流畅优先
 */
enum class VideoQuality {
    /**
     * This is a preference order for video quality.
     */
    AUTO, QUALITY_PREFER, FLUENCY_PREFER
}
