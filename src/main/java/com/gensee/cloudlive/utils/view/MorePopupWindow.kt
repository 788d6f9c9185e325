/*
 * A focusable 400 by 200 pixel popup inflated from more_layout, shown either centred on the window
 * with a horizontal offset or as a drop-down from an anchor.
 */
package com.gensee.cloudlive.utils.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import com.gensee.cloudlive.R

class MorePopupWindow(context: Context) : PopupWindow(context) {

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.more_layout, null)
        // Width and height are in raw pixels, so their size on screen varies with display density.
        width = 400
        height = 200
        setBackgroundDrawable(context.resources.getDrawable(R.color.white))
        isOutsideTouchable = false
        isFocusable = true
    }

    fun showAtPosition(anchor: View) {
        // The x offset from centre is half the popup width minus half the anchor width, plus the
        // anchor width; for example, a 100-pixel anchor gives (200 - 50) + 100 = 250.
        showAtLocation(anchor, Gravity.CENTER, ((width / 2) - anchor.width / 2) + anchor.width, 0)
    }

    fun showDown(anchor: View) {
        showAsDropDown(anchor, 0,0,Gravity.CENTER)
    }

}
