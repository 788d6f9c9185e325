/*
 * Emoticon message part holding a single face code string; getMsgType reports MSG_FACE, and the
 * code is the only value written to or read from a parcel.
 */
package com.calvovex.adapter.msgdefine.submsg;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgFace extends ISubMsg implements Parcelable {

    String sFaceCode;
    
	public MsgFace()
	{

	}
	
	public void setFaceCode(String sCode)
	{
		sFaceCode = sCode;
	}
	
	public String getFaceCode()
	{
		return sFaceCode;
	}
	
	@Override
	public int getMsgType() 
	{
		return ISubMsg.MSG_FACE;
	}
	
	//从Parcel容器中读取传递数据值，封装成Parcelable对象返回逻辑层，使用和封装时相同的readTovoid
	
	public static final Parcelable.Creator<MsgFace> CREATOR = new Parcelable.Creator<MsgFace>() 
	{
		@Override
		public MsgFace createFromParcel(Parcel source)
		{
			// Creates an empty instance and lets readToParcel fill sFaceCode, which comes back
			// null if null was written.
			MsgFace myParcelable = new MsgFace();
			myParcelable.readToParcel(source);
			return myParcelable;
		}
		
		@Override
		public MsgFace[] newArray(int size) 
		{
			return new MsgFace[size];
		}
		
		
	};
	@Override
	public int describeContents() 
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		//Parcel容器内写入数据的叫什么，而readTovoid方法就是用来读取后变长什么的
		dest.writeString(sFaceCode);
	}
	

	public void readToParcel(Parcel src) 
	{
		//注意，此处的读值顺序应该与写值顺序相同，才能正常读出
		sFaceCode = src.readString();
	}

}
