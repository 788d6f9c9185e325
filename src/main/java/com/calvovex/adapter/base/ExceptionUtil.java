package com.calvovex.adapter.base;

public final class ExceptionUtil {
    /**
     * Codes meant for Exception.errnum. 0 is what errnum holds when only text is given.
     */
    public static final int INVALID_PARAM = 0x01;        ///参数非法
    public static final int JNI_OBJ_NULL = 0x02;    // jni 中 返回 NULL 对象，构造对象失败
    public static final int SOCKET_CLOSED = 0x03;    // socket 对象已经被关闭
    public static final int IO_READ = 0x04;    // read 失败
    public static final int IO_SEND = 0x05;    // send 失败
}
