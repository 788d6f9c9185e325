/*
 * Declares the callbacks the RTM layer invokes on its listener: service and login lifecycle,
 * roster and group downloads, group creation, room and member permissions, ownership changes, join
 * applications and invitations, message send, receive and status updates, and device
 * notifications. Every callback above the chat room section is abstract, so an implementer must
 * override each one. The chat room callbacks have empty default bodies, so an implementer
 * overrides only those it needs. Each chat room callback passes a nullable sender string and a
 * nullable string-to-string map as its payload.
 */
package com.calvovex.rtm.listeners

import com.calvovex.adapter.group.StUser
import com.calvovex.adapter.jnipack.jniclass.DevNotify
import com.calvovex.adapter.msgdefine.MsgStruct
import com.calvovex.rtm.bean.GroupUserBaseInfo
import com.calvovex.rtm.bean.InviteRejectReason
import com.calvovex.rtm.bean.MessageStatus
import com.calvovex.rtm.bean.RoomOwnerChangeReason
import com.calvovex.rtm.bean.RoomPermission
import com.calvovex.rtm.bean.RoomUserPermission

import java.util.HashMap

/**
 * rtm事件回调
 */
interface IRtmEventHandler {

    /**
     * 服务连接
     */
    fun onRtmServiceConnected()

    /**
     * 服务断开连接
     */
    fun onRtmServiceDisConnected()

    /**
     * 登录成功
     */
    fun onLoginSuccess()

    /**
     * 登录失败
     */
    fun onLoginFailed(errorCode: String)

    /**
     * 被踢出
     */
    fun onKickedOut()


    /**
     * 主动退出
     */
    fun onLogouted()

    /**
     * 连接中断
     */
    fun onDisconnected()

    /**
     * 连接重新连接
     */
    fun onConnected()

    /**
     * 好友、群列表更新完成
     * [result] 更新结果
     */
    fun onRosterUpdateFinish(result: Int)

    /**
     * 登录后所有群详情下载成功
     */
    fun onAllGroupDetailDownloadSuccess()

    /**
     * 单个群详情下载成功
     */
    fun onSingleGroupDetailDownloadSuccess(groupid: String)

    /**
     * 群列表更新成功
     */
    fun onGroupListUpdateSuccess()

    /**
     * 群列表更新失败
     */
    fun onGroupListUpdateFailed()

    /**
     * 创建群成功回调
     */
    fun onGroupCreateSuccess(groupid: String?,channelid: String?)

    /**
     * 创建群失败回调
     */
    fun onGroupCreateFailed()

    /**
     * 动态权限回调
     * [actMode] 执行方式
     */
    fun onRoomAttributeChange(groupid: String, permit: RoomPermission, value: Int, actMode: Int)

    /**
     * 成员权限回调
     */
    fun onRoomUserAttributeChange(groupid: String, user: GroupUserBaseInfo, permi: RoomUserPermission, value: Int)

    /**
     * 群成员名称更新回调
     */
    fun onRoomUserNameChange(groupid: String, user: GroupUserBaseInfo)

    /**
     * 成员权限申请回调
     */
    fun onPermissionApply(groupid: String, user: GroupUserBaseInfo, permi: RoomUserPermission)

    /**
     * 群主变化
     */
    fun onRoomOwnerChange(groupid: String, admin: GroupUserBaseInfo, ext: RoomOwnerChangeReason)

    /**
     * 修改群主失败
     */
    fun onRoomOwnerChangeFailed(groupid: String, ext: RoomOwnerChangeReason)

    /**
     * 发起加群申请
     */
    fun onApplyJoinRoom(groupId: String, applyUsers: List<GroupUserBaseInfo>)

    /**
     * 加群申请被处理
     */
    fun onApplyResponse(groupid: String, inviteUser: StUser?, accept: Boolean)

    /**
     * 被邀请信息回调
     */
    fun onInvite(groupid: String, inviterId: String?, groupName: String?, invited: Boolean)

    /**
     * 邀请返回
     */
    fun onInviteResponse(groupid: String, accepterId: List<GroupUserBaseInfo>, accept: Boolean, ext: InviteRejectReason?)

    /**
     * 接收消息回调
     */
    fun onReceiveMessage(msgInfo: MsgStruct)

    /**
     * 发送消息回调
     */
    fun onSendMessage(msgInfo: MsgStruct)

    /**
     * 消息发送状态变化
     */
    fun onMessageStatusChange(messageid: String, flagSendStatus: MessageStatus)

    /**
     * 接收口令消息
     */
    fun onDevNotify(devNotify: DevNotify?)

    /**
     * 接收FG_TO_ALL消息
     */
    fun onFGToAllMessage(devNotify: String?)



    /////////////////////////// 聊天室消息 start ///////////////////////////
    fun onChatRoomJoinSuccess(from: String?, json: HashMap<String, String>?) {} // 加入聊天室成功

    /**
     * Like every chat room callback, this does nothing unless overridden, so an implementer that
     * skips it silently drops the event.
     */
    fun onChatRoomStatusChanged(from: String?, json: HashMap<String, String>?) {} //聊天室状态改变

    /**
     * This is the only chat room callback with an extra Int ahead of the sender, which lets one
     * handler receive several message kinds and branch on that value.
     */
    fun onReceiveChatRoomMessage(rtmMessageType: Int, from: String?, json: HashMap<String, String>?) {} // 接收聊天室消息

    /**
     * The payload is a flat map of strings, so any numeric or structured field arrives as text and
     * must be parsed by the implementer.
     */
    fun onChatRoomBroadcast(from: String?, json: HashMap<String, String>?) {} // 成员信息广播

    fun onUserJoined(from: String?, json: HashMap<String, String>?) {} // 用户加入

    /**
     * Both the sender and the map may be null, so implementers need null checks before reading
     * entries.
     */
    fun onUserListChanged(from: String?, json: HashMap<String, String>?) {} //接收在线用户列表变化（聊天室内用户状态更新）

    fun onReceiveMessageToSomeone(from: String?, json: HashMap<String, String>?) {} // 接收指定人文本消息

    fun onReceiveMessageToRole(from: String?, json: HashMap<String, String>?) {} // 接收指角色文本消息

    fun onReceiveMessageToAll(from: String?, json: HashMap<String, String>?) {} // 接收全员文本消息

    fun onReceiveChatMessageToSomeone(from: String?, json: HashMap<String, String>?) {} // 接收指定人聊天消息

    fun onReceiveChatMessageToRole(from: String?, json: HashMap<String, String>?) {} // 接收指角色聊天消息

    /**
     * Its map parameter is named attrs rather than json, so Kotlin callers using named arguments
     * must use that name.
     */
    fun onReceiveVerifyChatMessageCallback(from: String?, attrs: HashMap<String, String>?) {} // 审核消息cbk

    fun onReceiveVerifyChatMessage(from: String?, json: HashMap<String, String>?) {} // 接收审核聊天消息

    /**
     * This and the next callback share one description, but they are separate methods, so
     * overriding one leaves the other as the empty default.
     */
    fun onReceiveDeleteChatMessageToReceiver(from: String?, json: HashMap<String, String>?) {} // 删除聊天消息

    fun onReceiveDeleteChatMessage(from: String?, json: HashMap<String, String>?) {} // 删除聊天消息

    fun onReceiveSomeoneAudioStatusChanged(from: String?, json: HashMap<String, String>?) {} // 接收XXX禁音/禁言/解禁/解禁状态改变

    /**
     * Sender-side and receiver-side recall events arrive through two separate callbacks, so both
     * must be overridden to handle recalls from either end.
     */
    fun onReceiveRecallChatMessageToSender(from: String?, json: HashMap<String, String>?) {} // 撤回消息cbk

    fun onReceiveRecallChatMessageToReceiver(from: String?, json: HashMap<String, String>?) {} // 接收撤回消息

    fun onReceiveTopMessage(from: String?, json: HashMap<String, String>?) {} // 接收置顶消息

    fun onReceiveUserRole(from: String?, json: HashMap<String, String>?) {} // 接收角色变更

    /**
     * Like the other chat room defaults, an exception notice is ignored when this is not
     * overridden.
     */
    fun onReceiveMessageException(from: String?, json: HashMap<String, String>?) {} // 接收消息异常

    /////////////////////////// 聊天室消息 end ///////////////////////////
}
