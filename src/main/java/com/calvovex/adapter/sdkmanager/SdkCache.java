/*
 * Wraps native storage for a global cache database and a per-user database, plus a stored
 * location-server string, all reached through the handle set by SetSdkObject. The Init calls take
 * a path, while the Set and Get calls pass string keys and values straight through, and each
 * returns the native result unchanged.
 */
package com.calvovex.adapter.sdkmanager;

import com.calvovex.adapter.jnipack.JniDb;

public class SdkCache {    
	/**
	 * Package-private, and 0 until SetSdkObject is called.
	 */
	long lpSdk;
	public SdkCache() 
	{
		lpSdk = 0;
	}
	public void SetSdkObject(long ptrSdk) 
	{
		lpSdk = ptrSdk;
	}	
	///公共缓存库
	public boolean InitGlobalDataBase(String sPath)
	{
		return	JniDb.JniInitGlobalDataBase(lpSdk, sPath);
	}
	public boolean InitUserDataBase(String sPath) 
	{
		return JniDb.JniInitUserDataBase(lpSdk, sPath);
	}
	public boolean UnInitGlobalDataBase(String sPath)
	{
		return JniDb.JniUnInitGlobalDataBase(lpSdk);
	}
	public boolean SetGlobalData(String sKey, String sXml)
	{
		return JniDb.JniSetGlobalData(lpSdk,sKey,sXml);
	}

	public String  GetGlobalData(String sKey)
	{
		return  JniDb.JniGetGlobalData(lpSdk,sKey);
	}
	public boolean SetUserlData(String sKey, String sXml) 
	{
		return JniDb.JniSetUserlData(lpSdk,sKey,sXml);
	}
	public String  GetUserData(String sKey)
	{
		return JniDb.JniGetUserData(lpSdk,sKey);
	}

	public boolean SetLocationServer(String sServerInfo)
	{
		return JniDb.JniSetLocationServer(lpSdk,sServerInfo);
	}
	public String GetLocationServer()
	{
		return JniDb.JniGetLocationServer(lpSdk);
	}

	public boolean UnInitUserDataBase(String sPath)
	{
		return JniDb.JniUnInitUserDataBase(lpSdk);
	}
}
