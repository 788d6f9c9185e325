/*
 * Turns raw string replies from a server whose JSON carries an integer "status" (0 means success)
 * and a "message" into typed results for a BasicCallback. parseCVACResult reads status first. It
 * runs full Gson deserialization into BaseCCResponse<T> only when status is 0, and otherwise
 * builds a response holding just status and message. The static factories wrap a BasicCallback in
 * an anonymous subclass whose onSuccess parses the body, passes it through isNoErr, then hands
 * either true or the data field to onOk. Failures reach the caller through the inherited
 * onFailRet.
 */
package com.gensee.cloudsdk.http;

import android.text.TextUtils;

import com.gensee.cloudsdk.http.bean.BaseCCResponse;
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
 * CVAC 请求返回
 */
public abstract class AbsCVACHttpCallback<R> extends AbsHttpCallback<R> {
    private static final String TAG = "AbsCVACHttpCallback";

    public AbsCVACHttpCallback(BasicCallback<R> callback) {
        super(callback);
    }


    /**
     * @return true 没有错误
     */
    <V> boolean isNoErr(BaseCCResponse<V> ccResponse, HttpReqInfo reqInfo) {
        // A null response becomes EXCEPTION_ERROR. A non-zero status is passed on as the error
        // code with the server's message, so the caller sees the server's own code.
        if (ccResponse == null) {
            onFailRet(GSConstants.EXCEPTION_ERROR, "error in sdk", reqInfo);
            return false;
        }

        if (ccResponse.getStatus() != 0) {
            onFailRet(ccResponse.getStatus(), ccResponse.getMessage(), reqInfo);
            return false;
        }
        return true;
    }


    public static <T> BaseCCResponse<T> parseCVACResult(String result, Class<T> rspCls) {
        return parseCVACResult(result, new Class[]{rspCls});
    }

    /**
     * rspCls supplies the type arguments for BaseCCResponse. For example, {String.class} makes
     * Gson read the reply as BaseCCResponse<String>, so data is filled as a String.
     */
    protected static <T> BaseCCResponse<T> parseCVACResult(String result, Type[] rspCls) {
        // An empty body is logged and yields an empty response object rather than null.
        if (TextUtils.isEmpty(result)) {
            GSLog.e(TAG, "parseCCResult fail! result is empty!");
            return new BaseCCResponse<>();
        }

        JsonObject body = GSONUtil.fromJson(result);
        int status = GSONUtil.getInt(body, "status");

        if (status == 0) {
            // Combines BaseCCResponse with rspCls into one Type so that Gson can fill the generic
            // data field with the requested class.
            ParameterizedTypeImpl type = new ParameterizedTypeImpl(BaseCCResponse.class, rspCls);
            BaseCCResponse<T> ret = new Gson().fromJson(body, type);
            return ret;
        } else {
            // For a failing status, the payload is never deserialized, so a data shape that does
            // not match T cannot break error reporting.
            BaseCCResponse<T> response = new BaseCCResponse<>();
            response.setStatus(status);
            String msg = GSONUtil.getString(body, "message");
            response.setMessage(msg);
            return response;
        }
    }


    public static IHttpCallback<String> stringCallback(BasicCallback<String> callback) {
        return objCallback(callback, String.class);
    }

    /**
     * Parses data as a JsonElement so any data shape is accepted, and reports only true on
     * success; every failure goes through onFail instead of a false result.
     */
    public static IHttpCallback<String> booleanCallback(final BasicCallback<Boolean> callback) {

        return new AbsCVACHttpCallback<Boolean>(callback) {
            @Override
            public void onSuccess(String result, HttpReqInfo reqInfo) {
                GSLog.d(TAG, "booleanCallback onSuccess " + result + " callback " + callback);
                BaseCCResponse<JsonElement> response = parseCVACResult(result, JsonElement.class);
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

    /**
     * The Type overload accepts generic types such as a List of entities, which a Class argument
     * cannot express.
     */
    public static <T> IHttpCallback<String> objCallback(final BasicCallback<T> callback, Type cls) {
        Type[] sub = new Type[]{cls};
        return objCallback(callback, sub);
    }

    /**
     * Both public overloads end here; sub is captured by the anonymous callback and used to parse
     * each reply.
     */
    private static <T> IHttpCallback<String> objCallback(final BasicCallback<T> callback, final Type[] sub) {

        return new AbsCVACHttpCallback<T>(callback) {
            @Override
            public void onSuccess(String result, HttpReqInfo reqInfo) {
                BaseCCResponse<T> response = parseCVACResult(result, sub);
                if (isNoErr(response, reqInfo)) {
                    onOk(response.getData());
                }
            }
        };
    }

}
