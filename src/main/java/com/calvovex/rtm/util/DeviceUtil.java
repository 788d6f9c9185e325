/*
 * Static helpers for device and app identity: a phone-number format check, a device id with
 * fallback, locale and SIM country, channel metadata, build identifiers, and the app version split
 * into parts. Every version lookup goes through getAppVersion, which reads the package info of the
 * context's own package. initCpuName fills the shared CPU_NAME field on a background thread, so
 * the field stays empty until that task finishes.
 */
package com.calvovex.rtm.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.calvovex.rtm.base.LogUtil;
import com.calvovex.rtm.base.thread.ThreadExecutorFactory;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceUtil {
    /**
     * Empty until the task started by initCpuName completes; becomes null if the name cannot be
     * read.
     */
    public static String CPU_NAME = "";

    private static final String TAG = "DeviceUtil";

    public static boolean isMobileNO(String mobiles) {
        // Empty or null input gives false. A leading "86" or "+86" is stripped, then the rest must
        // match an allowed prefix followed by eight digits. Example: "8613812345678" becomes
        // "13812345678", which matches 13[0-9].
        if ("".equals(mobiles) || mobiles == null) {
            return false;
        }
        if (mobiles.startsWith("86")) {
            mobiles = mobiles.substring(2);
        } else if (mobiles.startsWith("+86")) {
            mobiles = mobiles.substring(3);
        }
        Pattern p = Pattern.compile("^((13[0-9])|(147)|(15[^4,\\D])|(18[0,2-3,5-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 获取设备id
     */
    public static String getDeviceID(Context context) {
        // Starts empty so that the finally block falls back to the hardware identifier both when
        // getDeviceId throws and when it returns null or empty.
        String DeviceID = "";

        try {
            DeviceID = ((TelephonyManager) context.getSystemService(Context
                    .TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            LogUtil.d(TAG, "getDeviceID  exception " + e.getMessage());
        } finally {
            if (TextUtils.isEmpty(DeviceID)) {
                DeviceInfoHelper infoHelper = new DeviceInfoHelper(context);
                DeviceID = infoHelper.getHardwareIdentifier();
            }
        }
        LogUtil.d(TAG, "DeviceID = " + DeviceID);
        return DeviceID;
    }


    /**
     * SIM卡国家代码
     */
    public static String getSimCountryIso(Context context) {
        return ((TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE)).getSimCountryIso();
    }

    /**
     * 获取当前系统区域的国家代码。
     *
     * @return 返回当前国家代码。例如：当前设置的是“中文-中国”，则返回“CN”
     */
    public static String getPhoneLanguage(Context context) {
        // Uses the JVM default locale; the context argument is not read.
        Locale locale = Locale.getDefault();
        return locale.getCountry();
    }

    /**
     * 读取 UMENG_CHANNEL 渠道名称
     */
    public static String getProvider(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // String.valueOf turns a missing UMENG_CHANNEL key into the text "null". An unknown
            // package name gives an empty string.
            return String.valueOf(appInfo.metaData.get("UMENG_CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getHardwareIndentifier() {
        return android.os.Build.MODEL + ":" +
                android.os.Build.DEVICE + ":" +
                android.os.Build.PRODUCT + ":" +
                android.os.Build.BOARD;
    }

    public static String getOSIdentifier() {
        return "Android" + "|" + android.os.Build.VERSION.SDK_INT;
    }

    public static int getVersionMajor(Context context) {

        String version = getAppVersion(context);
        String[] array = version.split("\\.");
        // Only a three-part versionName is used: "2.4.1" gives major 2, and the minor and patch
        // methods give 4 and 1. Any other shape, such as "2.4", gives -1.
        if (array != null && array.length == 3) {
            return Integer.valueOf(array[0]);
        }
        return -1;
    }


    public static int getVersionMinor(Context context) {

        String version = getAppVersion(context);
        String[] array = version.split("\\.");
        if (array != null && array.length == 3) {
            return Integer.valueOf(array[1]);
        }
        return -1;
    }

    public static int getVersionPatch(Context context) {

        String version = getAppVersion(context);
        String[] array = version.split("\\.");
        if (array != null && array.length == 3) {
            return Integer.valueOf(array[2]);
        }
        return -1;
    }

    public static String getAppVersion(Context context) {

        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // versionName of the context's own package, as declared for the installed app.
        String version = packInfo.versionName;
        LogUtil.d(TAG, "app version " + version);
        return version;
    }

    /**
     * 获取应用程序的 android:versionCode
     */
    public static int getAppVersionCode(Context context) {

        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Integer versionCode from the same package lookup that getAppVersion uses.
        return packInfo.versionCode;
    }

    public static void initCpuName() {
        // Reading /proc/cpuinfo is file I/O, so it runs on the cached executor's background
        // thread; CPU_NAME is not yet set when this method returns.
        ThreadExecutorFactory.getCacheExecutor().runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                CPU_NAME = DeviceInfoHelper.getCpuName();
            }
        });
    }
}
