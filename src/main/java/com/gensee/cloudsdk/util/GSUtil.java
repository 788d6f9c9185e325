/*
 * Static helpers that read the app's label and version name from the PackageManager and convert dp
 * to pixels using the display density.
 */
package com.gensee.cloudsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App information and unit conversion.
 */
public class GSUtil {

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * The app's version name, or "" when the package is not found.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName may be null, so it maps to "" like the not-found case.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            GSLog.e("GSUtil", e);
            return "";
        }
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
