/*
 * Defines the callback contract through which the RTC and messaging layer reports results and
 * events to its listener: server and channel connection state, login, publish and subscribe
 * outcomes, room membership and permissions, host changes, recording, statistics, grid layout,
 * chat messages and device notifications. Requests that can fail usually come as a Success and
 * Failed pair, and the failure half carries string errorCode and errorMessage values. Nearly every
 * member has an expression body returning Unit, so an implementer overrides only the events it
 * cares about, and the rest are ignored. Six members have no body and must be implemented:
 * onReceiveParticipantChanged, onFileMessage, getRoomDetailFailed, muteRemoteVideoStreamSuccess,
 * muteRemoteVideoStreamFailed and onJoinChatRoomFailed. logout is a plain empty block, which
 * behaves the same as the Unit defaults.
 */
package com.calvovex.rtc.callback

import com.jalritec.adapter.mtsdk.VoiceLayout
import com.calvovex.adapter.jnipack.jniclass.DevNotify
import com.calvovex.adapter.msgdefine.MsgStruct
import com.calvovex.owt.conference.Participant
import com.calvovex.owt.conference.RecordingStatus
import com.calvovex.owt.conference.RemoteStream
import com.calvovex.rtc.bean.AudioData
import com.calvovex.rtc.bean.PollPeriod
import com.calvovex.rtc.bean.RemoteStreamWrapper
import com.calvovex.rtc.bean.RoomInfo
import com.calvovex.rtc.bean.StreamContain
import com.calvovex.rtc.bean.UserStreamInfo
import com.calvovex.rtc.bean.VideoLayout
import com.calvovex.rtc.internal.VideoSourceType
import com.calvovex.rtm.bean.GroupDetail
import com.calvovex.rtm.bean.GroupUserBaseInfo
import com.calvovex.rtm.bean.InviteRejectReason
import com.calvovex.rtm.bean.MessageStatus
import com.calvovex.rtm.bean.RoomOwnerChangeReason
import com.calvovex.rtm.bean.RoomPermission
import com.calvovex.rtm.bean.RoomUserPermission
import org.webrtc.RTCStatsReport

/**
 * Every member returns Unit, so a listener cannot send anything back to the caller through these
 * methods. Everything it learns comes in as parameters, and several of those are nullable, such as
 * participant lists, the file JSON, the operator uid and the recording status. Overrides have to
 * handle the null case.
 */
interface IRtcEventHandler {
    /**
     * WebRTC与服务器连接失败.
     */
    fun onDisconnected() = Unit

    /**
     * WebRTC与服务器连接成功.
     */
    fun onConnected() = Unit

    /**
     * Demo登陆失败
     */
    fun onLoginFailed(errorCode: String) = Unit

    /**
     * Demo登陆成功
     */
    fun onLoginSuccess() = Unit

    /**
     * 注销
     */
    fun logout() {

    }

    /**
     * 接收用户信息变更
     */
    fun onReceiveParticipantChanged(data: List<Participant>?)


    /**
     * 接收消息
     */
    fun onReceiveChatMessage(rtMessage: MsgStruct) = Unit

    /**
     * 接收文件消息 json
     */
    fun onFileMessage(json: String?)

    /**
     * 频道建立
     */
    fun onChannelConnected(key: String) = Unit

    /**
     * 频道正常发布
     */
    fun onChannelClosed(key: String) = Unit

    /**
     * 频道发布断开
     */
    fun onChannelDisConnected(key: String) = Unit

    /**
     * 频道建立失败
     */
    fun onChannelFailed(key: String) = Unit

    /**
     * 发布成功,包括本地视频和屏幕共享
     */
    fun onPublishSuccess(publishType: VideoSourceType?, channelID: String) = Unit

    /**
     * 发布失败,包括视频和屏幕共享
     */
    fun onPublishFailed(videoSourceType: VideoSourceType?, errorCode: String, errorMessage: String) = Unit

    /**
     * 订阅成功
     */
    fun onSubscribeSuccess(subStream: RemoteStream, channelID: String) = Unit

    /**
     * 订阅失败
     */
    fun onSubscribeFailed(subStreamID: String, errorCode: String, errorMessage: String) = Unit

    /**
     * 停止订阅成功
     */
    fun unSubscribeSuccess(unSubStreamID: String) = Unit

    /**
     * 停止订阅失败
     */
    fun unSubscribeFailed(unSubStreamID: String, errorCode: String, errorMessage: String) = Unit


    /**
     * 与群信令断开
     */
    fun onRoomDisconnected(operatorUid: String?) = Unit

    /**
     * 群已重新连接
     */
    fun onRoomReConnected() = Unit

    /**
     * 群即将销毁
     */
    fun onRoomWillDestroy() = Unit

    /**
     * 用户进入群
     */
    fun onParticipantJoined(participant: Participant) = Unit

    /**
     * 用户离开群
     */
    fun onParticipantLeave(participant: Participant) = Unit

    /**
     * 创建群成功
     */
    fun onCreateRoomSuccess(roomID: String) = Unit

    /**
     * 创建群失败
     */
    fun onCreateRoomFailed(errorCode: String, errorInfo: String) = Unit

    /**
     * 申请加入群失败
     */
    fun onApplyJoinFailed(roomId: String, errorCode: String, errorMessage: String) = Unit

    /**
     * 获取群信息失败
     */
    fun getRoomDetailFailed(errorCode: String, errorMsg: String)

    /**
     * 发消息失败.
     */
    fun onSendTextMessageFailed(errorCode: String, errorMessage: String) = Unit

    /**
     * 邀请用户进群失败
     */
    fun onInviteUserFailed(users: List<GroupUserBaseInfo>, errorCode: String, errorMessage: String) = Unit

    /**
     * 取消邀请用户失败
     */
    fun onCancelInviteUserFailed(users: List<GroupUserBaseInfo>, errorCode: String, errorMessage: String) = Unit

    /**
     * 切换摄像头失败
     */
    fun onSwitchCameraFailed(errorCode: String, errorMessage: String) = Unit

    /**
     * 收到新消息
     * @param message
     * @param from
     * @param to
     */
    fun onMessageReceived(message: String?, from: String?, to: String?) = Unit


    /**
     * 指定流订阅成功回调
     */
    fun onStreamAdd(streamWrapper: RemoteStreamWrapper) = Unit

    /**
     * 指定流取消订阅回调
     */
    fun onStreamEnded(streamWrapper: RemoteStreamWrapper) = Unit


    /**
     * 被踢出群回调
     */
    fun onKickedOut() = Unit

    /**
     * 自己意外离开会议
     */
    fun onLeaveRoom() = Unit

    /**
     * 群中有用户被服务器踢掉
     */
    fun onKickOutParticipantSuccess(participantID: String) = Unit

    /**
     * 踢出群成员失败
     */
    fun onKickOutParticipantFailed(participantID: String, errorCode: String, errorMessage: String) = Unit

    /**
     * 本地音频流回调
     */
    fun muteLocalAudioStreamSuccess() = Unit

    /**
     * This is the failure half of muteLocalAudioStreamSuccess. The default body ignores it, so
     * unless an override reacts, any UI that optimistically showed the local microphone as muted
     * stays out of step with the actual stream. It takes no stream id because it refers only to
     * the local audio stream.
     */
    fun muteLocalAudioStreamFailed(errorCode: String, errorMessage: String) = Unit

    /**
     * 远端音频流回调
     */
    fun muteRemoteAudioStreamSuccess(streamId: String) = Unit

    /**
     * The streamId echoes the remote stream the mute request targeted. A handler can use it to
     * tell which of several remote streams failed without tracking its own pending requests. It
     * pairs with muteRemoteAudioStreamSuccess above, which carries the same id.
     */
    fun muteRemoteAudioStreamFailed(streamId: String, errorCode: String, errorMessage: String) = Unit

    /**
     * 本地视频流回调
     */
    fun muteLocalVideoStreamSuccess() = Unit

    /**
     * This is the failure counterpart of muteLocalVideoStreamSuccess. As with the local audio
     * case, it has no stream id and only the error code and message. Its default body ignores the
     * failure.
     */
    fun muteLocalVideoStreamFailed(errorCode: String, errorMessage: String) = Unit

    /**
     * 远端视频流回调
     */
    fun muteRemoteVideoStreamSuccess(streamId: String, mute: Boolean)

    /**
     * Unlike the audio mute callbacks, the remote video pair has no default body and carries a
     * mute Boolean. No separate remote-video unmute callbacks are declared, so this flag is the
     * only way to tell a failed mute from a failed unmute. For example, mute = false means a
     * request to show the remote video again did not succeed.
     */
    fun muteRemoteVideoStreamFailed(streamId: String, mute: Boolean, errorCode: String, errorMessage: String)


    /**
     * 开启本地音频回调
     */
    fun unmuteLocalAudioStreamSuccess() = Unit

    /**
     * This is the failure half of unmuteLocalAudioStreamSuccess. It mirrors
     * muteLocalAudioStreamFailed with the direction reversed, so a handler that reverts UI state
     * should restore the muted look here.
     */
    fun unmuteLocalAudioStreamFailed(errorCode: String, errorMessage: String) = Unit

    /**
     * 取消远端音频回调
     */
    fun unmuteRemoteAudioStreamSuccess(streamId: String) = Unit

    /**
     * This reports a failed unmute of one remote audio stream, identified by streamId. It is
     * separate from muteRemoteAudioStreamFailed, so the callback itself tells the handler which
     * direction failed, with no flag needed.
     */
    fun unmuteRemoteAudioStreamFailed(streamId: String, errorCode: String, errorMessage: String) = Unit

    /**
     * 开启本地视频回调
     */
    fun unmuteLocalVideoStreamSuccess() = Unit

    /**
     * This is the last of the local mute and unmute failure callbacks. The matching remote-video
     * unmute results do not get their own methods; they arrive through
     * muteRemoteVideoStreamSuccess and muteRemoteVideoStreamFailed with mute set to false.
     */
    fun unmuteLocalVideoStreamFailed(errorCode: String, errorMessage: String) = Unit


    /**
     * Room-level power and the participants' power come together in a single GroupDetail. A
     * handler can therefore refresh both the room's permission state and each member's permissions
     * from one callback, without waiting for several separate events.
     */
    fun getRoomPowerAndParticipantsPowerSuccess(groupDetail: GroupDetail) = Unit

    /**
     * This is the failure counterpart of getRoomPowerAndParticipantsPowerSuccess. It carries no
     * GroupDetail, so any permission state the listener already holds stays as it was unless the
     * override clears it.
     */
    fun getRoomPowerAndParticipantsPowerFailed(errorCode: String, errorMessage: String) = Unit

    /**
     * 设置房间属性回调
     * @param type 房间属性
     * @param value
     */
    fun onSetRoomAttrSuccess(type: RoomPermission, value: Int) = Unit

    /**
     * The requested RoomPermission and its integer value are echoed back with the error. A handler
     * can see which attribute change was refused and roll back exactly that setting, without
     * keeping its own record of outstanding requests. The success half, onSetRoomAttrSuccess,
     * carries the same pair.
     */
    fun onSetRoomAttrFailed(type: RoomPermission, value: Int, errorCode: String, errorMessage: String) = Unit

    /**
     * 设置用群成员员权限回调
     * @param user 被设置用户
     */
    fun onSetParticipantPowerFailed(user: List<GroupUserBaseInfo>, errorCode: String, errorMessage: String) = Unit

    /**
     * 用户邀请其他用户回调
     * @param roomId 房间id
     * @param roomName 房间名称
     */
    fun onReceiveInvite(roomId: String?, roomName: String?, cancel: Boolean) = Unit

    /**
     *被邀请人回调
     */
    fun onReceiveInviteResponse(users: List<GroupUserBaseInfo>, accept: Boolean, rejectExt: InviteRejectReason?) = Unit

    /**
     * 用户用户申请加群回调
     * @param user 用户信息
     */
    fun onReceiveApplyJoin(user: List<GroupUserBaseInfo>) = Unit

    /**
     * 申请人收到结果回调
     * @param agree 是否同意
     */
    fun onReceiveApplyJoinResponse(agree: Boolean) = Unit

    /**
     * 房间属性改变回调
     * @param permission 房间属性
     * @param value
     */
    fun onReceiveRoomAttrChange(permission: RoomPermission, value: Int, actMode: Int) = Unit

    /**
     * 用户被禁言或其他权限改变回调
     * @param user 被修改的用户
     */
    fun onReceiveParticipantPowerChanged(user: GroupUserBaseInfo, userPermission: RoomUserPermission, value: Int) = Unit

    /**
     * 发言申请的结果
     */
    fun onReceivePermissionApplyResult(user: GroupUserBaseInfo, userPermission: RoomUserPermission) = Unit

    /**
     * 接收群成员信息变更回调
     * @param user 群哪个成员名称发生了改变
     */
    fun onReceiveParticipantNameChanged(user: GroupUserBaseInfo) = Unit

    /**
     * 自己收到被切换主持人消息回调接口
     * @param newOwner
     * @param extInfo
     */
    fun onReceiveHostChanged(newOwner: GroupUserBaseInfo, extInfo: RoomOwnerChangeReason) = Unit

    /** 收到切换主持人失败回调
     * @param extInfo 切换原因
     */
    fun onReceiveChangeHostFailed(extInfo: RoomOwnerChangeReason) = Unit

    /**
     * 结束群回调
     */
    fun onRoomEnd() = Unit

    /**
     * 重新获取主持人权限失败回调
     * @param notLogin 错误码
     * @param notLoginDesc 错误信息
     */
    fun onRegainHostFailed(notLogin: String, notLoginDesc: String) = Unit

    /**
     * 设置主持人失败
     * @param cid
     * @param uid
     */
    fun onSetHostFailed(cid: String, uid: String, errorCode: String, errorMessage: String) = Unit

    /**
     * 流状态改变 主要是音频或视频状态
     * @param streamID 流id
     * @param type 状态 音频或视频
     * @param active 是否启用
     * @param operatorUid 操作者
     */
    fun onStreamUpdate(streamID: String, type: StreamContain, active: Boolean, operatorUid: String?) = Unit

    /**
     *
     * 布局改变
     */
    fun onRemoteStreamLayoutChanged(videoLayout: MutableList<VideoLayout>) = Unit

    /**
     *
     * 会议静音/取消静音
     */
    fun onRoomAudioChanged(value: Int) = Unit

    /**
     * 开始录制
     */
    fun startRecordingSuccess(id: String) = Unit

    /**
     * 开始录制失败回调
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    fun startRecordingFailed(errorCode: String, errorMessage: String) = Unit

    /**
     * 停止录制
     */
    fun stopRecordingSuccess() = Unit

    /**
     * 停止录制失败
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    fun stopRecordingFailed(errorCode: String, errorMessage: String) = Unit

    /**
     * 录制状态通知
     */
    fun onNotifyRecording(status: RecordingStatus?) = Unit

    /**
     * 接收音量大小
     * @param audioData 回调数据
     */
    fun onVolumeChange(audioData: ArrayList<AudioData>) = Unit

    /**
     * 获取统计信息成功
     *
     * @param streamID 指定流 ID
     * @param result   RTC 统计信息
     */
    fun getStreamStatsSuccess(streamID: String, result: RTCStatsReport) = Unit

    /**
     * 获取统计信息失败
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    fun getStreamStatsFailed(streamID: String, errorCode: String, errorMessage: String) = Unit

    /**
     * 获取本地统计信息成功
     *
     * @param videoSourceType 源类型 VideoSourceType
     * @param result          RTC 统计信息
     */
    fun getLocalStreamStatsSuccess(videoSourceType: VideoSourceType, result: RTCStatsReport) = Unit

    /**
     * 获取本地统计信息失败
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    fun getLocalStreamStatsFailed(videoSourceType: VideoSourceType, errorCode: String, errorMessage: String) = Unit

    /**
     * 消息发送状态回调
     *
     * @param messageId 服务器生成的id
     * @param status    发送状态
     */
    fun onMessageStatusChange(messageId: String, status: MessageStatus) = Unit

    /**
     * 设置宫格回调成功
     */
    fun changeRoomVideoLayoutSuccess(voiceLayout: VoiceLayout?, settleStream: Map<String, UserStreamInfo>?) = Unit

    /**
     * 设置宫格回调失败
     */
    fun changeRoomVideoLayoutFailed(voiceLayout: VoiceLayout?, settleStream: Map<String, UserStreamInfo>?, errorCode: String,
                                    errorMessage: String) = Unit

    /**
     * 获取宫格信息回调成功
     */
    fun getRoomVideoLayoutSuccess(response: List<VoiceLayout>) = Unit

    /**
     * 获取宫格信息回调失败
     */
    fun getRoomVideoLayoutFailed(errorCode: String, errorMessage: String) = Unit

    /**
     * 获取群信息回调成功
     */
    fun getRoomInfoSuccess(roomInfo: RoomInfo) = Unit

    /**
     * 获取群信息回调失败
     */
    fun getRoomInfoFailed(errorCode: String, errorMessage: String) = Unit

    /**
     * 获取部门信息失败
     */
    fun getDepartmentDataFailed(id: String, errorCode: String, errorMessage: String) = Unit

    /**
     * 设置语音激活模式成功
     */
    fun setVoiceActiveStatusSuccess(id: String) = Unit

    /**
     * 设置语音激活模式失败
     */
    fun setVoiceActiveStatusFailed(errorCode: String, errorMessage: String) = Unit

    /**
     * 小铃铛
     */
    fun onDevNotify(devNotify: DevNotify?) = Unit

    /**
     * 挂断群成功
     */
    fun endRoomSuccess() = Unit

    /**
     * 挂断群失败
     */
    fun endRoomFailed(errorCode: String, errorMessage: String) = Unit

    /**
     * 入群回调成功
     */
    fun onJoinRoomSuccess(roomInfo: RoomInfo) = Unit

    /**
     * 入群失败
     */
    fun onJoinRoomFailed(errorCode: String, errorInfo: String) = Unit

    /**
     * 发出专属发言通知
     */
    fun onSendMessage(rtMessage: MsgStruct) = Unit


    /**
     * 设置轮询间隔回调成功
     */
    fun onSetMixStreamPollPeriodSuccess(period: PollPeriod) = Unit

    /**
     * 设置轮询间隔回调失败
     */
    fun onSetMixStreamPollPeriodFailed(period: PollPeriod, errorCode: String, errorMessage: String) = Unit

    /**
     * 加入群聊成功
     */
    fun onRtmServiceConnected() = Unit

    /**
     * 加入群聊断开
     */
    fun onRtmServiceDisConnected() = Unit

    /**
     * 加入群聊失败
     */
    fun onJoinChatRoomFailed(errorCode: String, errorMsg: String)

    /**
     * 处理入群申请失败
     */
    fun applyJoinGroupResponseFailed(errorCode: String, errorMsg: String) = Unit

    /**
     * 绑定本地流失败
     */
    fun attachLocalFailed(errorCode: String, errorMessage: String) = Unit

}
