/*
 * Supplies LiveLogManager with the user and webcast fields stamped onto log entries.
 */
package com.gensee.cloudsdk.livelog;

public interface ILiveLogSDKInfo {
    public LiveLogSDKInfo liveLogSDKInfo();

}
