/*
 * Carries one device's type, id and timestamp as a Parcelable. writeToParcel and the Parcel
 * constructor work as a pair: fields are read back by position, so both must keep the order id,
 * type, timestamp.
 */
package com.calvovex.adapter.jnipack.jniclass;

import android.os.Parcel;
import android.os.Parcelable;

public class DevInfo implements Parcelable {
    public String devType;
    public String devId;
    public long  timestamp;
    public DevInfo(){

    }

    protected DevInfo(Parcel in) {
        devId = in.readString();
        devType = in.readString();
        timestamp = in.readLong();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(devId);
        dest.writeString(devType);
        dest.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild DevInfo objects and arrays when
     * unparcelling.
     */
    public static final Creator<DevInfo> CREATOR = new Creator<DevInfo>() {
        @Override
        public DevInfo createFromParcel(Parcel in) {
            return new DevInfo(in);
        }

        @Override
        public DevInfo[] newArray(int size) {
            return new DevInfo[size];
        }
    };
}
