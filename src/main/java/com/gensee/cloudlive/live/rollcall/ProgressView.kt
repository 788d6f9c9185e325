/*
 * Draws a circular progress ring. A full background circle and a foreground arc are stroked with
 * two paints that share an 8 dp width and round caps. setProgress stores a percentage and calls
 * postInvalidate, so onDraw redraws the arc with the new sweep.
 */
package com.gensee.cloudlive.live.rollcall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.gensee.cloudsdk.util.GSUtil

class ProgressView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    lateinit var mPaint: Paint
    lateinit var mPaintBack: Paint
    val strokeWidth = GSUtil.dp2px(context, 8).toFloat()
    var mProgress = 0f

    init {
        initVariable()
    }

    private fun initVariable() {
        mPaintBack = Paint()
        mPaintBack.color = Color.parseColor("#42455E")
        mPaintBack.style = Paint.Style.STROKE
        mPaintBack.isAntiAlias = true
        mPaintBack.strokeCap = Paint.Cap.ROUND
        mPaintBack.strokeWidth = strokeWidth
        mPaint = Paint()
        mPaint.color = Color.parseColor("#3986EE")
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        // Each side is inset by strokeWidth so the thick stroke, centred on the oval's edge, is
        // not cut off by the view bounds.
        val oval = RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth)
        canvas.drawArc(oval, 0f, 360f, false, mPaintBack)
        Log.d("Progress","onDraw progress: "+mProgress * 360 / 100)
        // Progress arc starts at 12 o'clock; mProgress is a percentage
        canvas.drawArc(oval, -90f, mProgress * 360 / 100, false, mPaint)
    }

    fun setProgress(progress: Float) {
        // The value is stored without clamping.
        mProgress = progress
        postInvalidate()
    }
}
