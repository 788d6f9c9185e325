/*
 * Holds one bind-appid notification as public fields and lets it cross Android component or
 * process boundaries as a Parcelable. writeToParcel and the Parcel constructor handle the same
 * nine fields in the same order, and CREATOR calls that constructor, so writing a message and
 * reading it back gives the same field values. GetMsgType tags every instance with
 * EM_BIND_APPID_NOTIFY, so a receiver holding only an IMsgRecv can pick the class to cast to.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

public class BindAppidNotify implements IMsgRecv, Parcelable {
    public int cmd;
    public String id;
    public String app_id;
    public String to_cid;
    public String to_uid;
    public String to_dev;
    public long ts;
    public int status;
    public String info;

    /**
     * Leaves strings null and numbers zero; callers fill the public fields before parceling.
     */
    public BindAppidNotify() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is the layout: the Parcel constructor reads fields back by position, so
        // any reorder or new field must be mirrored there.
        parcel.writeInt(this.cmd);
        parcel.writeString(this.id);
        parcel.writeString(this.app_id);
        parcel.writeString(this.to_cid);
        parcel.writeString(this.to_uid);
        parcel.writeString(this.to_dev);
        parcel.writeLong(this.ts);
        parcel.writeInt(this.status);
        parcel.writeString(this.info);
    }

    @Override
    public EM_MSGTTYPE GetMsgType() {
        return EM_MSGTTYPE.EM_BIND_APPID_NOTIFY;
    }

    /**
     * Reads positionally. Swapping ts and status here would read half of the long as an int and
     * shift every later field.
     */
    protected BindAppidNotify(Parcel in) {
        this.cmd = in.readInt();
        this.id = in.readString();
        this.app_id = in.readString();
        this.to_cid = in.readString();
        this.to_uid = in.readString();
        this.to_dev = in.readString();
        this.ts = in.readLong();
        this.status = in.readInt();
        this.info = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel; newArray returns an array
     * of nulls.
     */
    public static final Parcelable.Creator<BindAppidNotify> CREATOR = new Parcelable.Creator<BindAppidNotify>() {
        @Override
        public BindAppidNotify createFromParcel(Parcel source) {
            return new BindAppidNotify(source);
        }

        @Override
        public BindAppidNotify[] newArray(int size) {
            return new BindAppidNotify[size];
        }
    };
}
