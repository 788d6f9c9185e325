/*
 * Shows a centred progress dialog with an optional message in a single call, which sets the
 * content view, message, cancel behaviour and window placement, then displays the dialog.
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

class CustomProgressDialog : Dialog {

    constructor(context: Context, theme: Int) : super(context, theme)

    /**
     * Because the layout is set on every call, calling this again rebuilds the content with the
     * new message.
     */
    fun show(
        message: String?,
        cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?
    ) {
        setTitle("")
        setContentView(R.layout.cl_custom_progressdialog_layout)
        // A null or empty message hides the text view rather than showing an empty line.
        if (message.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_message).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_message).text = message //内容的提示
        }
        //是否可返回
        setCancelable(cancelable)
        //添加取消事件的监听
        setOnCancelListener(cancelListener)
        //设置显示的位置
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.gravity = Gravity.CENTER
        //设置背景辉暗的透明度
        params?.dimAmount = 0.10f
        window?.attributes = params
        //显示
        show()
    }

}
