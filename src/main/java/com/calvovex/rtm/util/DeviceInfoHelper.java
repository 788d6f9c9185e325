/*
 * Reads device, SIM and network facts from Android system services, Build fields and
 * /proc/cpuinfo, and returns them as strings. Instance methods use the Context given to the
 * constructor; static methods need none. Operator codes come from the numeric operator string,
 * split after its first three characters into country code and network code.
 */
package com.calvovex.rtm.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Locale;

public class DeviceInfoHelper {
    private Context context;
    /**
     * Set only when the constructor gets a non-null context; getMSISDN reads it.
     */
    private TelephonyManager telephony = null;

    public DeviceInfoHelper(Context context) {
        this.context = context;
        if (context != null) {
            telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
    }

    /**
     * 获取网络运营商的MCC（前三位）
     */
    public String getMCC() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Example: operator "46001" gives "460". A null string or one shorter than three
        // characters gives null.
        String operator = telephonyManager.getNetworkOperator();
        if (operator != null && operator.length() >= 3) {
            return operator.substring(0, 3);
        }
        return null;

    }

    /**
     * 获取网络运营商的MNC（第三位之后）
     */
    public String getMNC() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager.getNetworkOperator();
        // Same split as getMCC but keeps the rest: "46001" gives "01", and exactly three
        // characters give an empty string.
        if (operator != null && operator.length() >= 3) {
            return operator.substring(3);
        }
        return null;
    }

    /**
     * 获取SIM卡运营商的MCC（前三位）
     */
    public String getHomeMCC() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Reads the SIM's operator, not the current network's, so the result can differ from
        // getMCC while roaming.
        String operator = telephonyManager.getSimOperator();
        if (operator != null && operator.length() >= 3) {
            return operator.substring(0, 3);
        }
        return null;
    }

    /**
     * 获取SIM卡运营商的MNC（第三位之后）
     */
    public String getHomeMNC() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager.getSimOperator();
        if (operator != null && operator.length() >= 3) {
            return operator.substring(3);
        }
        return null;
    }

    /**
     * Fallback order is Build.SERIAL unless it is empty or "unknown", then the secure ANDROID_ID
     * when a context exists and the id is non-empty, and otherwise the literal "android". Every
     * branch assigns a non-null value.
     */
    public String getHardwareIdentifier() {

        String HSID;

        if (!TextUtils.isEmpty(Build.SERIAL) && !"unknown".equals(Build.SERIAL)) {
            HSID = Build.SERIAL;
        } else {
            if (context != null) {
                String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (!TextUtils.isEmpty(id)) {
                    HSID = id;
                } else {
                    HSID = "android";
                }
            } else {
                HSID = "android";
            }
        }
        return HSID;
    }

    public String getUniqueIdentifier() {
        String deviceUniqueIdentifier = null;

        deviceUniqueIdentifier = getHardwareIdentifier();

        if (deviceUniqueIdentifier != null && "unknown".equals(deviceUniqueIdentifier)) {

        }
        // getHardwareIdentifier never returns null, so trim always has a string to work on.
        return deviceUniqueIdentifier.trim();
    }

    public float getCPUClock() {
        return 0;
    }

    public float getRamSize() {
        return 0;
    }

    public String getMSISDN() {
        return telephony.getSubscriberId();
    }

    /**
     * Display.getSize is called by reflection to fill the point. If lookup or invocation fails,
     * the older getWidth and getHeight are used instead. Example: a 1080 by 1920 display gives
     * "1080x1920".
     */
    public String getScreenResolution() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        try {
            Method method = Display.class.getMethod("getSize", Class.forName("android.graphics.Point"));
            method.invoke(display, size);
        } catch (Exception e) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size.x + "x" + size.y;
    }


    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getOSIdentifier() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * Returns the text after the first colon on the first line containing "Hardware", leading
     * space included, so "Hardware\t: abc" gives " abc". Gives null when there is no such line or
     * reading fails.
     */
    public static String getCpuName() {
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader localBufferedReader = new BufferedReader(fr);
            String text;
            while ((text = localBufferedReader.readLine()) != null) {
                if (text.contains("Hardware")) {
                    String[] array = text.split(":");
                    String cpuName = array[1];
                    return cpuName;
                }
            }
            localBufferedReader.close();
        } catch (IOException e) {
        }
        return null;
    }

    public static String getPlatformIdentifier() {
        return "android";
    }
}
