/*
 * Process-wide wrapper around one private SharedPreferences file named GSSPUtil that stores
 * strings and ints.
 */
package com.gensee.cloudsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class GSSPUtil {
    private static final String spName = "GSSPUtil";
    private SharedPreferences sp;
    private static GSSPUtil spUtil;

    private GSSPUtil(Context ctx, String name, int mode) {
        sp = ctx.getSharedPreferences(name, mode);
    }

    /**
     * Returns null until init has been called.
     */
    public static GSSPUtil getInstance() {
        return spUtil;
    }

    public static void init(Context context) {
        // Only the first call creates the instance; later contexts are ignored.
        if (spUtil == null) {
            spUtil = new GSSPUtil(context, spName, Context.MODE_PRIVATE);
        }
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key yields -1.
        return getInt(key, -1);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }
}
