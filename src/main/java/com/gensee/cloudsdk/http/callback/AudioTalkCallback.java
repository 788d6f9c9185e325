/*
 * Marks audio-talk failures and adds nothing beyond the inherited onFail(code, msg).
 */
package com.gensee.cloudsdk.http.callback;

public interface AudioTalkCallback extends BaseFailCallback {
}
