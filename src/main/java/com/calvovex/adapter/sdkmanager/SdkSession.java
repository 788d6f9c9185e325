/*
 * Forwards session deletion, session clearing and unread-count reset to native message-store
 * calls, each using the handle set by SetSdkObject.
 */
package com.calvovex.adapter.sdkmanager;

import com.calvovex.adapter.jnipack.JniDbMsg;
import com.calvovex.adapter.jnipack.jniclass.ItemInfo;

public class SdkSession {
    private long lpSdk;

    public void SetSdkObject(long lpSdk){
        this.lpSdk = lpSdk;
    }

    public boolean DeleteSession(ItemInfo iiTarget)
    {
        return JniDbMsg.JniDeleteSession(lpSdk, iiTarget);
    }

    /**
     * Only the handle reaches the native call; itemInfo is not passed on.
     */
    public boolean ClearSession(ItemInfo itemInfo)
    {
        return JniDbMsg.JniClearSession(lpSdk);
    }

    public boolean ClearUnReadNumber(ItemInfo itemInfo)
    {
        return JniDbMsg.JniClearUnReadNumber(lpSdk, itemInfo);
    }

}
