/*
 * Native avatar calls, each taking the native handle first: read a cached avatar or download one
 * for an item, both returning a DownFileResult, and upload a local file by path.
 */
package com.calvovex.adapter.jnipack;

import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.jnipack.jniclass.smallfile.DownFileResult;

public class JniAvatar {

    public static native DownFileResult JniGetCacheAvatar(long handle, ItemInfo item);


    public static native DownFileResult JniDownAvatar(long handle, ItemInfo item);



    public static native boolean JniUpAvatar(long handle, String filePath);
}
