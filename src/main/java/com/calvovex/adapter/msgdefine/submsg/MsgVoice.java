/*
 * Holds the fields of a voice sub-message (cache time, key, URL, local file path, file size and an
 * extra int) behind plain getters and setters, reports message type 2, and flattens itself into an
 * Android Parcel. writeToParcel and readToParcel use the same field order, and CREATOR rebuilds an
 * instance by calling readToParcel on a freshly constructed object.
 */
package com.calvovex.adapter.msgdefine.submsg;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgVoice extends ISubMsg implements Parcelable {
	long iCacheTime;
	String sKey;
	String sUrl;
	String sLocFile;
	int iFileSize;
	int iMisc;

	public void setCacheTime(long iCacheTime) {
		this.iCacheTime = iCacheTime;
	}

	public long getCacheTime() {
		return iCacheTime;
	}

	public void setKey(String sKey) {
		this.sKey = sKey;
	}

	public String getKey() {
		return sKey;
	}

	public void setUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	public String getUrl() {
		return sUrl;
	}

	public void setLocFile(String sLocFile) {
		this.sLocFile = sLocFile;
	}

	public String getLocFile() {
		return sLocFile;
	}

	public void setFileSize(int iFileSize) {
		this.iFileSize = iFileSize;
	}

	public int getFileSize() {
		return iFileSize;
	}

	public void setMisc(int iMisc) {
		this.iMisc = iMisc;
	}

	public int getMisc() {
		return iMisc;
	}

	@Override
	public int getMsgType() {
		// Constant for every instance, whatever its field values are.
		return 2;
	}

	// Parcelable
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The field order here must match readToParcel exactly: three strings, two ints, then the
		// long. Parcel has no field tags, so reordering one side shifts every later read.
		dest.writeString(sKey);
		dest.writeString(sUrl);
		dest.writeString(sLocFile);
		dest.writeInt(iFileSize);
		dest.writeInt(iMisc);
		dest.writeLong(iCacheTime);
	}

	public void readToParcel(Parcel source) {
		sKey = source.readString();
		sUrl = source.readString();
		sLocFile = source.readString();
		iFileSize = source.readInt();
		iMisc = source.readInt();
		iCacheTime = source.readLong();
	}

	public static final Parcelable.Creator<MsgVoice> CREATOR = new Creator<MsgVoice>() {
		@Override
		public MsgVoice createFromParcel(Parcel source) {
			MsgVoice item = new MsgVoice();
			item.readToParcel(source);
			return item;
		}

		@Override
		public MsgVoice[] newArray(int size) {
			return new MsgVoice[size];
		}
	};
}
