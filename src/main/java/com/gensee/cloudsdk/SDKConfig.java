/*
 * Holds SDK-wide static switches and constants, and reports the SDK version.
 */
package com.gensee.cloudsdk;

public class SDKConfig {
    /**
     * 是否为测试版
     */
    public static Boolean isTest = false;

    /**
     * 讲师版app_id
     */
    public static final String YB_APP_ID = "cloud_webcast";

    /**
     * 是否自定义文档工具栏（讲师版）
     */
    public static Boolean isCustomDocToolBar = false;

    public static String getVersion() {
        String sdkVersion = "1.0.1";
        return sdkVersion;
    }

    /**
     * Wraps the value from getVersion in a fixed multi-line text banner that starts and ends with
     * a newline.
     */
    public static String getSDKVersionInfo() {
        String SDKInfo = "\n|*****************************|\n" + "|*------ CloudLiveSDK  ------*|"
                + "\n|*-----  Version   " + getVersion() + "   ----*|"
                + "\n|*- build  2022-12-01 17:00 -*|"
                + "\n|*--anchor  guest Assistant--*|\n|*****************************|\n";
        return SDKInfo;
    }
}
