/*
 * Exposes the native SDK handle that MsgManager's calls are made with.
 */
package com.calvovex.adapter.sdkmanager;

public interface SdkInterface {
	long GetSdkObJect();
}
