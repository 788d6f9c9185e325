/*
 * Base RecyclerView adapter over a mutable list. Subclasses inflate a ViewBinding in
 * onCreateViewHolder and fill it in the two-argument onBindViewHolder with the item for that row.
 */
package com.gensee.cloudlive.utils

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseBindingAdapter<T> : RecyclerView.Adapter<BaseBindingAdapter.BaseVH>() {

    protected val TAG: String = javaClass.simpleName

    open var data: MutableList<T> = ArrayList()
        set(value) {
            // Copies the items into the existing list rather than keeping the passed one, then
            // refreshes every row.
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    fun addData(t: T, notify: Boolean) {
        data.add(t)
        // With notify false, the caller must notify the adapter itself.
        if (notify) {
            notifyItemInserted(data.size - 1)
        }
    }

    fun addDatas(ts: List<T>?) {
        ts?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val dataGetter = data[holder.adapterPosition]
        onBindViewHolder(holder.binding, dataGetter)
    }

    abstract fun onBindViewHolder(binding: ViewBinding, bean: T)

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : BaseVH

    open class BaseVH(val binding: ViewBinding, val viewType: Int = 0) : RecyclerView.ViewHolder(binding.root)
}
