/*
 * Shows the document list as a three-column grid whose first cell is an add tile and whose other
 * cells are documents, each with a name, publish mark, status text and type icon. The fragment
 * shares DocViewModel with its activity. onViewCreated registers observers on its LiveData fields,
 * which redraw the adapter, and then requests the list. Tapping a ready document either shares it
 * at once if it is published, or toggles it as viewModel.selectedDoc. Selection is kept both on
 * each DocInfo flag and in the view model, and the adapter remembers the last selected row so it
 * can unhighlight it.
 */
package com.gensee.cloudlive.live.doc

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gensee.cloudlive.BaseBindingAdapter
import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.databinding.ClFragmentDocMgrItemLayoutBinding
import com.gensee.cloudlive.databinding.ClFragmentDocMgrLayoutBinding
import com.gensee.cloudlive.utils.GenseeToast
import com.gensee.cloudlive.utils.UIUtils
import com.gensee.cloudlive.utils.extension.gone
import com.gensee.cloudlive.utils.extension.setVisible
import com.gensee.cloudlive.utils.extension.visible
import com.gensee.cloudsdk.util.GSLog

/**
 * 文档管理 fragment
 */
class MgrDocFragment : BaseFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity see the same selection and
     * sharing state.
     */
    val viewModel by activityViewModels<DocViewModel>()

    /**
     * Label for the add tile, read from resources in onViewCreated before the list is requested.
     */
    var addText: String = ""

    lateinit var adapter: MyAdapter
    lateinit var binding: ClFragmentDocMgrLayoutBinding
    /**
     * Replaced by a new window on every tap of a row's more button.
     */
    lateinit var popWindow: DocCtrlPopWindow

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The root of this binding is the RecyclerView itself, so adapter and layout manager are
        // set directly on it.
        binding = ClFragmentDocMgrLayoutBinding.inflate(layoutInflater)
        adapter = MyAdapter(viewModel, inflater)
        binding.root.adapter = adapter
        binding.root.layoutManager = GridLayoutManager(requireContext(), 3)
        val spacing: Int = requireContext().resources.getDimensionPixelSize(
            R.dimen.cl_uni_ui_size_20dp
        )
        // The decoration adds spacing on the top and right of every cell, and the left padding
        // supplies the first gutter. With spacing s, a row reads s, cell, s, cell, s, cell, s.
        binding.root.addItemDecoration(SpacesItemDecoration(spacing))
        binding.root.setPadding(spacing, 0, 0, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        GSLog.d(TAG, "onViewCreated $viewModel")
        // Every new resource result rebuilds the whole list through notifyDocs.
        viewModel.docResourceData.observe(viewLifecycleOwner) {
            GSLog.d(TAG, "docResourceData $it")
            notifyDocs()
        }
        viewModel.docShareing.observe(viewLifecycleOwner) {
            viewModel.sharingDoc
        }
        // Redraws only when the shared document has type 1. Other types leave the grid unchanged.
        viewModel.sharingDoc.observe(viewLifecycleOwner) { t ->
            if (t?.type == 1)
                adapter.notifyDataSetChanged()
        }
        // A full redraw lets uploading rows (status 3) show the new percentage.
        viewModel.uploadProcess.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
            GSLog.d(TAG, "uploadProcess $it")
        }
        viewModel.docStatusMsg.observe(viewLifecycleOwner) {
            GSLog.d(TAG, "docStatusMsg $it")
            adapter.notifyDataSetChanged()
        }
        viewModel.showController.observe(viewLifecycleOwner) {
            // Hiding the controller clears the selected document's flag and highlight, but
            // selectedDoc keeps its value.
            if (!it) {
                viewModel.selectedDoc.value?.isSelected = false
                adapter.notifyDataSetChanged()
            }
        }
        addText = getString(R.string.cl_doc_add_doc)
        // Called after all observers are registered, so the first result is seen.
        viewModel.getDocList_2()
    }

    /**
     * Rebuilds from scratch. A DocInfo holding null goes first as the add tile, so document i of
     * docList sits at adapter position i + 1.
     */
    private fun notifyDocs() {
        adapter.clear()
        adapter.addData(DocInfo(null), false)
        adapter.addDatas(viewModel.docList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the selection held by the shared view model when this fragment goes away.
        viewModel.cleanSelectDoc()
    }

    inner class MyAdapter(var viewModel: DocViewModel, var inflater: LayoutInflater) :
        BaseBindingAdapter<DocInfo, ClFragmentDocMgrItemLayoutBinding>() {
        /**
         * Row last bound or tapped as selected; selectItem clears its highlight before selecting
         * another. RecyclerView may rebind this view to a different item.
         */
        var selectedBinding: ClFragmentDocMgrItemLayoutBinding? = null

        val TYPE_ADD = 1
        val TYPE_RES = 2

        override fun getItemViewType(position: Int): Int {
            // The type depends only on position. onCreateViewHolder ignores it and inflates the
            // same layout for both types.
            return if (position == 0) TYPE_ADD else TYPE_RES
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BaseVH<ClFragmentDocMgrItemLayoutBinding> {
            val binding: ClFragmentDocMgrItemLayoutBinding =
                ClFragmentDocMgrItemLayoutBinding.inflate(inflater)
            val resources: Resources = parent.context.resources
            // Each cell gets a fixed width and height from dimens, because the item is inflated
            // without a parent.
            val layoutParams = ConstraintLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.cl_doc_mgr_item_width),
                resources.getDimensionPixelSize(R.dimen.cl_doc_mgr_item_height)
            )
            binding.root.layoutParams = layoutParams
            return BaseVH(binding)
        }

        override fun onBindViewHolder(
            binding: ClFragmentDocMgrItemLayoutBinding,
            bean: DocInfo,
        ) {
            val result = bean.result
            val resources: Resources = binding.root.context.resources
            // Document rows take this branch; the null placeholder at position 0 takes the
            // add-tile branch.
            if (bean.isRealInfo) {
                binding.txtName.visible()
                binding.ivMore.visible()
                bean.result?.let {
                    binding.imgPub.setVisible(it.isPublish)
                }
                binding.txtName.text = bean.result?.resource?.filename
                binding.root.background =
                    resources.getDrawable(R.drawable.cl_selector_doc_mgr_item_bg)
                val curSharing = viewModel.sharingDoc.value
                val curTarget = bean.result?.resource
                // Stays null unless both the shared document and this resource exist, so only a
                // confirmed match can highlight the row.
                var sharing: Boolean? = null
                if (curSharing != null && curTarget != null) {
                    sharing = curTarget.equalsDoc(curSharing)
                }
                // Highlighted when selected locally, or when it is the shared document while
                // docShareing is true.
                binding.root.isSelected =
                    bean.isSelected || (sharing == true && viewModel.docShareing.value == true)
                if (bean.isSelected) {
                    selectedBinding = binding
                }
                binding.ivMore.setOnClickListener {
                    popWindow = DocCtrlPopWindow(this@MgrDocFragment, bean.result)
                    popWindow.show(it, this@MgrDocFragment.binding.root)
                }
                binding.root.setOnClickListener {
                    selectItem(binding, bean)
                }

                // Status 2 shows an upload failure and 6 a conversion failure. 3 shows the upload
                // percentage, 1 or 4 show a fixed 99%, and anything else shows the type icon.
                if (result?.resource?.status == 2) {
                    binding.tvFail.setText(R.string.cl_doc_upload_fail)
                    binding.ivDocType.gone()
                } else if (result?.resource?.status == 6) {
                    binding.tvFail.setText(R.string.cl_doc_convert_fail)
                    binding.ivDocType.gone()
                } else if (result?.resource?.status == 3) {
                    // The progress is scaled by 0.99 and truncated: 50 gives 49.5, shown as 49%,
                    // and 100 gives 99%. The bar therefore never reads 100% while uploading.
                    binding.tvFail.text =
                        String.format("%d", (0.99 * bean.uploadPress).toInt()) + "%"
                    binding.ivDocType.gone()
                    binding.ivMore.gone()
                } else if (result?.resource?.status == 1 || result?.resource?.status == 4) {
                    binding.tvFail.text = "99%"
                    binding.ivDocType.gone()
                    binding.ivMore.gone()
                } else {
                    binding.tvFail.text = ""
                    binding.ivDocType.run {
                        // The icon repeats the row's click so tapping it also selects.
                        setOnClickListener { selectItem(binding, bean) }
                        val doctype: Int = getDocIcon(bean.result?.resource?.fileSuffix)
                        setImageResource(doctype)
                        visible()
                    }
                }
            } else {
                binding.txtName.text = addText
                binding.ivMore.gone()
                binding.imgPub.gone()
                binding.ivDocType.setImageResource(R.drawable.cl_selector_doc_mgr_add_icon)
                binding.root.background =
                    resources.getDrawable(R.mipmap.cl_icon_doc_mgr_item_bg_add)
                binding.ivDocType.setOnClickListener {
                    // itemCount includes the add tile, so 21 items, meaning twenty documents, is
                    // the first count that shows the limit toast.
                    if (itemCount > 20) {
                        GenseeToast.showToast(requireContext(), R.string.cl_doc_add_doc_limit, 0)
                    } else {
                        UIUtils.pushPopFragment(requireActivity(),
                            DocSelectNavFragment(),"DocSelectNavFragment")
                    }
                }
                binding.root.setOnClickListener { }
            }
        }

        private fun selectItem(
            binding: ClFragmentDocMgrItemLayoutBinding,
            bean: DocInfo
        ) {
            // Only a user with show-control rights may pick documents.
            if (!CloudLiveCore.cloudLive.isSelfShowControll) {
                GSLog.w(TAG, "selectItem but no doc show right")
                return
            }
            // Only status 5 is selectable; failed, uploading or converting rows ignore taps.
            if (bean.result?.resource?.status != 5) {
                GSLog.w(TAG, "selectItem doc not translated")
                return
            }

            // 点击后如果是发布中文档则直接进行分享
            if (bean.result?.isPublish == true){
                val curSharing = viewModel.sharingDoc.value
                // Tapping the document already being shared only closes the page, without sharing
                // it again.
                if (curSharing != null && bean.result!!.resource.equalsDoc(curSharing)) {
                    GSLog.w(TAG, "selectItem doc is publish and it is current sharing")
                    popBackStack()
                    return
                }

                viewModel.shareDoc(bean.result!!, true)
                popBackStack()
                return
            }



            // Toggle: the previous row and the previously selected bean are cleared before the new
            // state is set, so at most one row stays highlighted. Tapping the same row twice first
            // posts the bean, then posts null.
            val toSelect = !bean.isSelected
            selectedBinding?.root?.isSelected = false
            viewModel.selectedDoc.value?.isSelected = false
            bean.isSelected = toSelect
            binding.root.isSelected = toSelect
            selectedBinding = binding
            // postValue delivers the change to observers on the main thread later, not during this
            // call.
            viewModel.selectedDoc.postValue(if (toSelect) bean else null)
        }
    }

    class SpacesItemDecoration(val space: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State,
        ) {
            // Offsets apply only under a GridLayoutManager; other layouts get none.
            if (parent.layoutManager is GridLayoutManager) {
                outRect.top = space
                outRect.right = space
            }
        }
    }

}
