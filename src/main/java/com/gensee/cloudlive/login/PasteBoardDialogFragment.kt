/*
 * Dialog that shows a live session taken from the clipboard and lets the user go on to log in to
 * it. onCreateView inflates the binding, and a PasteBoardModule built lazily from that binding
 * fills and handles the views. Callers pass the session through updateLiveInfo.
 */
package com.gensee.cloudlive.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.gensee.cloudlive.databinding.ClLoginSelectPasteboardLayoutBinding
import com.gensee.cloudlive.utils.BaseDialogFragment

class PasteBoardDialogFragment : BaseDialogFragment() {
    /**
     * Built on first use and reads binding, so it must not be touched before onCreateView has run.
     */
    private val pasteBoardModule by lazy {
        PasteBoardModule(
            requireContext(),
            binding,
            this@PasteBoardDialogFragment
        )
    }
    private lateinit var binding: ClLoginSelectPasteboardLayoutBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            ClLoginSelectPasteboardLayoutBinding.inflate(inflater)
        return binding.root
    }

    fun updateLiveInfo(liveInfo: LiveInfo, switchCallBack: ((LiveInfo) -> Unit)? = null) {
        // Waits until the fragment is resumed, after its view exists, before the module is created
        // and filled.
        lifecycleScope.launchWhenResumed {
            pasteBoardModule.updateLiveInfo(liveInfo, switchCallBack)
        }

    }

    companion object {
        fun newInstance(
            url: String
        ): PasteBoardDialogFragment {
            val args = Bundle()
            // The URL is kept in the arguments under the key "url".
            args.putString("url", url)
            val dialogFragment = PasteBoardDialogFragment()
            dialogFragment.setArguments(args)
            return dialogFragment
        }
    }
}
