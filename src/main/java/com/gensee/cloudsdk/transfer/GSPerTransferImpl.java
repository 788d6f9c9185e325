/*
 * Checks the current user's role before handing main control or presenter rights over, and also
 * renames users and changes host roles in a live session. Most methods read role flags from the
 * `delegate` inherited from BaseModule. When the check passes, the method forwards the request to
 * the GSHttpManager singleton, adding the webcast id where the endpoint takes one, and the
 * caller's callback receives the HTTP outcome. When it fails, no request is sent:
 * GSCallbackUtil.onFail reports an error code and a message built from the flag values, and the
 * message is logged. Checks use the flag values at call time; the class keeps no state of its own
 * beyond the delegate.
 */
package com.gensee.cloudsdk.transfer;

import android.text.TextUtils;

import com.gensee.cloudsdk.core.BaseModule;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.http.GSHttpManager;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.util.GSCallbackUtil;
import com.gensee.cloudsdk.util.GSConstants;
import com.gensee.cloudsdk.util.GSLog;

public class GSPerTransferImpl extends BaseModule implements IGSPerTransferAPI {


    /**
     * Log tag for the error-level logs in updateName, upgradeHost and grantGuestToHost; the debug
     * logs in the other methods are written without it.
     */
    private static final String TAG = "GSPerTransferImpl";

    /**
     * The delegate passed here becomes the inherited `delegate` that every role check below reads.
     */
    public GSPerTransferImpl(ILiveDelegate iLiveDelegate) {
        super(iLiveDelegate);
    }


    @Override
    public void giveMainControlBack(BasicCallback<Boolean> callback) {
        // Passes only for an assistant that currently holds main control; an anchor, or an
        // assistant without it, fails locally.
        if (delegate.isSelfAssistant() && delegate.isSelfMainControll()) {
            GSHttpManager.getInstance().mainControlBack(delegate.getWebcastId(), callback);
        } else {
            // Each flag is read again, so the message shows the values at the moment of failure.
            String des = "giveMainControlBack failure! isSelfAssistant:" + delegate.isSelfAssistant() + " isSelfMainControll:" + delegate.isSelfMainControll();
            GSCallbackUtil.onFail(callback, GSConstants.ERROR_ROLE_OR_PERMISSION, des, "giveMainControlBack");
            GSLog.d(des);
        }
    }

    @Override
    public void takeBackMainControl(BasicCallback<Boolean> callback) {
        // Only an anchor that does not hold main control may take it back; calling while already
        // holding it fails without a request.
        if (delegate.isSelfAnchor() && !delegate.isSelfMainControll()) {
            GSHttpManager.getInstance().authorityTackBackMainControl(delegate.getWebcastId(), callback);
        } else {
            String des = "giveMainControlBack failure! isSelfAnchor:" + delegate.isSelfAnchor() + " isSelfMainControll:" + delegate.isSelfMainControll();
            GSCallbackUtil.onFail(callback, GSConstants.ERROR_ROLE_OR_PERMISSION, des, "takeBackMainControl");
            GSLog.d(des);
        }

    }

    @Override
    public void snatchMainControl(String nickname, BasicCallback<Boolean> callback) {
        // Only an assistant without main control may snatch it; nickname is sent as given, with no
        // local check.
        if (delegate.isSelfAssistant() && !delegate.isSelfMainControll()) {
            GSHttpManager.getInstance().authoritySnatchMainControl(nickname, delegate.getWebcastId(), callback);
        } else {
            String des = "snatchMainControl failure! isSelfAssistant:" + delegate.isSelfAssistant() + " isSelfMainControll:" + delegate.isSelfMainControll();
            GSCallbackUtil.onFail(callback, GSConstants.ERROR_ROLE_OR_PERMISSION, des, "snatchMainControl");
            GSLog.d(des);
        }
    }

    @Override
    public void giveupMainControl(String assistantId, BasicCallback<Boolean> callback) {
        // Only an anchor holding main control may pass it on; assistantId is forwarded as given
        // and also appears in the failure message.
        if (delegate.isSelfAnchor() && delegate.isSelfMainControll()) {
            GSHttpManager.getInstance().authorityMainControlToAssitant(delegate.getWebcastId(), assistantId, callback);
        } else {
            String des = "giveupMainControl failure! isSelfAnchor:" + delegate.isSelfAnchor() + " isSelfMainControll:" + delegate.isSelfMainControll() + "assistantId:" + assistantId;
            GSCallbackUtil.onFail(callback, GSConstants.ERROR_ROLE_OR_PERMISSION, des, "giveupMainControl");
            GSLog.d(des);
        }
    }

    @Override
    public void takeBackShow(BasicCallback<Boolean> callback) {
        // Requires main control and no current presenter right; unlike giveShow, no anchor or
        // assistant role is checked here.
        if (delegate.isSelfMainControll() && !delegate.isSelfShowControll()) {
            GSHttpManager.getInstance().authorityTackBackShow(delegate.getWebcastId(), callback);
        } else {
            String des = "giveupMainControl failure! isSelfAnchor:" + delegate.isSelfAnchor() + " isSelfMainControll:" + delegate.isSelfMainControll() + "isSelfShowControll:" + delegate.isSelfShowControll();
            GSCallbackUtil.onFail(callback, GSConstants.ERROR_ROLE_OR_PERMISSION, des, "takeBackShow");
            GSLog.d(des);
        }
    }

    @Override
    public void giveShow(String userId, BasicCallback<Boolean> callback) {
        // Fails when the user is neither anchor nor assistant, or lacks main control: an assistant
        // with main control passes, an anchor without it fails.
        if (!(delegate.isSelfAnchor() || delegate.isSelfAssistant()) || !delegate.isSelfMainControll()) {
            String des = "giveShow failure! isSelfAnchor:" + delegate.isSelfAnchor() + " isSelfMainControll:" + delegate.isSelfMainControll() + "isSelfAssistant:" + delegate.isSelfAssistant();
            GSCallbackUtil.onFail(callback, GSConstants.ERROR_ROLE_OR_PERMISSION, des, "giveShow");
            GSLog.d(des);
        } else {
            GSHttpManager.getInstance().authorityGiveShow(delegate.getWebcastId(), userId, callback);
        }
    }

    @Override
    public void updateName(String newName, String userId, BasicCallback<Boolean> callback) {
        // TextUtils.isEmpty rejects both null and "", and no role is checked; userId is forwarded
        // as given.
        if (TextUtils.isEmpty(newName)) {
            GSCallbackUtil.onFail(callback, GSConstants.ERROR_PARAM, GSConstants.ERROR_PARAM_EMPTY, "updateName");
            GSLog.e(TAG, "updateName newName is Empty!");
            return;
        }
        GSHttpManager.getInstance().updateName(newName, userId, callback);
    }

    @Override
    public void upgradeHost(String guestUserId, BasicCallback<Boolean> callback) {

        // Only a user whose role is guest may send this request.
        if (delegate.isSelfGuest()) {
            GSHttpManager.getInstance().upgradeHost(guestUserId, callback);
        } else {
            GSLog.e(TAG, "giveShow failure! role not Guest");
            GSCallbackUtil.onFail(callback, GSConstants.ROLE_NOT_GUEST, "giveShow failure! role not Guest", "upgradeHost");
        }

    }

    @Override
    public void grantGuestToHost(String anchorUserId, BasicCallback<Boolean> callback) {
        // Only an anchor may grant; any other role gets ROLE_NOT_GUEST as its failure code.
        if (delegate.isSelfAnchor()) {
            GSHttpManager.getInstance().grantToHost(anchorUserId, callback);
        } else {
            GSLog.e(TAG, "grantGuestToHost failure!  role not Anchor");
            GSCallbackUtil.onFail(callback, GSConstants.ROLE_NOT_GUEST, "grantGuestToHost failure!  role not Anchor", "grantGuestToHost");
        }

    }
}
