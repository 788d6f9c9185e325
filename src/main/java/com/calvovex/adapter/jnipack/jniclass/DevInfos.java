/*
 * Holds a list of DevInfo entries and provides the Parcelable members, CREATOR and
 * describeContents, that Android needs to pass the object through a Parcel.
 */
package com.calvovex.adapter.jnipack.jniclass;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DevInfos implements Parcelable {

    /**
     * Created inline, so devlist is an empty, non-null list right after either constructor runs.
     */
    public List<DevInfo> devlist=new ArrayList<>();
    public DevInfos(){

    }
    protected DevInfos(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
    public static final Creator<DevInfos> CREATOR = new Creator<DevInfos>() {
        @Override
        public DevInfos createFromParcel(Parcel in) {
            return new DevInfos(in);
        }

        @Override
        public DevInfos[] newArray(int size) {
            return new DevInfos[size];
        }
    };
}
