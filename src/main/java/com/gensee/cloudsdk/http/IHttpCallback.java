/*
 * Receives one request's outcome: a typed result or an error string, each with the request
 * details.
 */
package com.gensee.cloudsdk.http;

public interface IHttpCallback<T> {

    void onSuccess(T result, HttpReqInfo httpReqInfo);

    void onFail(String error, HttpReqInfo httpReqInfo);
}
