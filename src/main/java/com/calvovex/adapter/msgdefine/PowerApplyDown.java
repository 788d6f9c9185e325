/*
 * Record holding name, cid, gid and type strings plus an applicant StUser, which can travel in a
 * Parcel. writeToParcel writes the four strings and then the applicant through writeParcelable.
 * The Parcel constructor reads them back in that order and uses StUser's class loader to locate
 * the applicant's CREATOR.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvovex.adapter.group.StUser;

public class PowerApplyDown extends PowerApplyUp implements Parcelable{
    public String name;
    public String cid;
    public String gid;
    public String type;
    public StUser applicant;

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(name);
        dest.writeString(cid);
        dest.writeString(gid);
        dest.writeString(type);
        // A null applicant is written as a null marker and read back as null.
        dest.writeParcelable(applicant,flags);
    }

    public PowerApplyDown(){}
    protected PowerApplyDown(Parcel in) {
        name = in.readString();
        cid = in.readString();
        gid = in.readString();
        type = in.readString();
        applicant = in.readParcelable(StUser.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PowerApplyDown> CREATOR = new Creator<PowerApplyDown>() {
        @Override
        public PowerApplyDown createFromParcel(Parcel in) {
            return new PowerApplyDown(in);
        }

        @Override
        public PowerApplyDown[] newArray(int size) {
            return new PowerApplyDown[size];
        }
    };
}
