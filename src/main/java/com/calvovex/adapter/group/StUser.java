/*
 * Identifies a user by uid, cid and name and parcels the three strings in that order; the creator
 * builds an empty instance and readFromParcel reads them back in the same order. StGpObject
 * parcels its member list through this creator.
 */
package com.calvovex.adapter.group;

import android.os.Parcel;
import android.os.Parcelable;

public class StUser implements Parcelable {
    public String uid;
    public String cid;
    public String name;

    /**
     * Public, so it can also refill an existing instance, replacing all three fields.
     */
    public void readFromParcel(Parcel in) {
        this.uid = in.readString();
        this.cid = in.readString();
        this.name = in.readString();
    }

    public static final Creator<StUser> CREATOR = new Creator<StUser>() {

        public StUser createFromParcel(Parcel in) {
            StUser info = new StUser();
            info.readFromParcel(in);
            return info;
        }

        public StUser[] newArray(int size) {
            return new StUser[size];
        }
    };

    public int describeContents() {

        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(cid);
        dest.writeString(name);
    }
}
