/*
 * Models a chatroom attribute notification (room id, version, flags and timers) as a Parcelable
 * with public fields. writeToParcel and the Parcel constructor must walk the fifteen fields in one
 * shared order, because a Parcel stores values by position and not by name. CREATOR delegates to
 * that constructor, and GetMsgType fixes the tag to EM_CHATROOM_ATTR_NOTIFY for dispatch through
 * IMsgRecv.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

public class CRAttrNotify implements IMsgRecv, Parcelable {
    public int cmd;
    public String id;
    public String app_id;
    public String to_cid;
    public String to_uid;
    public String to_dev;
    public long ts;
    public String room_id;
    public int version;
    public int huge;
    public int audit;
    public int auto_audit_time;
    public int silence;
    public int msg_clean_time;
    public String sensitive_dict_id;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of int, five strings, long, string, six ints and then a string is the whole
        // format; the reading constructor depends on it exactly.
        dest.writeInt(this.cmd);
        dest.writeString(this.id);
        dest.writeString(this.app_id);
        dest.writeString(this.to_cid);
        dest.writeString(this.to_uid);
        dest.writeString(this.to_dev);
        // The timestamp is written as a long, so it keeps its full 64-bit value and is not cut
        // down to an int.
        dest.writeLong(this.ts);
        dest.writeString(this.room_id);
        dest.writeInt(this.version);
        dest.writeInt(this.huge);
        dest.writeInt(this.audit);
        dest.writeInt(this.auto_audit_time);
        dest.writeInt(this.silence);
        dest.writeInt(this.msg_clean_time);
        dest.writeString(this.sensitive_dict_id);
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }


    @Override
    public EM_MSGTTYPE GetMsgType() {
        return EM_MSGTTYPE.EM_CHATROOM_ATTR_NOTIFY;
    }

    /**
     * Needed alongside the Parcel constructor so that callers can build an empty message and set
     * its fields directly.
     */
    public CRAttrNotify() {
    }

    /**
     * Any field added to writeToParcel has to be read here at the same position. Otherwise
     * sensitive_dict_id and every field after the change point would receive shifted data.
     */
    protected CRAttrNotify(Parcel in) {
        this.cmd = in.readInt();
        this.id = in.readString();
        this.app_id = in.readString();
        this.to_cid = in.readString();
        this.to_uid = in.readString();
        this.to_dev = in.readString();
        this.ts = in.readLong();
        this.room_id = in.readString();
        this.version = in.readInt();
        this.huge = in.readInt();
        this.audit = in.readInt();
        this.auto_audit_time = in.readInt();
        this.silence = in.readInt();
        this.msg_clean_time = in.readInt();
        this.sensitive_dict_id = in.readString();
    }

    /**
     * Required by Android's Parcelable contract; createFromParcel simply forwards to the protected
     * constructor.
     */
    public static final Creator<CRAttrNotify> CREATOR = new Creator<CRAttrNotify>() {
        @Override
        public CRAttrNotify createFromParcel(Parcel source) {
            return new CRAttrNotify(source);
        }

        @Override
        public CRAttrNotify[] newArray(int size) {
            return new CRAttrNotify[size];
        }
    };
}
