/*
 * Declares what the live-room core offers its modules: login and role queries, login data, the RTM
 * and RTC clients and sub-managers. It also has callbacks that report kick-outs, name and role
 * updates, joins and leaves. BaseModule holds one, registers itself through addModule, and reads
 * getData and getRtmClient to send chat-room commands.
 */
package com.gensee.cloudsdk.core;

import com.gensee.cloudsdk.callback.GSVideoEvent;
import com.gensee.cloudsdk.core.mic.GSAudioTalk;
import com.gensee.cloudsdk.doc.DocManager;
import com.gensee.cloudsdk.entity.GSUserInfo;
import com.gensee.cloudsdk.entity.joinparam.GSJoinParam;
import com.gensee.cloudsdk.http.GSHttpManager;
import com.gensee.cloudsdk.http.bean.login.LoginResponseData;
import com.gensee.cloudsdk.stream.GSShareVideoRender;
import com.calvovex.rtc.RtcClient;
import com.calvovex.rtm.RtmClient;

public interface ILiveDelegate {

    boolean isLiving();

    boolean isLogin();

    String getWebcastId();

    String getMeetingId();

    String getUserId();

    boolean isNotAudience();

    boolean isSelfAnchor();

    boolean isSelfAssistant();

    boolean isSelfGuest();

    boolean isSelfAudience();

    boolean isSelfShowControll();

    boolean isSelfMainControll();

    LoginResponseData getData();

    GSShareVideoRender getShareVideoRender();

    /**
     * Accepts any BaseModule despite the parameter name; BaseModule's constructor calls it with
     * itself.
     */
    void addModule(BaseModule connectMicroModule);

    RtmClient getRtmClient();

    RtcClient getRtcClient();

    void onKickOut(String reason);

    void onMcUserId(String userId);

    void onMsUserId(String userId);

    void onUpdateName(String name);

    void onUpdateRole(int role);

    void onJoinLiveFailure(int code, String reason);

    void onLiveUserLeave(GSUserInfo gsUserInfo);

    /**
     * Getter and setter pairs let modules read and replace the stored MC and MS user IDs.
     */
    String getMcUserId();

    void setMcUserId(String mcUserId);

    String getMsUserId();

    void setMsUserId(String msUserId);

    GSAudioTalk getAudioTalk();

    DocManager getHtmDocManager();

    GSVideoEvent getVideoEvent();

    GSJoinParam getJoinParam();

    GSLiveEvent getLiveEvent();

    void onLiveUserJoin(GSUserInfo gsUserInfo);

    GSHttpManager getHttpApi();

    void onRefreshManagerUserList();
}
