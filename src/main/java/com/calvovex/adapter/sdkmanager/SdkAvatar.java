/*
 * Uploads, downloads and reads cached avatar images through native calls. Each call uses the
 * handle stored by SetSdkObject, which stays 0 until that setter runs.
 */
package com.calvovex.adapter.sdkmanager;

import com.calvovex.adapter.jnipack.JniAvatar;
import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.jnipack.jniclass.smallfile.DownFileResult;

public class SdkAvatar {
	private long lpSdk;

	public SdkAvatar() {
		lpSdk = 0;
	}

	public void SetSdkObject(long ptrSdk) {
		lpSdk = ptrSdk;
	}

	public boolean UpAvatar(String sFile) {
		return JniAvatar.JniUpAvatar(lpSdk, sFile);
	}

	public DownFileResult DownAvatar(ItemInfo pItem) {
		return JniAvatar.JniDownAvatar(lpSdk, pItem);
	}

	public DownFileResult GetCacheAvatar(ItemInfo pItem) {
		return JniAvatar.JniGetCacheAvatar(lpSdk, pItem);
	}
}
