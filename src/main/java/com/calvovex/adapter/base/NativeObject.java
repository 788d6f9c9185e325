/*
 * Base for types holding a native handle; INVALID_OBJECT, -1, means none is attached.
 */
package com.calvovex.adapter.base;

public class NativeObject {
    public static long INVALID_OBJECT = -1;
    protected long   obj = INVALID_OBJECT;  //c++对象指针必须为64位，long为64位
}
