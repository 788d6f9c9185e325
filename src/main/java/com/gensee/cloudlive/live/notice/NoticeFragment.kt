/*
 * Shows the notice list, with a header action that pushes NoticeAddFragment to write a new notice.
 * It shares the activity-scoped NoticeViewModel: observers are attached first, then switchMuti and
 * getNoticeList are called. Each emitted notice object replaces the adapter data and toggles an
 * empty-list placeholder. Every row shows a title plus a button whose look and action depend on
 * the notice's state, and taps go back through publishNotice.
 */
package com.gensee.cloudlive.live.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.gensee.cloudlive.BaseBindingAdapter
import com.gensee.cloudlive.BasePopFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.databinding.ClFragmentNoticeItemLayoutBinding
import com.gensee.cloudlive.databinding.ClFragmentNoticeLayoutBinding
import com.gensee.cloudlive.utils.UIUtils
import com.gensee.cloudlive.utils.checkUnLiving
import com.gensee.cloudlive.utils.extension.setVisible
import com.gensee.cloudlive.utils.extension.visible
import com.gensee.cloudsdk.entity.GSBrocadMsg

class NoticeFragment : BasePopFragment() {

    lateinit var binding: ClFragmentNoticeLayoutBinding

    /**
     * Assigned in onViewCreated before the notice observer is registered, which the observer's
     * non-null assertion relies on.
     */
    var adapter: MyAdapter? = null

    val viewModel: NoticeViewModel by activityViewModels()

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = ClFragmentNoticeLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = MyAdapter(viewModel)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        txtRightView.visible()
        txtRightView.setText(R.string.cl_notice_add)
        txtRightView.setOnClickListener {
            UIUtils.pushPopFragment(requireActivity(), NoticeAddFragment(), "NoticeAddFragment")
        }
        setTitle(getString(R.string.cl_notice))
        viewModel.noticeMode.observe(viewLifecycleOwner) {
        }

        viewModel.noticeMsg.observe(viewLifecycleOwner) {
        }
        viewModel.notice.observe(viewLifecycleOwner) {
            it?.let {
                // An empty list shows the linDef placeholder; a non-empty one hides it.
                binding.linDef.setVisible(it.notices.size == 0)
                adapter!!.data = it.notices
            }
        }
        // These calls come after the observers are attached, so the results they post to the
        // LiveData are seen by this view.
        viewModel.switchMuti()
        viewModel.getNoticeList()
    }

    /**
     * Inner, so the click handler can reach the fragment's requireActivity() for the live-state
     * check.
     */
    inner class MyAdapter(var viewModel: NoticeViewModel) :
        BaseBindingAdapter<GSBrocadMsg, ClFragmentNoticeItemLayoutBinding>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseBindingAdapter.BaseVH<ClFragmentNoticeItemLayoutBinding> {
            val layoutBinding = ClFragmentNoticeItemLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
            // Inflating without a parent leaves the root with no layout params, so they are set
            // here; the 15 margins are raw pixels, not dp.
            layoutBinding.root.layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 15
                    leftMargin = 15
                    rightMargin = 15
                }
            return BaseBindingAdapter.BaseVH(layoutBinding)
        }

        override fun onBindViewHolder(
            binding: ClFragmentNoticeItemLayoutBinding,
            bean: GSBrocadMsg
        ) {
            binding.tvContent.text = bean.title
            binding.tvContent.context.let {
                val resources = it.resources
                // State 0 is shown as published, with a red cancel-publish button; any other value
                // is shown as unpublished, with a blue publish button.
                if (bean.state == 0) {
                    binding.ivStatus.setImageResource(R.mipmap.cl_icon_notice_pub)
                    binding.btnPub.setText(R.string.cl_notice_cancel_pub)
                    binding.btnPub.setTextColor(
                        resources.getColor(
                            R.color.cl_noitce_item_pub_red
                        )
                    )
                    binding.btnPub.background =
                        resources.getDrawable(R.drawable.cl_shape_red_button)
                } else {
                    binding.ivStatus.setImageResource(R.mipmap.cl_icon_notice_unpub)
                    binding.btnPub.setText(R.string.cl_notice_publish)
                    binding.btnPub.setTextColor(resources.getColor(R.color.white))
                    binding.btnPub.background =
                        resources.getDrawable(R.drawable.cl_shape_btn_corner_blue_redius_3)
                }
            }
            binding.btnPub.setOnClickListener {
                // The flag is the opposite of the current state. For state 0 it is false, which
                // unpublishes right away and skips checkUnLiving through the short-circuit; for
                // state 1 it is true, which publishes only if checkUnLiving returns false.
                val pub = bean.state != 0
                if (!pub || !requireActivity().checkUnLiving()) {
                    viewModel.publishNotice(bean.id, pub)
                }
            }
        }
    }


}
