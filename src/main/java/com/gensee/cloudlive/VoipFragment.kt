package com.gensee.cloudlive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gensee.cloudlive.databinding.FragmentVoipBinding

/**
 * The voice chat (voip) tab of the live room, shown to the anchor while voice chat is open.
 */
class VoipFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentVoipBinding.inflate(inflater, container, false).root

    companion object {
        // The two parameters follow the other tabs' factories; this tab reads none.
        @JvmStatic
        fun newInstance(param1: String, param2: String) = VoipFragment()
    }
}
