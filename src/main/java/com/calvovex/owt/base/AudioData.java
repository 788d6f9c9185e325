/*
 * Mutable holder for one audio buffer, its timestamp and its valid length.
 */
package com.calvovex.owt.base;

public class AudioData {

    public long mTimestamp = 0;
    public byte[] mData = null;
    public int mLength = 0;
}
