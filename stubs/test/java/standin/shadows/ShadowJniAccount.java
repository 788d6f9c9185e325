// Stand-in for the native methods of com.calvovex.adapter.jnipack.JniAccount (accounts on the messaging server).
package standin.shadows;

import com.calvovex.adapter.jnipack.JniAccount;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.core.MessagingCore;

@Implements(value = JniAccount.class, isInAndroidSdk = false)
public class ShadowJniAccount {
    @Implementation
    protected static String JniGetRegister(long handle) {
        return MessagingCore.registration(handle);
    }

    @Implementation
    protected static boolean JniRegister(long handle, String svcode) {
        return MessagingCore.register(handle, svcode);
    }
}
