/*
 * Declares native chat-room calls plus one Java wrapper that flattens a map of message contents
 * into an array before calling the private native send.
 */
package com.calvovex.adapter.jnipack;

import java.util.HashMap;

public class JniChatRoom {
    public static native boolean JniUnBindAppId(long handle, String client, String pushkey);

    public static native boolean JniBindAppId(long handle, String client, String pushkey);

    /**
     * Keys and values alternate in the array in HashMap iteration order. A map {a=1, b=2} yields
     * four strings such as a, 1, b, 2, and size 4 is passed, which counts strings rather than
     * pairs.
     */
    public static boolean SendChatRoomMsg(long handle, int MsgType, String roomId, String sMsg, HashMap<String, String> msgcontents){
        String[] contents = null;
        if(msgcontents != null && msgcontents.size() > 0) {
            contents = new String[msgcontents.size() * 2];
            int i = 0;
            for (String key : msgcontents.keySet()) {
                contents[i * 2] = key;
                contents[i * 2 + 1] = msgcontents.get(key);
                i++;
            }
        }else{
            //传递一个空的数组对象
            contents = new String[0];
        }
        return SendChatRoomMsg(handle, MsgType, roomId, sMsg, contents, contents.length);
    }
    private static native boolean SendChatRoomMsg(long handle, int MsgType, String roomId, String sMsg, String[] msgcontents, int size);


    public static native boolean JniSendPulicChatMsg(long handle, String tocid, String title, String namespace, String msgid, String msg);

    public static native boolean JniLeave(long handle, String cid, String event, String owner, String tocid );

    public static native boolean JniJoin(long handle, String cid, String event, String owner, String tocid, String mtinfo);
}
