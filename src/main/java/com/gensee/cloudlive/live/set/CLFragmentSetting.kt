/*
 * Shows a settings pop-up whose view is built and wired by a CLUISetting helper, both sharing a
 * CLSetViewModel scoped to the host activity. The helper is made in onCreate, gets the binding in
 * onCreateContentView, and in onViewCreated receives the resolution level and its listeners.
 */
package com.gensee.cloudlive.live.set

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.gensee.cloudlive.BasePopFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.databinding.ClSettingLayoutBinding

class CLFragmentSetting: BasePopFragment() {

    lateinit var binding: ClSettingLayoutBinding
    lateinit var uisetting: CLUISetting
    val viewModel : CLSetViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper must exist before onCreateContentView calls createView on it.
        uisetting = CLUISetting(this, viewModel)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClSettingLayoutBinding.inflate(inflater)
        uisetting.createView(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.cl_setting_title))

        // Applies the level already held, if any, before observing.
        viewModel.resolutionLiveData.value?.let { uisetting.updateLevel(it) }
        // Bound to viewLifecycleOwner, so updates stop when this view is destroyed even if the
        // fragment remains.
        viewModel.resolutionLiveData.observe(viewLifecycleOwner) { level ->
            uisetting.updateLevel(level)
        }

        uisetting.initListener(viewModel, viewLifecycleOwner)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CLFragmentSetting().apply { arguments = Bundle() }
    }
}
