// Stand-in for the native methods of com.calvovex.adapter.jnipack.JniRoster (the address book, kept empty here).
package standin.shadows;

import com.calvovex.adapter.jnipack.JniRoster;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.core.MessagingCore;

@Implements(value = JniRoster.class, isInAndroidSdk = false)
public class ShadowJniRoster {
    @Implementation
    protected static boolean JniUpdateRoster(long handle, boolean bForce) {
        return MessagingCore.loggedIn(handle);
    }
}
