/*
 * Describes one session row: ids, display name, time, type, unread count and the latest message.
 * SetArgc fills it from key/value pairs, and writeToParcel and readFromParcel move it between
 * processes in one fixed order. equals compares only the session id.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calvovex.adapter.roster.JDispParam;

public class SessionDetails implements Parcelable
{
	public final static int SINGLE = 1;
	public final static int GROUP = 2;
	public final static int DISCUSS = 3;
	public final static int APPLICATION = 4;
	public final static int SYSTEM = 5;
	public final static int FRIENDS = 6;
	public final static int ASSISTANT = 7;


	public String sSesId;
	public String sCid;
	public String sName;
	public long llSestime;
	public int type;
	public int unreadnum;

	public String sMsgId;
	public String sMsgContent;
	public int iMsgStatus;	// 0 褒제삿혤돨句口 1 未제삿혤돨句口
	
	/**
	 * Matches each pair's sKey against fixed, case-sensitive names and copies the typed value
	 * (sValue, lValue or iValue) into the field. Unknown keys are skipped, a repeated key keeps
	 * its last value, and fields whose key is absent keep their prior value. Always returns true;
	 * a null array throws on length.
	 */
	public boolean SetArgc( JDispParam[] arrValues)
	{
		for( int i = 0; i< arrValues.length; i++)
		{
			if( "SID".equals( arrValues[i].sKey ) )
			{
				sSesId = arrValues[i].sValue;
			}
			else if( "CID".equals( arrValues[i].sKey ) )
			{
				sCid = arrValues[i].sValue;
			}
			else if( "NAME".equals( arrValues[i].sKey ) )
			{
				sName = arrValues[i].sValue;
			}
 
			else if( "SESTIME".equals( arrValues[i].sKey ) )
			{
				llSestime = arrValues[i].lValue;
			}
			else if( "TYPE".equals( arrValues[i].sKey ) )
			{
				type= arrValues[i].iValue;
			}

			else if( "UNREAD".equals( arrValues[i].sKey ) )
			{
				unreadnum= arrValues[i].iValue;
			}

			else if( "MSGID".equals( arrValues[i].sKey ) )
			{
				sMsgId = arrValues[i].sValue;
			}
			else if( "CONTENT".equals( arrValues[i].sKey ) )
			{
				sMsgContent = arrValues[i].sValue;
			}
			else if( "STATUS".equals( arrValues[i].sKey ) )
			{
				iMsgStatus= arrValues[i].iValue;
			}
		}
		
		return true;
	}
	
	
	
	
	/*[!---------------------------------------*/
	// 놓迦뺏JAVA쌘뭐竟돨쌘룀，깻셨崎渴흙돨角：int容瘻俚륜눔
	public static final Creator<SessionDetails> CREATOR = new Creator<SessionDetails>() 
	{
		public SessionDetails createFromParcel(Parcel in) 
		{
			SessionDetails mContentObj = new SessionDetails();
			mContentObj.readFromParcel(in);
			return mContentObj;
		}
		
		public SessionDetails[] newArray(int size) 
		{
			return new SessionDetails[size];
		}
		
	};
	
	/*[!---------------------------------------*/
	// 코휭돨첼苟（角寧ledfault）
	@Override
	public int describeContents() 
	{
		return 0;
	}
	
	/*[!---------------------------------------*/
	// 코휭돨댔관
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The parcel order differs from the declaration order: type comes right after the name,
		// and unreadnum and llSestime come last, so readFromParcel must keep this exact sequence.
		dest.writeString(sSesId);
		dest.writeString(sCid);
		dest.writeString(sName);
		dest.writeInt(type);
		dest.writeString(sMsgId);
		dest.writeString(sMsgContent);
		dest.writeInt(iMsgStatus);
		dest.writeInt(unreadnum);
		dest.writeLong( llSestime );
	}
	
	/*[!---------------------------------------*/
	// 코휭돨썩관
	public void readFromParcel(Parcel in)
	{
		sSesId = in.readString();
		sCid = in.readString();
		sName = in.readString();
		type =	in.readInt();
			
		sMsgId = in.readString();
		sMsgContent = in.readString();
		iMsgStatus = in.readInt();
		unreadnum = in.readInt();
		llSestime = in.readLong();
	}


	@Override
	public boolean equals(Object o) {
		SessionDetails sesId =(SessionDetails)o;
		// An empty or null id on either side counts as unequal, so such an object does not even
		// equal itself; otherwise two objects with id "a1" are equal whatever their other fields
		// hold.
		if(TextUtils.isEmpty(sesId.sSesId)||TextUtils.isEmpty(sSesId)) {
			return false;
		}
		return sesId.sSesId.equals(sSesId);
		
	}
}
