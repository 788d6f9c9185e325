/*
 * Department entry in the roster: SetArgc copies keyed JDispParam values into the public fields,
 * AddParentInfo collects ParentInfo records, and the IRosterBase getters expose the department id
 * (sDid), cid and name. GetInterface returns EM_R_DEPT so callers can tell it apart from a user.
 * writeToParcel and readFromParcel move the scalar fields in one shared order, and CREATOR builds
 * a fresh instance and fills it from the Parcel. equals compares department ids.
 */
package com.calvovex.adapter.roster;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RosterDept extends IRosterBase implements Parcelable {
	public String sDid;
	public String sCid;
	public String sName;
	public String sPinyin;
	public String sPyhead;
	public String sPdid;
	public String sPath;
	public int iLevel;
	public int iSort;
	public int iTotal;
	public long llCreatetime;
	public long llUpdatetime;
	public List<ParentInfo> lParentInfo;

	public RosterDept() {
		lParentInfo = new ArrayList<ParentInfo>();
	}

	@Override
	public EM_ROSTER GetInterface() {
		return EM_ROSTER.EM_R_DEPT;
	}

	/**
	 * Matches each param's key against fixed names: did, cid, name, py, pyhead, pdid and path read
	 * sValue; level, sort and total read iValue; ct and ut read lValue. Unknown keys are skipped,
	 * and a later duplicate key overwrites an earlier one. For example, a param built by
	 * SetIValue("level", 3) sets iLevel to 3.
	 */
	public boolean SetArgc(JDispParam[] argc) {

		for (int i = 0; i < argc.length; ++i) {

			if ("did".equals(argc[i].sKey)) {
				sDid = argc[i].sValue;
			} else if ("cid".equals(argc[i].sKey)) {
				sCid = argc[i].sValue;
			} else if ("name".equals(argc[i].sKey)) {
				sName = argc[i].sValue;
			} else if ("py".equals(argc[i].sKey)) {
				sPinyin = argc[i].sValue;
			} else if ("pyhead".equals(argc[i].sKey)) {
				sPyhead = argc[i].sValue;
			} else if ("pdid".equals(argc[i].sKey)) {
				sPdid = argc[i].sValue;
			} else if ("path".equals(argc[i].sKey)) {
				sPath = argc[i].sValue;
			} else if ("level".equals(argc[i].sKey)) {
				iLevel = argc[i].iValue;
			} else if ("sort".equals(argc[i].sKey)) {
				iSort = argc[i].iValue;
			} else if ("total".equals(argc[i].sKey)) {
				iTotal = argc[i].iValue;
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
		return sDid;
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
	public void setsName(String temp) {
		sName = temp;
	}

	@Override
	public void setsId(String temp){
		sDid = temp;
	}


	// Pracelable
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Twelve values in a fixed order: seven strings, three ints, two longs. readFromParcel
		// must read them back in exactly this order.
		dest.writeString(sDid);
		dest.writeString(sCid);
		dest.writeString(sName);
		dest.writeString(sPinyin);
		dest.writeString(sPyhead);
		dest.writeString(sPdid);
		dest.writeString(sPath);
		dest.writeInt(iLevel);
		dest.writeInt(iSort);
		dest.writeInt(iTotal);
		dest.writeLong(llCreatetime);
		dest.writeLong(llUpdatetime);
	}

	public void readFromParcel(Parcel source) {
		sDid = source.readString();
		sCid = source.readString();
		sName = source.readString();
		sPinyin = source.readString();
		sPyhead = source.readString();
		sPdid = source.readString();
		sPath = source.readString();
		iLevel = source.readInt();
		iSort = source.readInt();
		iTotal = source.readInt();
		llCreatetime = source.readLong();
		llUpdatetime = source.readLong();

	}

	public static final Creator<RosterDept> CREATOR = new Creator<RosterDept>() {

		@Override
		public RosterDept createFromParcel(Parcel source) {
			// The no-arg constructor runs first, so lParentInfo is a fresh empty list before the
			// fields are read.
			RosterDept rd = new RosterDept();
			rd.readFromParcel(source);
			return rd;
		}

		@Override
		public RosterDept[] newArray(int size) {
			return new RosterDept[size];
		}
	};

	/**
	 * 判断对象是否相等
	 * */
	@Override
	public boolean equals(Object obj) {
		// Two departments are equal only when both ids are non-null and equal. Two null ids
		// compare unequal. obj that is not a RosterDept (or is null) compares unequal.
		boolean b = false;
		if (!(obj instanceof RosterDept))
			return false;
		RosterDept rd = (RosterDept)obj;
		if(this.GetId() != null && rd.GetId() != null)
			b = this.GetId().equals(rd.GetId());
		return b;
	}
}
