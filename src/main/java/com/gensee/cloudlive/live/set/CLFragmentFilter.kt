/*
 * Shows a popup of chat-filter switches tied to a CLSetViewModel shared with the host activity. A
 * tap on a switch does not flip it locally; it sends the opposite of the switch's current selected
 * state to the view model. The switch is then redrawn by the matching LiveData observer. The
 * anchor-message row appears only when the local user is not the anchor.
 */
package com.gensee.cloudlive.live.set

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.gensee.cloudlive.BasePopFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.databinding.ClSettingFragmentChatfilterLayoutBinding
import com.gensee.cloudlive.utils.extension.setVisible
import com.gensee.cloudsdk.util.GSLog

class CLFragmentFilter : BasePopFragment() {
    /**
     * Assigned in onCreateContentView and read in onViewCreated, so the content view must be
     * created before onViewCreated runs.
     */
    lateinit var binding: ClSettingFragmentChatfilterLayoutBinding

    /**
     * activityViewModels returns the instance scoped to the host activity, so other fragments of
     * that activity see the same filter state.
     */
    val viewModel: CLSetViewModel by activityViewModels()
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClSettingFragmentChatfilterLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivSwitchReceiveAudience.setOnClickListener {
            // The switch is shown selected (true), so false is sent. isSelected is not set here;
            // the observer on isReceiveAudience updates it once the view model publishes the new
            // value.
            val isReceiveAudience = !it.isSelected
            GSLog.d(TAG, "ivSwitchReceiveAudience :$isReceiveAudience")
            viewModel.chatReceiveAudience(isReceiveAudience)
        }

        binding.ivSwitchReceiveGuest.setOnClickListener {
            val isReceiveGuest = !it.isSelected
            GSLog.d(TAG, "ivSwitchReceiveGuest :$isReceiveGuest")
            viewModel.chatReceiveGuest(isReceiveGuest)
        }

        binding.ivSwitchFilterShortMsg.setOnClickListener {

            val isReceive = !it.isSelected
            GSLog.d(TAG, "ivSwitchFilterShortMsg :$isReceive")
            viewModel.filterShortMsg(isReceive)
        }
        binding.ivSwitchReceiveAssistant.setOnClickListener {
            val isReceive = !it.isSelected
            GSLog.d(TAG, "ivSwitchReceiveAssistant :$isReceive")
            viewModel.chatReceiveAssistant(isReceive)
        }

        binding.ivSwitchReceiveAnchor.setOnClickListener {
            val isReceive = !it.isSelected
            GSLog.d(TAG, "ivSwitchReceiveAnchor :$isReceive")
            viewModel.chatReceiveAnchor(isReceive)
        }
        // Hides the whole anchor row, not just its switch, when the local user is the anchor.
        binding.linSwitchReceiveAnchor.setVisible(
            !CloudLiveCore.cloudLive.isSelfAnchor()
        )
        // Observers are bound to viewLifecycleOwner so they stop when the view is destroyed.
        // LiveData delivers any current value at once, which sets each switch's starting state.
        viewModel.isReceiveAudience.observe(viewLifecycleOwner) {
            binding.ivSwitchReceiveAudience.isSelected = it
        }
        viewModel.isReceiveGuest.observe(viewLifecycleOwner) {
            binding.ivSwitchReceiveGuest.isSelected = it
        }
        viewModel.isReceiveAssistant.observe(viewLifecycleOwner) {
            binding.ivSwitchReceiveAssistant.isSelected = it
        }
        viewModel.isReceiveAnchor.observe(viewLifecycleOwner) {
            binding.ivSwitchReceiveAnchor.isSelected = it
        }
        viewModel.filterShortMsg.observe(viewLifecycleOwner) {
            binding.ivSwitchFilterShortMsg.isSelected = it
        }
        setTitle(getString(R.string.cl_setting_chat_filter))
    }

}
