/*
 * Flattens a list of groups into adapter rows: each group gives one header row, followed by one
 * row per child unless it is folded. The item count, the view type and both data lookups walk the
 * groups in order with a running row counter, so they all agree on one layout. Subclasses supply
 * the two view bindings and the bind logic. A click on a header flips that group's fold flag and
 * redraws the whole list.
 */
package com.gensee.cloudlive.utils.second

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.gensee.cloudlive.utils.BaseBindingAdapter

abstract class GroupAdapter<K, V> : BaseBindingAdapter<Group<K, V>>() {
    private var GROUP_ITEM = 0
    private val CHILD_ITEM = 1

    // A folded group takes one row, an unfolded one also shows its children
    override fun getItemCount(): Int {
        var c = 0
        for (group in data) {
            // Example: one unfolded group with 2 children and one folded group give 3 + 1 = 4
            // rows.
            c += if (group.groupStatus.folded) 1 else group.childItems.size + 1
        }
        return c
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return GROUP_ITEM
        }
        // count holds the header row of the current group. With A unfolded (2 children) and B
        // folded, A is row 0, its children are rows 1–2 and B is row 3, so position 2 is a child
        // and position 3 is a group.
        var count = 0
        for (group in data) {
            if (group.groupStatus.folded) {
                if (position == count) {
                    return GROUP_ITEM
                }
                count++
            } else {
                if (position > count && position <= group.childItems.size + count) {
                    return CHILD_ITEM
                }
                count += group.childItems.size + 1
            }
        }
        // An unfolded group's header row matches neither branch, so it falls through to here.
        return GROUP_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        val viewBinding =
            if (viewType == GROUP_ITEM) groupItemViewBinding(parent) else childItemViewBinding(parent)
        return BaseVH(viewBinding, viewType)
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        if (holder.viewType == GROUP_ITEM) {
            // Clicking a group row toggles whether its children are shown
            holder.itemView.setOnClickListener {
                itemGroupData(position)?.let {
                    it.groupStatus.folded = !it.groupStatus.folded
                    notifyDataSetChanged()
                }
            }
            onBindGroupItem(holder,position)
        } else {
            onBindChildItem(holder,position)
        }
    }

    abstract fun groupItemViewBinding(parent: ViewGroup): ViewBinding
    abstract fun childItemViewBinding(parent: ViewGroup): ViewBinding

    abstract fun onBindChildItem(holder: BaseVH, position: Int)

    abstract fun onBindGroupItem(holder: BaseVH, position: Int)

    override fun onBindViewHolder(binding: ViewBinding, bean: Group<K, V>) {

    }

    /**
     * Returns a group only when position is its header row, and null for child rows.
     */
    fun itemGroupData(position: Int): Group<K, V>? {
        var count = 0
        data.forEach {
            if (count == position) {
                return it
            }
            count += if (it.groupStatus.folded) 1 else it.childItems.size + 1
        }
        return null
    }

    fun itemChildData(position: Int): V? {
        var count = 0
        data.forEach {
            if (count == position) {
                // A header row has no child data.
                return null
            }
            if (it.groupStatus.folded) {
                count++
            } else {
                if (position > count && position <= it.childItems.size + count) {
                    // The -1 skips the header: with the header at row 0, row 2 maps to child index
                    // 1.
                    return it.childItems[position - count - 1]
                }
                count += it.childItems.size + 1
            }
        }
        return null
    }
}
