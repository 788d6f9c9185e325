/*
 * Sets up the parent chat adapter for the pinned list: isShowChatTop follows
 * CloudLiveCore.isSelfAnchor(), and long clicks are turned off.
 */
package com.gensee.cloudlive.live.chat

import android.view.View
import com.gensee.cloudlive.core.CloudLiveCore

class ChatTopAdapter : ChatAdapter {

    constructor(recyclerView: View) : super(recyclerView) {
    }

    override fun isShowChatTop(): Boolean {
        return CloudLiveCore.isSelfAnchor()
    }

    override fun isNeedLongClick(): Boolean {
        return false
    }

}
