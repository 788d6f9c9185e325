/*
 * Describes a rectangle whose position and size are all kept as strings.
 */
package com.calvovex.rtc.bean

data class Area(
        val height: String,
        val left: String,
        val top: String,
        val width: String
)
