/*
 * Drives the pinned-chat panel in the live activity layout. The constructor sets up a vertical
 * linear RecyclerView with a ChatTopAdapter built on the panel container, and tapping that
 * container hides it. Callers push messages through notifyDataChange and show or hide the panel
 * with showChatMsgList.
 */
package com.gensee.cloudlive.live.chat

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gensee.cloudlive.CLModule
import com.gensee.cloudlive.databinding.ActivityCloudLiveBinding

class ChatTopMoudle : CLModule<ActivityCloudLiveBinding> {

    private val clChatTop: ConstraintLayout
    private val chatTopRecyclerView: RecyclerView
    private val chatAdapter: ChatAdapter
    private val linearLayoutManager: LinearLayoutManager

    var onChatTopCallback: OnChatTopCallback? = null

    constructor(context: Context, binding: ActivityCloudLiveBinding) : super(context, binding) {
        clChatTop = binding.clChatTop
        chatTopRecyclerView = binding.chatTopInclude.chatTopRV
        linearLayoutManager = LinearLayoutManager(context)
        chatTopRecyclerView.layoutManager = linearLayoutManager
        chatAdapter = ChatTopAdapter(clChatTop)
        chatTopRecyclerView.adapter = chatAdapter

        // Any tap on the panel hides it, and only showChatMsgList(true) shows it again.
        clChatTop.setOnClickListener {
            clChatTop.visibility = View.GONE
        }

    }

    fun notifyDataChange(datas: List<CLChatMsg>) {
        // The adapter gets a reversed mutable copy, so the newest entry shows first: [a, b, c] is
        // displayed as c, b, a.
        chatAdapter.data = datas.asReversed().toMutableList()
    }

    fun showChatMsgList(isVisible: Boolean) {
        clChatTop.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

}
