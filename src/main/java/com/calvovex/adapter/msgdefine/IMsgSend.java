/*
 * Abstract base for outgoing messages, through which subclasses report a message type, id, time,
 * session id and cid, session type, and whether the body carries small files.
 */
package com.calvovex.adapter.msgdefine;

/**
 * <p>消息定义</p>
 */
public abstract class IMsgSend {

    /**
     * MultiSendMsgBody turns a constant into its int type with ordinal(), so reordering these
     * constants changes the numbers GetMsgType returns.
     */
    public enum EM_SENDMSGTTYPE
    {
        EM_SEND_MSGREPLY,
        EM_SEND_SESMSG,
        EM_MULTISEND_SESMSG,
        EM_SEND_PING
    }


    public abstract int GetMsgType();
    public abstract String GetMsgId();
    public abstract long GetMsgTime();
    public abstract String GetSesId();
    public abstract String GetSesCid();
    public abstract boolean IsHaveSmallFile();
    public abstract int getSesType();
}
