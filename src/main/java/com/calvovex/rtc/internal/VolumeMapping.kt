/*
 * Maps raw volume strength to a percentage through a level table.
 */
package com.calvovex.rtc.internal

// 音量强度（每 1000 一档）到 0..9 等级的映射
private val mapping = arrayListOf(
    0, 1, 2,
    3, 4, 4, 5, 5, 5, 5, 6,
    6, 6, 6, 6, 7, 7,
    7, 7, 8, 8, 8, 9,
    9, 9, 9, 9, 9, 9,
    9, 9, 9, 9
)

fun getMapping() = mapping

/**
 * For example, 5400 gives index 5, which is level 4, so the result is 40.
 */
fun getPercentVolume(strength: Int) = getMapping()[strength / 1000] * 10
