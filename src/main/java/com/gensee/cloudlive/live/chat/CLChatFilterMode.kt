package com.gensee.cloudlive.live.chat

//list filter mode
enum class CLChatFilterMode {
    /**
     * Only one filter mode applies to the list at a time.
     */
    CHATALL,//all chat messages
    CHATONLYME,//only messages related to me
    CHATONLYHILIGHT,//only highlighted comments
}
