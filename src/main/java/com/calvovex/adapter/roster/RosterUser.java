/*
 * User entry in the roster, parallel to RosterDept: SetArgc copies keyed JDispParam values into
 * the public fields, AddParentInfo appends ParentInfo records, and GetId, GetCid and GetName
 * return the user id, cid and name. GetInterface returns EM_R_USER. The Parcel form carries every
 * scalar field followed by the ParentInfo list, so each ParentInfo is itself written and read
 * through its own Parcelable code.
 */
package com.calvovex.adapter.roster;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RosterUser extends IRosterBase implements Parcelable {
	public String sUid;
	public String sCid;
	public String sName;
	public String sPinyin;
	public String sPyhead;
	public String sMobile;
	public String sMail;
	public String sTel;
	public String sFax;
	public String sPosition;
	public String sSignname;
	public String sPortraiturl;
	public String sType;
	public int iSiteid;
	public int iStatus;
	public long llCreatetime;
	public long llUpdatetime;
	public List<ParentInfo> lParentInfo;

	public RosterUser() {
		lParentInfo = new ArrayList<ParentInfo>();
	}



	@Override
	public EM_ROSTER GetInterface() {
		return EM_ROSTER.EM_R_USER;
	}

	/**
	 * The keys uid through type fill string fields from sValue, siteid and status take iValue, and
	 * ct and ut take lValue. Any other key is ignored, and the last occurrence of a repeated key
	 * wins. A param made with the wrong Set method still matches by key but delivers the slot that
	 * was not set. For example, SetIValue("type", 1) leaves sType holding whatever sValue holds,
	 * which is null on a fresh JDispParam.
	 */
	public boolean SetArgc(JDispParam[] argc) {

		for (int i = 0; i < argc.length; ++i) {
			if ("uid".equals(argc[i].sKey)) {
				sUid = argc[i].sValue;
			} else if ("cid".equals(argc[i].sKey)) {
				sCid = argc[i].sValue;
			} else if ("name".equals(argc[i].sKey)) {
				sName = argc[i].sValue;
			} else if ("py".equals(argc[i].sKey)) {
				sPinyin = argc[i].sValue;
			} else if ("pyhead".equals(argc[i].sKey)) {
				sPyhead = argc[i].sValue;
			} else if ("mobile".equals(argc[i].sKey)) {
				sMobile = argc[i].sValue;
			} else if ("mail".equals(argc[i].sKey)) {
				sMail = argc[i].sValue;
			} else if ("tel".equals(argc[i].sKey)) {
				sTel = argc[i].sValue;
			} else if ("fax".equals(argc[i].sKey)) {
				sFax = argc[i].sValue;
			} else if ("position".equals(argc[i].sKey)) {
				sPosition = argc[i].sValue;
			} else if ("signname".equals(argc[i].sKey)) {
				sSignname = argc[i].sValue;
			} else if ("portraiturl".equals(argc[i].sKey)) {
				sPortraiturl = argc[i].sValue;
			} else if ("type".equals(argc[i].sKey)) {
				sType = argc[i].sValue;
			} else if ("siteid".equals(argc[i].sKey)) {
				iSiteid = argc[i].iValue;
			} else if ("status".equals(argc[i].sKey)) {
				iStatus = argc[i].iValue;
			} else if ("ct".equals(argc[i].sKey)) {
				llCreatetime = argc[i].lValue;
			} else if ("ut".equals(argc[i].sKey)) {
				llUpdatetime = argc[i].lValue;
			}
		}
		return true;
	}

	public boolean AddParentInfo(ParentInfo pi) {
		lParentInfo.add(pi);
		return true;
	}

	@Override
	public String GetId() {
		return sUid;
	}

	@Override
	public String GetCid() {
		return sCid;
	}

	@Override
	public String GetName() {
		return sName;
	}

	@Override
	public void setsName(String temp){

	}

	@Override
	public void setsId(String temp){

	}

	// Parable
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order shared with readFromParcel: thirteen strings, two ints, two longs, then the list.
		// writeList records each ParentInfo element's class so the reader can rebuild it.
		dest.writeString(sUid);
		dest.writeString(sCid);
		dest.writeString(sName);
		dest.writeString(sPinyin);
		dest.writeString(sPyhead);
		dest.writeString(sMobile);
		dest.writeString(sMail);
		dest.writeString(sTel);
		dest.writeString(sFax);
		dest.writeString(sPosition);
		dest.writeString(sSignname);
		dest.writeString(sPortraiturl);
		dest.writeString(sType);
		dest.writeInt(iSiteid);
		dest.writeInt(iStatus);
		dest.writeLong(llCreatetime);
		dest.writeLong(llUpdatetime);
		dest.writeList(lParentInfo);
	}

	public void readFromParcel(Parcel source) {
		sUid = source.readString();
		sCid = source.readString();
		sName = source.readString();
		sPinyin = source.readString();
		sPyhead = source.readString();
		sMobile = source.readString();
		sMail = source.readString();
		sTel = source.readString();
		sFax = source.readString();
		sPosition = source.readString();
		sSignname = source.readString();
		sPortraiturl = source.readString();
		sType = source.readString();
		iSiteid = source.readInt();
		iStatus = source.readInt();
		llCreatetime = source.readLong();
		llUpdatetime = source.readLong();
		// readArrayList replaces the empty list from the constructor; ParentInfo's class loader is
		// needed to resolve the class names that writeList wrote.
		lParentInfo = source.readArrayList(ParentInfo.class.getClassLoader());
	}

	public static final Parcelable.Creator<RosterUser> CREATOR = new Parcelable.Creator<RosterUser>() {

		@Override
		public RosterUser createFromParcel(Parcel source) {
			// Each call builds a new RosterUser and fills it in place, so decoded instances share
			// no state.
			RosterUser ru = new RosterUser();
			ru.readFromParcel(source);
			return ru;
		}

		@Override
		public RosterUser[] newArray(int size) {
			return new RosterUser[size];
		}
	};
}
