/*
 * Holds one outgoing session message and carries it across process boundaries as a Parcelable:
 * addressing fields, a timestamp, the MsgBody payload and the target session type. The IMsgSend
 * accessors and the bean-style getters and setters read and write the same public fields, so both
 * styles see one shared state. Writing and reading a parcel must follow the same field order, as
 * shown in writeToParcel and readFromParcel.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvovex.adapter.jnipack.jniclass.ItemInfo;

public class SendMsgBody extends IMsgSend implements Parcelable {
	
	public String sMsgId;
	
	public String sToId;
	public String sToCid;
	public String sToNick;
	public long llMsgTime;
	
	/**
	 * Starts non-null so IsHaveSmallFile can delegate on a freshly built object; readFromParcel
	 * later replaces it with whatever the parcel held.
	 */
	public MsgBody mbSendMessage = new MsgBody();
	
	/**
	 * Stored as an enum ordinal, so reordering EM_ITEMOWNER changes the number written to parcels
	 * and returned by getSesType.
	 */
	public int iSesType = ItemInfo.EM_ITEMOWNER.EIW_USER.ordinal();
	
	public SendMsgBody()
	{
		
	}
	
	
	/*[!---------------------------------------*/
	/*[!获得消息的唯一ID*/
	public

	String GetMsgId()
	{
		return sMsgId;
	}
	
	/*[!---------------------------------------*/
	/*[!获得消息的类型*/
	public int GetMsgType()
	{
		// Fixed per class: every SendMsgBody reports the EM_SEND_SESMSG ordinal, which differs
		// from the EM_SEND_MSGREPLY ordinal returned by SendMsgReply.
		return EM_SENDMSGTTYPE.EM_SEND_SESMSG.ordinal();
	}


	/*[!---------------------------------------*/
	/*[!获得消息的目的ID*/

	public String GetSesId()
	{
		return sToId;
	}


	/*[!---------------------------------------*/
	/*[!获得目的ID推消息的CID*/
	public String GetSesCid()
	{
		return sToCid;
	}
	
	/*[!---------------------------------------*/
	/*[!获得消息的时间戳*/
	public long GetMsgTime()
	{
		return llMsgTime;
	}
	
	
	/*[!---------------------------------------*/
	/*[!是否有小文件*/
	public boolean IsHaveSmallFile()
	{
		return mbSendMessage.IsHaveSmallFile();
	}

	/*[!---------------------------------------*/
	/*[!获得目的会话的类型*/
	public int getSesType(){
		return iSesType;
	}


	public String getsMsgId() {
		return sMsgId;
	}

	public void setsMsgId(String sMsgId) {
		this.sMsgId = sMsgId;
	}
	
	public String getsToId() {
		return sToId;
	}

	public void setsToId(String sToId) {
		this.sToId = sToId;
	}
	
	public String getsToCid() {
		return sToCid;
	}

	public void setsToCid(String sToCid) {
		this.sToCid = sToCid;
	}


	public String getsToNick() {
		return sToNick;
	}

	public void setsToNick( String sToNick) {
		this.sToNick = sToNick;
	}	

	
	public static final Parcelable.Creator<SendMsgBody> CREATOR = new Parcelable.Creator<SendMsgBody>() 
	{
		public SendMsgBody createFromParcel(Parcel in) 
		{
			SendMsgBody smbObj = new SendMsgBody();
			smbObj.readFromParcel(in);
			return smbObj;
		}
		
		public SendMsgBody[] newArray(int size) 
		{
			return new SendMsgBody[size];
		}
		
	};
	
	/*[!---------------------------------------*/
	// 内容的描述  默认为 0
	@Override
	public int describeContents() 
	{
		return 0;
	}
	
	/*[!---------------------------------------*/
	// 内容的打包
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(sMsgId);
		dest.writeString(sToId);
		dest.writeString(sToCid);
		dest.writeString(sToNick);
		dest.writeLong(llMsgTime);
		    
		// The nested MsgBody is written as a Parcelable, which stores its class name so
		// readFromParcel can rebuild it with MsgBody's class loader.
		dest.writeParcelable(mbSendMessage, flags);
		
		dest.writeInt(iSesType);
	}
	
	/*[!---------------------------------------*/
	// 内容的解包
	public void readFromParcel(Parcel in)
	{
		sMsgId = in.readString();
		sToId = in.readString();
		sToCid = in.readString();
		sToNick = in.readString();
		llMsgTime  = in.readLong();

		mbSendMessage = in.readParcelable(MsgBody.class.getClassLoader());
		
		iSesType = in.readInt();
	}
}
