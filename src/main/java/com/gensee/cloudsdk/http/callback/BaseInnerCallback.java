/*
 * Generic callback that delivers a result of type T through onRet and failures through onFail.
 */
package com.gensee.cloudsdk.http.callback;

public interface BaseInnerCallback<T> extends BaseFailCallback {
    void onRet(T t);
}
