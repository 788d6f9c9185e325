/*
 * Builds a title bar by inflating a fixed layout into itself, then uses styled attributes to set
 * the title, show or hide the back arrow and bottom shadow, and fill in the right-side text, image
 * and colours. Clicks on the back arrow and on either right-side view all go to onClick, which
 * forwards them to the two optional listener fields. When no left listener is set, the back arrow
 * hides the keyboard and finishes the hosting activity. Every constructor calls initView, which
 * looks up the views that setTitle and onClick depend on.
 */
package com.gensee.cloudlive.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gensee.cloudlive.R
import com.gensee.cloudlive.utils.GenseeUtils

/**
 * 视播 标题栏
 */
class CLTitleBar : ConstraintLayout, View.OnClickListener {

    /**
     * Because inflate is given this as root, it attaches the layout and returns the title bar
     * itself, so this field refers to this view.
     */
    private var rootView1: View? = null
    private var tvTitle: TextView? = null
    private var rightTv: TextView? = null
    private var rightIv: ImageView? = null

    /**
     * When null, the back arrow falls back to finishing the activity; setting it replaces that
     * behaviour entirely.
     */
    var leftBtnClickListener: LeftBtnClickListener? = null
    var rightBtnClickListener: RightBtnClickListener? = null


    constructor(context: Context):super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        rootView1 = LayoutInflater.from(context).inflate(R.layout.cl_layout_gs_title_bar, this)
        rootView1!!.run {
            findViewById<View>(R.id.ivTitleBack).setOnClickListener(this@CLTitleBar)
            tvTitle = findViewById(R.id.tvTitle)
            rightTv = findViewById(R.id.tvTitleRight)
            rightIv = findViewById(R.id.ivTitleRight)
            rightIv?.setOnClickListener(this@CLTitleBar)
            rightTv?.setOnClickListener(this@CLTitleBar)
        }

        // The numeric indices below are positions in the R.styleable.cl_GsTitleBar array, so they
        // must follow that array's order; a missing attribute yields the given default, and a
        // resource id of 0 is treated as unset.
        val mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.cl_GsTitleBar)

        val msgId = mTypedArray.getResourceId(6, 0)
        if (msgId != 0) (rootView1!!.findViewById<View>(R.id.tvTitle) as TextView).setText(msgId)

        val leftBtnVisible = mTypedArray.getBoolean(0, true)
        rootView1!!.findViewById<View>(R.id.ivTitleBack).visibility = if (leftBtnVisible) View.VISIBLE else View.GONE

        //底部阴影
        val isShadow = mTypedArray.getBoolean(1, false)
        rootView1!!.findViewById<View>(R.id.tvShadow).visibility = if (isShadow) View.VISIBLE else View.GONE

        //右侧按钮 ImageView
        val rightImageResourceId = mTypedArray.getResourceId(2, 0)
        if (rightImageResourceId != 0) rightIv?.setImageResource(rightImageResourceId)
        //底部阴影
        val shadowBg = mTypedArray.getResourceId(5, 0)
        if (shadowBg != 0) rootView1!!.findViewById<View>(R.id.tvShadow).setBackgroundResource(shadowBg)

        //右侧按钮 TextView
        val rightTextResourceId = mTypedArray.getResourceId(3, 0)
        if (rightTextResourceId != 0) rightTv?.setText(rightTextResourceId)

        val rightTextColor = mTypedArray.getResourceId(4, 0)
        // The attribute is read as a resource id and loaded as a colour state list; a literal
        // colour value gives id 0 and is skipped.
        if (rightTextColor != 0) rightTv?.setTextColor(resources.getColorStateList(rightTextColor))

        mTypedArray.recycle()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // run returns Unit, which is non-null, so the elvis branch runs only when no left
            // listener is set; if no activity is found from the view, the click does nothing.
            R.id.ivTitleBack -> leftBtnClickListener?.run { onLeftBtnClick() } ?: let {
                GenseeUtils.getActivityFromView(v)?.run {
                    GenseeUtils.hideSoftInputmethod(this)
                    finish()
                }
            }
            R.id.tvTitleRight, R.id.ivTitleRight -> rightBtnClickListener?.onRightBtnClick()
        }
    }


    fun setTitle(value: String?) {
        rootView1!!.run {
            (findViewById<View>(R.id.tvTitle) as TextView).text=value
        }
    }



    interface LeftBtnClickListener {
        fun onLeftBtnClick()
    }

    interface RightBtnClickListener {
        fun onRightBtnClick()
    }

}
