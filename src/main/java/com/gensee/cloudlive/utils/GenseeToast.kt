package com.gensee.cloudlive.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import com.gensee.cloudlive.databinding.ClCustomToastLayoutBinding

/**
 * Toast in the app's own look (cl_custom_toast_layout). The duration is in milliseconds or one of
 * Toast's LENGTH_ flags: LENGTH_LONG or 3 s and more show long, the rest short. An empty message
 * shows nothing.
 */
object GenseeToast {

    fun showToast(context: Context, msg: String?, duration: Int) {
        if (msg.isNullOrEmpty()) return
        val binding = ClCustomToastLayoutBinding.inflate(LayoutInflater.from(context))
        binding.toastTv.text = msg
        Toast(context).apply {
            view = binding.root
            // LENGTH_LONG is 1 and LENGTH_SHORT 0, so 2000 shows short and 3500 shows long.
            this.duration = if (duration == Toast.LENGTH_LONG || duration >= 3000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            show()
        }
    }

    /**
     * The resource is turned into its string first, so an empty string also shows nothing.
     */
    fun showToast(context: Context, @StringRes msgRes: Int, duration: Int) =
        showToast(context, context.getString(msgRes), duration)
}
