package com.gensee.cloudlive.live.chat

import android.view.View

/**
 * A long press on a chat message opens its action popup at the pressed view, kept inside the chat
 * list's container.
 */
class ChatLongClickListener(private val bean: CLChatMsg, private val recyclerView: View) :
    View.OnLongClickListener {

    /**
     * Returning true consumes the long press, so no click follows it.
     */
    override fun onLongClick(v: View): Boolean {
        ChatControlPopWindow(v.context, bean).show(v, recyclerView)
        return true
    }
}
