/*
 * Outcome record for one sent message, built by ThreadWriter and delivered through
 * onMsgStatusNotify.
 */
package com.calvovex.adapter.message;

import com.calvovex.adapter.jnipack.jniclass.ItemInfo;

public class MsgNotify {
    public String sSesId;
    public String sSesCid;
    public int iStatus;
    public ItemInfo.EM_ITEMOWNER emMsgType;
    public long lMsgTime;
    public String sMsgId;

}
