/*
 * Holds the result of a QR code query that returns device data. It extends QrQueryResult and goes
 * through Parcels as four strings in the order devId, ver, devType, info.
 */
package com.calvovex.adapter.jnipack.jniclass;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * QR code query result carrying device info (devId, ver, devType, info).
 * Only the device fields are written to a Parcel.
 */
public class QrQueryAuthResult extends QrQueryResult implements Parcelable {
    /**
     * QRCode and status are not parcelled, so an object rebuilt by the Parcel constructor has both
     * null even if the sender set them.
     */
    public String QRCode;

    public String status;

    public String devId;
    public String ver;
    public String devType;
    public String info;

    /**
     * The read order must match writeToParcel exactly, since each readString takes the next value
     * in the Parcel.
     */
    protected QrQueryAuthResult(Parcel in) {
        devId = in.readString();
        ver = in.readString();
        devType = in.readString();
        info = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(devId);
        dest.writeString(ver);
        dest.writeString(devType);
        dest.writeString(info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QrQueryAuthResult> CREATOR = new Creator<QrQueryAuthResult>() {
        @Override
        public QrQueryAuthResult createFromParcel(Parcel in) {
            return new QrQueryAuthResult(in);
        }

        @Override
        public QrQueryAuthResult[] newArray(int size) {
            return new QrQueryAuthResult[size];
        }
    };

    public  QrQueryAuthResult(){
    }
}
