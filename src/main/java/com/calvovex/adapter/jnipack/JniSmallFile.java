/*
 * Native small-file transfer: JniDownFile turns a DownFile into a DownFileResult and JniUpFile
 * turns an UpSign into an UpSignResult, each after the native handle.
 */
package com.calvovex.adapter.jnipack;

import com.calvovex.adapter.jnipack.jniclass.smallfile.DownFile;
import com.calvovex.adapter.jnipack.jniclass.smallfile.DownFileResult;
import com.calvovex.adapter.jnipack.jniclass.smallfile.UpSign;
import com.calvovex.adapter.jnipack.jniclass.smallfile.UpSignResult;

public class JniSmallFile {
    //获取文件部位置，偏移
    public static native DownFileResult JniDownFile(long handle, DownFile downFile);
    //获取上传文件签名
    public static native UpSignResult JniUpFile(long handle, UpSign upSign);
}
