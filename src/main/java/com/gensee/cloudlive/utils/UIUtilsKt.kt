/*
 * Extension helpers for activities: toasts posted to the UI thread, a live-state check that shows
 * an error dialog, and a shortcut to BaseActivity's full input dialog with fixed colors and button
 * labels.
 */
@file:JvmName("UIUtilsKt")

package com.gensee.cloudlive.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.gensee.cloudlive.BaseActivity
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.utils.view.CustomDialog

/**
 * A null resource id gives a null message. On a null activity nothing is shown.
 */
fun Activity?.toastOnUI(msgRes:Int?) = toastOnUI(msg = msgRes?.let { this?.getString(it) })

fun Activity?.toastOnUI(msg: String?) = toastOnUI(msg, false)

@SuppressLint("ShowToast")
public fun Activity?.toastOnUI(msg: String?, isLong: Boolean) {
    this?.runOnUiThread { GenseeToast.showToast(this@toastOnUI, msg, if(isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT) }
}

/**
 * Returns true when no live is running, after showing the error dialog. The receiver must be a
 * BaseActivity, or the cast throws.
 */
public fun FragmentActivity.checkUnLiving() : Boolean {
    if (!CloudLiveCore.cloudLive.isLiving) {
        (this as BaseActivity).showCancelErrMsg(getString(R.string.cl_tip),getString(R.string.start_live_please))
        return true
    }
    return false
}

fun BaseActivity.showInputDialog(title: String,
                                 posListener: DialogInterface.OnClickListener,
                                 attr: CustomDialog.InputAttr) {
    val resources = resources
    // Both buttons use the same color. The cancel button only dismisses the dialog.
    runOnUiThread {
        showInputDialog(title,
            resources.getColor(R.color.cl_doc_pub_list_showing),
            resources.getString(R.string.cl_sure), posListener,
            resources.getColor(R.color.cl_doc_pub_list_showing),
            resources.getString(R.string.cl_cancel),
            { dialog, which -> dialog.dismiss() }, null, null, attr)
    }
}
