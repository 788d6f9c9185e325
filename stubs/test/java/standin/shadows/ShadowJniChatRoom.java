// Stand-in for the native methods of com.calvovex.adapter.jnipack.JniChatRoom (chat rooms on the messaging server).
package standin.shadows;

import com.calvovex.adapter.jnipack.JniChatRoom;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.core.MessagingCore;

@Implements(value = JniChatRoom.class, isInAndroidSdk = false)
public class ShadowJniChatRoom {
    @Implementation
    protected static boolean JniJoin(long handle, String cid, String event, String owner, String tocid, String mtinfo) {
        return MessagingCore.joinChatRoom(handle, cid);
    }

    @Implementation
    protected static boolean JniLeave(long handle, String cid, String event, String owner, String tocid) {
        return MessagingCore.leaveChatRoom(handle, cid);
    }

    @Implementation
    protected static boolean SendChatRoomMsg(long handle, int MsgType, String roomId, String sMsg, String[] msgcontents, int size) {
        // the message id comes in the parameter named roomId; the room is the room_id attribute
        return MessagingCore.sendToChatRoom(handle, MsgType, roomId, sMsg, msgcontents);
    }
}
