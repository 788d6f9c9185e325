/*
 * Native calls over stored conversations and messages: list, look up, delete or clear sessions,
 * read or delete messages by id or by a MsgConfig, clear or count unread messages, and set message
 * status. Most calls address a conversation by an ItemInfo after the native handle.
 */
package com.calvovex.adapter.jnipack;

import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.jnipack.jniclass.MsgConfig;
import com.calvovex.adapter.jnipack.jniclass.MsgResult;
import com.calvovex.adapter.msgdefine.SessionDetails;
import com.calvovex.adapter.msgdefine.SessionList;

/**
 * 消息会话模块
 */
public class JniDbMsg {
    //删除没有消息的session
    public static native boolean JniDeleteSession(long handle, ItemInfo item);
    //删除所有session
    public static native boolean JniClearSession(long handle);

    public static native boolean JniClearUnReadNumber(long handle,ItemInfo item);

    public static native boolean JniDelMsgByMsgId(long handle,ItemInfo item,String msgId);

    /**
     * Returns the unread count as a long, not a success flag.
     */
    public static native long JniGetUnReadMsgCount(long handle,ItemInfo item);
    //直接删除会话的信息
    public static native boolean JniDelMsgByConfig(long handle,ItemInfo item, MsgConfig config);
    //按配置获取会话信息
    public static native MsgResult JniGetMsgByConfig(long handle,ItemInfo item, MsgConfig config);
    public static native SessionList JniGetSessionList(long handle);

    public static native SessionDetails JniGetSessionBySign(long handle,ItemInfo item);

    /**
     * Picks the message by an int type and a message id instead of an ItemInfo.
     */
    public static native boolean JniSetMsgStatus(long handle,int itype, String sMsgId, int ist);
}
