/*
 * Holds one request's URL and error message, the kind of value handed to IHttpCallback; each
 * setter returns this so calls can be chained.
 */
package com.gensee.cloudsdk.http;

public class HttpReqInfo {
    /**
     * 请求url
     */
    private String requestUrl;
    /**
     * 返回错误Message
     */
    private String exceptionMsg;

    public String getRequestUrl() {
        return requestUrl;
    }

    public HttpReqInfo setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public String getExceptionMsg() {
        // A missing message reads as an empty string, never null.
        return exceptionMsg == null ? "" : exceptionMsg;
    }

    public HttpReqInfo setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
        return this;
    }
}
