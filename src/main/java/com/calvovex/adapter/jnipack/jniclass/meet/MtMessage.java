/*
 * Holds one meeting message: its room, date, title, body, state, sender and call type. The fields
 * are filled from a key/value parameter array by SetArgc, or one at a time through the setters.
 */
package com.calvovex.adapter.jnipack.jniclass.meet;

import com.calvovex.adapter.roster.JDispParam;

public class MtMessage {
    String msgid;
    String msgroomid;
    long msgdate;
    String msgtitle;
    String msgbody;
    int msgstate;
    String from_uid;
    String from_cid;
    String from_name;
    long meetcalltype;

    /**
     * Walks the array once and matches each non-null entry's sKey exactly against ten names. For
     * each match it copies sValue, iValue or lValue, depending on the field. Entries with other
     * keys are ignored, and fields whose key never appears keep their earlier values.
     */
    public boolean SetArgc(JDispParam[] argc)
    {
        for(int i = 0; i < argc.length; i++)
        {
            if(argc[i] == null)
                continue;

            if("MsgId".equals(argc[i].sKey)){
                msgid = argc[i].sValue;
            }else if("RoomId".equals(argc[i].sKey)){
                msgroomid = argc[i].sValue;
            }else if("Title".equals(argc[i].sKey)){
                msgtitle = argc[i].sValue;
            }else if("Body".equals(argc[i].sKey)){
                msgbody = argc[i].sValue;
            }else if("FromUid".equals(argc[i].sKey)){
                from_uid = argc[i].sValue;
            }else if("FromCid".equals(argc[i].sKey)){
                from_cid = argc[i].sValue;
            }else if("FromName".equals(argc[i].sKey)){
                from_name = argc[i].sValue;
            }else if("MsgDate".equals(argc[i].sKey)){
                // MsgDate uses the long slot while MsgState uses the int slot, so whatever builds
                // the array must fill the matching slot for each key.
                msgdate = argc[i].lValue;
            }else if("MsgState".equals(argc[i].sKey)){
                msgstate = argc[i].iValue;
            }else if("MeetCallType".equals(argc[i].sKey)) {
                // The int slot is widened into the long field. For example, 3 in iValue becomes 3L
                // here, and a value placed only in lValue is not read.
                meetcalltype = argc[i].iValue;
            }

        }

        // Always true, so callers get no signal that a key was missing.
        return true;
    }

    public void setMsgstate(int msgstate) {
        this.msgstate = msgstate;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgroomid(String msgroomid) {
        this.msgroomid = msgroomid;
    }

    public void setMsgdate(long msgdate) {
        this.msgdate = msgdate;
    }

    public void setMsgtitle(String msgtitle) {
        this.msgtitle = msgtitle;
    }

    public void setMsgbody(String msgbody) {
        this.msgbody = msgbody;
    }

    public int getMsgstate() {
        return msgstate;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getMsgroomid() {
        return msgroomid;
    }

    public long getMsgdate() {
        return msgdate;
    }

    public String getMsgtitle() {
        return msgtitle;
    }

    public String getMsgbody() {
        return msgbody;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public String getFrom_cid() {
        return from_cid;
    }

    public String getFrom_name() {
        return from_name;
    }

    public long getMeetcalltype(){ return meetcalltype; }

    public void setMeetcalltype(long meetcalltype) { this.meetcalltype = meetcalltype; }
}
