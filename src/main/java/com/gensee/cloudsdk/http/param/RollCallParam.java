/*
 * Request holder for starting a check-in: its title and its duration.
 */
package com.gensee.cloudsdk.http.param;

public class RollCallParam {
    /**
     * 签到持续时间 单位为秒
     */
    public long duration;
    /**
     * 签到标题
     */
    public String title;
}
