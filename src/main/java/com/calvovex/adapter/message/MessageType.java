/*
 * Integer codes used as android.os.Message what values by the writer and small-file threads.
 * Positive codes name remote work such as sends and pings, and negative codes name local events.
 */
package com.calvovex.adapter.message;

/**
 * Handler 发消息类型
 */
public final class MessageType {

    /*BELOW remote message*/
    public static final int REMOTE_MESSAGE = 0x01;
    public static final int REMOTE_PING = 0x02;
    public static final int REMOTE_WAITMESSAGE = 0x03;
    public static final int REMOTE_DELEGATION = 0x04;


    /* below local message */
    public static final int LOCAL_CONNECTED = -100;
    public static final int LOCAL_KILLED = -101;
    public static final int LOCAL_DISCONNECTED = -102;
    public static final int LOCAL_LOGIN_WEBSOCKET_FAILED = -103;
    public static final int LOCAL_ON_MSG_STATUS_NOTIFY = -104;
    public static final int LOCAL_ON_DEPTCOUNT_NOTIFY = -105;

    /* below local message type*/
    public static final int MSG_STATUSNOTIFY = -200;
    public static final int MSG_SENDFAILED = -201;

    /* smallfile handler msg */
    public static final int MSG_SEND_SMALLFILE = 1001;
    /**
     * Kept in the thousands so the small-file codes do not collide with the remote or local codes.
     */
    public static final int MSG_RECV_SMALLFILE = 1002;
}
