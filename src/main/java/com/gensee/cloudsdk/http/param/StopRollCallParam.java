/*
 * Request holder for ending a check-in, identified by its id, webcast and project, plus the new
 * state.
 */
package com.gensee.cloudsdk.http.param;

public class StopRollCallParam {

    public long id;
    /**
     * 云转播互动直播ID
     */
    public long webcastId;
    /**
     * 云转播项目长ID
     */
    public long confId;
    /**
     * 状态
     */
    public int state;
}
