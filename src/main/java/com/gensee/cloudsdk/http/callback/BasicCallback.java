/*
 * Generic callback that delivers a T through onSuccess, or a failure through the inherited onFail.
 */
package com.gensee.cloudsdk.http.callback;

public interface BasicCallback<T> extends BaseFailCallback {
    void onSuccess(T t);
}
