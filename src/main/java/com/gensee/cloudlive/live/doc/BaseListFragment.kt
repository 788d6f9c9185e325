/*
 * Base fragment that lists items of type T in a three-column grid and leaves loading, row creation
 * and row binding for type V to subclasses. onCreateView builds the adapter and grid.
 * onViewCreated then calls onLoadData, and subclasses hand results back through notifyData. The
 * inner MyAdapter forwards its create and bind calls to the fragment's abstract methods and passes
 * along the inflater it was given.
 */
package com.gensee.cloudlive.live.doc

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gensee.cloudlive.BaseBindingAdapter
import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.databinding.ClFragmentDocMgrLayoutBinding

abstract class BaseListFragment<T, V : ViewBinding> : BaseFragment() {

    lateinit var adapter: MyAdapter
    private lateinit var binding: ClFragmentDocMgrLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The root of this binding is the RecyclerView itself, so the adapter, layout manager and
        // decoration are all set on binding.root.
        binding = ClFragmentDocMgrLayoutBinding.inflate(layoutInflater)
        adapter = MyAdapter(inflater)
        binding.root.adapter = adapter
        binding.root.layoutManager = GridLayoutManager(requireContext(), 3)
        val dp: Int = requireContext().resources.getDimensionPixelSize(R.dimen.cl_uni_ui_size_20dp)
        binding.root.addItemDecoration(SpacesItemDecoration(dp))
        // The decoration gives each cell a right gap. This left padding adds the same gap before
        // the first column.
        binding.root.setPadding(dp, 0, 0, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onLoadData()
    }

    /**
     * The list is passed to the adapter by a cast, not copied. Because adapter is lateinit, this
     * must not run before onCreateView.
     */
    fun notifyData(data: List<T>) {
        adapter.data = data as MutableList<T>
    }

    abstract fun onLoadData()

    abstract fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): BaseBindingAdapter.BaseVH<V>

    abstract fun onBindViewHolder(binding: V, bean: T)

    inner class MyAdapter : BaseBindingAdapter<T, V> {

        var inflater: LayoutInflater

        constructor(inflater: LayoutInflater) : super() {
            this.inflater = inflater
        }

        override fun onBindViewHolder(binding: V, bean: T) {
            this@BaseListFragment.onBindViewHolder(binding as V, bean)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingAdapter.BaseVH<V> {
            return this@BaseListFragment.onCreateViewHolder(inflater, parent, viewType);
        }

    }

    /**
     * Gives each item a top and right gap of space pixels, but only when the RecyclerView uses a
     * GridLayoutManager. Any other layout manager gets no offsets.
     */
    internal class SpacesItemDecoration(val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            var layoutManager: RecyclerView.LayoutManager? = parent.layoutManager
            if (layoutManager is GridLayoutManager) {
                outRect.top = space
                outRect.right = space
            }
        }
    }
}
