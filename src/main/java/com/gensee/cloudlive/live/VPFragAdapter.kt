/*
 * Feeds a ViewPager2 the fragment instances held in its list, replaced wholesale by
 * updateFragments. Ids come from each instance's identity hash, so containsItem lets
 * FragmentStateAdapter keep fragments that are still listed and drop removed ones.
 */
package com.gensee.cloudlive.live

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class VPFragAdapter : FragmentStateAdapter {

    private val fragments: MutableList<Fragment> = mutableListOf()

    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    fun updateFragments(fragments: List<Fragment>) {
        this.fragments.clear()
        this.fragments.addAll(fragments)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Identity hash rather than position, so a fragment keeps its id when the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return System.identityHashCode(fragments[position]).toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { System.identityHashCode(it).toLong() == itemId }
    }

    /**
     * Returns the stored instance rather than a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
