/*
 * Shows the documents that can be published as a list; tapping one shares it through the
 * activity-scoped DocViewModel and closes the screen. onCreateView builds the list and stores its
 * adapter in a field, so the observers set up later in onViewCreated can reach it. onViewCreated
 * then requests the list. Each list update either closes the screen when publishList is empty or
 * sorts it and hands it to the adapter. Each change in sharing state redraws the rows, so the
 * highlight follows the document being shared.
 */
package com.gensee.cloudlive.live.doc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gensee.cloudlive.BaseBindingAdapter
import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.databinding.ClFragmentDocPubItemLayoutBinding
import com.gensee.cloudlive.databinding.ClFragmentDocPublishLayoutBinding

class DocPublishFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ClFragmentDocPublishLayoutBinding.inflate(inflater)
        // Tapping the root view outside the rows closes the fragment.
        binding.root.setOnClickListener { popBackStack() }
        binding.rcDocPublish.apply {
            val docAdapter = MyAdapter(viewModel, inflater)
            adapter = docAdapter
            // onViewCreated runs after this method, and its observers reach the adapter only
            // through this field.
            this@DocPublishFragment.adapter = docAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        return binding.root
    }

    /**
     * activityViewModels gives this fragment the same DocViewModel instance as its host activity.
     */
    val viewModel: DocViewModel by activityViewModels()
    var adapter: MyAdapter? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.docPubResourceData.observe(viewLifecycleOwner) {
            // An empty list leaves nothing to pick, so the fragment closes instead of showing
            // blank rows.
            if (viewModel.publishList.size == 0) {
                popBackStack()
            } else {
                // publishList is sorted in place and the same list object is passed to the
                // adapter.
                viewModel.publishList.sort()
                adapter?.data = viewModel.publishList
            }
        }

        viewModel.docShareing.observe(viewLifecycleOwner) {
            // Every row is rebound so each one re-checks whether it is the shared document.
            adapter?.notifyDataSetChanged()
        }
        // The answer arrives through the docPubResourceData observer registered above.
        viewModel.getDocList_2()
    }

    inner class MyAdapter(var viewModel: DocViewModel, var inflater: LayoutInflater) :
        BaseBindingAdapter<DocInfo, ClFragmentDocPubItemLayoutBinding>() {
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseVH<ClFragmentDocPubItemLayoutBinding> {
            val binding = ClFragmentDocPubItemLayoutBinding.inflate(inflater)
            val llp = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            // Layout margins are in pixels, so this gap changes in size with screen density.
            llp.topMargin = 26
            binding.root.layoutParams = llp
            return BaseVH(binding)
        }

        override fun onBindViewHolder(
            binding: ClFragmentDocPubItemLayoutBinding, bean: DocInfo
        ) {
            // If a row's result is null, tapping it does nothing; otherwise the document is shared
            // and the screen closes.
            binding.root.setOnClickListener {
                bean.result?.let {
                    viewModel.shareDoc(it, true)
                    popBackStack()
                }
            }
            binding.ivDocType.setImageResource(
                getDocIcon(
                    bean.result?.resource?.fileSuffix
                )
            )
            binding.txtDocName.text = bean.result?.resource?.filename
            // 正在共享的文档高亮显示
            val shareDoc = CloudLiveCore.docEventImpl.shareDoc
            // With no shared document, this binding sets no text color.
            if (null != shareDoc) {
                binding.txtDocName.setTextColor(
                    binding.root.context.resources.getColor(
                        if (bean.result?.resource?.equalsDoc(shareDoc) == true) {
                            R.color.cl_doc_pub_list_showing
                        } else {
                            R.color.white
                        }
                    )
                )
            }
        }
    }


}
