/*
 * Builds a popup window holding a vertical RecyclerView list whose rows and bindings come from a
 * subclass. The list view and adapter are set up in the constructor. Each call to show asks the
 * subclass to refill itemDatas, measures the content from the item count, and shows nothing when
 * the list is empty. The popup is centered horizontally on the anchor and flipped above it when it
 * would pass the container's bottom edge; PopAdapter passes target to every bind.
 */
package com.gensee.cloudlive

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gensee.cloudlive.utils.BasePopupWindow
import com.gensee.cloudsdk.util.GSUtil

abstract class BaseListPopWindow<T, I, V : ViewBinding>(context: Context, var target: T) :
    BasePopupWindow(context) {
    var TAG = "BaseListPopWindow"
    var itemDatas = mutableListOf<I>()

    lateinit var popAdapter: PopAdapter

    /**
     * Runs during construction, so contentView must already contain chatPopRecycleView when this
     * class's initializer executes.
     */
    init {
        initListView()
    }

    private fun initListView() {
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.chatPopRecycleView)
        popAdapter = PopAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = popAdapter
    }

    private fun updateAdapter() {
        itemDatas.clear()
        initItemDatas(itemDatas)
        popAdapter.data = itemDatas
        // Measured height is item count times 28dp plus 10dp; for example, 3 items give 94dp in
        // pixels. The show method then reads measuredHeight and measuredWidth from this
        // measurement.
        contentView.measure(
            makeDropDownMeasureSpec(
                width
            ), makeDropDownMeasureSpec(
                itemDatas.size * GSUtil.dp2px(context, 28) + GSUtil.dp2px(
                    context,
                    10
                )
            )
        )
    }

    fun show(anchor: View, container: View) {
        updateAdapter()

        if (itemDatas.size == 0) {
            return
        }

        // Example: anchor top at 900 with height 40, popup 94, container spanning 0 to 1000.
        // Because 900+40+94 exceeds 1000, baseY becomes -134 and the popup ends at the anchor's
        // top.
        val anchorHeight = anchor.height
        val popWindowX = getPopWindowX(anchor, container)
        val popWindowY = contentView.measuredHeight
        val anchorPos = IntArray(2)
        anchor.getLocationInWindow(anchorPos)
        val containerPos = IntArray(2)
        container.getLocationInWindow(containerPos)
        // Show above the anchor when the popup would extend past the container's bottom
        val baseY = if (anchorPos[1] + anchorHeight + popWindowY > containerPos[1] + container.height) {
            -anchorHeight - popWindowY
        } else {
            0
        }
        PopupWindowCompat.showAsDropDown(this, anchor, popWindowX, baseY, Gravity.START)
    }

    open fun getPopWindowX(anchor: View, container: View): Int {
        val anchorWidth = anchor.width
        val popWindowWidth = contentView.measuredWidth
        // Centers the popup over the anchor: a 200px popup on an 80px anchor gives -60, while a
        // narrower popup gives a positive shift.
        val popWindowX = -(popWindowWidth - anchorWidth)/2
        return popWindowX
    }

    override val resId: Int get() {
        return R.layout.cl_popup_chat_control
    }

    inner class PopAdapter : BaseBindingAdapter<I, V>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH<V> {
            val binding = onCreateViewHolder(inflater, parent, viewType)
            return BaseVH(binding)
        }

        override fun onBindViewHolder(binding: V, bean: I) {
            // Supplies the outer target as the third argument, so every row is bound against the
            // popup's current target value.
            onBindViewHolder(bean as I, binding as V, target)
        }
    }

    abstract fun initItemDatas(itemDatas: MutableList<I>)
    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): V
    abstract fun onBindViewHolder(item: I, binding: V, bean: T)

}
