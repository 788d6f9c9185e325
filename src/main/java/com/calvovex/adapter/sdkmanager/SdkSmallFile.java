/*
 * Forwards small-file upload and download requests to native code using the handle from
 * SetSdkObject, and returns the native result object as it comes back.
 */
package com.calvovex.adapter.sdkmanager;

import com.calvovex.adapter.jnipack.JniSmallFile;
import com.calvovex.adapter.jnipack.jniclass.smallfile.DownFile;
import com.calvovex.adapter.jnipack.jniclass.smallfile.DownFileResult;
import com.calvovex.adapter.jnipack.jniclass.smallfile.UpSign;
import com.calvovex.adapter.jnipack.jniclass.smallfile.UpSignResult;

public class SdkSmallFile {
    private long lpSdk;

    public void SetSdkObject(long lpSdk){
        this.lpSdk = lpSdk;
    }

    public UpSignResult UpLoadFile(UpSign upInfo)
    {
        return JniSmallFile.JniUpFile(lpSdk, upInfo);
    }

    public DownFileResult DownLoadFile(DownFile downInfo)
    {
        return JniSmallFile.JniDownFile(lpSdk, downInfo);
    }

    /**
     * Makes the same native call as DownLoadFile.
     */
    public DownFileResult JDownLoadFile(DownFile downInfo){

        return JniSmallFile.JniDownFile(lpSdk, downInfo);
    }
}
