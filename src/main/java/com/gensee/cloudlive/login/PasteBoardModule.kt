/*
 * Controls the clipboard dialog's views. Construction binds the title, message, close icon and
 * confirm button and sets their click handlers. updateLiveInfo must run before the confirm button
 * is pressed: it stores the session and callback and shows the title and start time. Confirm
 * dismisses the dialog and hands the stored session to the callback, while close only dismisses.
 */
package com.gensee.cloudlive.login

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.gensee.cloudlive.CLModule
import com.gensee.cloudlive.R
import com.gensee.cloudlive.databinding.ClLoginSelectPasteboardLayoutBinding
import com.gensee.cloudsdk.util.GSLog
import java.text.SimpleDateFormat

class PasteBoardModule(
    context: Context,
    binding: ClLoginSelectPasteboardLayoutBinding,
    private val dialogFragment: PasteBoardDialogFragment
) :
    CLModule<ClLoginSelectPasteboardLayoutBinding>(context, binding) {
    private lateinit var btnSure: Button
    private lateinit var tvTitle: TextView
    private lateinit var ivClose: ImageView
    private lateinit var tvMessage: TextView
    init {
        initView()
    }

    private fun initView() {
        tvTitle = binding.title
        ivClose = binding.ivClose
        btnSure = binding.btnBottomOne
        tvMessage = binding.message
        btnSure.setOnClickListener {
            dialogFragment.dismiss()
            GSLog.d(TAG, "from pasteboard to login")
            // Needs updateLiveInfo to have set liveInfo first; with no callback, confirming only
            // dismisses.
            switchCallBack?.invoke(liveInfo!!)
        }
        ivClose.setOnClickListener {
            dialogFragment.dismiss()
        }
    }
    /**
     * Initialized after the init block in declaration order; the listeners read these only when
     * clicked, by which time they hold the values.
     */
    private var liveInfo: LiveInfo? = null
    private var switchCallBack: ((LiveInfo) -> Unit)? = null
    fun updateLiveInfo(liveInfo: LiveInfo, switchCallBack: ((LiveInfo) -> Unit)? = null) {
        this.switchCallBack = switchCallBack
        this.liveInfo = liveInfo
        tvTitle.text = liveInfo.title
        val sss = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // startTime is in seconds and becomes milliseconds, e.g. 1700000000 → 1700000000000,
        // formatted in the device's default time zone.
        val time = sss.format(liveInfo.startTime * 1000)
        tvMessage.text = context.resources.getString(R.string.cl_paste_board_startTime) + time
    }
}
