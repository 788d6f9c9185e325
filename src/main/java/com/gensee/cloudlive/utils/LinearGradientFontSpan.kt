/*
 * Colors spanned text with a vertical gradient from startColor to endColor, one line tall.
 */
package com.gensee.cloudlive.utils

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class LinearGradientFontSpan(private var startColor:Int, private var endColor:Int, lineHeight: Int) : CharacterStyle(), UpdateAppearance {
    private var lineHeight = lineHeight.toFloat()

    /**
     * From y 0 to lineHeight, the color is pure startColor up to 20% and pure endColor from 80%.
     * REPEAT makes the pattern repeat below that.
     */
    override fun updateDrawState(tp: TextPaint) {
        tp.shader =
        LinearGradient(0f, 0f, 0f, lineHeight, intArrayOf(startColor,
            endColor), floatArrayOf(0.2f, 0.8f), Shader.TileMode.REPEAT)
    }
}
