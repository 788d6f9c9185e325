package com.gensee.cloudlive.utils.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ImageExt {

    /**
     * Lays view out at width x height pixels, attached or not, and draws it into a new bitmap.
     */
    fun createBitmap(view: View, width: Int, height: Int): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        // Laid out at the origin so drawing starts at 0,0 of the bitmap.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // ARGB_8888 takes 4 bytes a pixel, e.g. 1080 x 1920 is about 8 MB.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
