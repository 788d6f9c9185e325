// Stand-in for the native methods of com.calvovex.adapter.jnipack.JniNet (the messaging core's network side).
package standin.shadows;

import com.calvovex.adapter.jnipack.JniNet;
import com.calvovex.adapter.msgdefine.IMsgRecv;
import com.calvovex.adapter.msgdefine.IMsgSend;
import com.calvovex.adapter.sdkmanager.LogDetail;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.core.MessagingCore;

@Implements(value = JniNet.class, isInAndroidSdk = false)
public class ShadowJniNet {
    @Implementation
    protected static boolean JniLoginWebSocket(long handle) {
        return MessagingCore.connect(handle);
    }

    @Implementation
    protected static IMsgRecv JniRecvMsgFromServer(long handle, long timeout) {
        return MessagingCore.receive(handle, timeout);
    }

    @Implementation
    protected static boolean JniSendMsgToServer(long handle, IMsgSend sMsg) {
        return MessagingCore.send(handle, sMsg);
    }

    @Implementation
    protected static boolean JniWriteMsgToBeSent(long handle, IMsgSend sMsg) {
        return MessagingCore.send(handle, sMsg);
    }

    @Implementation
    protected static boolean JniWebsocketPing(long handle) {
        return MessagingCore.ping(handle);
    }

    @Implementation
    protected static boolean JniCloseSocket(long handle) {
        return MessagingCore.close(handle);
    }

    @Implementation
    protected static boolean JniResetConnect(long handle) {
        return MessagingCore.session(handle) != null;
    }

    @Implementation
    protected static boolean JniLoginWithInfo(long handle, String socketUrl, String sName, String sInfo, long id) {
        // called as (handle, login name, password, appid, captcha)
        return MessagingCore.login(handle, socketUrl, sName, sInfo);
    }

    /** Opens the logged-in user's local data. */
    @Implementation
    protected static boolean JniLogin(long handle, String userName, String password) {
        return MessagingCore.loggedIn(handle);
    }

    @Implementation
    protected static LogDetail JniGetUserDetails(long handle, String userId) {
        return MessagingCore.userDetails(handle);
    }

    @Implementation
    protected static boolean JniLogout(long handle) {
        return MessagingCore.logout(handle);
    }

    @Implementation
    protected static boolean JniForceLogout(long handle) {
        return MessagingCore.logout(handle);
    }

    @Implementation
    protected static boolean JniRequestHistory(long handle, String sHis, String my) {
        return MessagingCore.requestHistory(handle);
    }

    @Implementation
    protected static String JniGetServer(long handle, long id) {
        return MessagingCore.server(handle, id);
    }

    @Implementation
    protected static String JniGetLastErrorInfo(long handle) {
        return "error " + MessagingCore.lastError(handle);
    }

    @Implementation
    protected static int JniGetLastError(long handle) {
        return MessagingCore.lastError(handle);
    }
}
