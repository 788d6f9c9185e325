package com.gensee.cloudlive.utils

import android.content.Context
import android.graphics.Point

object DisplayUtils {

    /**
     * The screen size in pixels: width in x, height in y.
     */
    fun getScreenResolution(context: Context): Point {
        // Follows the current orientation: width and height swap when the screen turns.
        val metrics = context.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }
}
