// Stand-in for the native meeting core behind com.jalritec.adapter.MtSdk.
package standin.shadows;

import com.jalritec.adapter.MtSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.atomic.AtomicLong;

@Implements(value = MtSdk.class, isInAndroidSdk = false)
public class ShadowMtSdk {
    private static final AtomicLong sdks = new AtomicLong();
    private static volatile boolean initialized;

    @Implementation
    protected static boolean JniMtInit() {
        initialized = true;
        return true;
    }

    /** A new SDK object; 0 before JniMtInit, as the core needs its init first. */
    @Implementation
    protected static long JniSdkCreate() {
        return initialized ? sdks.incrementAndGet() : 0;
    }
}
