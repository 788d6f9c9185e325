/*
 * Generic RecyclerView adapter over a mutable list, in which each row holds a ViewBinding inside
 * BaseVH. Subclasses create the binding in onCreateViewHolder and fill it in
 * onBindViewHolder(binding, bean), and the base class looks up the bean by the holder's adapter
 * position.
 */
package com.gensee.cloudlive

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseBindingAdapter<T, V : ViewBinding> : RecyclerView.Adapter<BaseBindingAdapter.BaseVH<V>>() {
    protected val TAG = this.javaClass.simpleName

    /**
     * The setter copies the given items into the existing list rather than keeping the caller's
     * list, so outside changes to that list do not reach the adapter.
     */
    open var data: MutableList<T> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    open fun addData(t: T) {
        addData(t, true)
    }

    open fun addData(t: T, notify: Boolean){
        data.add(t)
        if (notify) {
            // The new item is always at the end, so its index is size - 1.
            notifyItemInserted(data.size - 1)
        }
    }


    fun clear() {
        // Does not notify the adapter, so callers must refresh the RecyclerView themselves.
        data.clear()
    }

    open fun addDatas(ts: List<T>?) {
        ts?.let { data.addAll(it) }
        // Refreshes everything even when ts is null.
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return data.size
    }


    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH<V>

    override fun onBindViewHolder(holder: BaseVH<V>, position: Int) {
        onBindViewHolder(holder.binding, data.get(holder.adapterPosition))
    }

    abstract fun onBindViewHolder(binding: V, bean: T)


    open class BaseVH<V: ViewBinding>(val binding: V): RecyclerView.ViewHolder(binding.root) {

    }

}
