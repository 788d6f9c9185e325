/*
 * Renders chat messages in a RecyclerView, choosing one of several item layouts from each
 * message's numeric type. getItemViewType hands the message type to onCreateViewHolder, which
 * inflates the matching binding. onBindViewHolder then matches on that binding's class. Each
 * branch fills its own views and collects the header, avatar and body views the layout has. A
 * shared pass then fills those views from the sender's role, name, time, avatar and body text.
 * Subclasses switch the pin toggle and long-press menu through the two open hooks.
 */
package com.gensee.cloudlive.live.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.core.chatTop
import com.gensee.cloudlive.databinding.ChatItemGiftLayoutBinding
import com.gensee.cloudlive.databinding.ChatItemNormalOnlyLayoutBinding
import com.gensee.cloudlive.databinding.ChatItemPicOnlyLayoutBinding
import com.gensee.cloudlive.databinding.ChatItemReplyPictopicLayoutBinding
import com.gensee.cloudlive.databinding.ChatItemReplyPictotextLayoutBinding
import com.gensee.cloudlive.databinding.ChatItemReplyTexttopicLayoutBinding
import com.gensee.cloudlive.databinding.ChatItemReplyTexttotextLayoutBinding
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.rx.ImagePreview
import com.gensee.cloudlive.utils.BaseBindingAdapter
import com.gensee.cloudlive.utils.GenseeUtils
import com.gensee.cloudsdk.util.GSConstants
import com.gensee.cloudsdk.util.GSEmojiUtil
import java.text.SimpleDateFormat
import java.util.Date

/**
 * recyclerView is passed to each ChatLongClickListener built here. Subclasses can override
 * isShowChatTop and isNeedLongClick to change which controls appear on every row.
 */
open class ChatAdapter(val recyclerView: View) : BaseBindingAdapter<CLChatMsg>() {
    companion object {
        /**
         * Length limit passed to GenseeUtils.filterString for every nickname this adapter shows,
         * both for senders and for quoted authors.
         */
        const val MAX_NICKNAME_LENGHT = 8
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        // Types 1 to 5 each get their own layout, and 66666 and 77777 share the gift layout. Any
        // other value falls to the plain text layout, including 0 and negative numbers.
        val viewBinding = when (viewType) {
            1 -> {
                ChatItemPicOnlyLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            2 -> {
                ChatItemReplyTexttotextLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            3 -> {
                ChatItemReplyTexttopicLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            4 -> {
                ChatItemReplyPictotextLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            5 -> {
                ChatItemReplyPictopicLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            66666, 77777 -> {
                ChatItemGiftLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            else -> {
                ChatItemNormalOnlyLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
        return BaseVH(viewBinding)
    }

    override fun onBindViewHolder(binding: ViewBinding, bean: CLChatMsg) {
        with(binding) {
            // Role is read once and drives the flag icon, the default avatar and the bubble
            // background below.
            val role = bean.chatMsg.content.role
            // These locals start null, and each branch assigns only the views its layout has. The
            // shared code after the when uses safe calls, so the gift layout and the two empty
            // reply layouts skip every step whose view stays null.
            var ivUserFlag: AppCompatImageView? = null
            var tvUserName: AppCompatTextView? = null
            var tvTime: AppCompatTextView? = null
            var ivvatar: AppCompatImageView? = null
            var cancelTopTv: TextView? = null
            var tvChatContent: AppCompatTextView? = null
            when (this) {
                is ChatItemNormalOnlyLayoutBinding -> {
                    ivUserFlag = clChatTopLine.ivUserFlag
                    tvUserName = clChatTopLine.tvUserName
                    tvTime = clChatTopLine.tvTime
                    ivvatar = this.ivvatar
                    cancelTopTv = this.cancelTopTv
                    tvChatContent = this.tvChatContent
                    chatItemView.setOnClickListener {

                    }
                }

                is ChatItemPicOnlyLayoutBinding -> {
                    ivUserFlag = clChatTopLine.ivUserFlag
                    tvUserName = clChatTopLine.tvUserName
                    tvTime = clChatTopLine.tvTime
                    ivvatar = this.ivvatar
                    cancelTopTv = this.cancelTopTv
                    // A null imgUrl makes the left side null, which is not equal to false. So a
                    // missing URL takes the placeholder branch, the same as an empty one.
                    if (bean.chatMsg.content?.imgUrl?.isNullOrEmpty() == false) {
                        Glide.with(ivPicOrigin.context).load(bean.chatMsg.content?.imgUrl).placeholder(R.mipmap.cl_zw_img).into(ivPicOrigin)
                    } else {
                        Glide.with(ivPicOrigin.context).load(R.mipmap.cl_zw_img).into(ivPicOrigin)
                    }
                    // The listener is set or cleared on every bind. A recycled view therefore
                    // never keeps a long-press handler from an earlier message when
                    // isNeedLongClick returns false.
                    ivPicOrigin.setOnLongClickListener(
                        if (isNeedLongClick()) ChatLongClickListener(bean, recyclerView) else null
                    )
                    ivPicOrigin.setOnClickListener {
                        // A preview event is posted only when the URL is non-null. An empty string
                        // still gets posted.
                        bean.chatMsg.content?.imgUrl?.let {
                            CLRxBus.post(ImagePreview(it))
                        }
                    }
                    // Anchor messages get the anchor bubble, and every other role shares one
                    // background.
                    clPic.setBackgroundResource(
                        if (CloudLiveCore.isAnchor(role)) {
                            R.drawable.cl_shape_chat_anchor_bg
                        } else {
                            R.drawable.cl_shape_chat_other_bg
                        }
                    )
                    chatItemView.setOnClickListener {

                    }
                }

                is ChatItemReplyTexttotextLayoutBinding -> {
                    ivUserFlag = clChatTopLine.ivUserFlag
                    tvUserName = clChatTopLine.tvUserName
                    tvTime = clChatTopLine.tvTime
                    ivvatar = this.ivvatar
                    cancelTopTv = this.cancelTopTv
                    tvChatContent = this.tvChatContent
                    chatItemView.setOnClickListener {

                    }
                    // Builds the quoted line as the trimmed quote author, a full-width colon, then
                    // the quoted text. It then turns the whole string into an emoji span.
                    val content = GenseeUtils.filterString(bean.chatMsg.content.quote.name, MAX_NICKNAME_LENGHT) + "：" + bean.chatMsg.content.quote.chatContent
                    tvReplyContent.text = GSEmojiUtil.getSpanWithDrawable(clChatTopLine.ivUserFlag.context, content)
                }

                is ChatItemReplyTexttopicLayoutBinding -> {
                    ivUserFlag = clChatTopLine.ivUserFlag
                    tvUserName = clChatTopLine.tvUserName
                    tvTime = clChatTopLine.tvTime
                    ivvatar = this.ivvatar
                    cancelTopTv = this.cancelTopTv
                    tvChatContent = this.tvChatContent
                    // Here isNullOrEmpty is applied to the nullable value directly, so a null
                    // quote URL yields true and loads the placeholder.
                    if (bean.chatMsg.content?.quote?.imgUrl.isNullOrEmpty() == false) {
                        Glide.with(ivReplyPic.context).load(bean.chatMsg.content?.quote?.imgUrl).placeholder(R.mipmap.cl_zw_img).into(ivReplyPic)
                    } else {
                        Glide.with(ivReplyPic.context).load(R.mipmap.cl_zw_img).into(ivReplyPic)
                    }
                    ivReplyPic.setOnClickListener {
                        bean.chatMsg.content?.quote?.imgUrl?.let {
                            CLRxBus.post(ImagePreview(it))
                        }
                    }
                    // orEmpty turns a missing quote name into an empty string before trimming, so
                    // the label is never built from null.
                    tvReplyName.text = GenseeUtils.filterString(bean.chatMsg.content?.quote?.name.orEmpty(), MAX_NICKNAME_LENGHT) + "："
                }

                // These reply layouts get no per-item binding
                is ChatItemReplyPictotextLayoutBinding -> {
                }

                is ChatItemReplyPictopicLayoutBinding -> {
                }

                is ChatItemGiftLayoutBinding -> {
                    val giftMsgContent: TextView = this.giftMsgContent
                    val giftIv: AppCompatImageView = this.giftIv
                    // Only type 66666 uses the gift string and gift picture. Any other type bound
                    // to this layout, which from onCreateViewHolder can only be 77777, uses the
                    // money string and a fixed icon.
                    if (bean.type == 66666) {
                        val giftMsg = giftMsgContent.context.getString(R.string.cl_chat_gitf_msg)
                        val content = String.format(giftMsg, GenseeUtils.filterString(bean.chatMsg.content.name, MAX_NICKNAME_LENGHT), bean.chatMsg.content.giftName)
                        val giftPicUrlString = bean.chatMsg.content.giftPicUrl
                        // An http or https value is loaded as a remote image. Anything else is
                        // treated as a key for GSConstants.getGiftResID and loaded as a local
                        // resource.
                        if (URLUtil.isHttpUrl(giftPicUrlString) || URLUtil.isHttpsUrl(giftPicUrlString)) {
                            Glide.with(giftMsgContent.context).load(bean.chatMsg.content.giftPicUrl).into(giftIv)
                        } else {
                            Glide.with(giftMsgContent.context).load(GSConstants.getGiftResID(bean.chatMsg.content.giftPicUrl)).into(giftIv)
                        }
                        giftMsgContent.text = content
                    } else {
                        val msg = giftMsgContent.context.getString(R.string.cl_chat_money_msg)
                        val content = String.format(msg, GenseeUtils.filterString(bean.chatMsg.content.name, MAX_NICKNAME_LENGHT), bean.chatMsg.content.price)
                        // The icon always comes from the fixed key "hongbao", whatever the message
                        // carries.
                        Glide.with(giftMsgContent.context).load(GSConstants.getGiftResID("hongbao")).into(giftIv)
                        giftMsgContent.text = content
                    }
                }
            }
            // The role flag shows for anchor, guest and assistant, and is gone for every other
            // role.
            ivUserFlag?.visibility = if (CloudLiveCore.isAnchor(role) || CloudLiveCore.isGuest(role) || CloudLiveCore.isAssistant(role)) View.VISIBLE else View.GONE
            // Default avatar for roles with no match. The checks run anchor, then guest, then
            // assistant, so the first match sets both the flag and the avatar.
            var resId = R.mipmap.cl_chat_yk_ivatar
            if (CloudLiveCore.isAnchor(role)) {
                ivUserFlag?.setBackgroundResource(R.mipmap.cl_chat_zb_flag)
                resId = R.mipmap.cl_chat_zb_ivatar
            } else if (CloudLiveCore.isGuest(role)) {
                ivUserFlag?.setBackgroundResource(R.mipmap.cl_chat_jb_flag)
                resId = R.mipmap.cl_chat_jb_ivatar
            } else if (CloudLiveCore.isAssistant(role)) {
                ivUserFlag?.setBackgroundResource(R.mipmap.cl_chat_zs_flag)
                resId = R.mipmap.cl_chat_zs_ivatar
            }

            val name = GenseeUtils.filterString(bean.chatMsg.content.name, MAX_NICKNAME_LENGHT)

            // A message from the current user gets the localized "me" label appended in
            // parentheses after the trimmed name.
            tvUserName?.text = if (CloudLiveCore.isSelf(bean.chatMsg.from_uid)) name + "(" + root.context.resources.getString(R.string.cl_chat_me) + ")" else name

            tvTime?.text = getChatTime(bean.chatMsg.createTime)

            // The role avatar from resId serves as the placeholder while a remote head image
            // loads. It is loaded on its own when no URL is present, and both paths crop to a
            // circle.
            if (ivvatar != null) {
                if (bean.chatMsg.content?.headImgUrl.isNullOrEmpty() == false) {
                    Glide.with(ivvatar.context).load(bean.chatMsg.content?.headImgUrl).placeholder(resId).circleCrop().into(ivvatar)
                } else {
                    Glide.with(ivvatar.context).load(resId).circleCrop().into(ivvatar)
                }
            }
            if (tvChatContent != null) {
                tvChatContent.text = GSEmojiUtil.getSpanWithDrawable(tvChatContent.context, bean.chatMsg.content.body)
                tvChatContent.setBackgroundResource(
                    if (CloudLiveCore.isAnchor(role)) {
                        R.drawable.cl_shape_chat_anchor_bg
                    } else {
                        R.drawable.cl_shape_chat_other_bg
                    }
                )
            }

            // Selection state is set on every bind, so a recycled row does not carry the highlight
            // of a previous message.
            tvChatContent?.isSelected = bean.chatMsg.content.highlight
            tvChatContent?.setOnLongClickListener(
                if (isNeedLongClick()) ChatLongClickListener(bean, recyclerView) else null
            )

            // Hidden unless a subclass overrides isShowChatTop, since the base hook returns false.
            cancelTopTv?.visibility = if (isShowChatTop()) View.VISIBLE else View.GONE
            cancelTopTv?.setOnClickListener {
                // Sends the inverse of the current top flag, so tapping a pinned message requests
                // unpinning and tapping an unpinned one requests pinning.
                CloudLiveCore.chatTop(bean.chatMsg, !bean.chatMsg.content.top)
            }
        }
    }

    /**
     * Formats an epoch-millisecond timestamp as hour and minute on a 24-hour clock. The date part
     * is dropped.
     */
    fun getChatTime(milliseconds: Long): String {
        val date = Date(milliseconds)
        val pattern = "HH:mm"
        // A new formatter is built on each call, using the default locale and time zone. For
        // example, 3 600 000 ms formats as "01:00" when the zone is UTC.
        val format = SimpleDateFormat(pattern)
        return format.format(date)
    }

    override fun getItemViewType(position: Int): Int {
        // The message's own type is the view type, so the type values matched in
        // onCreateViewHolder must match those carried by CLChatMsg.
        return data[position].type
    }

    /**
     * Hook that shows the pin toggle on each row. The base adapter returns false, which hides it
     * everywhere.
     */
    open fun isShowChatTop(): Boolean {
        return false
    }

    /**
     * Hook deciding whether text and picture rows attach a ChatLongClickListener. The base adapter
     * returns true.
     */
    open fun isNeedLongClick(): Boolean {
        return true
    }
}
