package com.gensee.cloudsdk.callback;

import com.calvovex.owt.conference.Participant;
import com.calvovex.rtm.bean.GroupUserBaseInfo;

/**
 * 用户回调
 */
public interface GSUserEvent {
    /**
     * 用户进入房间回调
     *
     * @param user
     */
    void onParticipantJoined(Participant user);

    /**
     * 用户离开房间回调
     *
     * @param user
     */
    void onParticipantLeave(Participant user);

    /**
     * 参与者信息改变回调(举手/禁言/连麦等等信息)
     *
     * @param participantBaseInfo
     */
    void onParticipantChanged(GroupUserBaseInfo participantBaseInfo);

}
