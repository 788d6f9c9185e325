/*
 * Passes straight to GSUtil.dp2px, so both return the same rounded pixel count.
 */
package com.gensee.cloudsdk.util;

import android.content.Context;

/**
 * Screen unit conversion.
 */
public class GSScreenUtil {

    public static int dp2px(Context context, int dp) {
        return GSUtil.dp2px(context, dp);
    }
}
