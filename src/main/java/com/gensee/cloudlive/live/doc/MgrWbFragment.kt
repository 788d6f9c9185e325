/*
 * Shows the whiteboard pages held by the shared DocViewModel as a list, led by an "add" tile for a
 * user who holds show control. onLoadData observes whiteBoardsData and showController, and either
 * change rebuilds the list through updateData. onBindViewHolder lays out either the add tile or a
 * page tile. Tapping the add tile calls addWhiteBoard with a zero-padded name. Tapping a page goes
 * through selectPage, which switches sharing to "wb" or turns to that page, then closes the
 * fragment through popBackStack once the call succeeds.
 */
package com.gensee.cloudlive.live.doc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.gensee.cloudlive.BaseBindingAdapter
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.databinding.ClFragmentDocMgrItemLayoutBinding
import com.gensee.cloudlive.utils.GenseeToast
import com.gensee.cloudlive.utils.toastOnUI
import com.gensee.cloudlive.utils.extension.gone
import com.gensee.cloudsdk.doc.GSDoc
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.util.GSLog

class MgrWbFragment : BaseListFragment<PageInfo, ClFragmentDocMgrItemLayoutBinding>() {
    val viewModel by activityViewModels<DocViewModel>()
    /**
     * Filled in onLoadData before the observers are attached, so bound tiles get the localized
     * text; both fields stay empty until then.
     */
    var addText: String = ""
    var defTitle: String = ""
    override fun onLoadData() {
        GSLog.d(TAG, "onLoadData $viewModel")
        addText = getString(R.string.cl_doc_add_wb)
        defTitle = getString(R.string.cl_doc_add_wb_name)
        viewModel.whiteBoardsData.observe(viewLifecycleOwner) {
            GSLog.d(TAG, "onLoadData $it $viewModel")
            updateData(it)
        }
        // A change in show control decides whether the add tile appears, so the last whiteboard
        // value is listed again.
        viewModel.showController.observe(viewLifecycleOwner) {
            viewModel.whiteBoardsData.value?.let { doc ->
                updateData(doc)
            }
        }
    }

    private fun updateData(wb: GSDoc?) {
        val whiteBoards = viewModel.getWhiteBoards(wb)
        GSLog.d(TAG, "updateData ${whiteBoards.size}")
        notifyData(mutableListOf<PageInfo>().apply {
            // The add tile is a PageInfo with a null page, placed first so it always sits at
            // position 0.
            if (CloudLiveCore.cloudLive.isSelfShowControll) {
                add(PageInfo(null))
            }
            addAll(whiteBoards)
        })
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingAdapter.BaseVH<ClFragmentDocMgrItemLayoutBinding> {
        return ClFragmentDocMgrItemLayoutBinding.inflate(inflater).apply {
            val resources = parent.context.resources
            root.layoutParams = ConstraintLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.cl_doc_mgr_item_width),
                resources.getDimensionPixelSize(R.dimen.cl_doc_mgr_item_height)
            )
        }.let {
            BaseBindingAdapter.BaseVH(it)
        }
    }

    override fun onBindViewHolder(
        binding: ClFragmentDocMgrItemLayoutBinding,
        bean: PageInfo
    ) {
        binding.ivMore.gone()
        binding.imgPub.gone()
        val params = binding.ivDocType.layoutParams as ConstraintLayout.LayoutParams
        if (bean.page == null) {
            binding.txtName.text = addText
            binding.root.background = requireContext().getDrawable(R.mipmap.cl_icon_doc_mgr_item_bg_add)
            binding.ivDocType.setImageResource(
                R.drawable.cl_selector_doc_mgr_add_icon
            )
            binding.ivDocType.setOnClickListener {
                if (CloudLiveCore.cloudLive.isSelfShowControll) {
                    // The count includes the add tile, so with 5 pages it is 6: the new board is
                    // named defTitle+"06", and 6 is passed as the second argument.
                    val itemCount = adapter.itemCount
                    // At 100 items (99 pages plus the add tile) a toast is shown instead of
                    // adding.
                    if (itemCount <= 99) {
                        viewModel.addWhiteBoard(
                            defTitle + when {
                                itemCount < 10 -> "0"
                                else -> ""
                            } + itemCount, itemCount
                        )
                    } else {
                        GenseeToast.showToast(requireContext(), R.string.cl_doc_add_wb_limit, 0)
                    }
                }
            }
            // The add tile shows its icon at natural size with padding, while page tiles below
            // stretch the image to full width at a fixed height.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.topMargin = resources.getDimension(R.dimen.cl_uni_ui_size_17dp).toInt()
            resources.getDimension(R.dimen.cl_uni_ui_size_15dp).toInt().let {
                binding.ivDocType.setPadding(it, it, it, it)
            }
            binding.root.setOnClickListener {

            }
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = resources.getDimension(R.dimen.cl_uni_ui_size_50dp).toInt()
            binding.ivDocType.setPadding(0, 0, 0, 0)
            params.topMargin = resources.getDimension(R.dimen.cl_uni_ui_size_20dp).toInt()
            // Names are zero-padded to two digits: page 3 gives defTitle+"03", and page 12 gives
            // defTitle+"12".
            binding.txtName.text = bean.page!!.page.let {
                when {
                    it < 10 -> "${defTitle}0$it"
                    else -> "$defTitle$it"
                }
            }
            binding.root.background = requireContext().getDrawable(R.drawable.cl_selector_doc_mgr_item_bg)
            binding.ivDocType.setImageResource(
                R.drawable.gl_shape_white_bg_corner_0
            )
            binding.ivDocType.setOnClickListener {
                selectPage(bean)
            }
            // Marks the tile whose page id matches the whiteboard page currently being shared.
            binding.root.isSelected = viewModel.whiteBoardsData.value?.wbSharedPageId == bean.page?.id
            binding.root.setOnClickListener {
                selectPage(bean)
            }
        }
        binding.ivDocType.layoutParams = params
    }

    /**
     * Checks show control first, then either re-shares the current page or turns to the chosen
     * one, using a callback that closes the fragment on success and shows a toast on failure.
     */
    private fun selectPage(pageInfo: PageInfo) {
        //1.拥有演示权限才有处理页面的能力
        if (!CloudLiveCore.cloudLive.isSelfShowControll) {
            GSLog.w("selectPage clicked no show right!")
            return
        }
        //2.show page
        val shareListener = object : BasicCallback<Boolean>{
            override fun onSuccess(data: Boolean?) {
                // Closes the fragment on the UI thread once the share switch or page turn
                // succeeds.
                requireActivity().runOnUiThread {
                    popBackStack()
                }
            }
            override fun onFail(code: Int, msg: String?) {
                // On failure the fragment stays open and only a toast is shown.
                requireActivity().also {
                    it.toastOnUI(R.string.cl_doc_option_fail)
                }
            }
        }
        // When the tapped page is already the shared one, sharing is switched to "wb" if another
        // type is active; otherwise the fragment just closes.
        if (viewModel.whiteBoardsData.value?.wbSharedPageId == pageInfo.page?.id) {
            GSLog.w("selectPage clicked showing page!")
            if (viewModel.docShareType.value != "wb") {
                viewModel.swithShareType("wb", shareListener)
            } else {
                popBackStack()
            }
        } else {
            // A null page (the add tile) triggers no page turn.
            pageInfo.page?.let {
                viewModel.turnWhiteBoardPage(it.page, shareListener)
            }
        }
    }
}
