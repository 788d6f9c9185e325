/*
 * Binds the live screen's tab strip to a ViewPager2, titling and tagging each tab from a list of
 * tab items, and tracks the current and previous selection. Removing the selected tab's item
 * remembers the previous tab's tag, and a later switchTab call selects the tab carrying that tag
 * and then clears it. Adding, removing and renaming all find items in the same list by tab type.
 */
package com.gensee.cloudlive.live.tabs

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.gensee.cloudlive.CLModule
import com.gensee.cloudlive.R
import com.gensee.cloudlive.databinding.ActivityCloudLiveBinding
import com.gensee.cloudlive.live.tabs.LiveTabType.CHAT
import com.gensee.cloudlive.live.tabs.LiveTabType.DOC
import com.gensee.cloudlive.live.tabs.LiveTabType.USERS
import com.gensee.cloudsdk.util.GSLog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator

class LiveTabModule(context: Context, binding: ActivityCloudLiveBinding, private val viewPager2: ViewPager2) : CLModule<ActivityCloudLiveBinding>(context, binding) {
    //当前选中的tab
    private var nCurSelectTab: Tab? = null
    //前一个选中的tab
    private var nPreSelectTab: Tab? = null
    //移除当前tab之后需要切换的指定的tabTag
    private var nDestToTabTag: Any? = null
    /**
     * The mediator reads titles and types from this list by pager position, so its order is the
     * tab order.
     */
    val tabs = mutableListOf(LiveTabItem(context.getString(R.string.cl_tab_doc), DOC),
            LiveTabItem(context.getString(R.string.cl_tab_chat), CHAT),
            LiveTabItem(context.getString(R.string.cl_tab_users), USERS))
    /**
     * Runs before the current and previous tabs are shifted, so during the call nCurSelectTab
     * still holds the old tab.
     */
    var onTabSelected: ((tab: Tab) -> Unit)? = null
    private lateinit var tabLayout: TabLayout

    init {
        initView()
    }

    private fun initView() {
        tabLayout = binding.tabLayoutMain
        val mediator = TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            tab.tag = tabs[position].tabType
            tab.text = tabs[position].tabTitle
        }
        mediator.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                tab?.let {
                    GSLog.d(TAG, "onTabSelected tab:" + it.position + "," + it.isSelected)
                    onTabSelected?.invoke(it)
                    // Shift current into previous so that removeTab can fall back to the tab
                    // chosen before this one.
                    nPreSelectTab = nCurSelectTab
                    nCurSelectTab = it
                }
            }

            override fun onTabUnselected(tab: Tab?) {
                tab?.let {
                    GSLog.d(TAG, "onTabUnselected tab:" + it.position + "," + it.isSelected)
                }

            }

            override fun onTabReselected(tab: Tab?) {
                tab?.let {
                    GSLog.d(TAG, "onTabReselected tab:" + it.position + "," + it.isSelected)

                }
            }
        })
        // Seed both current and previous with the first tab, so until the user picks another tab
        // both point at it.
        val tab = tabLayout.getTabAt(0)
        tabLayout.selectTab(tab) // 选中第一个
        nCurSelectTab = tab
        nPreSelectTab = tab
    }

    /**
     * 移除指定tab
     *
     */
    fun removeTab(tabType: LiveTabType) {
        // Only the first item of the given type is dropped; an unknown type leaves the list
        // unchanged.
        var tabItem: LiveTabItem? = null
        for (item in tabs) {
            if (item.tabType == tabType) {
                tabItem = item
                break
            }
        }
        if (tabItem != null) {
            tabs.remove(tabItem)
        }
        // Only when the selected tab has this type is the previous tab's tag stored for switchTab;
        // otherwise an earlier target stays.
        nCurSelectTab?.let {
            if (it.tag === tabType) {
                nDestToTabTag = nPreSelectTab?.tag
            }
        }
    }

    /**
     * 添加指定tab
     *
     * @param tabType 指定tab类型
     * @param tabTitle 添加的tab的显示名称
     */
    fun addTab(tabType: LiveTabType, tabTitle: String) {
        var curTab: LiveTabItem? = null
        for (item in tabs) {
            if (item.tabType == tabType) {
                curTab = item
                break
            }
        }
        // A type already in the list is not added again, and its title stays as it was.
        if (curTab != null) {
            return
        }
        val newTab = LiveTabItem(tabTitle, tabType)
        tabs.add(newTab)
    }

    /**
     * 更新指定tab显示内容
     */
    fun updateTab(tabType: LiveTabType, tabTitle: String) {
        for (item in tabs) {
            if (item.tabType == tabType) {
                // Rename the visible tab with the matching tag as well as the stored item, so the
                // strip and the list agree.
                val tabCount = tabLayout.tabCount
                for (i in 0..tabCount) {
                    val tab = tabLayout.getTabAt(i)
                    if (tab?.tag === tabType) {
                        tabLayout.getTabAt(i)?.text= tabTitle
                        break
                    }
                }
                item.tabTitle = tabTitle
            }
        }
    }

    /**
     * 切换到nDestToTabTag指定的tab
     */
    fun switchTab() {
        // Selects the first tab whose tag equals the stored target, then clears the target whether
        // or not a tab matched.
        nDestToTabTag?.let {
            val tabCount = tabLayout.tabCount
            for (i in 0..tabCount) {
                val tab = tabLayout.getTabAt(i)
                if (tab?.tag == it) {
                    tabLayout.selectTab(tabLayout.getTabAt(i))
                    break
                }
            }
        }
        nDestToTabTag = null

    }


}
