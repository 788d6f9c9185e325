/*
 * Base for callbacks of requests whose JSON replies hold an integer "status", with 0 meaning
 * success, and a "message". Subclasses parse the body in onSuccess, call isNoErr and deliver
 * success themselves, since the stored callback is untyped. A transport failure maps to
 * NET_REQ_ERROR. Every failure is uploaded to the live log before the optional callback's onFail
 * runs.
 */
package com.gensee.cloudsdk.http;

import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.livelog.LiveLogDes;
import com.gensee.cloudsdk.livelog.LiveLogManager;
import com.gensee.cloudsdk.util.GSConstants;
import com.gensee.cloudsdk.util.GSONUtil;
import com.google.gson.JsonObject;

public abstract class AbsCVAPIHttpCallback implements IHttpCallback<String> {
    private static final int CVAPI_SUCCESS_CODE = 0;
    private final BasicCallback callback;

    public AbsCVAPIHttpCallback(BasicCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFail(String errMsg, HttpReqInfo reqInfo) {
        onFailRet(GSConstants.NET_REQ_ERROR , errMsg , reqInfo);
    }

    public void onFailRet(int errCode , String errMsg , HttpReqInfo reqInfo ){
        LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesByHttpRequestInfo(errCode , errMsg , reqInfo));
        if(callback != null){
            callback.onFail(errCode , errMsg);
        }
    }

    public boolean isNoErr(JsonObject jsonObject, HttpReqInfo reqInfo) {
        if (jsonObject == null) {
            onFailRet(GSConstants.EXCEPTION_ERROR, "error in sdk", reqInfo);
            return false;
        }

        // A non-zero status is passed on as the error code with the server's "message".
        int status  = GSONUtil.getInt(jsonObject , "status");

        if (status != CVAPI_SUCCESS_CODE) {
            onFailRet(status, GSONUtil.getString(jsonObject , "message"), reqInfo);
            return false;
        }
        return true;
    }
}
