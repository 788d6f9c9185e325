package com.calvovex.adapter.group;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**	 
 * @description: 创建群 - 请求
 */
public class StCreate extends StBase implements Parcelable {
	/**
	 * Values for type.
	 */
	public static final int GPY_NORMAL = 1;			// 普通群
	public static final int GPY_SYSTEM = 2;			// 系统群
	public static final int GPY_MEET = 3;			// 会议群
	
	/**
	 * Values for auth.
	 */
	public static final int GPY_AUTH_NO = 0;		// 不需要群主同意
	public static final int GPY_AUTH_YES = 1;		// 需要群主同意
	
	public String name;
	public String topic;
	//**群类型*/
	public int type;						
	/** 群的最大人数 */
	public int maxnum;
	/**是否需要群主同意 0：不需要群主同意 1：需要群主同意*/
	public int auth;
	/**
	 * Initial members; starts empty rather than null, so adding needs no check.
	 */
	public List<StUser> user = new ArrayList<StUser>();

	/**
	 * Description：实现类信息的字符显示
	 */
	@Override
	public String ToString() {
		// Serializes twice: once for the error-level log under the tag "TAG", and once more for
		// the return value.
		Log.e("TAG", JSON.toJSONString(this));
		return JSON.toJSONString(this);
	}
	
	public int describeContents() {
		return 0;
	}
	
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name);
		out.writeString(topic);
		out.writeInt(type);
		out.writeInt(maxnum);
		out.writeInt(auth);
		// writeList tags each StUser with its type, so readFromParcel must pass StUser's class
		// loader to readArrayList to rebuild the members.
		out.writeList(user);
	}
	public static final Parcelable.Creator<StCreate> CREATOR
			= new Parcelable.Creator<StCreate>() {
		public StCreate createFromParcel(Parcel in) {
			StCreate rc = new StCreate();
			rc.readFromParcel(in);
			return rc;
		}
		
		public StCreate[] newArray(int size) {
			return new StCreate[size];
		}
	};
	
	/**
	 * Must mirror writeToParcel exactly: two strings, three ints, then the list. Any mismatch
	 * shifts every later field.
	 */
	public void readFromParcel(Parcel in) {
		name = in.readString();
		topic = in.readString();
		type = in.readInt();
		maxnum = in.readInt();
		auth = in.readInt();
		user = in.readArrayList(StUser.class.getClassLoader());
	}
}
