/*
 * Chat features for a live room. History and the audit list are fetched over HTTP, plain messages
 * go out through the RTM client, and moderation commands (recall, reply, audit, delete, highlight,
 * top, mute) are sent as JSON payloads tagged with numeric codes through the inherited sendCmdMsg.
 * Calls draw login data, role flags and transports from the delegate kept by BaseModule, and the
 * class holds no state beyond its log tag. Several commands check the user's role and return
 * quietly otherwise. chatAudit and both chatDelete overloads share ctrlChatMsg to build their
 * payload.
 */
package com.gensee.cloudsdk.chat;

import android.util.Log;

import com.gensee.cloudsdk.core.BaseModule;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.entity.GSAudience;
import com.gensee.cloudsdk.entity.chat.GSChatMsg;
import com.gensee.cloudsdk.http.bean.chat.Content;
import com.gensee.cloudsdk.http.bean.chat.PublicChatBean;
import com.gensee.cloudsdk.http.bean.login.LoginResponseData;
import com.gensee.cloudsdk.http.callback.ChatHistoryCallback;
import com.gensee.cloudsdk.http.param.MuteAudienceParam;
import com.gensee.cloudsdk.util.GSEmojiUtil;
import com.gensee.cloudsdk.util.GSLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calvovex.rtm.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GSChatImpl extends BaseModule implements IGSChatApi {
    private static final String TAG = "GSChatImpl";

    public GSChatImpl(ILiveDelegate delegate) {
        super(delegate);
    }

    @Override
    public void getChatHistory(int pageNumber, final ChatHistoryCallback callback) {
        // Login data supplies the chat room id; without it nothing is requested and the callback
        // is never called.
        LoginResponseData loginDataRes = delegate.getData();
        if(null == loginDataRes){
            GSLog.d(TAG, "getChatHistory() loginDataRes is null");
            return;
        }
        // This wraps the caller's callback so each returned message body is passed through
        // GSEmojiUtil.filterStrOfRichHtml before the list is handed on. Failures pass through with
        // their code and text unchanged.
        delegate.getHttpApi().getChatPublicList(loginDataRes.getChatRoomId(), pageNumber, new ChatHistoryCallback() {
            @Override
            public void onSuccess(List<GSChatMsg> chatMsgs) {
                for (GSChatMsg gsChatMsg : chatMsgs) {
                    Content content = gsChatMsg.getContent();
                    content.setBody(GSEmojiUtil.filterStrOfRichHtml(content.getBody()));
                }
                callback.onSuccess(chatMsgs);
            }

            @Override
            public void onFail(int code, String error) {
                callback.onFail(code, error);
            }
        });
    }

    @Override
    public void chat(String msg) {
        // Only a session with login data can send; otherwise the message is dropped after a
        // warning.
        LoginResponseData dataRes = delegate.getData();
        if (dataRes != null) {
            Content chatInfoMsg = new Content();
            chatInfoMsg.setName(dataRes.getNickName());
            // Sender name, user id and role come from login data. The body is escaped with
            // GSEmojiUtil.escapeStr, infoFrom is fixed at 1 and roleName is left empty.
            chatInfoMsg.setBody(GSEmojiUtil.escapeStr(msg));
            chatInfoMsg.setUid(dataRes.getUserId());
            chatInfoMsg.setRoleName("");
            chatInfoMsg.setInfoFrom(1);
            // A fresh random UUID gives each sent message its own id, so two identical texts still
            // become distinct messages.
            chatInfoMsg.setMsgId(UUID.randomUUID().toString());
            chatInfoMsg.setRole(dataRes.getRole());
            Gson gson = new Gson();
            String contentToJson = gson.toJson(chatInfoMsg);
            // Unlike the moderation commands, plain chat goes over the RTM client directly to the
            // room as Gson-serialized Content.
            delegate.getRtmClient().sendMessageToChatRoom(dataRes.getChatRoomId(), contentToJson);
            Log.d(TAG, "chat() called with: chatRoomId = [" + dataRes.getChatRoomId() + "] toJson = " + contentToJson);
        }else{
            GSLog.w(TAG, "chat not join live");
        }
    }

    @Override
    public void chatRecall(String messageId) {
        // The payload has the shape {"msgs":[{"id":messageId}]}. On a JSONException the stack
        // trace is printed and nothing is sent.
        JSONObject msgJson = new JSONObject();
        JSONObject contentJson = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            msgJson.put("id", messageId);
            jsonArray.put(msgJson);

            contentJson.put("msgs", jsonArray);

            sendCmdMsg(1721, contentJson.toString());
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    @Override
    public void chatReply(GSChatMsg chatMsg, String replyMsg) {
        // Only an anchor, assistant or guest may reply; any other role returns with nothing sent,
        // and missing login data also sends nothing.
        if (!delegate.isSelfAnchor() && !delegate.isSelfAssistant() && !delegate.isSelfGuest()) {
            return;
        }
        LoginResponseData dataRes = delegate.getData();
        if (dataRes != null) {
            // The quote object carries the original message's sender name, cid, uid, image state
            // and URL, body, device and message id alongside the reply.
            JsonObject quote = new JsonObject();
            quote.addProperty("name", chatMsg.getContent().getName());
            quote.addProperty("ucid", chatMsg.getContent().getCid());
            quote.addProperty("uid", chatMsg.getContent().getUid());
            quote.addProperty("imgState", chatMsg.getContent().getImgState());
            quote.addProperty("chatContent", chatMsg.getContent().getBody());
            quote.addProperty("from_dev", chatMsg.getFrom_dev());
            quote.addProperty("msgId", chatMsg.getMid());
            quote.addProperty("imgUrl", chatMsg.getContent().getImgUrl());

            JsonObject json = new JsonObject();
            json.addProperty("role", dataRes.getRole());
            json.addProperty("name", dataRes.getNickName());
            json.addProperty("sendTime", System.currentTimeMillis());
            json.addProperty("body", GSEmojiUtil.escapeStr(replyMsg));
            json.add("quote", quote);

            sendCmdMsg(1701, json.toString());
        }
    }

    @Override
    public void setChatEnable(boolean enable) {
        if (delegate.isSelfAnchor() || delegate.isSelfAssistant()) {
            // Passing true sends silence 0 and false sends silence 1. Callers who are neither
            // anchor nor assistant only produce a log line.
            roomCtrl("silence", enable ? 0 : 1);
        }else{
            GSLog.d(TAG, "setChatEnable role is error");
        }
    }

    @Override
    public void setAuditEnable(boolean enable) {
        if (delegate.isSelfAnchor() || delegate.isSelfAssistant()) {
            // The mapping is the opposite of setChatEnable: true sends audit 1 and false sends
            // audit 0.
            roomCtrl("audit", enable ? 1 : 0);
        }else{
            GSLog.d(TAG, "setAuditEnable role is error");
        }
    }

    @Override
    public void getChatAuditList(int pageNumber, ChatHistoryCallback callback) {
        // Other roles return without any request and the callback is never invoked.
        if (!delegate.isSelfAnchor() && !delegate.isSelfAssistant()) { //自己是主播或助手可以获取聊天审核列表
            return;
        }
        LoginResponseData dataRes = delegate.getData();
        delegate.getHttpApi().getChatAuditList(dataRes.getChatRoomId(), pageNumber, callback);
    }

    @Override
    public void chatAudit(List<GSChatMsg> publicChatBeans, boolean status) {
        // The status flag arrives in ctrlChatMsg as its isDelALL argument, so true adds "all":1
        // while "audit_status" is always written as 1. For example, false with one message yields
        // an object holding only audit_status 1 and a one-entry msgs array.
        ctrlChatMsg(1713, publicChatBeans, "audit_status", status);
    }

    @Override
    public void chatDelete(List<GSChatMsg> publicChatBeans, boolean isDelALL) {
        ctrlChatMsg(1715, publicChatBeans, null, isDelALL);
    }

    @Override
    public void chatDelete(GSAudience user) {
        // This builds a message carrying only the user's uid, cid and device, with no message id,
        // and sends it as a delete with "all":1.
        GSChatMsg gsChatMsg = new GSChatMsg();
        gsChatMsg.setFrom_uid(user.getUserId());
        gsChatMsg.setFrom_cid(user.getCid());
        gsChatMsg.setFrom_dev(user.getRoomDev());
        List<GSChatMsg> gsChatMsgs = new ArrayList<>();
        gsChatMsgs.add(gsChatMsg);
        ctrlChatMsg(1715, gsChatMsgs, null, true);

    }

    @Override
    public void chatHighLight(GSChatMsg chatMsg, boolean status) {
        // For mid "m1", true gives {"extra":{"highlight":{"m1":"open"}}} and false puts null at
        // the same path.
        String text = String.format("{\"extra\":{\"highlight\":{\"%s\":%s}}}", chatMsg.getMid(), status ? "\"open\"" : "null");
        sendCmdMsg(1627, text);
    }

    @Override
    public void chatTop(GSChatMsg chatMsg, boolean status) {
        // The top value is itself a JSON string: true for "m1" yields
        // {"extra":{"top":{"m1":"{\"open\":true}"}}}.
        String text = String.format("{\"extra\":{\"top\":{\"%s\":\"{\\\"open\\\":%s}\"}}}", chatMsg.getMid(), status + "");
        // Formatting a null argument with %s prints null, so false sends
        // {"extra":{"top":{"m1":null}}} instead.
        if (!status)
            text = String.format("{\"extra\":{\"top\":{\"%s\":%s}}}", chatMsg.getMid(), null);
        sendCmdMsg(1627, text);
    }

    /**
     * This builds the shared moderation payload. A non-null ctrlStr becomes a key set to 1,
     * isDelALL adds "all":1, and each message contributes its id and sender cid, uid and device to
     * "msgs". A null list omits "msgs" entirely.
     */
    private void ctrlChatMsg(int msgId, List<GSChatMsg> publicChatBeans, String ctrlStr, boolean isDelALL) {
        String ctrlJson = null;
        try {
            JSONObject ctlJson = new JSONObject();
            if (ctrlStr != null) {
                ctlJson.put(ctrlStr, 1);
            }
            if (isDelALL) {
                ctlJson.put("all", 1);
            }
            if (publicChatBeans != null) {
                JSONArray jsonArray = new JSONArray();
                for (PublicChatBean chatMsg : publicChatBeans) {
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("id", chatMsg.getMid());
                    dataJson.put("from_cid", chatMsg.getFrom_cid());
                    dataJson.put("from_uid", chatMsg.getFrom_uid());
                    dataJson.put("from_dev", chatMsg.getFrom_dev());
                    jsonArray.put(dataJson);
                }
                ctlJson.put("msgs", jsonArray);
            }
            // ctrlJson stays null if building throws, and the check below then blocks sending.
            ctrlJson = ctlJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ctrlJson != null) {
            GSLog.d(TAG, "roomCtrl 1617 json = " + ctrlJson);
            sendCmdMsg(msgId, ctrlJson);
        }
    }

    @Override
    public void setChatEnable(List<GSAudience> users, boolean status) {
        // The user list and status are serialized together as a MuteAudienceParam through GsonUtil
        // and sent under code 1623.
        sendCmdMsg(1623,
                GsonUtil.INSTANCE.toJson(new MuteAudienceParam(users,  status)));
    }

}
