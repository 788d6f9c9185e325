// Stand-in for the native methods of com.calvovex.adapter.jnipack.JniDb (the messaging core's local databases).
package standin.shadows;

import com.calvovex.adapter.jnipack.JniDb;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

import standin.core.MessagingCore;

@Implements(value = JniDb.class, isInAndroidSdk = false)
public class ShadowJniDb {
    /** The databases live in memory; their folder is made as the real core does. */
    @Implementation
    protected static boolean JniInitGlobalDataBase(long handle, String serverid) {
        return MessagingCore.session(handle) != null && (new File(serverid).isDirectory() || new File(serverid).mkdirs());
    }

    @Implementation
    protected static boolean JniInitUserDataBase(long handle, String userid) {
        return MessagingCore.loggedIn(handle) && (new File(userid).isDirectory() || new File(userid).mkdirs());
    }

    @Implementation
    protected static boolean JniSetLocationServer(long handle, String serverLocation) {
        return MessagingCore.setLocationServer(handle, serverLocation);
    }
}
