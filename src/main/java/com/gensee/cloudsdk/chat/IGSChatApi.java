package com.gensee.cloudsdk.chat;

import com.gensee.cloudsdk.entity.GSAudience;
import com.gensee.cloudsdk.entity.chat.GSChatMsg;
import com.gensee.cloudsdk.http.callback.ChatHistoryCallback;

import java.util.List;

/**
 * Chat operations for the live room. Moderation methods take effect only for the roles their
 * implementations check.
 */
public interface IGSChatApi {

    /**
     * pageNumber selects a page of public chat history for the current chat room.
     */
    void getChatHistory(int pageNumber, ChatHistoryCallback callback);

    /**
     * 发送聊天信息
     * @param msg
     */
    void chat(String msg);

    /**
     * 回复聊天信息(主播，助手，嘉宾特有)
     * @param chatMsg
     * @param msg
     */
    void chatReply(GSChatMsg chatMsg, String msg);

    /**
     * 撤回聊天信息
     */
    void chatRecall(String messageId);

    /**
     * 禁用权限管理接口，解禁才有消息显示
     */
    void setChatEnable(boolean status);

    /**
     * 是否打开审核功能
     * @param status true:打开  false关闭
     */
    void setAuditEnable(boolean status);

    /**
     * 获取审核聊天消息列表(自己是主播或助手可以获取)
     */
    void getChatAuditList(int pageNumber, ChatHistoryCallback callback);

    /**
     * 审核聊天消息
     * @param publicChatBeans 消息列表
     * @param state   状态
     */
    void chatAudit(List<GSChatMsg> publicChatBeans, boolean state);

    /**
     * 删除聊天消息
     * @param publicChatBeans 消息列表
     * @param isDelALL 是否全部删除 true：全部删除；false不是全部删除
     */
    void chatDelete(List<GSChatMsg> publicChatBeans, boolean isDelALL);

    /**
     * Deletes all messages sent by the given user.
     */
    void chatDelete(GSAudience user);

    /**
     * 聊天消息高亮
     * @param chatMsg
     * @param state true:高亮 false不高亮
     */
    void chatHighLight(GSChatMsg chatMsg, boolean state);

    /**
     * 聊天消息置顶
     * @param chatMsg
     * @param state  true:置顶 false不置顶
     */
    void chatTop(GSChatMsg chatMsg, boolean state);

    /**
     * 禁言指定 accountId
     * @param users
     * @param state
     */
    void setChatEnable(List<GSAudience> users, boolean state);
}
