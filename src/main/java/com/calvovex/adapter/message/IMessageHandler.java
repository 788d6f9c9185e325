/*
 * Callback contract that the adapter's worker threads use to hand results back to the application.
 * ThreadReader reports the connection sequence (onConnected or onLoginWebSockFail, then
 * onDisconnected or onReaderKilled) and passes each received message to onMessage. ThreadWriter
 * reports per-message send status and failures. The two small-file threads report upload results,
 * download results and failures. Each call arrives on the thread that produced it, not on a thread
 * the implementer chooses.
 */
package com.calvovex.adapter.message;

import com.calvovex.adapter.group.StGpAction;
import com.calvovex.adapter.group.StGpInfo;
import com.calvovex.adapter.jnipack.jniclass.DevNotify;
import com.calvovex.adapter.jnipack.jniclass.StGpGetOwnerResult;
import com.calvovex.adapter.jnipack.jniclass.roster.JniDeptCount;
import com.calvovex.adapter.jnipack.jniclass.smallfile.DownFileResult;
import com.calvovex.adapter.jnipack.jniclass.smallfile.UpFileResult;
import com.calvovex.adapter.msgdefine.BindAppidNotify;
import com.calvovex.adapter.msgdefine.CRAttrNotify;
import com.calvovex.adapter.msgdefine.CRChatMessage;
import com.calvovex.adapter.msgdefine.CRJoinNotify;
import com.calvovex.adapter.msgdefine.CRJsonNotify;
import com.calvovex.adapter.msgdefine.CRLeaveNotify;
import com.calvovex.adapter.msgdefine.CRRoleChangedNotify;
import com.calvovex.adapter.msgdefine.DocShareActionNotify;
import com.calvovex.adapter.msgdefine.DocShareEndNotify;
import com.calvovex.adapter.msgdefine.DocShareFileStatusNotify;
import com.calvovex.adapter.msgdefine.DocShareStartNotify;
import com.calvovex.adapter.msgdefine.FGToAllMessageNotify;
import com.calvovex.adapter.msgdefine.IMsgRecv;
import com.calvovex.adapter.msgdefine.MsgStatusSet;
import com.calvovex.adapter.msgdefine.NotifyFromServer;
import com.calvovex.adapter.msgdefine.PowerApplyDown;
import com.calvovex.adapter.msgdefine.RecvMsgReply;
import com.calvovex.adapter.msgdefine.UnBindAppidNotify;

/**
 * Implementations run inside the caller's loop, so a slow or blocking callback delays the reader's
 * next receive or the next queued job on a writer or small-file looper thread.
 */
public interface IMessageHandler {
    /**
     * 登录成功
     */
    void onConnected();

    /**
     * 登录失败
     * @param errorCode
     */
    void onLoginWebSockFail(int errorCode);

    /**
     * 读取线程已停止
     */
    void onReaderKilled();

    /**
     * 连接断开
     */
    void onDisconnected();

    /**
     * 服务器回应走此回调
     * @param msgReply
     */
    void onMsgReply(RecvMsgReply msgReply);

    /**
     * 获取到服务器的消息
     * @param msgRecv
     */
    void onMessage(IMsgRecv msgRecv);

    /**
     * 上传文件返回 UpFileResult
     * @param result
     */
    void onSendMsgSmallFile(UpFileResult result);

    /**
     * 发送失败回调
     */
    void onSendFailed();

    /**
     * 下载文件返回 DownFileResult
     * @param result
     */
    void onDownSmallFile(DownFileResult result);

    /**
     * 发送消息后的状态
     * @param msgNotify
     */
    void onMsgStatusNotify(MsgNotify msgNotify);

    /**
     * 处理发送消息后的状态变化
     * @param msgStatusSet 消息状态设置
     */
    void onMsgStatusChange(MsgStatusSet msgStatusSet);

    /**
     * Takes the same NotifyFromServer type as the kicked and logout callbacks, so implementations
     * tell these three cases apart by which method is invoked, not by the argument type.
     */
    void onRequestHistoryResult(NotifyFromServer msgNotify);

    void onMsgKickedNotify(NotifyFromServer msgNotify);

    void onMsgLogoutNotify(NotifyFromServer msgNotify);

    void onGroupGetOwnerResult(StGpGetOwnerResult stGpGetOwnerResult);

    void onGpInfo(StGpInfo info);

    void onGpAction(StGpAction action);

    void onChatRoomJoin(CRJoinNotify notify);

    void onChatRoomLeave(CRLeaveNotify notify);

    void onChatRoomAttrChanged(CRAttrNotify notify);

    void onChatRoomRoleChanged(CRRoleChangedNotify notify);

    void onChatRoomJson(CRJsonNotify notify);

    void onChatRoomMessage(CRChatMessage msg);

    void onBindAppId(BindAppidNotify notify);

    void onUnBindAppId(UnBindAppidNotify notify);

    void onDeptCount(JniDeptCount deptCount);

    void onPowerApplyDown(PowerApplyDown powerApplyDown);

    void onFGToAllMessage(FGToAllMessageNotify notify);

    void onDocShareStart(DocShareStartNotify notify);

    void onDocShareEnd(DocShareEndNotify notify);

    void onDocShareFileStatus(DocShareFileStatusNotify notify);

    void onDocShareAction(DocShareActionNotify notify);

    void onDevNotify(DevNotify notify);
}
