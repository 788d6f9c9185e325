/*
 * Ties an Area to an id; shape is optional and nullable, and potionId alone is mutable.
 */
package com.calvovex.rtc.bean

data class Region(
    val area: Area,
    val id: String,
    val shape: String? = "",
    var potionId: String?
)
