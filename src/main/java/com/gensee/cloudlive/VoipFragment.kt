package com.gensee.cloudlive

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.core.agreeAudioTalk
import com.gensee.cloudlive.core.getVoipUsers
import com.gensee.cloudlive.core.hangUpAudioTalk
import com.gensee.cloudlive.core.refuseAllUsersApply
import com.gensee.cloudlive.core.rejectAudioTalk
import com.gensee.cloudlive.core.voipStatusChange
import com.gensee.cloudlive.databinding.ClItemApplyBinding
import com.gensee.cloudlive.databinding.FragmentCallManageBinding
import com.gensee.cloudlive.live.set.CLSetViewModel
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.rx.VoipEvent
import com.gensee.cloudlive.utils.extension.setVisible
import com.gensee.cloudsdk.entity.voip.VoipItemInfo
import com.gensee.cloudsdk.http.callback.BasicCallback

/**
 * The voice chat (voip) tab of the live room, shown to the anchor while voice chat is open: the
 * switch that closes it, and the applicants and speakers, each agreed, refused or hung up.
 */
class VoipFragment : BaseFragment() {
    private lateinit var binding: FragmentCallManageBinding
    private val uiModel: CLSetViewModel by activityViewModels()
    private val adapter = Adapter()

    /** Every answer to a user changes the list, so it is read again, whatever the outcome. */
    private val replied = object : BasicCallback<Boolean> {
        override fun onSuccess(t: Boolean?) = refresh()
        override fun onFail(code: Int, errorMsg: String?) = refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCallManageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.applyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.applyRecyclerView.adapter = adapter
        uiModel.audioTalk.observe(viewLifecycleOwner) { binding.ivSwitchAudioTalk.isSelected = it }
        // Closing hangs up those talking, so it asks first, as the settings page does.
        binding.ivSwitchAudioTalk.setOnClickListener { v ->
            if (!v.isSelected) {
                CloudLiveCore.voipStatusChange(0, null)
                return@setOnClickListener
            }
            showErrMsg("", getString(R.string.cl_text_close_voip), resources.getColor(R.color.cl_dialog_btn_text2),
                getString(R.string.cl_cancel), { dialog, _ -> dialog.dismiss() },
                resources.getColor(R.color.cl_chat_delete), getString(R.string.cl_text_close), { dialog, _ ->
                    CloudLiveCore.voipStatusChange(1, null)
                    dialog.dismiss()
                }, Gravity.CENTER, null, null)
        }
        binding.tvRefuseAll.setOnClickListener {
            showErrMsg("", getString(R.string.cl_text_refuse_all_apply), resources.getColor(R.color.cl_dialog_btn_text2),
                getString(R.string.cl_cancel), { dialog, _ -> dialog.dismiss() },
                resources.getColor(R.color.cl_chat_delete), getString(R.string.cl_text_refuse_all), { dialog, _ ->
                    CloudLiveCore.refuseAllUsersApply(replied)
                    dialog.dismiss()
                }, Gravity.CENTER, null, null)
        }
        // An application, a withdrawal or a hang-up elsewhere posts true here.
        CloudLiveCore.liveModel.refreshVoip.observe(viewLifecycleOwner) { if (it) refresh() }
        refresh()
    }

    /** Reads the list from the platform; the tab's title counts its rows. */
    private fun refresh() {
        CloudLiveCore.getVoipUsers(object : BasicCallback<List<VoipItemInfo>> {
            override fun onSuccess(t: List<VoipItemInfo>?) = runMainThread {
                adapter.data = t.orEmpty().sorted().toMutableList()
                CLRxBus.post(VoipEvent(adapter.data.size))
            }

            override fun onFail(code: Int, errorMsg: String?) {}
        })
    }

    /** An applicant (status 1) is agreed or refused; one talking (status 2) is hung up. */
    inner class Adapter : BaseBindingAdapter<VoipItemInfo, ClItemApplyBinding>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseBindingAdapter.BaseVH(ClItemApplyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(binding: ClItemApplyBinding, bean: VoipItemInfo) {
            val calling = bean.status == 2
            binding.tvName.text = bean.name
            binding.tvTip.setVisible(calling)
            binding.tvYes.setVisible(!calling)
            binding.tvNo.setText(if (calling) R.string.cl_text_hangup else R.string.cl_text_refuse)
            binding.tvYes.setOnClickListener { CloudLiveCore.agreeAudioTalk(bean.token, replied) }
            binding.tvNo.setOnClickListener {
                if (calling) CloudLiveCore.hangUpAudioTalk(bean.token, replied)
                else CloudLiveCore.rejectAudioTalk(bean.token, replied)
            }
        }
    }

    companion object {
        // The two parameters follow the other tabs' factories; this tab reads none.
        @JvmStatic
        fun newInstance(param1: String, param2: String) = VoipFragment()
    }
}
