/*
 * Base fragment for pop-up pages. onCreateView inflates a shared frame with a title bar, back
 * button and content container. It then asks the subclass for its content through
 * onCreateContentView and places that content full-size in the container. Subclasses either set
 * titleStr before the view is created or call setTitle afterwards.
 */
package com.gensee.cloudlive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gensee.cloudlive.databinding.FragmentBasePopLayoutBinding

open class BasePopFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView. setTitle and hideTitleDriver read it, so calling them before
     * the view exists throws for an uninitialized lateinit.
     */
    lateinit var toolBinding: FragmentBasePopLayoutBinding
    lateinit var toolBar: ConstraintLayout
    lateinit var navView: ImageView
    lateinit var titleView: TextView
    lateinit var txtRightView: TextView
    /**
     * Applied once by onCreateView; left empty, it gives an empty title.
     */
    var titleStr : String = ""

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        toolBinding = FragmentBasePopLayoutBinding.inflate(inflater)
        toolBar = toolBinding.constraintPopTitle
        navView = toolBinding.imgBack
        titleView = toolBinding.txtTitle
        txtRightView = toolBinding.txtRight

        // Swallow clicks on the background
        toolBinding.root.setOnClickListener {

        }

        // The subclass inflates against the container, but its view is added here only if the
        // container is still empty, so a subclass that attached its own view is not added twice.
        val childView = onCreateContentView(inflater, toolBinding.popContentContainer, savedInstanceState)
        if (null != childView && toolBinding.popContentContainer.childCount == 0) {
            val param = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT)
            toolBinding.popContentContainer.addView(childView, param)
        }

        navView.setOnClickListener {
            popBackStack()
        }

        setTitle(titleStr)

        return toolBinding.root
    }

    fun setTitle (title: String?) {
        if (title != null) {
            toolBinding.txtTitle.text = title
        }
    }

    // 设置标题的驱动线是否可见
    fun hideTitleDriver (bHide : Boolean) {
        if (bHide) {
            // Hiding paints the divider in the page background colour instead of changing its
            // visibility, so the layout does not shift.
            toolBinding.titleDriver.setBackgroundColor(resources.getColor(R.color.cl_app_ui_bg))
        } else {
            toolBinding.titleDriver.setBackgroundColor(resources.getColor(R.color.cl_app_ui_driver))
        }
    }

    open fun onCreateContentView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // The default of null leaves the content container empty.
        return null
    }
}
