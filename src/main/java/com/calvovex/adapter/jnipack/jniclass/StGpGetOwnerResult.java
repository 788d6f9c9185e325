/*
 * Carries the outcome of a group owner query as four strings and four ints. Through IMsgRecv it
 * tags itself with the EM_GPGETOWNERRESULT message type. It serialises through a Parcel, and
 * CREATOR fills a new instance using the private readFromParcel.
 */
package com.calvovex.adapter.jnipack.jniclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvovex.adapter.msgdefine.IMsgRecv;

public class StGpGetOwnerResult implements IMsgRecv, Parcelable {

    public String sMsgId;
    public String sGid;
    public String sCid;
    public String opt;
    public int iCmd;
    public int errcode;
    public int auth;
    public int reason;

    public EM_MSGTTYPE GetMsgType(){return EM_MSGTTYPE.EM_GPGETOWNERRESULT;}

    public int describeContents(){
          return 0;
     }

    /**
     * The strings go first, then the ints. readFromParcel mirrors this exact sequence, so a change
     * to one side must be repeated on the other, or values land in the wrong fields.
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeString(this.sMsgId);
        out.writeString(this.sGid);
        out.writeString(this.sCid);
        out.writeString(this.opt);
        out.writeInt(iCmd);
        out.writeInt(this.errcode);
        out.writeInt(this.auth);
        out.writeInt(this.reason);
    }

    public static final Parcelable.Creator<StGpGetOwnerResult> CREATOR =new Creator<StGpGetOwnerResult>(){
        public StGpGetOwnerResult createFromParcel(Parcel in){
            StGpGetOwnerResult gpinfo = new StGpGetOwnerResult();
            gpinfo.readFromParcel(in);
            return gpinfo;
        }

        public StGpGetOwnerResult[] newArray(int size){
            return new StGpGetOwnerResult[size];
        }
    };


    /**
     * Because this method is private, only CREATOR can populate an instance from a Parcel.
     */
    private void readFromParcel(Parcel in)
    {
        this.sMsgId = in.readString();
        this.sGid = in.readString();
        this.sCid = in.readString();
        this.opt = in.readString();
        this.iCmd = in.readInt();
        this.errcode = in.readInt();
        this.auth = in.readInt();
        this.reason = in.readInt();
    }
}
