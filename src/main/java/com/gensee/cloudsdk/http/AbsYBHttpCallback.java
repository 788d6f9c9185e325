/*
 * Adapts replies from the cloud live platform, whose JSON carries an integer "code" (200 means
 * success) and a "msg", into typed results for a BasicCallback. parseYunBoResult checks code first
 * and deserializes into BaseResponse<T> only when it is 200. Otherwise it keeps just code and msg.
 * The factories wrap a callback so that each reply is parsed, checked by isNoErr and then
 * delivered through onOk or the inherited failure path.
 */
package com.gensee.cloudsdk.http;

import android.text.TextUtils;

import com.gensee.cloudsdk.http.bean.BaseResponse;
import com.gensee.cloudsdk.http.bean.ParameterizedTypeImpl;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.util.GSConstants;
import com.gensee.cloudsdk.util.GSLog;
import com.gensee.cloudsdk.util.GSONUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * 云直播平台 请求返回
 */
public abstract class AbsYBHttpCallback<R> extends AbsHttpCallback<R> {
    private static final String TAG = "AbsYBHttpCallback";

    public AbsYBHttpCallback(BasicCallback<R> callback) {
        super(callback);
    }


    <V> boolean isNoErr(BaseResponse<V> ccResponse, HttpReqInfo reqInfo) {
        // A null response becomes EXCEPTION_ERROR. Any code other than 200 is passed on as the
        // error code with the server's msg.
        if (ccResponse == null) {
            onFailRet(GSConstants.EXCEPTION_ERROR, "error in sdk", reqInfo);
            return false;
        }

        if (ccResponse.getCode() != 200) {
            onFailRet(ccResponse.getCode(), ccResponse.getMsg(), reqInfo);
            return false;
        }
        return true;
    }


    /**
     * Accepts any data shape by parsing it as a JsonElement, and reports true when code is 200; it
     * never reports false.
     */
    public static IHttpCallback<String> ccpCallbackForBoolean(final BasicCallback<Boolean> callback) {

        return new AbsYBHttpCallback<Boolean>(callback) {
            @Override
            public void onSuccess(String result, HttpReqInfo reqInfo) {
                BaseResponse<JsonElement> response = parseYunBoResult(result, JsonElement.class);
                if (isNoErr(response, reqInfo)) {
                    onOk(true);
                }
            }
        };
    }

    public static <T> IHttpCallback<String> objCallback(final BasicCallback<T> callback, Class<T> cls) {
        Class[] sub = new Class[]{cls};
        return objCallback(callback, sub);
    }

    public static <T> IHttpCallback<String> objCallback(final BasicCallback<T> callback, Type cls) {
        Type[] sub = new Type[]{cls};
        return objCallback(callback, sub);
    }

    /**
     * Both public objCallback overloads wrap their type into sub, which parses every reply so that
     * onOk receives the data field as T.
     */
    private static <T> IHttpCallback<String> objCallback(final BasicCallback<T> callback, final Type[] sub) {

        return new AbsYBHttpCallback<T>(callback) {
            @Override
            public void onSuccess(String result, HttpReqInfo reqInfo) {
                BaseResponse<T> response = parseYunBoResult(result, sub);
                if (isNoErr(response, reqInfo)) {
                    onOk(response.getData());
                }
            }
        };
    }


    public static <T> BaseResponse<T> parseYunBoResult(String result , Class<T> rspCls) {
        return parseYunBoResult(result, new Class[]{rspCls});
    }

    /**
     * For example, rspCls {String.class} with code 200 deserializes to BaseResponse<String>. With
     * code 404 only the code and msg are set and data stays unread. An empty body is logged and
     * yields an empty response object.
     */
    public static <T> BaseResponse<T> parseYunBoResult(String result, Type[] rspCls) {
        if (TextUtils.isEmpty(result)) {
            GSLog.e(TAG, "parseYunBoResult fail! result is empty!" );
            return new BaseResponse<>();
        }

        JsonObject body = GSONUtil.fromJson(result);
        int code = GSONUtil.getInt(body, "code");

        if (code == 200) {
            ParameterizedTypeImpl type = new ParameterizedTypeImpl(BaseResponse.class, rspCls);
            BaseResponse<T> ret = new Gson().fromJson(body, type);
            return ret;
        } else {
            BaseResponse<T> response = new BaseResponse<>();
            response.setCode(code);
            String msg = GSONUtil.getString(body, "msg");
            response.setMsg(msg);
            return response;
        }
    }


}
