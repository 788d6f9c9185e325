/*
 * Shared failure reporting: every failure goes to the live log at warn level before the caller's
 * callback is told, and the two check helpers turn a boolean into a report plus a return value.
 */
package com.gensee.cloudsdk.util;

import com.gensee.cloudsdk.http.callback.BaseFailCallback;
import com.gensee.cloudsdk.livelog.LiveLogDes;
import com.gensee.cloudsdk.livelog.LiveLogManager;

public class GSCallbackUtil {
    /**
     * The log entry reads "[name] des"; a null name gives "[] des". A null callback still produces
     * the log upload.
     */
    public static void onFail(BaseFailCallback callback, int code, String des, String name) {
        if (name == null) {
            name = "";
        }
        LiveLogManager.getInstance().liveLogUpload(LiveLogDes.liveLogDesLevelWarn(code, "[" + name + "] " + des));

        if (callback != null) {
            callback.onFail(code, des);
        }
    }

    /**
     * Returns false after reporting, so a caller can write "if (!check...) return;".
     */
    public static boolean checkMainControll(boolean isMainControll, BaseFailCallback callback, String name) {
        if (!isMainControll) {
            onFail(callback, GSConstants.NO_MAINCONTROLLER, "没有主控权", name);
            return false;
        }
        return true;
    }

    /**
     * The argument is true when the user is audience; that case is reported with
     * ROLE_NOT_ANCHORASSISTANTGUEST and returns false.
     */
    public static boolean checkRoleNotAudience(boolean isAudience, BaseFailCallback callback, String name) {
        if (isAudience) {
            onFail(callback, GSConstants.ROLE_NOT_ANCHORASSISTANTGUEST, "不是主播、助手或嘉宾角色", name);
            return false;
        }
        return true;
    }
}
