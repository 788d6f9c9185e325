/*
 * Declares the callbacks a live-room listener implements, plus the codes they use for status,
 * role, device, mode and delay. Most code groups are nested interfaces of int constants, so values
 * travel as plain ints rather than checked enums; CtrlStatus, GSLayoutType and YBLeaveReason are
 * real enums. ILiveDelegate.getLiveEvent hands out an implementation of this interface.
 */
package com.gensee.cloudsdk.core;

import com.gensee.cloudsdk.entity.GSAudience;
import com.gensee.cloudsdk.entity.GSBrocadMsg;
import com.gensee.cloudsdk.entity.GSUserInfo;
import com.gensee.cloudsdk.http.bean.login.BroadcastSettingInfo;
import com.gensee.cloudsdk.http.bean.login.LiveRoomTags;
import com.gensee.cloudsdk.http.bean.login.WatchConfig;
import com.gensee.cloudsdk.http.bean.login.pullstream.PullStreamUrl;
import com.gensee.cloudsdk.http.param.MuteAudienceParam;
import com.calvovex.rtm.bean.GroupUserBaseInfo;
import com.calvovex.rtm.bean.RoomOwnerChangeReason;
import com.calvovex.rtm.bean.RoomUserPermission;

import java.util.List;

public interface GSLiveEvent {
    /**
     * Pairs each state with an int code from getValue: START is 0 and STOP is 1.
     */
    enum CtrlStatus {
        START(0),
        STOP(1);

        private int value;

        CtrlStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    enum GSLayoutType {
        GSLayoutType_NOTSHARE, ///< PPT为大视频为小视频;
        GSLayoutType_SHARE,    ///< PPT为小视频为大视频;
    }

    /**
     * Constants in nested interfaces are implicitly public static final ints, so callers pass
     * plain ints and nothing checks their range.
     */
    interface YBResourceStatus {
        int YBResourceStatus_NOT_UPLOAD = 0; //没有文档
        int YBResourceStatus_UPLOAD_SUCCESS = 1; //上传成功
        int YBResourceStatus_UPLOAD_FAILURE = 2; //上传失败
        int YBResourceStatus_UPLOAD_ING = 3; //上传中
        int YBResourceStatus_CONVERT_ING = 4; //转码中
        int YBResourceStatus_CONVERT_SUCCESS = 5; //转码成功
        int YBResourceStatus_CONVERT_FAILURE = 6; //转码失败
    }

    interface YBLiveMode {
        //主持人控屏
        int YBLiveMode_ANCHOR_CONTROL = 0;
        //主持人助教仅单选
        int YBLiveMode_ANCHORANDASSIS_CONTROL = 1;
    }

    /**
     * Each leave reason carries a Chinese display message, returned by getReason.
     */
    enum YBLeaveReason {
        YBLeaveReason_Normal("正常退出"),
        YBLeaveReason_Kickout("您被踢出房间了"),
        YBLeaveReason_Live_Finish("直播结束了"),
        YBLeaveReason_timeout("连接超时退出了");

        private String reason;

        public String getReason() {
            return reason;
        }

        YBLeaveReason(String reason) {
            this.reason = reason;
        }
    }

    /**
     * Role codes start at 5, with 100 for an unknown role; they differ from the YBLoginRoleType
     * codes below, so the two sets are not interchangeable.
     */
    interface YBUserRole {
        //观众
        int YBUserRole_AUDIENCE = 5;
        //主持人
        int YBUserRole_ANCHOR = 6;
        //嘉宾
        int YBUserRole_GUEST = 7;
        //助教
        int YBUserRole_ASSISTANT = 8;
        //未知
        int YBUserRole_UNKNOWN = 100;
    }

    public interface YBLoginRoleType {
        //观众
        int YBLoginRoleType_AUDIENCE = 0;
        //助教
        int YBLoginRoleType_ASSISTANT = 10;
        //嘉宾
        int YBLoginRoleType_GUEST = 11;
        //主持人
        int YBLoginRoleType_ANCHOR = 12;
    }

    interface YBLiveStatus {
        //未开始
        int YBLiveStatus_NotStart = 0;
        //直播准备中
        int YBLiveStatus_Ready = 1;
        //直播中
        int YBLiveStatus_Living = 2;
        //已过期
        int YBLiveStatus_Expired = 3;
    }

    /**
     * Apart from Windows at 0, each device code is a distinct power of two.
     */
    interface YBDeviceType {
        //登录设备--Windows客户端
        int DEVICE_WINDOWS = 0;
        //登录设备--Mac客户端
        int DEVICE_MAC = 1;
        //登录设备--linux客户端
        int DEVICE_LINUX = 2;
        //登录设备--iPad客户端
        int DEVICE_IPAD = 4;
        //登录设备--iPhone客户端
        int DEVICE_IPHONE = 8;
        //登录设备--android平板
        int DEVICE_APAD = 16;
        //登录设备--android手机
        int DEVICE_APHONE = 32;
    }

    interface YBRecordStatus {
        //开始录制
        int YBRecordStatus_Start = 0;
        //停止录制
        int YBRecordStatus_Stop = 1;
    }

    interface PUSHSTREAM_OPTYPE {
        //表示owt拉取音视频+辅流
        int PUSHSTREAM_OPTYPE_OWT = 0;
        //表示第三方推流
        int PUSHSTREAM_OPTYPE_PUSH_THREE = 1;
        //表示第三方拉流
        int PUSHSTREAM_OPTYPE_PULL_THREE = 2;
    }

    interface YBVideoSourceRatio {
        int YBVideoSourceRatio_16_9 = 0;
        int YBVideoSourceRatio_9_16 = 1;
        //所有视屏源
        int YBVIDEOSOURCEALL = 100;
    }

    interface YBLiveTimeDelay {
        int YBLiveTimeDelay_RTS = 0;
        int YBLiveTimeDelay_FLV = 1;
        int YBLiveTimeDelay_HLS = 2;
    }


    /**
     * Reports the outcome of joining a live, as a result code and a message.
     */
    void onJoinLive(int code, String msg);

    void onLiveVideoSourceStop();

    void onLiveReconnecting();

    void onLivePullStreamUrl(PullStreamUrl pullStreamUrl);

    void onLiveTags(List<LiveRoomTags> liveRoomTags);

    void onLiveVideoSourceSwitch(int videoSourceIndex);

    void onLiveIntroduce(String liveIntroduce);

    void onUserConfig(boolean isUserOwnConfig);

    void onUserCount(int userCount);

    void onAudienceListChanged();

    void onAudienceNameChanged(GSAudience selfAudience);

    /**
     * liveStatus is a plain int; YBLiveStatus declares codes 0 through 3 for not started, ready,
     * living and expired.
     */
    void onLiveStatus(int liveStatus);

    void onAudienceLeave(GSAudience selfAudience);

    void onAudienceJoin(GSAudience gsAudience);

    void onAudienceRemoved(GSAudience selfAudience);

    /**
     * Carries one of the YBLeaveReason values, whose getReason text can be shown to the user.
     */
    void onLiveLeave(YBLeaveReason leaveReason);

    void onWatchConfig(WatchConfig watchConfig);

    void onMainControlUserId(String userId);

    void onSelfRoleChange();

    void onShowingUserId(String userId);

    void onAudienceUpdate(GSAudience gsAudience);

    void onBroadMsg(GSBrocadMsg gsBrocadMsg);

    void onBroadMode(int broadMode);

    void onLiveSetting(BroadcastSettingInfo setting);

    void onGuestSeeAuth(int joinVisual);

    /**
     * recordStatus is a plain int; YBRecordStatus declares 0 for start and 1 for stop.
     */
    void onRecord(int recordStatus);

    void onUserUpdate(GSUserInfo gsUserInfo);

    void onUserJoin(GSUserInfo gsUserInfo);

    void onUserLeave(GSUserInfo self);

    void onUserSilenceList(List<MuteAudienceParam.Info> muteAudience);

    /**
     * Both arguments are types from the RTM library's bean package.
     */
    void onRoomOwnerChange(GroupUserBaseInfo fromUserInfo, RoomOwnerChangeReason reason);

    /**
     * grant is a plain int, passed alongside the user info and the permission item.
     */
    void onUserPermissionChanged(GroupUserBaseInfo toUserInfo, RoomUserPermission permissionItem, int grant);

    void onRefreshManagerUserList();
}
