/*
 * Wraps a document-sharing action as a Parcelable that holds the sender's ids, a group id, a
 * timestamp and a JSON payload. Its field layout (cmd, id, gid, app_id, ts, then three sender ids
 * and json) is the same as the other DocShare notifications and FGToAllMessageNotify; they differ
 * only in the tag that GetMsgType returns, which here is EM_DOC_SHARE_ACTION_NOTIFY. writeToParcel
 * and the Parcel constructor share one field order, and CREATOR builds instances through that
 * constructor.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

public class DocShareActionNotify implements IMsgRecv, Parcelable {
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
     * Starts with every field at its default value, for callers that fill fields directly.
     */
    public DocShareActionNotify() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Unlike the chatroom notifications, ts comes right after app_id here, before the sender
        // fields. The constructor follows this order.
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
        return EM_MSGTTYPE.EM_DOC_SHARE_ACTION_NOTIFY;
    }

    /**
     * Reads back in the writeToParcel order, so a change to either method must be mirrored in the
     * other.
     */
    protected DocShareActionNotify(Parcel in) {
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
     * This factory is needed by Android to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<DocShareActionNotify> CREATOR = new Parcelable.Creator<DocShareActionNotify>() {
        @Override
        public DocShareActionNotify createFromParcel(Parcel source) {
            return new DocShareActionNotify(source);
        }

        @Override
        public DocShareActionNotify[] newArray(int size) {
            return new DocShareActionNotify[size];
        }
    };
}
