/*
 * Exposes push stream operations to callers by forwarding each one to the HTTP API that the
 * inherited delegate provides. Every method first passes its callback and its own name to
 * checkMainControllCallback from BaseModule. Only when that check returns true does a request go
 * out. The list query and item creation attach the delegate's webcast id. Every other call passes
 * the caller's arguments through unchanged, and the results reach the caller only through the
 * given callback.
 */
package com.gensee.cloudsdk.pushstream;

import com.gensee.cloudsdk.core.BaseModule;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.entity.pushstream.PushStreamEditInfo;
import com.gensee.cloudsdk.entity.pushstream.PushStreamSettingInfo;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.callback.PushStreamListCallback;

public class GSPushStreamImpl extends BaseModule implements IGSPushStreamAPI{

    public GSPushStreamImpl(ILiveDelegate delegate) {
        super(delegate);
    }

    @Override
    public void getPushStreamList(PushStreamListCallback callback) {
        // When the check returns false, this method sends nothing to the HTTP API. The string
        // passed in is the same as the method's own name.
        if (checkMainControllCallback(callback, "getPushStreamList")) {
            delegate.getHttpApi().getPushStreamList(delegate.getWebcastId(), callback);
        }
    }

    @Override
    public void pushStreamStart(BasicCallback<Boolean> callback) {
        if (checkMainControllCallback(callback, "pushStreamStart")) {
            // Unlike the list query, the start request carries no webcast id from this module,
            // only the callback.
            delegate.getHttpApi().pushStreamStart(callback);
        }
    }

    @Override
    public void pushStreamItemStart(String pushStreamId, BasicCallback<Boolean> callback) {
        if (checkMainControllCallback(callback, "pushStreamItemStart")) {
            // The item id is forwarded as given, with no null or empty check here. Stop and delete
            // follow the same pattern.
            delegate.getHttpApi().pushStreamItemStart(pushStreamId, callback);
        }
    }

    @Override
    public void pushStreamItemStop(String pushStreamId, BasicCallback<Boolean> callback) {
        if (checkMainControllCallback(callback, "pushStreamItemStop")) {
            delegate.getHttpApi().pushStreamItemStop(pushStreamId, callback);
        }
    }

    @Override
    public void pushStreamItemDelete(String pushStreamId, BasicCallback<Boolean> callback) {
        if (checkMainControllCallback(callback, "pushStreamItemDelete")) {
            delegate.getHttpApi().pushStreamItemDelete(pushStreamId, callback);
        }
    }

    @Override
    public void pushStreamItemCreate(PushStreamSettingInfo settingInfo, BasicCallback<Boolean> callback) {
        if (checkMainControllCallback(callback, "pushStreamItemCreate")) {
            // This overwrites any webcast id already held by the caller's settingInfo object with
            // the delegate's id. A null settingInfo throws NullPointerException here, because the
            // check only looks at the callback.
            settingInfo.setWebcastId(delegate.getWebcastId());
            delegate.getHttpApi().pushStreamItemCreate(settingInfo, callback);
        }
    }

    @Override
    public void pushStreamItemEdit(PushStreamEditInfo editInfo, BasicCallback<Boolean> callback) {
        if (checkMainControllCallback(callback, "pushStreamItemEdit")) {
            // editInfo is forwarded unchanged, and unlike create, no webcast id is stamped onto
            // it.
            delegate.getHttpApi().pushStreamItemEdit(editInfo, callback);
        }
    }
}
