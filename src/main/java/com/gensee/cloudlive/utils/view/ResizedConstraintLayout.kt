/*
 * A ConstraintLayout that reads a change in its measured height of more than 200 pixels as the
 * soft keyboard opening or closing. On such a change it posts KeyBoardVisible on CLRxBus, with
 * true when the height shrank.
 */
package com.gensee.cloudlive.utils.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.rx.KeyBoardVisible

import kotlin.math.abs

class ResizedConstraintLayout : ConstraintLayout {

    private val TAG = javaClass.simpleName
    private val KEYBOARD_HEIGHT_HZ: Int = 200
    /**
     * The last accepted height; it is 0 until the first measure.
     */
    private var oldH: Int = 0

    constructor(context: Context) : super(context) {
        initConstraintLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initConstraintLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initConstraintLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initConstraintLayout()
    }

    private fun initConstraintLayout() {

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredHeight = measuredHeight
        if (measuredHeight != oldH) {
            // Changes of 200 pixels or less are ignored, and oldH is not updated for them, so each
            // later height is compared with the last accepted one. For example, going from 1800 to
            // 1000 gives a difference of 800, which posts true and stores 1000.
            if (abs(measuredHeight - oldH) > KEYBOARD_HEIGHT_HZ) {
                // The first large change from 0 only records a baseline height and posts no event.
                if (oldH > 0) {
                    CLRxBus.post(KeyBoardVisible(measuredHeight < oldH))
                }
                oldH = measuredHeight
            }
        }
    }
}
