/*
 * Shows a gift ranking popup by observing the shared live view model's gift records, merging them
 * per user into one total each, then ranking them. Only the first fifty go to a RecyclerView
 * adapter. The observer is registered before getGift is called, so the fetched data reaches the
 * list through that observer.
 */
package com.gensee.cloudlive.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gensee.cloudlive.BasePopFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.core.LiveViewModel
import com.gensee.cloudlive.databinding.FragmentGiftBinding
import com.gensee.cloudlive.databinding.ItemGiftBinding
import com.gensee.cloudlive.utils.extension.invisible
import com.gensee.cloudlive.utils.extension.visible
import com.gensee.cloudsdk.http.bean.gift.RewardRecord
import com.gensee.cloudsdk.http.bean.gift.RewardRecordData

class GiftFragment : BasePopFragment() {
    lateinit var binding: FragmentGiftBinding
    /**
     * Taken from CloudLiveCore rather than created per fragment, so gift data is shared with other
     * screens using the same model.
     */
    val viewModel: LiveViewModel = CloudLiveCore.liveModel

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGiftBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle( getString(R.string.cl_text_gift_ranking))
        val adapter = Adapter()
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = adapter
        // Each emission rebuilds the ranking from scratch; a null value or null data yields an
        // empty list.
        viewModel.gift.observe(viewLifecycleOwner) {
            val reward = mutableListOf<RewardRecord>()
            // Records are merged by userId: the first record for a user supplies name and
            // createTime, later ones add to payPrice and overwrite time. Example: A:100, B:50,
            // A:30 becomes A:130, B:50.
            it?.data?.forEach { record ->
                val find = reward.find { find ->
                    find.userId == record.userId
                }
                if (find == null) {
                    // A fresh copy is made so summing does not alter the record objects held by
                    // the view model.
                    val temp = RewardRecord()
                    temp.userId = record.userId
                    temp.userName = record.userName
                    temp.payPrice = record.payPrice
                    temp.createTime = record.createTime
                    temp.time = record.time
                    reward.add(temp)
                } else {
                    find.payPrice += record.payPrice
                    find.time = record.time
                }
            }
            // Order comes from RewardRecord's own compareTo, so the ranking direction is defined
            // there.
            reward.sort()
            // A list of 80 users shows only entries 0 to 49; setData copies the items, so the
            // subList view is not kept.
            adapter.setData(if (reward.size > 50) reward.subList(0, 50) else reward)
        }
        viewModel.getGift()
    }

    class Adapter : RecyclerView.Adapter<ViewHolder>() {
        val dataList = mutableListOf<RewardRecord>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Positions 0 to 2 show medal images and hide the number; every branch sets both
            // views' visibility because holders are reused and would otherwise keep the previous
            // row's state.
            when (position) {
                2 -> {
                    holder.giftBinding.ivRank.visible()
                    holder.giftBinding.tvRank.invisible()
                    holder.giftBinding.ivRank.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.giftBinding.ivRank.context,
                            R.drawable.cl_ic_rank3
                        )
                    )
                }
                1 -> {
                    holder.giftBinding.ivRank.visible()
                    holder.giftBinding.tvRank.invisible()
                    holder.giftBinding.ivRank.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.giftBinding.ivRank.context,
                            R.drawable.cl_ic_rank2
                        )
                    )
                }
                0 -> {
                    holder.giftBinding.ivRank.visible()
                    holder.giftBinding.tvRank.invisible()
                    holder.giftBinding.ivRank.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.giftBinding.ivRank.context,
                            R.drawable.cl_ic_rank1
                        )
                    )
                }
                else -> {
                    holder.giftBinding.ivRank.invisible()
                    holder.giftBinding.tvRank.visible()
                }
            }
            // The rank text is set even when hidden, keeping it correct if this holder is later
            // bound to a lower row.
            holder.giftBinding.tvRank.text = "${position + 1}"
            holder.giftBinding.tvName.text = dataList[position].userName
            // payPrice is in fen; RMBformat divides by 100, so 12345 shows as "¥123.45".
            holder.giftBinding.tvMoney.text = "¥"+ dataList[position].payPrice.RMBformat()
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * The whole list is replaced and fully redrawn on every update.
         */
        fun setData(data: List<RewardRecord>) {
            dataList.clear()
            dataList.addAll(data)
            notifyDataSetChanged()
        }

    }

    class ViewHolder(val giftBinding: ItemGiftBinding) : RecyclerView.ViewHolder(giftBinding.root)
}
