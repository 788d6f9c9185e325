package com.gensee.cloudlive.live.chat

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gensee.cloudlive.CLModule
import com.gensee.cloudlive.R
import com.gensee.cloudlive.databinding.ActivityCloudLiveBinding
import com.gensee.cloudlive.utils.GenseeUtils
import com.gensee.cloudlive.utils.extension.gone
import com.gensee.cloudlive.utils.extension.setVisible
import com.gensee.cloudsdk.util.GSEmojiUtil

/**
 * The chat input bar under the live room: text with emoji, send, the message being replied to,
 * the list filter (all, only me, only highlighted) and the unread count, which scrolls to the end.
 */
class ChatInputBottomModule(context: Context, binding: ActivityCloudLiveBinding) :
    CLModule<ActivityCloudLiveBinding>(context, binding) {

    private val input = binding.chatInputBottomInclude
    private var onChatInputBottomCallback: OnChatInputBottomCallback? = null
    private var replyMsg: CLChatMsg? = null

    init {
        val emoijAdapter = EmoijAdapter()
        // The emoji panel is a grid of 7 columns.
        input.emoijRV.layoutManager = GridLayoutManager(context, 7)
        input.emoijRV.adapter = emoijAdapter
        emoijAdapter.data = GSEmojiUtil.getEmojiList(context)
        // The emoji goes in as an image span at the start of the selection; any selected text is
        // kept.
        emoijAdapter.emoijItemOnClick = {
            input.chatEdit.editableText.insert(
                input.chatEdit.selectionStart, GSEmojiUtil.getSpanWithDrawable(context, it.key)
            )
        }
        // The emoji panel takes the keyboard's place, and the keyboard the panel's.
        input.emoijIV.setOnClickListener {
            if (input.emoijRV.visibility == View.VISIBLE) {
                input.emoijRV.gone()
                GenseeUtils.showKeyboard(input.chatEdit)
            } else {
                GenseeUtils.hideSoftInputmethod(context)
                input.emoijRV.setVisible(true)
            }
        }
        input.chatSelect.setOnClickListener {
            // Each tap opens or closes the filter panel.
            input.chatFilterCl.setVisible(input.chatFilterCl.visibility != View.VISIBLE)
        }
        input.chatFilterAllTv.setOnClickListener { filter(CLChatFilterMode.CHATALL) }
        input.chatFilterOnlyMeTv.setOnClickListener { filter(CLChatFilterMode.CHATONLYME) }
        input.chatFilterOnlyHilightTv.setOnClickListener { filter(CLChatFilterMode.CHATONLYHILIGHT) }
        input.chatSend.setOnClickListener { send() }
        input.chatReplyCloseIv.setOnClickListener { showReply(null) }
        input.unReadCL.setOnClickListener { onChatInputBottomCallback?.scrollToEnd() }
    }

    fun setOnChatInputBottomCallback(callback: OnChatInputBottomCallback) {
        onChatInputBottomCallback = callback
    }

    /**
     * The message the next sent text replies to, or null when there is none.
     */
    fun getReplyMsg(): CLChatMsg? = replyMsg

    /**
     * Replies to msg with the next message sent.
     */
    fun chatReply(msg: CLChatMsg) {
        showReply(msg)
        GenseeUtils.showKeyboard(input.chatEdit)
    }

    /**
     * The bar is hidden at 0 or below, but the text is still set: 5 gives "5" followed by the
     * cl_chat_unread string.
     */
    fun updateUnReadMsg(count: Int) {
        input.unReadCL.setVisible(count > 0)
        input.chatUnReadCountTv.text = "$count${context.getString(R.string.cl_chat_unread)}"
    }

    /**
     * The keyboard came up: the emoji and filter panels make way for it.
     */
    fun showKeyBoard() {
        input.emoijRV.gone()
        input.chatFilterCl.gone()
    }

    fun hiddenKeyBoard() {
        input.chatEdit.clearFocus()
    }

    private fun filter(mode: CLChatFilterMode) {
        // Exactly one filter option is shown as selected.
        input.chatFilterAllTv.isSelected = mode == CLChatFilterMode.CHATALL
        input.chatFilterOnlyMeTv.isSelected = mode == CLChatFilterMode.CHATONLYME
        input.chatFilterOnlyHilightTv.isSelected = mode == CLChatFilterMode.CHATONLYHILIGHT
        // The panel closes once a mode is chosen.
        input.chatFilterCl.gone()
        onChatInputBottomCallback?.chatFilterMode(mode)
    }

    /**
     * Blank text is not sent. The reply, if any, is read by the callback before it is cleared.
     */
    private fun send() {
        // Surrounding spaces are trimmed, and null text counts as empty.
        val content = input.chatEdit.text?.toString()?.trim() ?: ""
        if (content.isEmpty()) return
        onChatInputBottomCallback?.chatSend(content)
        input.chatEdit.setText("")
        input.emoijRV.gone()
        showReply(null)
    }

    private fun showReply(msg: CLChatMsg?) {
        replyMsg = msg
        input.chatReplyCloseCl.setVisible(msg != null)
        // Clearing hides the reply bar and leaves its old texts in place.
        if (msg == null) return
        val content = msg.chatMsg.content
        // Picture messages (types 1, 4 and 5) show the picture mark instead of their text.
        val isPic = msg.type == CLChatMsgType_PIC || msg.type == CLChatMsgType_REPLY_PICTOTEXT
                || msg.type == CLChatMsgType_REPLY_PICTOPIC
        input.chatReplyClosePIcIv.setVisible(isPic)
        // The name is passed through filterString with 8, and a picture's body is left out; emoji
        // codes in the line turn into images.
        input.chatReplyCloseNameTv.text = GSEmojiUtil.getSpanWithDrawable(
            context, "${GenseeUtils.filterString(content.name ?: "", 8)}：${if (isPic) "" else content.body ?: ""}"
        )
    }
}
