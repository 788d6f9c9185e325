/*
 * Base for the feature modules of a live session. Each module keeps the shared ILiveDelegate and
 * registers itself with it when built. It sends chat-room command messages through the delegate's
 * RTM client, tagged with the room ID from the login data. Subclasses override the empty login and
 * release hooks.
 */
package com.gensee.cloudsdk.core;

import com.gensee.cloudsdk.http.bean.login.LoginResponseData;
import com.gensee.cloudsdk.http.callback.BaseFailCallback;
import com.gensee.cloudsdk.util.GSCallbackUtil;
import com.gensee.cloudsdk.util.GSLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseModule {
    /**
     * Uses the runtime class name, so subclasses log under their own name.
     */
    private String TAG = getClass().getSimpleName();

    protected ILiveDelegate delegate;

    public BaseModule(ILiveDelegate delegate) {
        this.delegate = delegate;
        // Registration runs before any subclass constructor body, so subclass fields are still
        // unset when addModule receives this object.
        delegate.addModule(this);
    }

    protected void failReq(int code, String message, BaseFailCallback baseCallback,  String requestId) {
        GSCallbackUtil.onFail(baseCallback, code, message, requestId);
    }

    protected void sendCmdMsg(int cmd, String json) {
        HashMap<String, String> head = new HashMap<>();
        // The room ID comes from the delegate's login data, so this must run only after that data
        // exists.
        head.put("room_id", delegate.getData().getChatRoomId());

        delegate.getRtmClient().sendCommonMessageToChatRoom(cmd, json, head);
        GSLog.d(TAG, "sendCmdMsg cmd" + cmd + " json " + json + " head " + head);
    }

    protected void roomCtrl(String ctrl, int account) {
        try {
            JSONObject jsonObject = new JSONObject();
            // For ctrl "x" and account 3 the message body becomes {"attr":{"x":3}}.
            jsonObject.put(ctrl, account);

            JSONObject jsonBase = new JSONObject();
            jsonBase.put("attr", jsonObject);

            // 1617: room control command
            sendCmdMsg(1617, jsonBase.toString());
        } catch (JSONException e) {
            // On a JSON error nothing is sent; the exception is only printed.
            e.printStackTrace();
        }
    }

    public void ccLoginOk(String ccloginRes) {

    }

    public boolean checkRoleNotAudienceCallback(BaseFailCallback baseCallback, String requestId) {
        return GSCallbackUtil.checkRoleNotAudience(delegate.isSelfAudience(), baseCallback, requestId);
    }

    public boolean checkMainControllCallback(BaseFailCallback baseCallback, String requestId) {
        return GSCallbackUtil.checkMainControll(delegate.isSelfMainControll(), baseCallback, requestId);
    }

    public void ccpLoginOk(LoginResponseData responseData) {

    }

    public void release() {

    }
}
