/*
 * Implements the layout API by guarding each request with checkMainControllCallback and then
 * forwarding it to a per-instance CVAPIHttpManager. The special guest list is the exception and
 * goes to the delegate's HTTP API instead. The login hooks and setCVApiServer configure that same
 * manager instance, which every other layout call goes through.
 */
package com.gensee.cloudsdk.layout;

import com.gensee.cloudsdk.core.BaseModule;
import com.gensee.cloudsdk.core.GSLiveEvent;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.entity.GSUserInfo;
import com.gensee.cloudsdk.entity.layout.GSLayoutCheckData;
import com.gensee.cloudsdk.entity.layout.GSLayoutInfo;
import com.gensee.cloudsdk.http.CVAPIHttpManager;
import com.gensee.cloudsdk.http.bean.login.LoginResponseData;
import com.gensee.cloudsdk.http.callback.BasicCallback;

import java.util.List;

public class GSLayoutImpl extends BaseModule implements IGSLayoutAPI {

    /**
     * Created with the module and never replaced, so a token, sid or server set on it stays for
     * every later call on this instance.
     */
    private final CVAPIHttpManager cvApiManager = new CVAPIHttpManager();

    public GSLayoutImpl(ILiveDelegate delegate) {
        super(delegate);
    }

    @Override
    public void getVideoLayoutList(BasicCallback<List<GSLayoutInfo>> callback) {
        // When the check fails the method returns at once and no request is made.
        if (!checkMainControllCallback(callback, "getVideoLayoutList")) {
            return;
        }
        // Passes 0 where getShareLayoutList passes 1 to the same call; that flag alone separates
        // the two lists, both scoped by meeting id.
        cvApiManager.getNotShareLayoutList(delegate.getMeetingId(), 0, callback);
    }

    @Override
    public void getShareLayoutList(BasicCallback<List<GSLayoutInfo>> callback) {
        if (!checkMainControllCallback(callback, "getShareLayoutList")) {
            return;
        }
        cvApiManager.getNotShareLayoutList(delegate.getMeetingId(), 1, callback);
    }

    @Override
    public void getParticipantsListLayout(GSLiveEvent.GSLayoutType type, final BasicCallback<List<GSUserInfo>> callback) {
        if (!checkMainControllCallback(callback, "getParticipantsListLayout")) {
            return;
        }
        cvApiManager.getParticipantsListLayout(type, callback);
    }

    @Override
    public void getSpecialGuestList(final BasicCallback<List<GSUserInfo>> callback) {
        if (!checkMainControllCallback(callback, "getSpecialGuestList")) {
            return;
        }
        // Unlike the other requests, this one goes through the delegate's HTTP API and is keyed by
        // webcast id rather than meeting id.
        delegate.getHttpApi().getSpecialGuestList(delegate.getWebcastId(), callback);
    }

    @Override
    public void layoutCheck(GSLayoutCheckData data, BasicCallback<String> callback) {
        if (!checkMainControllCallback(callback, "layoutCheck")) {
            return;
        }

        // Overwrites any live id already on the caller's object with the current webcast id; data
        // must be non-null or this throws.
        data.setLiveId(delegate.getWebcastId());
        cvApiManager.layoutCheck(data, callback);
    }

    @Override
    public void ccpLoginOk(LoginResponseData data) {
        // ccpLoginOk and ccLoginOk are the only places here that put credentials on cvApiManager:
        // this one sets the auth check token, the next one the sid.
        cvApiManager.setToken(data.getAuthCheckToken());
    }

    @Override
    public void ccLoginOk(String sid) {
        cvApiManager.setSid(sid);
    }

    /**
     * 设置SDK直播洋流服务地址
     */
    public void setCVApiServer(String cvApiServer) {
        cvApiManager.setCVApiServer(cvApiServer);
    }
}
