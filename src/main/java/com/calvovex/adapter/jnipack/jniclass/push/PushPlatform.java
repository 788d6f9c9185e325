/*
 * Plain holder pairing a push platform type code with its token string.
 */
package com.calvovex.adapter.jnipack.jniclass.push;

public class PushPlatform {
    public int mType;
    public String mToken;
}
