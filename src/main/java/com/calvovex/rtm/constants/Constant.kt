/*
 * Declares top-level compile-time constants: two location-server host:port strings, which
 * IMSdkHelper.initServer passes to the SDK cache, and integer command codes for chat-room,
 * private-chat, delete, recall, verify and result messages.
 */
package com.calvovex.rtm.constants

/**
 * Host and port with no scheme, chosen by initServer only when the server is Server.TEST.
 */
const val CC_SERVER_URL_TEST = "testcc.example:18080"
/**
 * Chosen for Server.ON_LINE, which setCachePath applies on every call, so it is the server in
 * effect after init unless initServer is called again later.
 */
const val CC_SERVER_URL_ONLINE = "cclocation.example:18080"
/**
 * Binding command code; its unbind counterpart is the next constant, 105.
 */
const val CMD_BIND_APP_ID = 103
const val CMD_UN_BIND_APP_ID = 105
//加入聊天室
const val CMD_JOIN_CHAT_ROOM = 1605
//接收加入聊天室的通知
const val CMD_JOIN_CHAT_ROOM_NOTIFY = 6105

//退出聊天室
const val CMD_QUIT_CHAT_ROOM = 1607

//聊天室人员变动
const val CMD_USER_LIST_CHANG_NOTIFY = 6165

//聊天室成员有人员新加入也了，接收通知
const val CMD_USER_JOINED_NOTIFY = 6145

//聊天室成员语音状态改变了。通知
const val CMD_USER_AUDIO_CHANGE_NOTIFY = 6125

//聊天室成员角色变更通知
const val CMD_USER_ROLE_NOTIFY = 6121

//聊天室同步消息结果
const val CP_REQUEST_HISTORY_RESULT = 4201

//向聊天室发送消息
const val CMD_SEND_MSG_CHAT_ROOM = 1701

//--------------------收到消息------------------------
//广播类的聊天消息
const val CMD_CHAT_ROOM_ALL_NOTIFY = 7101
//主持人邀请
const val CMD_CHAT_ROOM_ROLE_NOTIFY = 7127
//广播说话通知(点对点)
const val CMD_CHAT_ROOM_SOMEONE_NOTIFY = 7125
//用户权限变更时给接收者的聊天室广播消息
const val CMD_CHAT_ROOM_BROADCAST_NOTIFY = 7107


//--------------------私聊------------------------

//私聊说话通知
const val CMD_CHAT_MESSAGE_SOMEONE_NOTIFY =7103
//禁言通知
const val CMD_CHAT_MESSAGE_ROLE_NOTIFY =7105
//点对点私聊
const val CMD_SEND_MSG_SOME_ONE =1727

//--------------------多选操作------------------------

//删除所有消息
const val CMD_DELETE_MSG_ALL_NOTIFY =7115
//删除指定消息接收者
const val CMD_DELETE_MSG_RECEIVER_NOTIFY =7119

//--------------------wmi结果操作------------------------
//设置管理员结果通知
const val CP_SET_OWNER_FAILURE =4137
//默认配置更改通知
const val CMD_CHAT_ROOM_CHANGE_NOTIFY =6157

//消息置顶通知
const val CMD_MSG_TOP_NOTIFY =6167

//错误消息通知
const val CMD_CHAT_ROOM_ERROR_NOTIFY = 7109
//接收到，开始验证。消息
const val CMD_CHAT_ROOM_VERIFY_NOTIFY = 7111

//验证结果通知
const val CMD_CHAT_ROOM_VERIFY_RESULT_NOTIFY = 7113
//收到消息。撤回，用户自主撤回的通知
const val CMD_RECALL_MSG_SENDER_NOTIFY = 7121
//接收被撤回的消息
const val CMD_RECALL_MSG_RECEIVER_NOTIFY = 7123
