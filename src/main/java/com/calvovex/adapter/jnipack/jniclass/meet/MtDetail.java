/*
 * Collects a meeting room's id, name, type codes, date and member list. SetArgc fills the scalar
 * fields from a key/value array, and addUser grows the list. getLmu returns the list itself, so
 * changes made through that reference affect this object.
 */
package com.calvovex.adapter.jnipack.jniclass.meet;

import com.calvovex.adapter.roster.JDispParam;

import java.util.ArrayList;
import java.util.List;

public class MtDetail {
    String roomid;
    String roomname;
    List<MtUser> lmu;
    int optype;
    int mttype;
    long date;

    /**
     * The list is created up front, so addUser and getLmu never see null.
     */
    public MtDetail()
    {
        lmu = new ArrayList<MtUser>();
    }

    /**
     * Keys are matched case-sensitively, and null slots and unknown keys are skipped. Fields with
     * no matching key keep their previous values, and the method always returns true. A null array
     * throws NullPointerException at argc.length.
     */
    public boolean SetArgc(JDispParam[] argc)
    {
        for(int i = 0; i < argc.length; i++)
        {
            if(argc[i] == null)
                continue;

            // MsgId and RoomId both write roomid, so whichever comes later in the array wins.
            if("MsgId".equals(argc[i].sKey)){
                roomid = argc[i].sValue;
            }else if("RoomId".equals(argc[i].sKey)){
                roomid = argc[i].sValue;
            }else if("RomeName".equals(argc[i].sKey)){
                roomname = argc[i].sValue;
            }else if("OpType".equals(argc[i].sKey)){
                optype = argc[i].iValue;
            }else if("MtType".equals(argc[i].sKey)){
                mttype = argc[i].iValue;
            }else if("Date".equals(argc[i].sKey)){
                date = argc[i].lValue;
            }
        }

        return true;
    }


    public void addUser(MtUser mu)
    {
        lmu.add(mu);
    }

    public void setMttype(int mttype) {
        this.mttype = mttype;
    }

    public void setOptype(int optype) {
        this.optype = optype;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public int getMttype() {

        return mttype;
    }

    public int getOptype() {
        return optype;
    }

    public long getDate() {
        return date;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getRoomname() {
        return roomname;
    }

    public List<MtUser> getLmu(){
        return  lmu;
    }
}
