package com.gensee.cloudlive.live.tabs

/**
 * @Description:Live 默认tab可选类型
 */
enum class LiveTabType {
    //文档
    DOC,

    //聊天
    CHAT,

    //用户列表
    USERS,

    //VoIP连麦用户列表/房间管理，若有此tab，则需要通过addTab手动添加
    VOIP
}
