/*
 * Failure contract inherited by the other callbacks shown: an int code plus a message.
 */
package com.gensee.cloudsdk.http.callback;

public interface BaseFailCallback {
    void onFail(int code, String msg);
}
