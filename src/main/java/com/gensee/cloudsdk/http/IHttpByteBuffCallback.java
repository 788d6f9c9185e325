/*
 * Declares no members of its own; it only extends BaseFailCallback.
 */
package com.gensee.cloudsdk.http;

import com.gensee.cloudsdk.http.callback.BaseFailCallback;

public interface IHttpByteBuffCallback extends BaseFailCallback {
}
