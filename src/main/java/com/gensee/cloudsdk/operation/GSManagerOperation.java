/*
 * Tracks who is in a live room and passes room events on to the shared delegate. Joining starts in
 * ccLoginSuccess, which builds a room config and asks the RTC client to join. onJoinRoomSuccess
 * stores the RoomInfo, loads the roster and starts the web login. The roster in managerUsers is
 * filled by getRoomDetail and kept current by the participant callbacks, which also move the
 * delegate's share and control user ids. Host changes rewrite roles for the local user and in the
 * roster, and release clears all cached state.
 */
package com.gensee.cloudsdk.operation;

import com.gensee.cloudsdk.core.BaseModule;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.entity.GSUserInfo;
import com.gensee.cloudsdk.http.bean.login.LiveRoomStatus;
import com.gensee.cloudsdk.util.GSConstants;
import com.gensee.cloudsdk.util.GSLog;
import com.calvovex.owt.conference.Participant;
import com.calvovex.rtc.bean.RoomInfo;
import com.calvovex.rtc.bean.RoomPower;
import com.calvovex.rtc.config.RoomConfig;
import com.calvovex.rtm.bean.GroupUserBaseInfo;
import com.calvovex.rtm.bean.RoomOwnerChangeReason;
import com.calvovex.rtm.bean.RoomUserPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理直播人员进出实现
 */
public class GSManagerOperation extends BaseModule implements IAMOperation, IYsRoomCallback {
    private static final String TAG = "GSManagerOperation";
    /**
     * Roster of room users, locked on this in the join, leave, update, refresh and release paths,
     * and rebuilt from the RTC client's participant list by getRoomDetail.
     */
    private List<GSUserInfo> managerUsers = new ArrayList<>();
    /**
     * Uid of the last host seen by onReceiveHostChanged; reset to empty by release.
     */
    private String newAnchorId = "";
    /**
     * Set by onJoinRoomSuccess and cleared by release; while it is null, getRoomDetail does
     * nothing.
     */
    private RoomInfo roomInfo;

    public GSManagerOperation(ILiveDelegate liveDelegate) {
        super(liveDelegate);
    }

    /**
     * 用户登录 登录成功后加入房间
     */
    @Override
    public void ccLoginSuccess() {
        joinRoom();
    }

    private void joinRoom() {
        RoomConfig roomConfig = new RoomConfig();
        // Force join is on; the room id comes from the delegate's data, while the passcode and
        // nickname come from the join parameters.
        roomConfig.setForceJoin(true);
        roomConfig.setRoomID(delegate.getData().getMeetingId());
        roomConfig.setPasscode(delegate.getJoinParam().getPassCode());
        roomConfig.setNickName(delegate.getJoinParam().getNickName());
        GSLog.d(TAG, "roomid:" + delegate.getData().getMeetingId() + " passcode:" + delegate.getJoinParam().getPassCode() + " nickName:" + delegate.getJoinParam().getNickName());
        delegate.getRtcClient().joinRoom(roomConfig);
    }

    /**
     * 用户加入房间
     *
     * @param participant
     */
    @Override
    public void onParticipantJoined(Participant participant) {
        // Conversion runs before the lock because it may also update the delegate's share and
        // control user ids.
        GSUserInfo gsUserInfo = convertParticipant(participant, "join");
        synchronized (this) {
            GSUserInfo tempUser = null;
            for (GSUserInfo user : managerUsers) {
                if (user.getUserId() != null && user.getUserId().equals(participant.uid)) {
                    tempUser = user;
                    break;
                }
            }
            // An entry with the same uid is replaced, so repeated join events leave one entry per
            // uid instead of a duplicate.
            if (tempUser != null) {
                managerUsers.remove(tempUser);
            }
            managerUsers.add(gsUserInfo);
        }
    }

    /**
     * 用户离开房间
     *
     * @param participant
     */
    @Override
    public void onParticipantLeave(Participant participant) {
        GSUserInfo gsUserInfo = convertParticipant(participant, "leave");
        synchronized (this) {
            GSUserInfo tempUser = null;
            for (GSUserInfo user : managerUsers) {
                if (user.getUserId() != null && user.getUserId().equals(gsUserInfo.getUserId())) {
                    tempUser = user;
                    break;
                }
            }
            // When a match is found, the stored entry is reported in place of the fresh
            // conversion, so the leave event carries any nickname set through onLiveUserUpdate; an
            // unknown user is reported as converted.
            if (tempUser != null) {
                managerUsers.remove(tempUser);
                gsUserInfo = tempUser;
            }
        }
        // The delegate is called outside the lock.
        delegate.onLiveUserLeave(gsUserInfo);
    }

    @Override
    public void onLiveUserUpdate(GSUserInfo liveUser) {
        synchronized (this) {
            for (GSUserInfo user : managerUsers) {
                if (user.getUserId() != null && user.getUserId().equals(liveUser.getUserId())) {
                    // Only the nickname is copied onto the stored entry, and that stored object is
                    // what gets forwarded; if no uid matches, the incoming object is forwarded
                    // unchanged.
                    user.setNickName(liveUser.getNickName());
                    liveUser = user;
                    break;
                }
            }
        }
        delegate.onLiveUserJoin(liveUser);
    }

    private GSUserInfo convertParticipant(Participant participant, String operateType) {
        GSUserInfo gsUserInfo = new GSUserInfo(participant);
        int role = participant.type;
        GSLog.d(TAG, "getParticipants name:" + participant.name + " userid:" + participant.uid + " type:" + role + " share:" + participant.share + " platform:" + participant.platform + " avctl:" + participant.avctl + " steamId:" + participant.streamId + " audioStatus:" + participant.audioStatus + " videoStatus:" + participant.videoStatus);
        // Leave events and roles 5 and 100 never touch the share or control ids. Example: with
        // share 1 the participant's uid becomes the share user id; with share 0 and a uid equal to
        // the current share user id, that id is cleared to an empty string.
        if (!"leave".equals(operateType) && gsUserInfo.getRole() != 5 && gsUserInfo.getRole() != 100) {
            if (participant.share.intValue() == 1) {
                delegate.setMsUserId(participant.uid);
            } else if (participant.uid.equals(delegate.getMsUserId())) {
                delegate.setMsUserId("");
            }

            if (participant.avctl.intValue() == 1) {
                delegate.setMcUserId(participant.uid);
            } else if (participant.uid.equals(delegate.getMcUserId())) {
                delegate.setMcUserId("");
            }
        }
        return gsUserInfo;
    }

    /**
     * 与服务断开连接
     */
    @Override
    public void onRoomDisconnected(String participantId) {
        // A disconnect for the local user's own id is treated as being kicked out. For any other
        // id it reports a join failure only while the user is not yet logged in, and is otherwise
        // ignored.
        if (delegate.getData() != null && delegate.getData().getUserId() != null && delegate.getData().getUserId().equals(participantId)) {
            delegate.onKickOut(participantId);
        } else {
            if (!delegate.isLogin()) {
                GSLog.d(TAG, "onRoomDisconnected islogin false ,join live failure");
                onJoinRoomFailed("-263263249", "与房间断开");
            }
        }

    }

    /**
     * 在线用户数变化
     */
    @Override
    public void onReceiveParticipantChanged() {
        // The roster is cleared and then rebuilt by getRoomDetail; if roomInfo is null or the user
        // is not logged in, it stays empty until a later load.
        delegate.onRefreshManagerUserList();

        synchronized (this) {
            managerUsers.clear();
        }
        getRoomDetail();
    }

    @Override
    public void onRoomReConnected() {

    }


    @Override
    public void onLoginSuccess() {
        // getRoomDetail needs both roomInfo and a login, so the load happens in whichever of this
        // method and onJoinRoomSuccess finds both in place.
        getRoomDetail();
    }

    @Override
    public void onJoinRoomSuccess(RoomInfo roomInfo) {
        GSLog.d(TAG, "onJoinRoomSuccess joinMeeting success,getRoomSessionToken:" + delegate.getRtcClient().getRoomSessionToken());
        // roomInfo must be stored before getRoomDetail runs, because that method returns early
        // while it is null.
        this.roomInfo = roomInfo;
        getRoomDetail();
        delegate.getHttpApi().webLogin(delegate.getJoinParam());
    }

    /**
     * 加入房间失败
     *
     * @param errCode
     * @param errMsg
     */
    @Override
    public void onJoinRoomFailed(String errCode, String errMsg) {
        int code;
        String desc = errMsg;

        // Only code "1105" gets its own code and message. Every other code maps to ERROR_JOIN_ROOM
        // and keeps the caller's message.
        if (errCode.equals("1105")) {
            desc = "服务已停用，请联系您的专属客服";
            code = GSConstants.ERROR_SERVER_INVALID;
        } else {
            code = GSConstants.ERROR_JOIN_ROOM;
        }
        delegate.onJoinLiveFailure(code, desc);

    }

    @Override
    public void onReceiveHostChanged(GroupUserBaseInfo info, RoomOwnerChangeReason roomOwnerChangeReason) {
        GSLog.d(TAG, "onReceiveHostChanged() called with: groupUserBaseInfo = [" + info + "], roomOwnerChangeReason = [" + roomOwnerChangeReason + "]");
        // The owner-change event is sent before the local role and the roster roles are changed.
        newAnchorId = info.uid;
        delegate.getLiveEvent().onRoomOwnerChange(info, roomOwnerChangeReason);
        updateSelfNewRole(info.uid);
        updateNewAnchorRole(info.uid);
    }

    @Override
    public void onReceiveParticipantPowerChanged(GroupUserBaseInfo info, RoomUserPermission permission, int value) {
        // Only grants (value 1) are acted on; for revocations nothing is forwarded.
        if (permission == RoomUserPermission.CONTROL && value == 1) {
            //切换主控
            delegate.onMcUserId(info.uid);
        }
        if (permission == RoomUserPermission.SHARE && value == 1) {
            //切换主演
            delegate.onMsUserId(info.uid);
        }

    }

    @Override
    public void onReceiveParticipantNameChanged(GroupUserBaseInfo info) {
        updateSelfNewName(info.uid,info.name);
    }

    private void updateNewAnchorRole(String newAnchorId) {
        GSLog.d(TAG, "updateNewAnchorRole() called with: newAnchorId = [" + newAnchorId + "]");
        GSUserInfo oldAnchorInfo = null;
        GSUserInfo newAnchorInfo = null;

        // The last roster entry with role 6 is taken as the old anchor. Example: A has role 6 and
        // the host moves to B, so A becomes 7 and B becomes 6, each sent as an update. If B is not
        // in the roster, only A is demoted. If both lookups hit the same object, nothing changes.
        for (GSUserInfo user : managerUsers) {
            if (user.getRole() == 6) {
                oldAnchorInfo = user;
            }
            if (user.getUserId() != null && user.getUserId().equals(newAnchorId)) {
                newAnchorInfo = user;
            }
        }
        if (oldAnchorInfo != newAnchorInfo) {
            if (oldAnchorInfo != null) {
                oldAnchorInfo.setRole(7);
                delegate.getLiveEvent().onUserUpdate(oldAnchorInfo);

            }
            if (newAnchorInfo != null) {
                newAnchorInfo.setRole(6);
                delegate.getLiveEvent().onUserUpdate(newAnchorInfo);
            }

        }
    }

    private void updateSelfNewRole(String newAnchorId) {
        // The local role moves only when the holder changes: an anchor whose id no longer matches
        // drops to 7, a guest whose id matches rises to 6, and every other case leaves it as it
        // is.
        if (delegate.isSelfAnchor() && !newAnchorId.equals(delegate.getUserId())) {
            int newRole = 7;
            GSLog.d(TAG, "updateSelfNewRole() called with: newAnchorId = [" + newAnchorId + "] newRole = " + newRole);
            delegate.onUpdateRole(newRole);
        } else if (delegate.isSelfGuest() && newAnchorId.equals(delegate.getUserId())) {
            int newRole = 6;
            GSLog.d(TAG, "updateSelfNewRole() called with: newAnchorId = [" + newAnchorId + "] newRole = " + newRole);
            delegate.onUpdateRole(newRole);
        }
    }

    private void updateSelfNewName(String uid, String name) {
        // Renames of other users are not applied here.
        if (uid != null && uid.equals(delegate.getUserId())) {
            delegate.onUpdateName(name);
        }
    }


    private void getRoomDetail() {
        GSLog.d(TAG, "getRoomDetail() called roomInfo = " + roomInfo + " islogin = " + delegate.isLogin());
        if (roomInfo != null && delegate.isLogin()) {
            GSLog.d(TAG, "getRoomDetail() called");
            RoomPower power = roomInfo.getRoomPower();
            // A power value of 0 maps to true, which is passed as the guest main-control status
            // for the camera and the microphone.
            boolean isCameraByGuest = power.getVideo() == 0;
            boolean isMicByGuest = power.getAudio() == 0;
            GSLog.d(TAG, "getRoomDetail() called isCameraByGuest = " + isCameraByGuest + " isMicByGuest = " + isMicByGuest);

            if (delegate.getVideoEvent() != null) {
                delegate.getVideoEvent().onCameraMainControlStatus(isCameraByGuest);
            }
            if (delegate.getAudioTalk().getAudioEvent() != null) {
                delegate.getAudioTalk().getAudioEvent().onMicMainControlStatus(isMicByGuest);
            }

            // Each participant with a uid is announced through onUserJoin and appended to the
            // roster; entries are appended without checking for an existing uid.
            List<Participant> currentPannelUsers = delegate.getRtcClient().getParticipants();
            for (Participant participant : currentPannelUsers) {
                // Skipping null uids also keeps convertParticipant from calling equals on a null
                // uid.
                if (participant.uid == null) {
                    GSLog.d(TAG, "getRoomDetail() called ingrore user, uid is null");
                    continue;
                }
                GSUserInfo gsUserInfo = convertParticipant(participant, "join");
                if (delegate.getLiveEvent() != null) {
                    delegate.getLiveEvent().onUserJoin(gsUserInfo);
                }

                synchronized (this) {
                    managerUsers.add(gsUserInfo);
                }

            }
        }
    }

    @Override
    public void syncLiveStatus() {

        // The document share type is requested only for guests, anchors or while the live is
        // running.
        if (delegate.isSelfGuest() || delegate.isSelfAnchor() || delegate.isLiving()) {
            delegate.getHtmDocManager().getShareType(delegate.getData().getMeetingId());
        }

        // 开启、关闭 屏幕共享
        if (null != delegate.getShareVideoRender())
            delegate.getShareVideoRender().parseStreamType();

        if (delegate.getData().getLiveRoomStatus() != null) {
            LiveRoomStatus liveRoomStatus = delegate.getData().getLiveRoomStatus();
            // A video source switch is reported only when an operation type is set (non-zero) and
            // its used flag is 0.
            if (liveRoomStatus.getOpType() != 0 && liveRoomStatus.getUsed() == 0) {
                if (delegate.getLiveEvent() != null) {
                    delegate.getLiveEvent().onLiveVideoSourceSwitch(liveRoomStatus.getOpType());
                }
            }
        }

        if ((delegate.isSelfGuest() || delegate.isSelfAnchor())) {
            if (null != delegate.getShareVideoRender())
                delegate.getShareVideoRender().onLoginSuccess(delegate.getData());
        }


        if (!"".equals(newAnchorId)) {

        }
    }

    @Override
    public void release() {
        // Clearing roomInfo stops getRoomDetail from reloading the roster until the next
        // successful join.
        super.release();
        GSLog.d(TAG, "release() called");
        newAnchorId = "";
        synchronized (this) {
            managerUsers.clear();
        }
        roomInfo=null;
    }


}
