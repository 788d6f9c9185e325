/*
 * Describes a chatroom leave, with the room id and two reason strings, as a Parcelable message.
 * The order of the ten fields is shared by writeToParcel and the Parcel constructor, which CREATOR
 * calls to rebuild instances. GetMsgType tags it EM_CHATROOM_LEAVE_NOTIFY for dispatch through
 * IMsgRecv.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

public class CRLeaveNotify implements IMsgRecv, Parcelable {
    public int cmd;
    public String id;
    public String app_id;
    public String to_cid;
    public String to_uid;
    public String to_dev;
    public long ts;
    public String room_id;
    public String reason;
    public String kick_reason;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // reason and kick_reason are both strings written next to each other, so swapping them on
        // only one side would not fail loudly. The values would simply land in the wrong fields.
        dest.writeInt(this.cmd);
        dest.writeString(this.id);
        dest.writeString(this.app_id);
        dest.writeString(this.to_cid);
        dest.writeString(this.to_uid);
        dest.writeString(this.to_dev);
        dest.writeLong(this.ts);
        dest.writeString(this.room_id);
        dest.writeString(this.reason);
        dest.writeString(this.kick_reason);
    }

    @Override
    public EM_MSGTTYPE GetMsgType() {
        return EM_MSGTTYPE.EM_CHATROOM_LEAVE_NOTIFY;
    }

    /**
     * Leaves both reason fields null until the caller sets them.
     */
    public CRLeaveNotify() {
    }

    /**
     * Reads in exactly the order writeToParcel used, ending with reason and then kick_reason.
     */
    protected CRLeaveNotify(Parcel in) {
        this.cmd = in.readInt();
        this.id = in.readString();
        this.app_id = in.readString();
        this.to_cid = in.readString();
        this.to_uid = in.readString();
        this.to_dev = in.readString();
        this.ts = in.readLong();
        this.room_id = in.readString();
        this.reason = in.readString();
        this.kick_reason = in.readString();
    }

    /**
     * Android's Parcelable contract needs this public static CREATOR to rebuild the object.
     */
    public static final Parcelable.Creator<CRLeaveNotify> CREATOR = new Parcelable.Creator<CRLeaveNotify>() {
        @Override
        public CRLeaveNotify createFromParcel(Parcel source) {
            return new CRLeaveNotify(source);
        }

        @Override
        public CRLeaveNotify[] newArray(int size) {
            return new CRLeaveNotify[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because none of the fields is a file descriptor.
        return 0;
    }
}
