/*
 * Holds the result of a QR code query that returns account data. It extends QrQueryResult and goes
 * through Parcels as six strings in the order uid, cid, sid, logname, info, devType.
 */
package com.calvovex.adapter.jnipack.jniclass;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * QR code query result carrying account info (uid, cid, sid, logname, info, devType).
 * Only the account fields are written to a Parcel.
 */
public class QrQueryUnAuthResult extends QrQueryResult implements Parcelable {

    /**
     * QRCode and status are left out of the Parcel, so after unparcelling they are null regardless
     * of what the sender held.
     */
    public String QRCode;

    public String status;

    public String uid;
    public String cid;
    public String sid;

    public String logname;
    public String info;
    public String devType;

    /**
     * Each readString consumes the next value, so this order has to stay identical to
     * writeToParcel; adding a field to one and not the other shifts every later string.
     */
    protected QrQueryUnAuthResult(Parcel in) {
        uid = in.readString();
        cid = in.readString();
        sid = in.readString();
        logname = in.readString();
        info = in.readString();
        devType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(cid);
        dest.writeString(sid);
        dest.writeString(logname);
        dest.writeString(info);
        dest.writeString(devType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QrQueryUnAuthResult> CREATOR = new Creator<QrQueryUnAuthResult>() {
        @Override
        public QrQueryUnAuthResult createFromParcel(Parcel in) {
            return new QrQueryUnAuthResult(in);
        }

        @Override
        public QrQueryUnAuthResult[] newArray(int size) {
            return new QrQueryUnAuthResult[size];
        }
    };

    public  QrQueryUnAuthResult(){
    }
}
