/*
 * Represents a change in a shared document's file status, with sender ids, group id, timestamp and
 * a JSON payload, as a Parcelable. Its fields and their order are the same as the other DocShare
 * notifications, and GetMsgType returning EM_DOC_SHARE_FILE_STATUS_NOTIFY is the only thing that
 * marks it as distinct. writeToParcel writes the nine fields in a fixed order, the Parcel
 * constructor reads them back in that order, and CREATOR calls the constructor.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

public class DocShareFileStatusNotify implements IMsgRecv, Parcelable {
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
     * Creates an empty message to be filled in through its public fields.
     */
    public DocShareFileStatusNotify() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // These writes set the layout that the constructor relies on: an int, three strings, a
        // long, then four strings.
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
        return EM_MSGTTYPE.EM_DOC_SHARE_FILE_STATUS_NOTIFY;
    }

    /**
     * Each read must match the type and position of the matching write above, or every later field
     * gets the wrong data.
     */
    protected DocShareFileStatusNotify(Parcel in) {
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
     * Android's Parcelable machinery finds this static CREATOR to rebuild instances.
     */
    public static final Parcelable.Creator<DocShareFileStatusNotify> CREATOR = new Parcelable.Creator<DocShareFileStatusNotify>() {
        @Override
        public DocShareFileStatusNotify createFromParcel(Parcel source) {
            return new DocShareFileStatusNotify(source);
        }

        @Override
        public DocShareFileStatusNotify[] newArray(int size) {
            return new DocShareFileStatusNotify[size];
        }
    };
}
