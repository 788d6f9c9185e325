// Stand-in for the native part of com.calvovex.adapter.sdkmanager.SdkManager (the messaging core's SDK object).
package standin.shadows;

import com.calvovex.adapter.sdkmanager.SdkManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.core.MessagingCore;

@Implements(value = SdkManager.class, isInAndroidSdk = false)
public class ShadowSdkManager {
    @Implementation
    protected static long JniInitCcSdk() {
        return MessagingCore.create();
    }

    @Implementation
    protected static boolean JniUnInitCcSdk(long lpSdk) {
        return MessagingCore.destroy(lpSdk);
    }

    @Implementation
    protected static String JniNewGuid(long lpSdk) {
        return MessagingCore.newGuid();
    }
}
