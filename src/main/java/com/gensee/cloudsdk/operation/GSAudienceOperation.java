/*
 * Module for the audience role that reacts to login, room and live-status events. A chat login
 * success triggers a web login with the delegate's join parameters. Room join, join failure and
 * disconnect are forwarded to the audio talk component only when the delegate has one.
 * syncLiveStatus asks the document manager for the share type only for a guest, an anchor or a
 * room that is live. The remaining callbacks do nothing.
 */
package com.gensee.cloudsdk.operation;

import com.gensee.cloudsdk.core.BaseModule;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.entity.GSUserInfo;
import com.calvovex.owt.conference.Participant;
import com.calvovex.rtc.bean.RoomInfo;

/**
 * 观众
 */
public class GSAudienceOperation extends BaseModule implements IAMOperation, IYsRoomCallback {
    public GSAudienceOperation(ILiveDelegate delegate) {
        super(delegate);
    }

    @Override
    public void ccLoginSuccess() {
        // The web login follows the chat login and uses the join parameters held by the delegate.
        this.delegate.getHttpApi().webLogin(delegate.getJoinParam());
    }

    @Override
    public void onLiveUserUpdate(GSUserInfo userInfo) {

    }

    @Override
    public void onRoomDisconnected(String reason) {
        // The audio talk component can be absent, so every forward checks for null first.
        if (delegate.getAudioTalk() != null) {
            delegate.getAudioTalk().onRoomDisconnected();
        }
    }

    @Override
    public void onRoomReConnected() {

    }

    @Override
    public void syncLiveStatus() {
        // Any one of the three conditions is enough. An audience member in a room that is not live
        // skips the query.
        if (delegate.isSelfGuest() || delegate.isSelfAnchor() || delegate.isLiving()) {
            delegate.getHtmDocManager().getShareType(delegate.getData().getMeetingId());
        }
    }

    @Override
    public void release() {
        super.release();
    }


    @Override
    public void onJoinRoomSuccess(RoomInfo roomInfo) {
        if (delegate.getAudioTalk() != null) {
            delegate.getAudioTalk().onJoinRoomSuccess();
        }
    }

    @Override
    public void onJoinRoomFailed(String errCode, String errInfo) {
        if (delegate.getAudioTalk() != null) {
            delegate.getAudioTalk().onJoinRoomFailed();
        }
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onParticipantJoined(Participant p) {

    }

    @Override
    public void onParticipantLeave(Participant p) {

    }

    @Override
    public void onReceiveParticipantChanged() {

    }
}
