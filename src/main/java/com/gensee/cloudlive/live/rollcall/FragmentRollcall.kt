/*
 * Pop-up form that collects a roll-call title and a duration in seconds, then sends the roll call
 * through the core. The submit button is enabled only while both fields hold text. The duration is
 * kept within 10..999 both when the time field loses focus and again when the request is built.
 * Requests are refused within a minute of the core's lastRollCallTime. On success the form leaves
 * the back stack and a RollCallDialog opens with the entered title. On failure an error dialog
 * appears.
 */
package com.gensee.cloudlive.live.rollcall

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup

import com.gensee.cloudlive.BasePopFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.databinding.ClFragmentRollcallBinding
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.http.param.RollCallParam

class FragmentRollcall : BasePopFragment() {
    lateinit var binding: ClFragmentRollcallBinding
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ClFragmentRollcallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing focus on a background tap fires the time field's focus listener, which
        // normalises its value.
        binding.root.setOnClickListener {
            binding.etTime.clearFocus()
            binding.etTitle.clearFocus()
        }
        // This first argument is fixed; afterTextChanged on the title replaces it with the title's
        // current length.
        binding.tvLimit.text = getString(R.string.cl_text_rollcall_title_input, 3)
        // Clamp the entered duration to 10..999 when the field loses focus
        binding.etTime.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Empty text is skipped, so toInt is never called on an empty string.
                if (!TextUtils.isEmpty(binding.etTime.text.toString())) {
                    if (binding.etTime.text.toString().toInt() < 10) {
                        binding.etTime.setText("10")
                    } else if (binding.etTime.text.toString().toInt() > 999) {
                        binding.etTime.setText("999")
                    } else {
                        // The toInt round trip drops leading zeros, e.g. "0050" becomes "50".
                        binding.etTime.setText(binding.etTime.text.toString().toInt().toString())
                    }
                }
            }

        }
        // Each watcher checks its own text and the other field's text, so the button's state is
        // right whichever field changed last.
        binding.etTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.btnRollcall.isEnabled = s?.isNotEmpty() == true && binding.etTitle.text?.isNotEmpty() == true
            }

        })
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.btnRollcall.isEnabled = s?.isNotEmpty() == true && binding.etTime.text?.isNotEmpty() == true
                binding.tvLimit.text = getString(R.string.cl_text_rollcall_title_input, s?.length)
            }

        })
        binding.btnRollcall.setOnClickListener {
            // At most one roll call per minute
            if (System.currentTimeMillis() - CloudLiveCore.liveModel.lastRollCallTime < 60 * 1000) {
                // Example: 30 000 ms after lastRollCallTime is under 60 000, so the dialog shows
                // and nothing is sent.
                showErrMsg(getString(R.string.cl_tip), getString(R.string.cl_text_rollcall_limit)) { di, which -> di.dismiss() }
                return@setOnClickListener
            }
            var rollCallParam = RollCallParam()
            rollCallParam.title = binding.etTitle.text.toString()
            // The range is checked again because the button can be pressed while the time field
            // still has focus and its listener has not run, e.g. a typed "5" is sent as 10.
            rollCallParam.duration = if (binding.etTime.text.toString().toInt() < 10) {
                10
            } else if (binding.etTime.text.toString().toInt() > 999) {
                999
            } else {
                binding.etTime.text.toString().toLong()
            }
            CloudLiveCore.cloudLive.rollCall(rollCallParam, object : BasicCallback<Boolean> {
                override fun onSuccess(t: Boolean?) {
                    // The null check skips the UI work if the reply arrives after the fragment has
                    // detached. The title is read from the binding when the callback runs.
                    activity?.run {
                        requireActivity().supportFragmentManager.popBackStack()
                        RollCallDialog(binding.etTitle.text.toString()).show(requireActivity().supportFragmentManager, "RollCallDialog")
                    }
                }

                override fun onFail(code: Int, errorMsg: String?) {
                    if (activity != null) {
                        // The message and the code are joined with no separator, e.g. "busy" and 5
                        // give "busy5".
                        showErrMsg(getString(R.string.cl_tip), errorMsg + code) { di, which -> di.dismiss() }
                    }
                }
            })
        }
    }
}
