package com.gensee.cloudsdk.callback;

import com.gensee.cloudsdk.entity.chat.GSChatMsg;

import java.util.List;

/**
 * 聊天回调
 */
public interface GSChatEvent {
    /**
     * 预留
     *
     * @param isEnable
     */
    void onChatEnable(boolean isEnable);

    /**
     * 预留
     *
     * @param isEnable
     */
    void onUserChatEnable(String userId, boolean isEnable);

    /**
     * 收到聊天信息
     *
     * @param msg 被接收到的信息内容
     */
    void onChatMsg(GSChatMsg msg);

    /**
     * 消息撤回
     *
     * @param msgId
     */
    void onMsgRecall(String msgId);

    /**
     * 消息删除
     *
     * @param msgId
     */
    void onMsgDelete(String msgId);

    /**
     * 根据用户id删除
     *
     * @param userId
     */
    void onMsgDeleteByUserId(String userId);

    /**
     * 预留
     *
     * @param msgId
     * @param isTop
     */
    void onMsgTop(String msgId, boolean isTop);

    /**
     * 预留
     *
     * @param msgId
     * @param highligt
     */
    void onHighlight(String msgId, boolean highligt);

    /**
     * 预留
     *
     * @param isAuditMsg
     */
    void onChatAudit(boolean isAuditMsg);

    /**
     * 预留
     *
     * @param auditChatMsgList
     */
    void onChatVerifyPass(List<GSChatMsg> auditChatMsgList);

    /**
     * 预留
     *
     * @param chatMsg
     */
    void onChatVerify(List<GSChatMsg> chatMsg);
}
