package com.gensee.cloudlive.live.chat

import com.gensee.cloudsdk.entity.chat.GSChatMsg

/**
 * The type decides how the message renders; it is one of the CLChatMsgType constants.
 */
data class CLChatMsg(val type:Int,//plain, picture, quoted text with text, quoted text with picture message
                     val chatMsg: GSChatMsg
)
//plain text chat message
const val CLChatMsgType_NORMAL = 0

//plain picture chat message
const val CLChatMsgType_PIC = 1

//quoted text with text: one chatextend of type text
const val CLChatMsgType_REPLY_TEXTTOTEXT = 2


//quoted text with picture: one chatextend of type text, one chatextend of type pic
const val CLChatMsgType_REPLY_TEXTTOPIC = 3
/**
 * Reply types combine quoted content with the reply content, text or picture each.
 */
const val CLChatMsgType_REPLY_PICTOTEXT = 4
const val CLChatMsgType_REPLY_PICTOPIC = 5

/**
 * Gift and tip values lie far outside the reply range so they cannot collide with message types.
 */
const val CLChatMsgType_GIFT = 66666//gift message
const val CLChatMsgType_MONEY = 77777//tip message
