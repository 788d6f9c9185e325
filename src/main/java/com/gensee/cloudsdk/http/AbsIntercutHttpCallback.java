/*
 * Treats an insert-play reply as successful only when its string field "results" equals "success".
 * Any other value becomes the fixed code -1 with the message "failure".
 */
package com.gensee.cloudsdk.http;

import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.util.GSConstants;
import com.gensee.cloudsdk.util.GSONUtil;
import com.google.gson.JsonObject;

/**
 * 插播请求返回，results 为 success 时表示成功
 */
public abstract class AbsIntercutHttpCallback extends AbsCVAPIHttpCallback {

    public AbsIntercutHttpCallback(BasicCallback callback) {
        super(callback);
    }

    @Override
    public boolean isNoErr(JsonObject jsonObject, HttpReqInfo reqInfo) {
        if (jsonObject == null) {
            onFailRet(GSConstants.EXCEPTION_ERROR, "error in sdk", reqInfo);
            return false;
        }

        String status = GSONUtil.getString(jsonObject, "results");

        // Calling equals on the literal means a null value fails the check instead of throwing.
        if (!"success".equals(status)) {
            onFailRet(-1, "failure", reqInfo);
            return false;
        }
        return true;
    }
}
