/*
 * Shows a modal roll-call dialog and drives it from CloudLiveCore.liveModel.rollcallData. A
 * "rollcall/statistics" event only refreshes the sign-in count. An event with state 0 starts a
 * countdown and turns the button into "end roll call". Any other state shows the final results and
 * lets the dialog be dismissed. setCurrentRollCall stores the roll call that endRollCall later
 * sends to stopRollCall, so it must run first. timerJob is shared: setCurrentRollCall starts it
 * and the end branch of onRollCallEvent cancels it.
 */
package com.gensee.cloudlive.live.rollcall

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.databinding.ClDialogRollcallBinding
import com.gensee.cloudlive.utils.extension.gone
import com.gensee.cloudlive.utils.extension.visible
import com.gensee.cloudsdk.entity.GSRollCall
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.http.param.StopRollCallParam
import com.gensee.cloudsdk.util.GSUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RollCallDialog() : AppCompatDialogFragment() {
    private val TAG = "RollCallDialog"

    // The title is kept in the arguments, so the dialog is made again with it when it is restored.
    constructor(title: String) : this() {
        arguments = Bundle().apply { putString("title", title) }
    }

    val title: String
        get() = arguments?.getString("title") ?: ""

    lateinit var binding: ClDialogRollcallBinding

    /**
     * The window is sized here because the dialog's window exists by onStart. It is centred, 300dp
     * wide and as tall as its content, with a transparent background.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.attributes.gravity = Gravity.CENTER
                window.setLayout(GSUtil.dp2px(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClDialogRollcallBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog stays modal until an end event arrives. The end branch of the observer turns
        // cancelling back on.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        binding.tvRollcallTitle.text = title
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        // Null values are skipped.
        CloudLiveCore.liveModel.rollcallData.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            if (it.event == "rollcall/statistics") {
                onRollCallEvent(it)
            } else {
                if (it.state == 0)
                    setCurrentRollCall(it)
                else {
                    onRollCallEvent(it, true)
                    dialog!!.setCancelable(true)
                    binding.tvConfirm.apply {
                        text = context.getString(R.string.cl_text_complete)
                        setOnClickListener {
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * rollCall must already be set by a state-0 event, or the !! reads throw. Both stopRollCall
     * callbacks do nothing. The dialog changes only when the end event later reaches the observer.
     */
    fun endRollCall() {
        val stopRollCallParam = StopRollCallParam()
        stopRollCallParam.confId = rollCall!!.confId
        stopRollCallParam.id = rollCall!!.id
        stopRollCallParam.state = rollCall!!.state
        stopRollCallParam.webcastId = rollCall!!.webcastId
        CloudLiveCore.cloudLive.stopRollCall(stopRollCallParam, object : BasicCallback<Boolean> {
            override fun onSuccess(t: Boolean?) {

            }

            override fun onFail(code: Int, errorMsg: String?) {

            }
        })
    }

    var timerJob: Job? = null

    var rollCall: GSRollCall? = null
    /**
     * Each call launches a new countdown and stores it in timerJob.
     */
    fun setCurrentRollCall(rollCall: GSRollCall) {
        this.rollCall = rollCall
        binding.tvCurrentRollcall.text =
            binding.tvCurrentRollcall.context.getString(R.string.cl_text_rollcall_all, rollCall.signInCount)

        binding.tvConfirm.apply {
            text = context.getString(R.string.cl_text_end_rollcall)
            setOnClickListener {
                endRollCall()
            }
        }
        binding.tvRollcallTitle.visible()
        binding.llRollcallInfo.gone()
        binding.tvRollcallRatioLabel.gone()
        val total = rollCall.duration
        var duration = total
        // Countdown: update the remaining seconds and progress once per second
        timerJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // For duration 60, the first tick shows 60 with progress 0. The last tick shows 1 with
            // progress (60-1)*100/60 ≈ 98.3. The loop then ends without showing 0. A duration of 0
            // runs no ticks.
            repeat(total) {
                // The coroutine runs on Dispatchers.IO, so the view updates are switched to the
                // main thread.
                withContext(Dispatchers.Main) {
                    binding.tvRollcallRatio.text = duration.toString()
                    binding.progress.setProgress((rollCall.duration - duration) * 100 * 1.0f / rollCall.duration)
                }
                delay(1000)
                duration--
            }
        }
    }

    /**
     * With end false, only the sign-in count changes. With end true, the countdown stops and the
     * dialog switches to the result view, where progress shows answeredPercent.
     */
    fun onRollCallEvent(rollCall: GSRollCall, end: Boolean = false) {
        binding.tvCurrentRollcall.text =
            binding.tvCurrentRollcall.context.getString(R.string.cl_text_rollcall_all, rollCall.signInCount)

        if (end) {
            binding.tvRollcallTitle.gone()
            binding.llRollcallInfo.visible()
            binding.tvRollcallRatio.text = rollCall.answeredPercent.toString() + "%"
            binding.tvRollcallRatioLabel.visible()

            timerJob?.cancel()
            binding.tvRollCallNum.text = rollCall.signInCount.toString()
            // Together with tvRollCallNum, this reads as signed-in count over total users.
            binding.tvRollCallAll.text = "/" + rollCall.userCount
            binding.progress.setProgress(rollCall.answeredPercent.toFloat())
        }
    }
}
