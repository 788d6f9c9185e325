/*
 * Base dialog fragment that removes the title bar and sizes its window to the activity's visible
 * height. The window gets a transparent, undimmed background, and its soft keyboard starts hidden
 * and resizes the content.
 */
package com.gensee.cloudlive.utils

import android.app.Activity
import android.os.Bundle
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

/**
 * desc    : 封装DialogFragment
 */
open class BaseDialogFragment : DialogFragment() {

    /***dialog高度 */
    protected var dialogHeight = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features must be requested before content is added, so this runs ahead of the
        // super call.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val window = dialog!!.window
        super.onActivityCreated(savedInstanceState)
        window!!.setBackgroundDrawable(context?.let { ContextCompat.getDrawable(it, android.R.color.transparent) })
        // Zero when there is no activity, in which case the height falls back to MATCH_PARENT
        // below.
        dialogHeight = activity?.let { getContextRect(it) } ?: 0
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (dialogHeight == 0) ViewGroup.LayoutParams.MATCH_PARENT else dialogHeight
        )
        val params = window.attributes
        params.dimAmount = 0f
        window.attributes = params
        // Clearing these flags lets the dialog take focus and show the input method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    protected fun getContextRect(activity: Activity): Int {
        val rect = Rect()
        val decorView = activity.window.decorView
        // Fills rect with the window area not covered by system bars or the keyboard; for example,
        // top 72 and bottom 2340 give 2268.
        decorView.getWindowVisibleDisplayFrame(rect)
        return rect.height()
    }
}
