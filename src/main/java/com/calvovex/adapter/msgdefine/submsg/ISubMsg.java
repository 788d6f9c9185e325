/*
 * Base class for message parts; each subclass returns one of the type codes 0 to 7 below from
 * getMsgType.
 */
package com.calvovex.adapter.msgdefine.submsg;

public abstract class ISubMsg {

    public static final int MSG_TEXT = 0x0;
    public static final int MSG_IMG = 0x1;
    public static final int MSG_VOICE = 0x2;
    public static final int MSG_FACE = 0x3;
    public static final int MSG_GPACTION = 0x4;
    public static final int MSG_MEETINVITE = 0x5;
    public static final int MSG_EVENT_ACTION = 0x6;
    public static final int MSG_MEET_NOTIFY = 0x7;
	public abstract int getMsgType();

}
