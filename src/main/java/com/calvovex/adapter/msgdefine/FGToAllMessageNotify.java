/*
 * Carries a fixed-group message sent to all members, holding the group id, sender ids, timestamp
 * and a JSON payload, as a Parcelable. Its nine-field layout is the same as the DocShare
 * notifications; GetMsgType returning EM_FIXEDGROUP_TO_ALL_MESSAGE_NOTIFY is what tells it apart.
 * writeToParcel and the Parcel constructor keep the fields in one order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

public class FGToAllMessageNotify implements IMsgRecv, Parcelable {
    public int cmd;
    public String id;
    public String gid;
    public String app_id;
    public long ts;
    public String from_cid;
    public String from_uid;
    public String from_dev;
    public String json;

    /**
     * Leaves all fields at their defaults for direct assignment.
     */
    public FGToAllMessageNotify() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field sequence written here is the only layout information in the parcel, so the
        // constructor must read it in exactly this order.
        parcel.writeInt(this.cmd);
        parcel.writeString(this.id);
        parcel.writeString(this.gid);
        parcel.writeString(this.app_id);
        parcel.writeLong(this.ts);
        parcel.writeString(this.from_cid);
        parcel.writeString(this.from_uid);
        parcel.writeString(this.from_dev);
        parcel.writeString(this.json);
    }

    @Override
    public EM_MSGTTYPE GetMsgType() {
        return EM_MSGTTYPE.EM_FIXEDGROUP_TO_ALL_MESSAGE_NOTIFY;
    }

    /**
     * Mirrors writeToParcel field for field, including readLong for ts.
     */
    protected FGToAllMessageNotify(Parcel in) {
        this.cmd = in.readInt();
        this.id = in.readString();
        this.gid = in.readString();
        this.app_id = in.readString();
        this.ts = in.readLong();
        this.from_cid = in.readString();
        this.from_uid = in.readString();
        this.from_dev = in.readString();
        this.json = in.readString();
    }

    /**
     * Android needs this public static factory to create instances from a Parcel.
     */
    public static final Creator<FGToAllMessageNotify> CREATOR = new Creator<FGToAllMessageNotify>() {
        @Override
        public FGToAllMessageNotify createFromParcel(Parcel source) {
            return new FGToAllMessageNotify(source);
        }

        @Override
        public FGToAllMessageNotify[] newArray(int size) {
            return new FGToAllMessageNotify[size];
        }
    };
}
