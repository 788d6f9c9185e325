/*
 * Image message part describing a file by key, URL, local path, size and cache time, with a getter
 * and setter for each; getMsgType reports MSG_IMG, and all five values travel through a parcel.
 */
package com.calvovex.adapter.msgdefine.submsg;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgImage extends ISubMsg implements Parcelable {

	String sKey;
	String sUrl;
	String sLocFile;
	int iFileSize;
    long iCacheTime;
    
	public MsgImage()
	{

	}
	
	public void setCacheTime( long iTime)
	{
		iCacheTime = iTime;
	}

	public long getCacheTime()
	{
		return iCacheTime;
	}
	
	public void setKey( String sKey)
	{
		this.sKey = sKey;
	}

	public String getKey()
	{
		return sKey;
	}

	public void setUrl( String sUrl)
	{
		this.sUrl = sUrl;
	}

	public String getUrl()
	{
		return sUrl;
	}

	public void setLocFile( String sFile)
	{
		sLocFile = sFile;
	}

	public String getLocFile()
	{
		return sLocFile;
	}
	
	/**
	 * No check is made on the size; zero or negative values are stored as given.
	 */
	public void setFileSize( int iSize)
	{
		iFileSize = iSize;
	}
	
	public int getFileSize()
	{
		return iFileSize;
	}
	
	@Override
	public int getMsgType() {
		return MSG_IMG;
	}
	
	//从Parcel容器中读取传递数据值，封装成Parcelable对象返回逻辑层，使用和封装时相同的readTovoid
	
	public static final Parcelable.Creator<MsgImage> CREATOR = new Parcelable.Creator<MsgImage>() 
	{
		@Override
		public MsgImage createFromParcel(Parcel source)
		{
			// Empty instance filled by readToParcel, which overwrites all five fields.
			MsgImage myParcelable = new MsgImage();
			myParcelable.readToParcel(source);
			return myParcelable;
		}
		
		@Override
		public MsgImage[] newArray(int size) 
		{
			return new MsgImage[size];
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
		dest.writeString(sKey);
		dest.writeString(sUrl);
		dest.writeString(sLocFile);
		// The order is key, URL, local file, size, then cache time as a long; readToParcel must
		// read the same types in the same order, or later values come back shifted.
		dest.writeInt(iFileSize);
        dest.writeLong(iCacheTime);
	}
	

	public void readToParcel(Parcel src) 
	{
		//注意，此处的读值顺序应该与写值顺序相同，才能正常读出
		sKey = src.readString();
		sUrl = src.readString();
		sLocFile = src.readString();
		iFileSize = src.readInt();
        iCacheTime = src.readLong();
	}

}
