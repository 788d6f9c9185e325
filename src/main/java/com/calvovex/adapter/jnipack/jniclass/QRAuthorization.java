/*
 * Carries the data for authorizing a QR code: the code, the device type and id, and a sid string.
 * It travels as a Parcelable that writes the four strings in field order.
 */
package com.calvovex.adapter.jnipack.jniclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvovex.adapter.group.StBase;

public class QRAuthorization extends StBase implements Parcelable {

    public String sQRCode;
    public String sDevType;
    public String sDevId;
    public String sSid;
    public QRAuthorization(){

    }

    /**
     * Reads must follow writeToParcel's order, QR code, device type, device id, sid, because
     * Parcel values are consumed by position and a swap would silently mix up the strings.
     */
    protected QRAuthorization(Parcel in) {
        sQRCode=in.readString();
        sDevType=in.readString();
        sDevId=in.readString();
        sSid=in.readString();
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
       dest.writeString(sQRCode);
       dest.writeString(sDevType);
       dest.writeString(sDevId);
       dest.writeString(sSid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QRAuthorization> CREATOR = new Creator<QRAuthorization>() {
        @Override
        public QRAuthorization createFromParcel(Parcel in) {
            return new QRAuthorization(in);
        }

        @Override
        public QRAuthorization[] newArray(int size) {
            return new QRAuthorization[size];
        }
    };
}
