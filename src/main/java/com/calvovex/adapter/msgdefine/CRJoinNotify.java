/*
 * Represents a notification about a chatroom join, holding the room id, a status code and an info
 * string, and parcels it for Android IPC. writeToParcel and the Parcel constructor list the ten
 * fields in one fixed order, and CREATOR rebuilds instances through that constructor. GetMsgType
 * reports EM_CHATROOM_JOIN_NOTIFY, so code holding an IMsgRecv can recognise and cast it.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

public class CRJoinNotify implements IMsgRecv, Parcelable {
    public int cmd;
    public String id;
    public String app_id;
    public String to_cid;
    public String to_uid;
    public String to_dev;
    public long ts;
    public String room_id;
    public int status;
    public String info;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here defines the parcel layout, and the constructor below must read in
        // the identical sequence.
        dest.writeInt(this.cmd);
        dest.writeString(this.id);
        dest.writeString(this.app_id);
        dest.writeString(this.to_cid);
        dest.writeString(this.to_uid);
        dest.writeString(this.to_dev);
        // ts is written as a long; reading it with readInt would misalign every field after it.
        dest.writeLong(this.ts);
        dest.writeString(this.room_id);
        dest.writeInt(this.status);
        dest.writeString(this.info);
    }

    @Override
    public EM_MSGTTYPE GetMsgType() {
        return EM_MSGTTYPE.EM_CHATROOM_JOIN_NOTIFY;
    }

    public CRJoinNotify() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. room_id, status and info come after
     * the common header fields.
     */
    protected CRJoinNotify(Parcel in) {
        this.cmd = in.readInt();
        this.id = in.readString();
        this.app_id = in.readString();
        this.to_cid = in.readString();
        this.to_uid = in.readString();
        this.to_dev = in.readString();
        this.ts = in.readLong();
        this.room_id = in.readString();
        this.status = in.readInt();
        this.info = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name when unparceling.
     */
    public static final Parcelable.Creator<CRJoinNotify> CREATOR = new Parcelable.Creator<CRJoinNotify>() {
        @Override
        public CRJoinNotify createFromParcel(Parcel source) {
            return new CRJoinNotify(source);
        }

        @Override
        public CRJoinNotify[] newArray(int size) {
            return new CRJoinNotify[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are included, so this returns zero.
        return 0;
    }
}
