/*
 * Parcelable group attribute record: four strings (ids, name, topic) followed by four integer
 * settings, written and read in one fixed order.
 */
package com.calvovex.adapter.group;

import android.os.Parcel;
import android.os.Parcelable;

public class StAttribute extends StBase implements Parcelable {
	/** 群UID */
	public String gid;
	/**  群CID */
	public String cid;	
	/** 群名称 */
	public String name;
	/** 群标签 */
	public String topic;
	/**
	 * -1 is the default for each integer setting, so a setting that was never filled stays
	 * distinct from an explicit 0.
	 */
	public int type = -1;
	public int maxnum =-1;
	public int auth =-1;	
	public int rxflag =-1;
	
	public int describeContents() {
		return 0;
	}
	
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(gid);
		out.writeString(cid);		
		out.writeString(name);		
		out.writeString(topic);		
		out.writeInt(type);		
		out.writeInt(maxnum);		
		out.writeInt(auth);
		out.writeInt(rxflag);		
	}
	public static final Parcelable.Creator<StAttribute> CREATOR
			= new Parcelable.Creator<StAttribute>() {
		public StAttribute createFromParcel(Parcel in) {
			StAttribute rc = new StAttribute();
			rc.readFromParcel(in);
			return rc;
		}
		
		public StAttribute[] newArray(int size) {
			return new StAttribute[size];
		}
	};
	
	/**
	 * Reached only through CREATOR, which first builds an empty instance. It must keep
	 * writeToParcel's order of four strings and then four ints.
	 */
	private void readFromParcel(Parcel in) {
		gid = in.readString();
		cid = in.readString();
		name = in.readString();
		topic = in.readString();
		type = in.readInt();
		maxnum = in.readInt();
		auth = in.readInt();
		rxflag = in.readInt();
	}
}
