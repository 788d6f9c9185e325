package com.gensee.cloudlive.live.chat

/**
 * Each key switches receiving one sender role or notice kind on or off.
 */
enum class CLChatReceiveSwitchKey {
    ANCHOR_KEY,//receive host chat messages
    GUEST_KEY,//receive guest chat messages
    ASSISTANT_KEY,//receive assistant chat messages
    AUDIENCE_KEY,//receive audience chat messages
    SHORTMSG_KEY //receive notices marked as important
}
