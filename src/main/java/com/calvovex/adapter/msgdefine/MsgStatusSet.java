/*
 * Received status-set notice carrying type, id and cid, which can travel in a Parcel. Only id and
 * cid go into the parcel: writeToParcel writes id and then cid, and the Parcel constructor reads
 * them back in that same order, so the two methods must change together.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgStatusSet implements IMsgRecv, Parcelable {

    public int type;
    public String id;
    public String cid;

    @Override
    public EM_MSGTTYPE GetMsgType() {
        return EM_MSGTTYPE.EM_MSGSTATUS_SET;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(id);
        dest.writeString(cid);
    }

    public MsgStatusSet(){}

    /**
     * Used by CREATOR; it reads in the exact order writeToParcel writes.
     */
    protected MsgStatusSet(Parcel in) {
        id = in.readString();
        cid = in.readString();
    }


    public static final Creator<MsgStatusSet> CREATOR = new Creator<MsgStatusSet>() {
        @Override
        public MsgStatusSet createFromParcel(Parcel in) {
            return new MsgStatusSet(in);
        }

        @Override
        public MsgStatusSet[] newArray(int size) {
            return new MsgStatusSet[size];
        }
    };
}
