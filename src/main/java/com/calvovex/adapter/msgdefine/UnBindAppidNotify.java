/*
 * Received notification carrying a command, ids, target cid, uid and device, a timestamp, a status
 * and info text. It reports EM_UNBIND_APPID_NOTIFY as its type and crosses process boundaries as a
 * Parcelable.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

public class UnBindAppidNotify implements IMsgRecv, Parcelable {
    public int cmd;
    public String id;
    public String app_id;
    public String to_cid;
    public String to_uid;
    public String to_dev;
    public long ts;
    public int status;
    public String info;

    public UnBindAppidNotify() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (int, five strings, long, int,
     * string); changing one side without the other shifts every later value.
     */
    protected UnBindAppidNotify(Parcel in) {
        cmd = in.readInt();
        id = in.readString();
        app_id = in.readString();
        to_cid = in.readString();
        to_uid = in.readString();
        to_dev = in.readString();
        ts = in.readLong();
        status = in.readInt();
        info = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cmd);
        dest.writeString(id);
        dest.writeString(app_id);
        dest.writeString(to_cid);
        dest.writeString(to_uid);
        dest.writeString(to_dev);
        dest.writeLong(ts);
        dest.writeInt(status);
        dest.writeString(info);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public EM_MSGTTYPE GetMsgType(){
        return EM_MSGTTYPE.EM_UNBIND_APPID_NOTIFY;
    }

    public static final Creator<UnBindAppidNotify> CREATOR = new Creator<UnBindAppidNotify>() {
        @Override
        public UnBindAppidNotify createFromParcel(Parcel in) {
            // Delegates to the parcel constructor rather than filling a default instance.
            return new UnBindAppidNotify(in);
        }

        @Override
        public UnBindAppidNotify[] newArray(int size) {
            return new UnBindAppidNotify[size];
        }
    };
}
