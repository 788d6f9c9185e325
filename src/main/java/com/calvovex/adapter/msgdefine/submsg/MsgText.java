/*
 * Plain text message part holding one string; getMsgType reports MSG_TEXT, and the text is the
 * only value written to and read from a parcel.
 */
package com.calvovex.adapter.msgdefine.submsg;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgText extends ISubMsg implements Parcelable {

	String sMsgText;
	
	public MsgText()
	{

	}
	
	public void setMsgText(String sText)
	{
		// Stores the reference as given; null is accepted and later written to the parcel as null.
		sMsgText = sText;
	}
	
	public String getMsgText()
	{
		return sMsgText;
	}
	
	@Override
	public int getMsgType() 
	{
		return ISubMsg.MSG_TEXT;
	}
	
	//´ÓParcelÈÝÆ÷ÖÐ¶ÁÈ¡´«µÝÊý¾ÝÖµ£¬·â×°³ÉParcelable¶ÔÏó·µ»ØÂß¼­²ã£¬Ê¹ÓÃºÍ·â×°Ê±ÏàÍ¬µÄreadTovoid
	
	public static final Parcelable.Creator<MsgText> CREATOR = new Parcelable.Creator<MsgText>() 
	{
		@Override
		public MsgText createFromParcel(Parcel source)
		{
			// Default construction leaves sMsgText null until readToParcel sets it.
			MsgText myParcelable = new MsgText();
			myParcelable.readToParcel(source);
			return myParcelable;
		}
		
		@Override
		public MsgText[] newArray(int size) 
		{
			return new MsgText[size];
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
		//ParcelÈÝÆ÷ÄÚÐ´ÈëÊý¾ÝµÄ½Ðà¡£¬¶øreadTovoid·½·¨¾ÍÊÇÓÃÀ´¶ÁÈ¡ºó±ä³¤Ã´µÄ
		dest.writeString(sMsgText);
	}
	

	public void readToParcel(Parcel src) 
	{
		//×¢Òâ£¬´Ë´¦µÄ¶ÁÖµË³ÐòÓ¦¸ÃÊÇÐ´ÖµË³ÐòµÄ·´Ðò£¬²ÅÄÜÕý³£¶Á³ö
		sMsgText = src.readString();
	}
	
//	readTovoid·½·¨ÓëwriteTovoid·½·¨£¬Ð´·¨¹Ì¶¨

}
