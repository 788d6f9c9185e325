package com.gensee.cloudsdk.http.bean;

import com.gensee.cloudsdk.util.GSConstants;

/**
 * Envelope of the cloud platform's answers: {"code":200,"msg":"…","data":…}. Success is code 200.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    /**
     * Public and also returned by getData. It stays null when the answer has no data.
     */
    public T data;

    /**
     * Until a body fills it, code is not 200, so an empty answer never reads as success.
     */
    public BaseResponse() {
        code = GSConstants.NET_REQ_ERROR;
        // This text remains as the error message when no body overwrites msg.
        msg = "接口返回空数据";
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }
}
