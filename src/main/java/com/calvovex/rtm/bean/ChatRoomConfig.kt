package com.calvovex.rtm.bean

/**
 * The chat room to join and the app it belongs to.
 */
class ChatRoomConfig {
    /**
     * Both start empty, never null, so set them before joining.
     */
    var chatRoomID: String = ""
    var appID: String = ""
}
