/*
 * Package-private parcelable record of an id, a cid and a name, used as one path step inside
 * ParentInfo.
 */
package com.calvovex.adapter.roster;

import android.os.Parcel;
import android.os.Parcelable;

class PIITEM implements Parcelable {
	protected PIITEM() {
	}
	
	protected PIITEM(Parcel in) {
		readFromParcel(in);
	}

	public String sId;
	public String sCid;
	public String sName;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the three strings in the order readFromParcel reads them back; the Parcel-taking
		// constructor relies on that order.
		dest.writeString(sId);
		dest.writeString(sCid);
		dest.writeString(sName);
	}

	public void readFromParcel(Parcel source) {
		sId = source.readString();
		sCid = source.readString();
		sName = source.readString();
	}

	public static final Parcelable.Creator<PIITEM> CREATOR = new Creator<PIITEM>() {

		@Override
		public PIITEM createFromParcel(Parcel source) {
			return new PIITEM(source);
		}

		@Override
		public PIITEM[] newArray(int size) {
			return new PIITEM[size];
		}
	};

}
