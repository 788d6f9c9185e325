/*
 * Provides a form for writing a new notice. While the user types, the text field updates a count
 * shown against 140 and enables the publish and save buttons whenever the field is not empty. Both
 * buttons hand the trimmed text to the activity-scoped NoticeViewModel, with a flag saying whether
 * to publish. Afterwards the fragment clears the field and pops itself off the back stack.
 */
package com.gensee.cloudlive.live.notice

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.databinding.ClFragmentNoticeAddLayoutBinding
import com.gensee.cloudlive.utils.checkUnLiving
import com.gensee.cloudlive.utils.toastOnUI

class NoticeAddFragment : BaseFragment() {

    lateinit var binding: ClFragmentNoticeAddLayoutBinding

    /**
     * Scoped to the host activity, so this is the same view model instance that NoticeFragment
     * uses when both run in that activity.
     */
    val viewModel: NoticeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = ClFragmentNoticeAddLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This is the raw length, so input of three spaces shows "3/140" and enables both
                // buttons; addNotice then rejects it after trimming.
                var length = s?.length
                length?.let {
                    // The 140 is only displayed; nothing here stops longer input.
                    binding.tvInputCount.text = "${it}/140"
                    binding.btnPub.isEnabled = it > 0
                    binding.btnSave.isEnabled = it > 0
                }
            }

        })
        binding.btnPub.setOnClickListener {
            // Publishing only goes ahead when checkUnLiving returns false, while saving below
            // skips this check.
            if (!requireActivity().checkUnLiving()) {
                addNotice(true)
            }
        }
        binding.btnSave.setOnClickListener {
            addNotice(false)
        }
        binding.ivClose.setOnClickListener {
            popBackStack()
        }
    }

    private fun addNotice(publish: Boolean) {
        val trim = binding.etInput.text.toString().trim()
        if (trim.isEmpty()) {
            requireActivity().toastOnUI(R.string.cl_notice_input_tip)
            return
        }
        // The field is cleared before the view model call and the pop, so no text is left behind.
        binding.etInput.text?.clear()
        viewModel.addNotice(trim, publish)
        popBackStack()
    }
}
