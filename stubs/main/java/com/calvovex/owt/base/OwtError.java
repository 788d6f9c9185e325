// Stand-in for the Open WebRTC Toolkit's OwtError: the code and message of a failed action.
package com.calvovex.owt.base;

public class OwtError {
    public final int errorCode;
    public final String errorMessage;

    public OwtError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
