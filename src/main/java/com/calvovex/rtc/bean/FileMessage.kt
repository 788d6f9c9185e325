/*
 * Wraps a Body with its sender, session and type, and any of these may be null.
 */
package com.calvovex.rtc.bean

data class FileMessage(
        var body: Body? = null,
        val from:From? = null,
        val sess: Sess? = null,
        val type: Int? = null)
