/*
 * Listener contract with a no-argument change notice and a failure notice that carries a message
 * string.
 */
package com.gensee.cloudsdk.pushstream;

public interface GSPushStreamEvent {

    void onPushStreamChange();

    void onPushStreamFailure(String msg);
}
