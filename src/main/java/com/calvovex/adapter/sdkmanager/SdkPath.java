/*
 * Looks up SDK storage directories from the native layer. Each getter passes one PATH_ constant to
 * JniGetPath with the handle set by SetSdkObject; e.g. GetVoicePath sends 3.
 */
package com.calvovex.adapter.sdkmanager;

import com.calvovex.adapter.jnipack.JniPath;

public class SdkPath {    
	public static final int PATH_SDKROOT     = 0;
	public static final int PATH_SDKUSER     = 1;
	public static final int PATH_SDKIMAGE    = 2;
	public static final int PATH_SDKVOICE    = 3;
	public static final int PATH_SDKFILE     = 4;
	public static final int PATH_SDKAVATAR   = 5;
	
	/**
	 * 0 until SetSdkObject runs; SdkManager sets it after creating and after releasing the native
	 * instance.
	 */
	private long lpSdk;
	public SdkPath()
	{
		lpSdk = 0;
	}
	public void SetSdkObject(long ptrSdk)
	{
		lpSdk = ptrSdk;
	}

	public String  GetImagePath()
	{
		return JniPath.JniGetPath(lpSdk, PATH_SDKIMAGE);
	}
	public String  GetVoicePath() 
	{
		return  JniPath.JniGetPath(lpSdk, PATH_SDKVOICE);
	}
	public String GetFilePath()
	{
		return  JniPath.JniGetPath(lpSdk, PATH_SDKFILE);
	}   
	public String GetAvatarPath()
	{
		return  JniPath.JniGetPath(lpSdk, PATH_SDKAVATAR);
	} 
}
