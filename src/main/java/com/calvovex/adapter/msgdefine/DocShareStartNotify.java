/*
 * Marks the start of a document-sharing session, carrying the sender ids, group id, timestamp and
 * JSON payload in a Parcelable. It has the same layout as the other DocShare notifications, and
 * the EM_DOC_SHARE_START_NOTIFY value from GetMsgType is the only thing that sets it apart for a
 * receiver. writeToParcel and the Parcel constructor share one field sequence, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

public class DocShareStartNotify implements IMsgRecv, Parcelable {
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
     * Gives a default-valued instance for callers that set fields by hand.
     */
    public DocShareStartNotify() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes positionally. If a field is added here, the constructor needs a read at the same
        // place in the sequence.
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
        return EM_MSGTTYPE.EM_DOC_SHARE_START_NOTIFY;
    }

    /**
     * Reads in the writeToParcel order; ts is read as a long in fifth position.
     */
    protected DocShareStartNotify(Parcel in) {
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
     * Required for unparceling; createFromParcel forwards to the protected constructor.
     */
    public static final Parcelable.Creator<DocShareStartNotify> CREATOR = new Parcelable.Creator<DocShareStartNotify>() {
        @Override
        public DocShareStartNotify createFromParcel(Parcel source) {
            return new DocShareStartNotify(source);
        }

        @Override
        public DocShareStartNotify[] newArray(int size) {
            return new DocShareStartNotify[size];
        }
    };
}
