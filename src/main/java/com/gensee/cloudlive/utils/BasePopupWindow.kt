/*
 * Base popup that inflates the subclass's layout resource as its content in either constructor and
 * applies a size. It then sets focusable, non-outside-touchable defaults with the cl_popup_anim
 * animation.
 */
package com.gensee.cloudlive.utils

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.gensee.cloudlive.R

/**
 * desc    :封装PopupWindow
 */
abstract class BasePopupWindow : PopupWindow {
    protected val context: Context
    lateinit var inflater: LayoutInflater
    @get:LayoutRes
    abstract val resId: Int

    constructor(context: Context, width: Int, height: Int) : super() {
        this.context = context
        initView(width, height)
    }

    constructor(context: Context) : super(context) {
        this.context = context
        initView(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun getString(@StringRes strResId: Int): String {
        return context.getString(strResId)
    }

    /**
     * Runs during superclass construction, so resId must not rely on fields the subclass sets in
     * its own constructor or initializers.
     */
    private fun initView(w: Int, h: Int) {
        inflater = LayoutInflater.from(context)
        contentView = inflater.inflate(resId, null)
        // Any negative size becomes WRAP_CONTENT. MATCH_PARENT is -1, so the one-argument
        // constructor also ends up wrapping.
        width = if (w < 0) ViewGroup.LayoutParams.WRAP_CONTENT else w
        height = if (h < 0) ViewGroup.LayoutParams.WRAP_CONTENT else h
        baseInit()
    }

    private fun baseInit() {
        setBackgroundDrawable(BitmapDrawable())
        isOutsideTouchable = false
        isFocusable = true
        animationStyle = R.style.cl_popup_anim
    }

    protected fun makeDropDownMeasureSpec(measureSpec: Int): Int {
        // WRAP_CONTENT gives UNSPECIFIED; any other value, such as 300, gives EXACTLY with that
        // size.
        val mode: Int = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View.MeasureSpec.UNSPECIFIED
        } else {
            View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
    }

}
