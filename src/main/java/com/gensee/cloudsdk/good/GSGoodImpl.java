/*
 * Runs the live room's goods operations: listing goods, putting them on or off the shelf, and
 * pushing or cancelling a pushed good. Each method reads session state from the delegate (login
 * data holding the cid, webcast id, role and live state) and forwards the request to the
 * delegate's GSHttpManager together with the caller's callback. The three write operations must
 * first pass checkInvoke. Listing needs only a non-null cid.
 */
package com.gensee.cloudsdk.good;

import com.gensee.cloudsdk.core.BaseModule;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.http.GSHttpManager;
import com.gensee.cloudsdk.http.bean.login.LoginResponseData;
import com.gensee.cloudsdk.http.callback.BaseFailCallback;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.callback.GoodListCallback;
import com.gensee.cloudsdk.util.GSConstants;

import java.util.List;

public class GSGoodImpl extends BaseModule implements IGSGoodApi {

    public GSGoodImpl(ILiveDelegate delegate) {
        super(delegate);
    }

    @Override
    public void getGoodList(GoodListCallback callback) {
        LoginResponseData loginResponseData = delegate.getData();
        // The cid is read null-safely, so missing login data leads to the EXCEPTION_ERROR failure
        // below instead of a NullPointerException.
        String cid = loginResponseData == null ? null : loginResponseData.getCid();
        if (cid != null) {
            String roomId = delegate.getWebcastId();
            GSHttpManager httpApi = delegate.getHttpApi();
            // Anchors and assistants send true as the first argument and everyone else sends
            // false; both branches pass the same fixed 1 and 10 and the same cid and room.
            if (delegate.isSelfAnchor() || delegate.isSelfAssistant()) {
                httpApi.getGoodList(true, 1, 10, cid, roomId, callback);
            } else {
                httpApi.getGoodList(false, 1, 10, cid, roomId, callback);
            }
        } else {
            failReq(GSConstants.EXCEPTION_ERROR, "error in sdk cid is null", callback, "getGoodList");
        }
    }

    @Override
    public void goodsOnShelf(List<String> liveGoodIDs, BasicCallback<Boolean> callback) {
        if (checkInvoke(callback, "goodsOnShelf")) {
            // Shelving and unshelving share the single goodsOnShelf HTTP call and differ only in
            // the leading flag, which is true here and false in goodsOffShelf.
            delegate.getHttpApi().goodsOnShelf(true, delegate.getData().getCid(), liveGoodIDs, delegate.getWebcastId(), callback);
        }
    }

    @Override
    public void goodsOffShelf(List<String> liveGoodIDs, BasicCallback<Boolean> callback) {
        if (checkInvoke(callback, "goodsOffShelf")) {
            delegate.getHttpApi().goodsOnShelf(false, delegate.getData().getCid(), liveGoodIDs, delegate.getWebcastId(), callback);
        }
    }

    @Override
    public void pushGood(String liveGoodID, boolean isPushing, BasicCallback<Boolean> callback) {
        if (checkInvoke(callback, "pushGood")) {
            // The boolean is sent as an int: true becomes 1 and false becomes 0.
            delegate.getHttpApi().pushGood(delegate.getData().getCid(), liveGoodID, delegate.getWebcastId(), isPushing ? 1 : 0, callback);
        }
    }

    /**
     * Returns true only when the room is live and the user is an anchor or assistant. Live state
     * is checked first, so a viewer calling before the live starts gets ERROR_LIVE_STATUS rather
     * than ROLE_NOT_ANCHORASSISTANT. On false the failure has already gone to the callback and no
     * request is sent.
     */
    private boolean checkInvoke(final BaseFailCallback callback, String apiName) {
        if (!delegate.isLiving()) {
            failReq(GSConstants.ERROR_LIVE_STATUS, "\u76f4\u64ad\u5f00\u59cb\u540e\u624d\u53ef\u7528", callback, apiName);
            return false;
        }
        if (!delegate.isSelfAnchor() && !delegate.isSelfAssistant()) {
            failReq(GSConstants.ROLE_NOT_ANCHORASSISTANT, "\u4e0d\u662f\u4e3b\u64ad\u6216\u52a9\u624b\u89d2\u8272", callback, apiName);
            return false;
        }
        return true;
    }
}
