/*
 * Declares the callbacks through which the messaging layer reports incoming and outgoing messages,
 * send progress by message id, history loading, group invitations, signal strength and device
 * notices. The invitation, signal-strength and generic notify callbacks have empty default bodies,
 * so implementers override them only when needed, while every other method must be implemented.
 */
package com.calvovex.rtm.listeners;

import com.calvovex.adapter.group.StGpAction;
import com.calvovex.adapter.jnipack.jniclass.DevNotify;
import com.calvovex.adapter.msgdefine.MsgStruct;
import com.calvovex.rtm.bean.Strength;

public interface MessageListener {
    /**
     * 收到消息
     */
    void onMessageInComing(MsgStruct msg);

    /**
     * 外发消息
     */
    void onMessageOutComing(MsgStruct recevieMsg);

    /**
     * 消息正在发送中 用于更新UI
     *
     * @param msgId
     */
    void onMessageSending(String msgId);

    /**
     * 消息发送成功 用于更新UI
     *
     * @param msgId
     */

    void onMessageSendSuccess(String msgId);

    /**
     * 消息发送失败 用于更新UI
     *
     * @param msgId
     */
    void onMessageSendFailed(String msgId);

    void onHistoryMsgRequestFinish();

    /**
     * 收到群组邀请或申请信息
     */
    default void receiveInvitedNotify(StGpAction stGpAction) {

    }

    default void signalStrengthOnChange(Strength isStrength) {

    }

    /**
     * FG通知的消息
     */
    void onFGToAllMessage(String excuteDeviceType);

    default void onNotify(String extData) {

    }

    void onDevNotify(DevNotify devNotify);

}
