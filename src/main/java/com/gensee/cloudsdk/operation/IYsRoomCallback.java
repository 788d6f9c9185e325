/*
 * Callbacks for room membership, connection and join results; implementers must supply the first
 * eight, while host, permission and name changes default to doing nothing.
 */
package com.gensee.cloudsdk.operation;

import com.gensee.cloudsdk.entity.GSUserInfo;
import com.calvovex.owt.conference.Participant;
import com.calvovex.rtc.bean.RoomInfo;
import com.calvovex.rtm.bean.GroupUserBaseInfo;
import com.calvovex.rtm.bean.RoomOwnerChangeReason;
import com.calvovex.rtm.bean.RoomUserPermission;

public interface IYsRoomCallback {
    void onParticipantJoined(Participant participant);

    void onParticipantLeave(Participant participant);

    void onLiveUserUpdate(GSUserInfo liveUser);

    /**
     * GSManagerOperation compares this value with the local user id, so it treats it as a
     * participant id.
     */
    void onRoomDisconnected(String reason);

    void onRoomReConnected();

    void onReceiveParticipantChanged();

    void onJoinRoomSuccess(RoomInfo roomInfo);

    /**
     * The code is a string; GSManagerOperation gives "1105" its own error code and message.
     */
    void onJoinRoomFailed(String code, String reason);

    /**
     * The empty default lets implementers that do not track hosts ignore this callback.
     */
    default void onReceiveHostChanged(GroupUserBaseInfo groupUserBaseInfo, RoomOwnerChangeReason roomOwnerChangeReason) {
    }

    default void onReceiveParticipantPowerChanged(GroupUserBaseInfo groupUserBaseInfo, RoomUserPermission permission, int value) {
    }

    default void onReceiveParticipantNameChanged(GroupUserBaseInfo groupUserBaseInfo) {

    }
}
