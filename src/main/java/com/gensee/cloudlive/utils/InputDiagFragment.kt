/*
 * Shows a dialog with one text field, filled in from an InputAttr, and passes the trimmed entry to
 * that InputAttr's invoke. invoke reports back through a BasicCallback: success closes the dialog,
 * and failure writes the error text under the field. The negative button submits the entry, while
 * the positive button only dismisses. onCreateView sets the binding, so onViewCreated and the
 * click handlers need it to have run first.
 */
package com.gensee.cloudlive.utils

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gensee.cloudlive.databinding.ClCustomInputDialogLayoutBinding
import com.gensee.cloudlive.utils.extension.visible
import com.gensee.cloudsdk.http.callback.BasicCallback

class InputDiagFragment(var inputAttr: InputAttr) : BaseDialogFragment() {
    lateinit var binding: ClCustomInputDialogLayoutBinding

    /**
     * An empty string leaves the layout's own text in place. If maxLen is zero or less, there is
     * no length limit and no counter.
     */
    abstract class InputAttr {
        var title = ""
        var message = ""
        var maxLen = 0
        var warnStr = ""
        var inputStr = ""

        abstract operator fun invoke(inputStr: String, callback: BasicCallback<Boolean>)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ClCustomInputDialogLayoutBinding.inflate(inflater)
        binding.inputLayout.visible()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!TextUtils.isEmpty(inputAttr.title)) binding.title.text = inputAttr.title
        if (!TextUtils.isEmpty(inputAttr.message)) binding.inputMessage.text = inputAttr.message
        if (!TextUtils.isEmpty(inputAttr.title)) {
            binding.title.text = inputAttr.title
        }
        val maxLen = inputAttr.maxLen
        // For example, with maxLen 20 the counter starts at "0/20", LengthFilter refuses
        // characters past the 20th, and after each edit the counter shows the new length, such as
        // "7/20".
        if (maxLen > 0) {
            binding.inputTvMax.text = "0/$maxLen"
            binding.inputTvMax.visibility = View.VISIBLE
            binding.editInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLen))
            binding.editInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.inputTvMax.text = "${s?.length}/$maxLen"
                }
            })
        }
        binding.negativeButton.setOnClickListener {
            // Input that is empty or only whitespace never reaches invoke. In that case only the
            // warning text is shown.
            if (TextUtils.isEmpty(binding.editInput.text.toString().trim())) {
                updateWarmTip()
                return@setOnClickListener
            }
            inputAttr.invoke(binding.editInput.text.toString().trim(), object : BasicCallback<Boolean> {
                override fun onSuccess(t: Boolean?) {
                    // The callback may come from another thread, so UI work is posted to the UI
                    // thread. The isVisible check skips dismiss once the dialog is no longer
                    // shown.
                    if (isVisible) requireActivity().runOnUiThread { dismiss() }
                }

                override fun onFail(code: Int, errorMsg:String?) {
                    // The error shows only while the fragment is resumed. A null errorMsg leaves
                    // the warning line empty.
                    if (isResumed) requireActivity().runOnUiThread { binding.inputWarn.text = errorMsg }
                }
            })
        }
        binding.positiveButton.setOnClickListener { dismiss() }
    }

    /**
     * If warnStr is empty, any warning already on screen stays unchanged.
     */
    private fun updateWarmTip() {
        if (!TextUtils.isEmpty(inputAttr.warnStr)) {
            binding.inputWarn.text = inputAttr.warnStr
        }
    }
}
