package com.gensee.cloudlive.live.chat

/**
 * One action of the chat message popup: what it does and the label shown for it.
 */
data class ChatPopData(val tag: ChatPopDataTab, val text: String)
