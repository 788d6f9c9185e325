/*
 * Generic base for HTTP callbacks that receive a string body and report to a typed BasicCallback.
 * Subclasses parse in onSuccess and then call onOk or onFailRet. Every failure is uploaded to the
 * live log before reaching the callback. srcStrCallback hands back the raw body unchanged, with no
 * status checking.
 */
package com.gensee.cloudsdk.http;

import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.livelog.LiveLogDes;
import com.gensee.cloudsdk.livelog.LiveLogManager;
import com.gensee.cloudsdk.util.GSConstants;

public abstract class AbsHttpCallback<R> implements IHttpCallback<String> {
    private final BasicCallback<R> callback;

    public AbsHttpCallback(BasicCallback<R> callback) {
        this.callback = callback;
    }


    @Override
    public void onFail(String errMsg, HttpReqInfo reqInfo) {
        onFailRet(GSConstants.NET_REQ_ERROR ,errMsg , reqInfo);
    }

    /**
     * The log upload happens even when callback is null, so failures are still recorded without a
     * listener.
     */
    public void onFailRet(int errCode , String errMsg , HttpReqInfo reqInfo){
        LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesByHttpRequestInfo(errCode , errMsg , reqInfo));
        if (callback != null) {
            callback.onFail(errCode, errMsg);
        }
    }

    void onOk(R data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }


    public static IHttpCallback<String> srcStrCallback(final BasicCallback<String> callback) {
        return new AbsHttpCallback<String>(callback) {

            @Override
            public void onSuccess(String data, HttpReqInfo reqInfo) {
                if (null != callback) {
                    callback.onSuccess(data);
                }
            }
        };
    }
}
