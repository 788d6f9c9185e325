/*
 * Voice-call (voip) operations for a live session, sent through the delegate's HTTP API. The
 * audience side applies for or withdraws a call, and each outcome is passed to the shared
 * GSAudioTalk instead of a caller callback. Host-side operations run only for the anchor or an
 * assistant; for any other role they call the caller's callback with ROLE_ERROR right away and
 * send no request. The rest pass the caller's callback straight to the HTTP layer.
 */
package com.gensee.cloudsdk.voip;

import com.gensee.cloudsdk.core.BaseModule;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.core.mic.GSAudioTalk;
import com.gensee.cloudsdk.entity.voip.VoipItemInfo;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.util.GSConstants;
import com.gensee.cloudsdk.util.GSLog;

import java.util.List;

public class GSVoipImpl extends BaseModule implements IGSVoipApi {
    /**
     * Supplied by the constructor and shared with the caller; it receives apply and withdraw
     * results and supplies mic state.
     */
    private GSAudioTalk audioTalk;

    public GSVoipImpl(ILiveDelegate delegate, GSAudioTalk audioTalk) {
        super(delegate);
        this.audioTalk = audioTalk;
    }

    @Override
    public void applyAudioTalk() {
        // Non-audience roles return here without a request and without notifying audioTalk.
        if (delegate.isNotAudience()) {
            GSLog.d("applyAudioTalk isNotAudience role :" + delegate.getData().getRole());
            return;
        }
        delegate.getHttpApi().voipApplyWithType("1", new BasicCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {
                audioTalk.applyAudioTalkSuccess();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                audioTalk.applyAudioTalkFailure();
            }
        });
    }

    @Override
    public void unApplyAudioTalk() {
        // Success or failure of the withdrawal is passed to audioTalk, not to a caller.
        _unApplyAudioTalk(new BasicCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {
                audioTalk.unApplyAudioTalkSuccess();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                audioTalk.unApplyAudioTalkFailure();
            }
        });
    }

    /**
     * Public so callers can withdraw with their own callback; audioTalk is then not notified.
     */
    public void _unApplyAudioTalk(BasicCallback<Boolean> callback) {
        // Mic state is read when the call is made: "4" if the mic is open, otherwise "5".
        String opAction = audioTalk.isMicOpen() ? "4" : "5";
        GSLog.d("unApplyAudioTalk audioTalk.isMicOpen() = " + audioTalk.isMicOpen());
        delegate.getHttpApi().voipApplyWithType(opAction, callback);
    }

    @Override
    public void agreeAudioTalk(String userId, BasicCallback<Boolean> callback) {
        // Passes if the user is either assistant or anchor; otherwise the failure is reported on
        // the calling thread before any request, so the callback must not be null.
        if (!delegate.isSelfAssistant() && !delegate.isSelfAnchor()) {
            callback.onFail(GSConstants.ROLE_ERROR, "\u4e3b\u64ad\u6216\u52a9\u624b\u624d\u80fd\u64cd\u4f5c");
            return;
        }

        // Agree, reject and hang-up share voipReplyWithType and differ only in the type string:
        // "2", "0" and "3".
        delegate.getHttpApi().voipReplyWithType("2", userId, callback);
    }

    @Override
    public void rejectAudioTalk(String userId, BasicCallback<Boolean> callback) {
        if (!delegate.isSelfAssistant() && !delegate.isSelfAnchor()) {
            callback.onFail(GSConstants.ROLE_ERROR, "\u4e3b\u64ad\u6216\u52a9\u624b\u624d\u80fd\u64cd\u4f5c");
            return;
        }

        delegate.getHttpApi().voipReplyWithType("0", userId, callback);
    }

    @Override
    public void hangUpAudioTalk(String userId, BasicCallback<Boolean> callback) {
        if (!delegate.isSelfAssistant() && !delegate.isSelfAnchor()) {
            callback.onFail(GSConstants.ROLE_ERROR, "\u4e3b\u64ad\u6216\u52a9\u624b\u624d\u80fd\u64cd\u4f5c");
            return;
        }

        delegate.getHttpApi().voipReplyWithType("3", userId, callback);
    }

    @Override
    public void voipStatusChange(int on, BasicCallback<Boolean> callback) {
        if (!delegate.isSelfAssistant() && !delegate.isSelfAnchor()) {
            callback.onFail(GSConstants.ROLE_ERROR, "\u4e3b\u64ad\u6216\u52a9\u624b\u624d\u80fd\u64cd\u4f5c");
            return;
        }
        // The session's webcast id is added here; the caller gives only the on value.
        delegate.getHttpApi().voipChangeStatus(on, delegate.getWebcastId(), callback);
    }

    @Override
    public void getVoipUsers(BasicCallback<List<VoipItemInfo>> callback) {
        if (!delegate.isSelfAssistant() && !delegate.isSelfAnchor()) {
            callback.onFail(GSConstants.ROLE_ERROR, "\u4e3b\u64ad\u6216\u52a9\u624b\u624d\u80fd\u64cd\u4f5c");
            return;
        }
        // Returns through callback only; the list is not kept here.
        delegate.getHttpApi().voipUsers(callback);
    }

    @Override
    public void refuseAllUsersApply(BasicCallback<Boolean> callback) {
        if (!delegate.isSelfAssistant() && !delegate.isSelfAnchor()) {
            callback.onFail(GSConstants.ROLE_ERROR, "\u4e3b\u64ad\u6216\u52a9\u624b\u624d\u80fd\u64cd\u4f5c");
            return;
        }
        delegate.getHttpApi().refuseAllUsersApply(callback);
    }

    @Override
    public void openAudioTalk() {
        // Goes straight to audioTalk, with no role check or HTTP request.
        audioTalk.openAudioTalk();
    }

}
