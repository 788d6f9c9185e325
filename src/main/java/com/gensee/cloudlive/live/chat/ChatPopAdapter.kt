/*
 * Adapter for the rows of the chat message popup. It gets its rows through setData, and each bound
 * row's tap reads the popup's current message, acts on it, and then dismisses the popup. It shares
 * no state beyond the popup it was built with.
 */
package com.gensee.cloudlive.live.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gensee.cloudlive.databinding.ClPopupChatItemControlBinding
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.rx.ChatDo
import com.gensee.cloudlive.utils.GenseeUtils

/**
 * Rows of the chat message popup. A tap posts ChatDo for the popup's message and closes the
 * popup; COPY first puts the message text on the clipboard.
 */
class ChatPopAdapter(private val popWindow: ChatControlPopWindow) :
    RecyclerView.Adapter<ChatPopAdapter.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private var data: List<ChatPopData> = listOf()

    /**
     * Keeps the caller's list itself and redraws every row. Later changes to that list are not
     * shown until another notify.
     */
    fun setData(list: MutableList<ChatPopData>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ClPopupChatItemControlBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.binding.chatDoTV.text = item.text
        holder.binding.root.setOnClickListener {
            // Read when the row is tapped, not when it is bound.
            val chatMsg = popWindow.chatMsg
            if (item.tag == ChatPopDataTab.COPY) {
                // A message with no body copies an empty string.
                GenseeUtils.putClipBoard(it.context, chatMsg.chatMsg.content.body ?: "")
            }
            CLRxBus.post(ChatDo(item, chatMsg))
            popWindow.dismiss()
        }
    }

    override fun getItemCount() = data.size

    class ViewHolder(val binding: ClPopupChatItemControlBinding) : RecyclerView.ViewHolder(binding.root)
}
