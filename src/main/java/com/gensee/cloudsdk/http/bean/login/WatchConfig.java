/*
 * Plain value holder reached through LoginResponseData's watchConfig field: every private field
 * has one getter and one setter that read or store it unchanged, with no checks or derived values.
 * Until set, int fields read 0, boolean flags read false and the five String fields read null.
 */
package com.gensee.cloudsdk.http.bean.login;

/**
 * 看回放直播首页配置
 */
public class WatchConfig {
    private String weixinShareConver;
    private String weixinShareTitle;
    private String weixinShareDesc;
    /**
     * The two share type codes and audienceShowMain are plain ints; any value is stored, and none
     * is checked against the share strings above.
     */
    private int weixinShareConverType;
    private int weixinShareTitleType;
    private int audienceShowMain;
    //是否进入退出提醒
    private boolean inOutNotice;
    /**
     * Boolean flags here use isX getters, unlike LoginResult; default false means off when
     * absent.
     */
    private boolean countdown;
    //移动端默认分辨率
    private int mobileDefaultResolution;
    //水印开关
    private boolean stationLogo;
    //水印位置
    private String stationLogoPosition;
    //水印图片URL
    private String stationLogoImageUrl;


    /**
     * Returns the stored share string itself, so callers must handle null when nothing was set.
     */
    public String getWeixinShareConver() {
        return weixinShareConver;
    }

    public void setWeixinShareConver(String weixinShareConver) {
        this.weixinShareConver = weixinShareConver;
    }

    public String getWeixinShareTitle() {
        return weixinShareTitle;
    }

    public void setWeixinShareTitle(String weixinShareTitle) {
        this.weixinShareTitle = weixinShareTitle;
    }

    public String getWeixinShareDesc() {
        return weixinShareDesc;
    }

    public void setWeixinShareDesc(String weixinShareDesc) {
        this.weixinShareDesc = weixinShareDesc;
    }

    public int getWeixinShareConverType() {
        return weixinShareConverType;
    }

    public void setWeixinShareConverType(int weixinShareConverType) {
        this.weixinShareConverType = weixinShareConverType;
    }

    public int getWeixinShareTitleType() {
        return weixinShareTitleType;
    }

    public void setWeixinShareTitleType(int weixinShareTitleType) {
        this.weixinShareTitleType = weixinShareTitleType;
    }

    public int getAudienceShowMain() {
        return audienceShowMain;
    }

    public void setAudienceShowMain(int audienceShowMain) {
        this.audienceShowMain = audienceShowMain;
    }

    public boolean isInOutNotice() {
        return inOutNotice;
    }

    public void setInOutNotice(boolean inOutNotice) {
        this.inOutNotice = inOutNotice;
    }

    public boolean isCountdown() {
        return countdown;
    }

    public void setCountdown(boolean countdown) {
        this.countdown = countdown;
    }

    /**
     * mobileDefaultResolution is stored as given with no range enforced here, so 0 comes back when
     * it was never set.
     */
    public int getMobileDefaultResolution() {
        return mobileDefaultResolution;
    }

    public void setMobileDefaultResolution(int mobileDefaultResolution) {
        this.mobileDefaultResolution = mobileDefaultResolution;
    }

    public boolean isStationLogo() {
        return stationLogo;
    }

    public void setStationLogo(boolean stationLogo) {
        this.stationLogo = stationLogo;
    }

    public String getStationLogoPosition() {
        return stationLogoPosition;
    }

    public void setStationLogoPosition(String stationLogoPosition) {
        this.stationLogoPosition = stationLogoPosition;
    }

    /**
     * Returns null until its setter runs; isStationLogo is a separate flag and is not checked
     * against this URL or stationLogoPosition here.
     */
    public String getStationLogoImageUrl() {
        return stationLogoImageUrl;
    }

    public void setStationLogoImageUrl(String stationLogoImageUrl) {
        this.stationLogoImageUrl = stationLogoImageUrl;
    }
}
