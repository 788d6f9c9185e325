/*
 * Gives a LinearLayout a rounded, solid-colour background by building one GradientDrawable lazily
 * and installing it as the view's background. Radius and colour come from styled attributes at
 * construction and can be changed later through setRadius and setBackgroundColor, each of which
 * updates the shared drawable and reinstalls it.
 */
package com.gensee.cloudlive.utils.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import com.gensee.cloudlive.R

class CornerLinearLayout : LinearLayout {

    private var bgColor:Int = Color.RED //背景颜色，默认为红色
    private var mRadius = 0f //圆角半径，默认为0
    private var mDrawable: GradientDrawable? = null

    constructor(context: Context) : super(context) {
        initView(context,null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context,attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context,attrs)
    }

    /**
     * 自定义属性
     * @param attrs
     */
    private fun initView(context: Context,attrs: AttributeSet?) {
        val mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.cl_CornerLinearLayout)
        // The dimension arrives in pixels and is stored in dp, then dp2px converts it back: 16px
        // at density 2 gives 8dp, and 8*2+0.5 truncates to 16px.
        mRadius = mTypedArray.getDimension(1, 0f) / context.resources.displayMetrics.density
        // When the attribute is absent the colour becomes 0, which is fully transparent.
        bgColor = mTypedArray.getColor(0,0)
        mTypedArray.recycle()
        setCustomBackground()
    }


    /**
     * Colour and radius are applied only when the drawable is first created; later changes go
     * through the setters, which write to it directly.
     */
    private fun getDrawable(): GradientDrawable {
        if (mDrawable == null) {
            mDrawable = GradientDrawable()
            mDrawable?.cornerRadius = dp2px(context, mRadius).toFloat()
            mDrawable?.setColor(bgColor)
        }
        return mDrawable!!
    }

    override fun setBackgroundColor(color: Int) {
        bgColor = color
        getDrawable().setColor(color)
        setCustomBackground()
    }

    fun setRadius(radius: Float) {
        mRadius = radius
        getDrawable().cornerRadius = dp2px(context, mRadius).toFloat()
        setCustomBackground()
    }

    private fun setCustomBackground() {
        val drawable: Drawable = getDrawable()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            background = drawable
        } else {
            setBackgroundDrawable(drawable)
        }
    }

    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive results to the nearest pixel.
        return (dpValue * scale + 0.5f).toInt()
    }

}
