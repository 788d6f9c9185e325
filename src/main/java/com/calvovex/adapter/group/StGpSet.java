/*
 * Pairs a type string with an int value and parcels both, type first; the creator builds an empty
 * instance and lets readFromParcel read them back in that same order, so the two methods must
 * change together.
 */
package com.calvovex.adapter.group;

import android.os.Parcel;
import android.os.Parcelable;

public class StGpSet implements Parcelable{
	public String type;
	public int value;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(type);
		dest.writeInt(value);
	}

	private void readFromParcel(Parcel in)
	{
		type = in.readString();
		value = in.readInt();
	}

	public static final Creator<StGpSet> CREATOR = new Creator<StGpSet>() {
		@Override
		public StGpSet createFromParcel(Parcel source) {
			StGpSet st = new StGpSet();
			st.readFromParcel(source);
			return st;
		}

		@Override
		public StGpSet[] newArray(int size) {
			return new StGpSet[size];
		}
	};
}
