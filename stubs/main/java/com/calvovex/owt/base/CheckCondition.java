// Stand-in for the Open WebRTC Toolkit's CheckCondition: argument checks.
package com.calvovex.owt.base;

public final class CheckCondition {
    public static void RCHECK(Object object) {
        if (object == null) {
            throw new RuntimeException("null object");
        }
    }

    public static void RCHECK(boolean condition) {
        if (!condition) {
            throw new RuntimeException("condition not met");
        }
    }

    public static void DCHECK(Object object) {
        assert object != null;
    }
}
