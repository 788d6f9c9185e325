/*
 * Holds a QR code binding with device type, id, version, login name, extra info and an authed
 * flag, and passes them through Parcels.
 */
package com.calvovex.adapter.jnipack.jniclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvovex.adapter.group.StBase;

public class QRBind extends StBase implements Parcelable {
	 public String sQRCode;
   public String sDevType;
   public String sDevId;
   public String sVersion;
   public boolean bAuthed;
   public String sLogName;
   public String sInfo;
   public QRBind(){

   }

    /**
     * bAuthed is read first because writeToParcel writes it first as a 1 or 0 byte, and any
     * non-zero byte reads back as true. The six strings then follow in the same order as they were
     * written.
     */
    protected QRBind(Parcel in) {
        bAuthed = in.readByte() != 0;
	 sQRCode=in.readString();
       sDevType=in.readString();
       sDevId=in.readString();
        sVersion=in.readString();
       sLogName=in.readString();
       sInfo=in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (bAuthed ? 1 : 0));
       dest.writeString(sQRCode);
       dest.writeString(sDevType);
       dest.writeString(sDevId);
       dest.writeString(sVersion);
       dest.writeString(sLogName);
       dest.writeString(sInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QRBind> CREATOR = new Creator<QRBind>() {
        @Override
        public QRBind createFromParcel(Parcel in) {
            return new QRBind(in);
        }

        @Override
        public QRBind[] newArray(int size) {
            return new QRBind[size];
        }
    };
}
