/*
 * Carries a chatroom notification whose payload is a raw JSON string, together with the usual
 * routing fields (cmd, id, app and target ids, timestamp and room id). It implements Parcelable so
 * it can be passed between Android components. writeToParcel and the Parcel constructor agree on a
 * nine-field order, and CREATOR uses that constructor. GetMsgType returns EM_CHATROOM_JSON_NOTIFY.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

public class CRJsonNotify implements IMsgRecv, Parcelable {
    public int cmd;
    public String id;
    public String app_id;
    public String to_cid;
    public String to_uid;
    public String to_dev;
    public long ts;
    public String room_id;
    public String json;

    /**
     * Creates an empty message with null strings and zero numbers, to be filled in before it is
     * written.
     */
    public CRJsonNotify() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written positionally, and json goes last. The constructor has to read
        // them back in this same order.
        dest.writeInt(this.cmd);
        dest.writeString(this.id);
        dest.writeString(this.app_id);
        dest.writeString(this.to_cid);
        dest.writeString(this.to_uid);
        dest.writeString(this.to_dev);
        dest.writeLong(this.ts);
        dest.writeString(this.room_id);
        dest.writeString(this.json);
    }

    @Override
    public EM_MSGTTYPE GetMsgType() {
        return EM_MSGTTYPE.EM_CHATROOM_JSON_NOTIFY;
    }

    /**
     * Mirrors writeToParcel field for field. An extra or missing read here would misassign room_id
     * and json.
     */
    protected CRJsonNotify(Parcel in) {
        this.cmd = in.readInt();
        this.id = in.readString();
        this.app_id = in.readString();
        this.to_cid = in.readString();
        this.to_uid = in.readString();
        this.to_dev = in.readString();
        this.ts = in.readLong();
        this.room_id = in.readString();
        this.json = in.readString();
    }

    /**
     * Unparceling goes through this factory, which calls the protected constructor.
     */
    public static final Parcelable.Creator<CRJsonNotify> CREATOR = new Parcelable.Creator<CRJsonNotify>() {
        @Override
        public CRJsonNotify createFromParcel(Parcel source) {
            return new CRJsonNotify(source);
        }

        @Override
        public CRJsonNotify[] newArray(int size) {
            return new CRJsonNotify[size];
        }
    };
}
