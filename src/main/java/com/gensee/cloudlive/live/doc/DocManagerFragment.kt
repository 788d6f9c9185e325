/*
 * Shows a pop-up with two pages, documents and whiteboard, in a ViewPager2 tied to the tool bar's
 * tab layout, plus a publish button on the right. Choosing a tab sends its tag to the
 * activity-scoped DocViewModel through swithShareType, and the view model's docShareType in turn
 * moves the pager, so the view model holds the current page. The publish button is shown only on
 * the document page while showController is true, is enabled only while selectedDoc is non-null,
 * and closes the pop-up after a successful publish.
 */
package com.gensee.cloudlive.live.doc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.BasePopFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.utils.GenseeToast
import com.gensee.cloudlive.utils.extension.setVisible
import com.gensee.cloudlive.utils.extension.visible
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.util.GSLog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Argument keys read in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 文档管理页面
 */
class DocManagerFragment : BasePopFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Assigned in onCreateContentView; the docShareType observer in onViewCreated uses it, so the
     * view must be created first.
     */
    lateinit var viewPager2: ViewPager2

    /**
     * Scoped to the hosting activity, so its state outlives this fragment and is shared with
     * others in that activity.
     */
    val viewModel: DocViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val context = requireContext()
        val tab = toolBinding.tabLaout
        tab.visible()
        viewPager2 = ViewPager2(context)
        viewPager2.adapter = ViewPagerAdapter(this)
        viewPager2.offscreenPageLimit = 2
        // Swiping is off, so the page changes only through tab selection or setCurrentItem.
        viewPager2.isUserInputEnabled = false
        val docStr = getString(R.string.cl_doc_doc_text)
        val wbStr = getString(R.string.cl_doc_wb_text)
        // Position 0 gets the "doc" tag and position 1 the "wb" tag; onTabSelected passes that tag
        // to the view model as the share type.
        TabLayoutMediator(tab, viewPager2){tab,position->
                tab.text = if (position == 0) docStr else wbStr
                tab.tag = if (position == 0) "doc" else "wb"
                // Clicking a tab view shows a hint toast for 2000 ms naming the page being
                // switched to.
                tab.view.setOnClickListener{
                    val hint = getString(if (position == 0) R.string.cl_doc_switchDoc else R.string.cl_doc_switchBoard)
                    GenseeToast.showToast(requireContext(), hint,2000)
                }


        }.attach()

        tab.addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener{

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab gives the string "null" here.
                val vtag = tab?.tag.toString()
                GSLog.d(TAG, "onTabSelected ${vtag}")
                viewModel.swithShareType(vtag, null)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                GSLog.d(TAG, "onTabReselected ${tab?.tag}")
            }
        })

        viewPager2.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                GSLog.d(TAG, "onPageSelected ${position}")
                // The same visibility rule is applied in the showController observer; both must
                // stay in step.
                txtRightView.setVisible(position==0&&viewModel.showController.value==true)
            }
        })

        txtRightView.setText(R.string.cl_doc_publish)
        txtRightView.setOnClickListener {
            GSLog.d(TAG, "publish onclicked")
            viewModel.publishSelectedDoc(object : BasicCallback<Boolean>{
                override fun onSuccess(result: Boolean?) {
                    popBackStack()
                }

                // On failure nothing happens and the pop-up stays open.
                override fun onFail(code: Int, errorMsg: String?) {}
            })
        }

        return viewPager2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        GSLog.d(TAG, "onViewCreated ${viewModel}")
        viewModel.selectedDoc.observe(viewLifecycleOwner){
            txtRightView.isEnabled = it!=null
            // Gray text marks the disabled state when no document is selected.
            txtRightView.setTextColor(resources.getColor(if (it == null) R.color.cl_dialog_btn_text_gray else R.color.white))
        }

        viewModel.docShareType.observe(viewLifecycleOwner){
            // Any value other than "wb" selects page 0.
            val index = if(it=="wb") 1 else 0
            GSLog.d(TAG, "onResume $index")
            runMainThread {
                // Defers the page change until the fragment is resumed, so a value arriving while
                // paused still takes effect later.
                lifecycleScope.launchWhenResumed {
                    viewPager2.setCurrentItem(index)
                }
            }
        }

        viewModel.showController.observe(viewLifecycleOwner){
            // Reads docShareType rather than the pager position, so a pending page change already
            // counts here.
            txtRightView.setVisible(it&&  viewModel.docShareType.value=="doc")
        }
    }

    /**
     * Both page fragments are created once in the constructor, and createFragment returns those
     * stored instances by position.
     */
    class ViewPagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
        private var fragments = mutableListOf<BaseFragment>()
        init {
            fragments.add(MgrDocFragment())
            fragments.add(MgrWbFragment())
        }
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }



}
