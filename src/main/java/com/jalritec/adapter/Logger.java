/*
 * Exposes public static open and close calls that each forward to a matching private native hook.
 */
package com.jalritec.adapter;

public class Logger {

    // log
    public static void aclLogOpen() {
        LoggerHookOpen();
    }

    public static void aclLogClose() {
        LoggerHookClose();
    }

    /**
     * to call jni native
     */
    private static native void LoggerHookOpen();

    private static native void LoggerHookClose();
}
