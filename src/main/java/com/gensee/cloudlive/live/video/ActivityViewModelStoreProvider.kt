/*
 * Supplies, on each invoke, the host activity's ViewModelStore, so ViewModels stored there are
 * shared with the activity.
 */
package com.gensee.cloudlive.live.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 作用域提供者：引用 Activity 的 ViewModelStore。
 */
internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Throws if the fragment is detached when invoked.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
