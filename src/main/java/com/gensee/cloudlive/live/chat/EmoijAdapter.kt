/*
 * Shows GSEmoji entries in rows inflated from EmoijItemLayoutBinding, with each row showing the
 * entry's drawable and passing the tapped entry to emoijItemOnClick.
 */
package com.gensee.cloudlive.live.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.gensee.cloudlive.databinding.EmoijItemLayoutBinding
import com.gensee.cloudlive.utils.BaseBindingAdapter
import com.gensee.cloudsdk.entity.chat.GSEmoji

class EmoijAdapter : BaseBindingAdapter<GSEmoji>() {

    var emoijItemOnClick: ((GSEmoji) -> Unit)? = null

    override fun onBindViewHolder(binding: ViewBinding, bean: GSEmoji) {
        // Bindings of any other type are left as they are.
        if (binding is EmoijItemLayoutBinding) {
            binding.emoijIV.setImageDrawable(bean.drawable)
            // The listener is set again on every bind, so a recycled row reports the emoji it
            // shows now; with a null callback, taps do nothing.
            binding.root.setOnClickListener {
                emoijItemOnClick?.invoke(bean)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        val binding: EmoijItemLayoutBinding = EmoijItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseVH(binding)
    }


}
