/*
 * Native QR-code calls after the native handle: query a scanned URL into a QrQueryResult, bind a
 * token, authorize with an info string, and create a code string for buddyFuid.
 */
package com.calvovex.adapter.jnipack;

import com.calvovex.adapter.jnipack.jniclass.QrQueryResult;

/**
 * 扫描二维码模块
 */

public class JniQRCode {


    public static native QrQueryResult JniQRQuery(long handle, String qrUrl);


    public static native boolean JniQRBind(long handle, String sToken);


    public static native boolean JniQRAuthorization(long handle, String sInfo);


    public static native String JniQRCreate(long handle, String buddyFuid);
}
