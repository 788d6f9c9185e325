/*
 * Declares the calls a live-room session makes into its owner: login success and failure, token
 * refresh and web-token timeout; room configuration such as server addresses, settings, tags,
 * introduction text, watch config and the pull-stream URL; audience and user join, leave, removal,
 * rename and group changes; permission changes, kick-out and the CC connection lifecycle.
 * Alongside these notifications it asks the implementer for its own user id, its role and the
 * RtcClient, so the session reads that information back from whoever implements it.
 */
package com.gensee.cloudsdk.http;

import com.gensee.cloudsdk.entity.GSAudience;
import com.gensee.cloudsdk.entity.GSPushStreamMsg;
import com.gensee.cloudsdk.entity.GSUserInfo;
import com.gensee.cloudsdk.http.bean.login.BroadcastSettingInfo;
import com.gensee.cloudsdk.http.bean.login.LiveRoomTags;
import com.gensee.cloudsdk.http.bean.login.LoginResponseData;
import com.gensee.cloudsdk.http.bean.login.WatchConfig;
import com.gensee.cloudsdk.http.bean.login.pullstream.PullStreamUrl;
import com.calvovex.rtc.RtcClient;
import com.calvovex.rtm.bean.GroupUserBaseInfo;
import com.calvovex.rtm.bean.RoomUserPermission;

import java.util.List;

/**
 * Six members return values: getSelfUserId, the four isSelf role checks and ysRtcClient; every
 * other member returns void. The four role checks are separate methods, and nothing declared here
 * requires that exactly one of them returns true.
 */
public interface LiveInnerCallback {

    /**
     * 拉延迟流url回调
     */
    void onLivePullStreamUrl(PullStreamUrl pullStreamUrl);

    /**
     * 登录失败
     */
    void onLoginFail(int error, String msg);

    /**
     * 加入直播成功
     */
    void onLoginSuccess(LoginResponseData loginResponseData);

    /**
     * web-token 超时回调
     */
    void onWebTokenTimeout();



    /**
     * 刷新token回调
     */
    void onLiveRefresh(LoginResponseData loginResponseData);


    /**
     * 附带直播信息的回调
     */
    void onWebcastInfoResponseData(LoginResponseData loginResponseData);

    /**
     * 主播 userid
     */
    void onMcUserId(String userId);

    /**
     * 助理 userid
     */
    void onMsUserId(String userId);

    /**
     * 直播状态
     */
    void onLiveStatus(int liveSpeakerPublished, String liveState);

    /**
     * 直播设置
     */
    void onLiveSetting(BroadcastSettingInfo broadcastSettingInfo);

    /**
     *  环境配置-超管
     */
    void onCVApiServer(String url);

    /**
     * 环境配置-点播
     */
    void onIntercutApiServer(String url);

    /**
     * 角色自定义
     */
    void onAuth(String userId, List<String> auth);

    /**
     * 观众加入直播间
     */
    void onAudienceJoin(GSAudience gsAudience);

    /**
     * 观众离开直播间
     */
    void onAudienceLeave(GSAudience gsAudience);

    /**
     * 观众被移除
     */
    void onAudienceRemoved(GSAudience gsAudience);

    /**
     * 观众名字改变
     */
    void onAudienceNameChanged(GSAudience gsAudience);

    /**
     * 观众结构 群组改变
     */
    void onAudienceUpdate(GSAudience gsAudience);

    /**
     * 当前用户被踢的回调
     */
    void onKickOut(String reason);

    /**
     * 配置推流信息
     */
    void onLivePushStreamChange(GSPushStreamMsg gsPushStreamMsg);

    /**
     * 加入直播参数错误
     */
    void onJoinLiveFailure(int error, String msg);

    /**
     * 嘉宾管理
     */
    void onUserPermissionChanged(GroupUserBaseInfo groupUserBaseInfo, RoomUserPermission roomUserPermission, int status);

    /**
     * 获取当前自己的id
     */
    String getSelfUserId();

    /**
     * 是否主播
     * @return true or false
     */
    boolean isSelfAnchor();

    /**
     * 是否助理
     * @return true or false
     */
    boolean isSelfAssistant();

    /**
     * 是否观众
     */
    boolean isSelfAudience();

    /**
     *  是否嘉宾
     @return true or false
     */
    boolean isSelfGuest();

    /**
     *  直播文案
     */
    void onLiveIntroduce(String liveIntroduce);

    /**
     * 直播标签
     */
    void onLiveTags(List<LiveRoomTags> liveRoomTags);

    /**
     * CC连接上
     */
    void onCCConnected(boolean networkConnected);

    /**
     * CC关闭了
     */
    void onCCDisconnected();

    /**
     * CC已经登录成功
     */
    void onCCLoginSuccess();

    /**
     * 用户离开直播间
     */
    void onLiveUserLeave(GSUserInfo gsUserInfo);

    /**
     * 用户加入直播间
     */
    void onLiveUserJoin(GSUserInfo gsUserInfo);

    /**
     *  观看端 配置
     */
    void onWatchConfig(WatchConfig watchConfig);

    /**
     * RTC客户端
     */
    RtcClient ysRtcClient();
}
