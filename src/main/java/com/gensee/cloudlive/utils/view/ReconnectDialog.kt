/*
 * A dialog that shows the reconnect layout with an optional message, centred on screen with light
 * dimming and a caller-chosen cancel behaviour.
 */
package com.gensee.cloudlive.utils.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.gensee.cloudlive.R

class ReconnectDialog(context: Context,theme:Int) : Dialog(context,theme) {

    /**
     * Each call sets the content view again, so the message view starts from its layout default; a
     * null or empty message hides it.
     */
    fun show(message: String?, cancelable: Boolean,cancelListener: DialogInterface.OnCancelListener?) {

        setTitle("")
        setContentView(R.layout.cl_reconnect_dialog)
        if (message.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_message).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_message).text = message

        }
        setCancelable(cancelable)
        setOnCancelListener(cancelListener)

        window?.attributes?.gravity = Gravity.CENTER
        // The attributes object is changed in place and then passed back through setAttributes, so
        // the window applies both the gravity and the dim amount.
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.dimAmount = 0.1f
        window?.setAttributes(params)

        show()
    }
}
