/*
 * Signals that a device went online or offline: bOnline holds the state, and sDevType and sDevId
 * name the device. It is a received message that reports EM_DEVNOTIFY from GetMsgType, and a
 * Parcelable written and read as flag byte, then type, then id.
 */
package com.calvovex.adapter.jnipack.jniclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvovex.adapter.msgdefine.IMsgRecv;

/*
DevNotify

上下线通知
 */
public class DevNotify implements IMsgRecv, Parcelable {
    public boolean bOnline;

    public String sDevType;
    public String sDevId;

    public EM_MSGTTYPE GetMsgType(){
        return EM_MSGTTYPE.EM_DEVNOTIFY;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as byte 1 or 0, and the Parcel constructor reads any non-zero byte
        // back as true.
        dest.writeByte((byte) (bOnline ? 1 : 0));
        dest.writeString(sDevType);
        dest.writeString(sDevId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DevNotify> CREATOR = new Creator<DevNotify>() {
        @Override
        public DevNotify createFromParcel(Parcel in) {
            return new DevNotify(in);
        }

        @Override
        public DevNotify[] newArray(int size) {
            return new DevNotify[size];
        }
    };

    protected DevNotify(Parcel in) {
        bOnline = in.readByte() != 0;
        sDevType = in.readString();
        sDevId = in.readString();
    }

    public  DevNotify(){
    }
}
