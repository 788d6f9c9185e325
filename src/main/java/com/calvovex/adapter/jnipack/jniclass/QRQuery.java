/*
 * Holds a QR code query: the code, a device type and id, and whether it is authed, and passes them
 * through Parcels.
 */
package com.calvovex.adapter.jnipack.jniclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvovex.adapter.group.StBase;

public class QRQuery extends StBase implements Parcelable {
    public boolean bAuthed;
    public String sQRCode;
    public String sDevType;
    public String sDevId;
    public QRQuery(){

    }

    /**
     * The flag byte comes first, matching writeToParcel, and reads back as true for any non-zero
     * value; the three strings then follow as code, type, id.
     */
    protected QRQuery(Parcel in) {
        bAuthed = in.readByte() != 0;
        sQRCode=in.readString();
        sDevType=in.readString();
        sDevId=in.readString();
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (bAuthed ? 1 : 0));
        dest.writeString(sQRCode);
        dest.writeString(sDevType);
        dest.writeString(sDevId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QRQuery> CREATOR = new Creator<QRQuery>() {
        @Override
        public QRQuery createFromParcel(Parcel in) {
            return new QRQuery(in);
        }

        @Override
        public QRQuery[] newArray(int size) {
            return new QRQuery[size];
        }
    };
}
