// Stand-in for the Open WebRTC Toolkit's Const: the SDK type this client reports when it joins.
package com.calvovex.owt.base;

public final class Const {
    private static volatile String sdkType = "";

    public static void setSDKType(String type) {
        sdkType = type == null ? "" : type;
    }

    public static String getSDKType() {
        return sdkType;
    }
}
