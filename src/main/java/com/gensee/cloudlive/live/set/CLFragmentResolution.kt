/*
 * Shows a quality picker with two options, 640x360 (normal) and 960x540 (high), backed by the
 * activity-shared CLSetViewModel. Tapping an option closes the picker, asks the view model to
 * change the resolution, and one second later requests local camera stream stats. Which option is
 * highlighted follows resolutionLiveData, not the tap itself. Tapping the root area outside the
 * options also closes the picker.
 */
package com.gensee.cloudlive.live.set

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.databinding.ClSetResolutionLayoutBinding
import com.calvovex.rtc.internal.RESOLUTION
import com.calvovex.rtc.internal.VideoSourceType

class CLFragmentResolution : BaseFragment() {
    lateinit var binding: ClSetResolutionLayoutBinding

    val viewModel: CLSetViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClSetResolutionLayoutBinding.inflate(inflater)
        binding.txtQualityNor.setOnClickListener {
            changeResolution(RESOLUTION.WH_640_360)
            // Posted on the tapped view. The stats request runs 1000 ms after the change was
            // issued.
            it.postDelayed({
                CloudLiveCore.cloudLive.streamApi.getLocalStreamStats(
                    VideoSourceType.CAMERA
                )
            }, 1000)
        }
        binding.txtQualityHi.setOnClickListener {
            changeResolution(RESOLUTION.WH_960_540)
            it.postDelayed({
                CloudLiveCore.cloudLive.streamApi.getLocalStreamStats(
                    VideoSourceType.CAMERA
                )
            }, 1000)
        }

        binding.txtQualityNor.text = getText(R.string.cl_setting_video_quality_nor).toString()
        binding.txtQualityHi.text = "${(getText(R.string.cl_setting_video_quality_hi))} "


        viewModel.resolutionLiveData.observe(viewLifecycleOwner) {
            updateColor(it)
        }

        // Options have their own listeners, so this fires only for taps on the surrounding root
        // area.
        binding.root.setOnClickListener {
            popBackStack()
        }
        return binding.root
    }

    private fun changeResolution(resolution: RESOLUTION) {
        // Closes the picker first, then forwards the choice. The highlight updates later through
        // resolutionLiveData.
        popBackStack()
        viewModel.changeResolution(resolution)
    }

    /**
     * Both options are reset to white before one is highlighted, so exactly one stays colored. Any
     * value other than WH_640_360 highlights the high option.
     */
    private fun updateColor(it: RESOLUTION) {
        val colorDefault = resources.getColor(R.color.white)
        val colorSelect = resources.getColor(R.color.cl_set_resolution_text_selected)
        binding.txtQualityNor.setTextColor(colorDefault)
        binding.txtQualityHi.setTextColor(colorDefault)
        when (it) {
            RESOLUTION.WH_640_360 -> {
                binding.txtQualityNor.setTextColor(colorSelect)
            }

            else -> {
                binding.txtQualityHi.setTextColor(colorSelect)
            }
        }
    }

}
