/*
 * Carries the end of a document-sharing session as a Parcelable with the sender ids, group id,
 * timestamp and JSON payload. It has the same nine-field layout as the other DocShare
 * notifications, and only GetMsgType differs: it returns EM_DOC_SHARE_END_NOTIFY, which is how a
 * receiver tells this message apart from the others. writeToParcel and the Parcel constructor
 * agree on the field order, and CREATOR uses that constructor.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

public class DocShareEndNotify implements IMsgRecv, Parcelable {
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
     * Leaves the fields at their defaults until the caller sets them.
     */
    public DocShareEndNotify() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of these writes is the format. The constructor reads ts as a long in fifth
        // place, just as it is written here.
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
        return EM_MSGTTYPE.EM_DOC_SHARE_END_NOTIFY;
    }

    /**
     * Mirrors writeToParcel exactly; a mismatch would shift from_cid, from_uid, from_dev and json.
     */
    protected DocShareEndNotify(Parcel in) {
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
     * Android calls this factory when unparceling; newArray returns a null-filled array.
     */
    public static final Parcelable.Creator<DocShareEndNotify> CREATOR = new Parcelable.Creator<DocShareEndNotify>() {
        @Override
        public DocShareEndNotify createFromParcel(Parcel source) {
            return new DocShareEndNotify(source);
        }

        @Override
        public DocShareEndNotify[] newArray(int size) {
            return new DocShareEndNotify[size];
        }
    };
}
