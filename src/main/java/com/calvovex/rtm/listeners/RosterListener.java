/*
 * Callbacks reporting the roster size and the outcome of a roster update.
 */
package com.calvovex.rtm.listeners;

public interface RosterListener {
    void onHandleRosterSize(long size);

    void onRosterUpdated(int result, String msg);
}
