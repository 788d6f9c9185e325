/*
 * Describes one parent of a roster entry: its id, cid, name, path and sort value, plus a list of
 * PIITEM path steps. SetArgc fills the scalar fields from keyed JDispParam values, and AddPathInfo
 * appends one path step per call; both return true. The object round-trips through a Parcel, with
 * the item list written and read as a generic list.
 */
package com.calvovex.adapter.roster;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParentInfo implements Parcelable {
	public String sId;
	public String sCid;
	public String sName;
	public String sPath;
	public int iSort;
	public List<PIITEM> lPiItem;

	protected ParentInfo() {
		lPiItem = new ArrayList<PIITEM>();
	}

	protected ParentInfo(Parcel in) {
		lPiItem = new ArrayList<PIITEM>();
		readFromParcel(in);
	}

	/**
	 * Keys not listed here are ignored. String fields take sValue and sort takes iValue, so a
	 * param built with the wrong Set method gives whatever that slot holds, null or 0 on a fresh
	 * JDispParam. A repeated key keeps its last value.
	 */
	public boolean SetArgc(JDispParam[] argc) {
		for (int i = 0; i < argc.length; ++i) {
			if ("id".equals(argc[i].sKey)) {
				sId = argc[i].sValue;
			} else if ("cid".equals(argc[i].sKey)) {
				sCid = argc[i].sValue;
			} else if ("name".equals(argc[i].sKey)) {
				sName = argc[i].sValue;
			} else if ("path".equals(argc[i].sKey)) {
				sPath = argc[i].sValue;
			} else if ("sort".equals(argc[i].sKey)) {
				iSort = argc[i].iValue;
			}
		}

		return true;
	}

	public boolean AddPathInfo(JDispParam[] argc) {
		PIITEM pi = new PIITEM();

		for (int i = 0; i < argc.length; ++i) {
			if ("id".equals(argc[i].sKey)) {
				pi.sId = argc[i].sValue;
			} else if ("cid".equals(argc[i].sKey)) {
				pi.sCid = argc[i].sValue;
			} else if ("name".equals(argc[i].sKey)) {
				pi.sName = argc[i].sValue;
			}
		}

		lPiItem.add(pi);
		return true;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(sId);
		dest.writeString(sCid);
		dest.writeString(sName);
		dest.writeString(sPath);
		dest.writeInt(iSort);
		dest.writeList(lPiItem);
	}

	public void readFromParcel(Parcel source) {
		sId = source.readString();
		sCid = source.readString();
		sName = source.readString();
		sPath = source.readString();
		iSort = source.readInt();
		// Replaces the list made in the constructor with the one read back; PIITEM's class loader
		// lets the list's Parcelable elements be recreated.
		lPiItem = source.readArrayList(PIITEM.class.getClassLoader());
	}

	public static final Parcelable.Creator<ParentInfo> CREATOR = new Creator<ParentInfo>() {

		@Override
		public ParentInfo createFromParcel(Parcel source) {
			return new ParentInfo(source);
		}

		@Override
		public ParentInfo[] newArray(int size) {
			return new ParentInfo[size];
		}
	};
}
