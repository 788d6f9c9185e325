/*
 * Immutable value pairing chat popup data with its chat message.
 */
package com.gensee.cloudlive.rx

import com.gensee.cloudlive.live.chat.CLChatMsg
import com.gensee.cloudlive.live.chat.ChatPopData

data class ChatDo(val chatPopData: ChatPopData, val chatMsg: CLChatMsg)
