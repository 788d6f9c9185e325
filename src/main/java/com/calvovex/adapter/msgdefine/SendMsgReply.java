/*
 * Outgoing reply addressed by id and cid that reports the EM_SEND_MSGREPLY ordinal as its type,
 * with fixed values elsewhere: unknown session type, time 0 and no small file.
 */
package com.calvovex.adapter.msgdefine;

import com.calvovex.adapter.jnipack.jniclass.ItemInfo;

public class SendMsgReply extends IMsgSend 
{
	public String sId;
	public String sCid;
	public int iCmd;
	public String sMsgId;
	
	public SendMsgReply()
	{
		
	}
	
	public int GetMsgType() 
	{
		return EM_SENDMSGTTYPE.EM_SEND_MSGREPLY.ordinal();
	}

	public String GetSesId() {
		return sId;
	}

	@Override
	public String GetSesCid() {
		return sCid;
	}

	@Override
	public String GetMsgId() {
		return sMsgId;
	}

	@Override
	public int getSesType() {
		return ItemInfo.EM_ITEMOWNER.EIW_UNKNOW.ordinal();
	}

	@Override
	public long GetMsgTime() {
		return 0;
	}

	@Override
	public boolean IsHaveSmallFile() {
		return false;
	}

}
