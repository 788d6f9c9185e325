/*
 * Expression-bodied extensions that forward chat operations to cloudLive.chatApi and return
 * whatever the SDK method returns. Two overload pairs differ only by argument type: chatDelete
 * takes either a message list or an audience, and setChatEnable is either a single switch or a
 * per-audience list.
 */
@file:JvmName("CloudLiveCore_ChatExKt")

package com.gensee.cloudlive.core

import com.gensee.cloudsdk.entity.GSAudience
import com.gensee.cloudsdk.entity.chat.GSChatMsg
import com.gensee.cloudsdk.http.callback.ChatHistoryCallback

fun CloudLiveCore.getChatHistory(size: Int, callback: ChatHistoryCallback?) =
    cloudLive.chatApi.getChatHistory(size, callback)

fun CloudLiveCore.chat(msg: String?) = cloudLive.chatApi.chat(msg)

fun CloudLiveCore.chatRecall(msgId: String?) = cloudLive.chatApi.chatRecall(msgId)

/**
 * replayMsg is the text sent in reply to msg.
 */
fun CloudLiveCore.chatReply(msg: GSChatMsg?, replayMsg: String?) =
    cloudLive.chatApi.chatReply(msg, replayMsg)

fun CloudLiveCore.setChatEnable(enable: Boolean) = cloudLive.chatApi.setChatEnable(enable)

fun CloudLiveCore.setAuditEnable(enable: Boolean) = cloudLive.chatApi.setAuditEnable(enable)

fun CloudLiveCore.getChatAuditList(topSize: Int, callback: ChatHistoryCallback?) =
    cloudLive.chatApi.getChatAuditList(topSize, callback)

/**
 * isAll is passed alongside msgs; how the SDK combines the flag with the list is decided there.
 */
fun CloudLiveCore.chatAudit(msgs: List<GSChatMsg>?, isAll: Boolean) = cloudLive.chatApi.chatAudit(
    msgs,
    isAll
)

fun CloudLiveCore.chatDelete(msgs: List<GSChatMsg>?, isAll: Boolean) =
    cloudLive.chatApi.chatDelete(msgs, isAll)

fun CloudLiveCore.chatDelete(audience: GSAudience?) =
    cloudLive.chatApi.chatDelete(audience)

fun CloudLiveCore.chatHighLight(msg: GSChatMsg?, highLight: Boolean) =
    cloudLive.chatApi.chatHighLight(msg, highLight)

fun CloudLiveCore.chatTop(msg: GSChatMsg?, isTop: Boolean) =
    cloudLive.chatApi.chatTop(msg, isTop)

fun CloudLiveCore.setChatEnable(audiences: List<GSAudience>?, enable: Boolean) =
    cloudLive.chatApi.setChatEnable(audiences, enable)
