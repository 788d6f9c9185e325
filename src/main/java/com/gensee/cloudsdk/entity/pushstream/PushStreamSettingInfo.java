/*
 * Carries the settings for one push stream, namely platform, URL and resolution, plus the webcast
 * id it belongs to. Every field is a String stored and returned unchanged through plain accessors
 * with no checks, so any of them is null until set.
 */
package com.gensee.cloudsdk.entity.pushstream;

//推流设置
public class PushStreamSettingInfo {
    private String platform;    // 推流平台
    private String pushStreamUrl; //推流地址
    private String resolution; //推流设备分辨率
    private String webcastId;

    public String getWebcastId() {
        return webcastId;
    }

    public void setWebcastId(String webcastId) {
        this.webcastId = webcastId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPushStreamUrl() {
        return pushStreamUrl;
    }

    public void setPushStreamUrl(String pushStreamUrl) {
        this.pushStreamUrl = pushStreamUrl;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
