/*
 * Holds the fields for creating a QR code, an authed flag plus login name, device type, device id,
 * version and info, and passes them through Parcels.
 */
package com.calvovex.adapter.jnipack.jniclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvovex.adapter.group.StBase;

public class QRCreate extends StBase implements Parcelable {
	public boolean bAuthed;
	public String sLogName;
	public String sDevType;
	public String sDevId;
	public String sVersion;
	public String sInfo;
	public QRCreate(){

	}

	/**
	 * Unlike the other QR types here, this constructor is public. It mirrors writeToParcel,
	 * reading the flag byte first and then the five strings in the order they were written.
	 */
	public QRCreate(Parcel in) {
		bAuthed=(in.readByte()!=0);

		sLogName=in.readString();

		sDevType=in.readString();

		sDevId=in.readString();

		sVersion=in.readString();

		sInfo=in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (bAuthed ? 1 : 0));
		dest.writeString(sLogName);
		dest.writeString(sDevType);
		dest.writeString(sDevId);
		dest.writeString(sVersion);
		dest.writeString(sInfo);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<QRCreate> CREATOR = new Creator<QRCreate>() {
		@Override
		public QRCreate createFromParcel(Parcel in) {
			return new QRCreate(in);
		}

		@Override
		public QRCreate[] newArray(int size) {
			return new QRCreate[size];
		}
	};
}
