/*
 * Supplies a ViewModel factory on demand: each invoke asks the fragment's host activity for its
 * default factory.
 */
package com.gensee.cloudlive.live.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 创建 Factory 提供者：使用 Activity.defaultViewModelProviderFactory。
 */
internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws if the fragment is not attached, so call this only while attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
