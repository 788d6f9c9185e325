package com.gensee.cloudlive.live.chat

/**
 * Action icons offered in the chat message popup; the Chinese notes name each icon.
 */
enum class ChatPopDataTab {
    REPLY, // 回复图标
    COPY, // 复制图标
    TOP, // 置顶图标
    HILIGHT, // 高亮图标
    DELETE, // 删除图标
    CLEAR, // 清屏图标
    JINYAN, // 禁言图标
    TICHU, // 踢出图标
}
