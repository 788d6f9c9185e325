/*
 * Reports a role change in a chatroom as a Parcelable holding the usual routing fields, the room
 * id and an int role. writeToParcel and the Parcel constructor must handle the nine fields in the
 * same order, because Parcel data has no field names. CREATOR rebuilds instances through that
 * constructor, and GetMsgType returns EM_CHATROOM_ROLE_NOTIFY.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

public class CRRoleChangedNotify implements IMsgRecv, Parcelable {
    public int cmd;
    public String id;
    public String app_id;
    public String to_cid;
    public String to_uid;
    public String to_dev;
    public long ts;
    public String room_id;
    public int role;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes define the layout: an int, five strings, a long, a string and an int. The
        // constructor reads that same sequence.
        dest.writeInt(this.cmd);
        dest.writeString(this.id);
        dest.writeString(this.app_id);
        dest.writeString(this.to_cid);
        dest.writeString(this.to_uid);
        dest.writeString(this.to_dev);
        dest.writeLong(this.ts);
        dest.writeString(this.room_id);
        // role is written as a plain int and is not checked against any range.
        dest.writeInt(this.role);
    }

    @Override
    public EM_MSGTTYPE GetMsgType() {
        return EM_MSGTTYPE.EM_CHATROOM_ROLE_NOTIFY;
    }

    /**
     * Builds an empty message; role starts at zero.
     */
    public CRRoleChangedNotify() {
    }

    /**
     * The positional reads must match writeToParcel exactly, ending with role as an int.
     */
    protected CRRoleChangedNotify(Parcel in) {
        this.cmd = in.readInt();
        this.id = in.readString();
        this.app_id = in.readString();
        this.to_cid = in.readString();
        this.to_uid = in.readString();
        this.to_dev = in.readString();
        this.ts = in.readLong();
        this.room_id = in.readString();
        this.role = in.readInt();
    }

    /**
     * Android looks up this static factory to unparcel the message.
     */
    public static final Parcelable.Creator<CRRoleChangedNotify> CREATOR = new Parcelable.Creator<CRRoleChangedNotify>() {
        @Override
        public CRRoleChangedNotify createFromParcel(Parcel source) {
            return new CRRoleChangedNotify(source);
        }

        @Override
        public CRRoleChangedNotify[] newArray(int size) {
            return new CRRoleChangedNotify[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
