/*
 * Performs group operations against the native layer. Once SdkManager.Init has registered the
 * manager, every state-changing call (create, invite, answers, kick, quit, attributes, admins,
 * owner, card, message settings, disband) is wrapped in a Delegation. The Delegation names a
 * JniGroup method and its arguments and is posted through SdkManager.ToDelegation; without a
 * manager, the same JniGroup method runs inline. Download, lookup and search calls always go
 * straight to JniGroup and return its data.
 */
package com.calvovex.adapter.sdkmanager;

import com.calvovex.adapter.base.Delegation;
import com.calvovex.adapter.group.StAnswer;
import com.calvovex.adapter.group.StAttribute;
import com.calvovex.adapter.group.StCreate;
import com.calvovex.adapter.group.StGpDetails;
import com.calvovex.adapter.group.StGpInfo;
import com.calvovex.adapter.group.StGpList;
import com.calvovex.adapter.group.StGpObject;
import com.calvovex.adapter.jnipack.JniGroup;
import com.calvovex.adapter.jnipack.jniclass.ItemInfo;

public class SdkGroup {

    /** 设置接收正常消息 */
    public static final int RECV_NORMAL         = 0;
    /** 设置接收消息但屏蔽提醒 */
    public static final int RECV_NOREMIND       = 1;
    /** 屏蔽群消息 */
    public static final int RECV_DONOTRECV      = 2;
    /** 删除群消息 */
    public static final int RECV_DROP           = 3;	
	
	/**
	 * Native handle copied in by SdkManager; 0 until SetSdkObject runs.
	 */
	private long lpSdk;
	/**
	 * When non-null, this switches the write methods to queued delegation.
	 */
	private SdkManager smManager;
	public SdkGroup()
	{
		lpSdk = 0;
	}	
	public void SetSdkObject(long ptrSdk)
	{
		lpSdk = ptrSdk;
	}
	/**
	 * Called by SdkManager.Init. Passing null restores direct native calls for every write method.
	 */
	public void SetSdkMananger(SdkManager sdk)
	{
		smManager = sdk;
	}
	/**
	 * Structured parameters are serialised with their ToString method before they cross to native
	 * code, so the native side receives a string, not the object.
	 */
	public boolean CreateGroup(StCreate pParam,String sCid)
	{
		if(smManager != null)
		{
			// The long handle is boxed to Long in the array. The argument order must match the
			// parameter list of the named JniGroup method.
			Object[] obj = {lpSdk, pParam.ToString(), sCid};
			Delegation delegation = new Delegation("com.calvovex.adapter.jnipack.JniGroup","JniCreateGroup", obj);	
			// Returns whatever the manager's handler reports for posting, not the native call's
			// own result. It is false whenever the manager has no handler, i.e. before
			// LoginWebSocket(IMessageHandler) or after destory.
			return smManager.ToDelegation(delegation);
		}
		else
		{
			// Direct path: the native result is returned as is, and the call runs synchronously on
			// the caller's thread.
			return JniGroup.JniCreateGroup(lpSdk, pParam.ToString(), sCid);
		}
	}
	public boolean Invite(StGpObject pParam,String sCid)
	{
		if (smManager != null)
		{
			Object[] obj = {lpSdk, pParam.ToString(), sCid};
			Delegation delegation = new Delegation("com.calvovex.adapter.jnipack.JniGroup","JniInvite", obj);	
			return smManager.ToDelegation(delegation);
		}
		else
			return JniGroup.JniInvite(lpSdk,pParam.ToString(),sCid);
	}
	public boolean InviteAnswer(StAnswer pParam,String sCid)
	{
		if (smManager != null)
		{
			Object[] obj = {lpSdk, pParam.ToString(), sCid};
			Delegation delegation = new Delegation("com.calvovex.adapter.jnipack.JniGroup","JniInviteAnswer", obj);	
			return smManager.ToDelegation(delegation);

		}
		else
			return JniGroup.JniInviteAnswer(lpSdk,pParam.ToString(),sCid);
	}
	/**
	 * ItemInfo arguments are passed as objects rather than serialised, unlike the methods taking
	 * St* parameters.
	 */
	public boolean ApplyJoin(ItemInfo pItem,String sUid,String sName,String sCid)
	{
		if (smManager != null)
		{
			Object[] obj = {lpSdk, pItem, sUid, sName, sCid};
			Delegation delegation = new Delegation("com.calvovex.adapter.jnipack.JniGroup","JniApplyJoin", obj);	
			return smManager.ToDelegation(delegation);

		}
		else
			return JniGroup.JniApplyJoin(lpSdk,pItem,sUid,sName,sCid);
	}
	public boolean ApplyJoinAnswer(StAnswer pParam,String sCid)
	{
		if (smManager != null)
		{
			Object[] obj = {lpSdk, pParam.ToString(), sCid};
			Delegation delegation = new Delegation("com.calvovex.adapter.jnipack.JniGroup","JniApplyJoinAnswer", obj);	
			return smManager.ToDelegation(delegation);
		}
		else
			return JniGroup.JniApplyJoinAnswer(lpSdk,pParam.ToString(),sCid);
	}
	public boolean KickOut(StGpObject pParam,String sCid)
	{
		if (smManager != null)
		{
			Object[] obj = {lpSdk, pParam.ToString(), sCid};
			Delegation delegation = new Delegation("com.calvovex.adapter.jnipack.JniGroup","JniKickOut", obj);	
			return smManager.ToDelegation(delegation);
		}
		else
			return JniGroup.JniKickOut(lpSdk,pParam.ToString(),sCid);
	}
	public boolean Quit(ItemInfo pItem,String sCid)
	{
		if (smManager != null)
		{
			Object[] obj = {lpSdk, pItem, sCid};
			Delegation delegation = new Delegation("com.calvovex.adapter.jnipack.JniGroup","JniQuit", obj);	
			return smManager.ToDelegation(delegation);
		}
		else
			return JniGroup.JniQuit(lpSdk,pItem,sCid);
	}
	public boolean SetAttribute(StAttribute pParam,String sCid)
	{
		if (smManager != null)
		{
			Object[] obj = {lpSdk, pParam.ToString(), sCid};
			Delegation delegation = new Delegation("com.calvovex.adapter.jnipack.JniGroup","JniSetAttribute", obj);	
			return smManager.ToDelegation(delegation);
		}
		else
			return JniGroup.JniSetAttribute(lpSdk,pParam.ToString(),sCid);
	}
	public boolean SetAdmin(StGpObject pParam,String sCid)
	{
		if (smManager != null)
		{
			Object[] obj = {lpSdk, pParam.ToString(), sCid};
			Delegation delegation = new Delegation("com.calvovex.adapter.jnipack.JniGroup","JniSetAdmin", obj);	
			return smManager.ToDelegation(delegation);
		}
		else
			return JniGroup.JniSetAdmin(lpSdk,pParam.ToString(),sCid);
	}
	public boolean RecoverAdmin(StGpObject pParam,String sCid)
	{
		if (smManager != null)
		{
			Object[] obj = {lpSdk, pParam.ToString(), sCid};
			Delegation delegation = new Delegation("com.calvovex.adapter.jnipack.JniGroup","JniRecoverAdmin", obj);	
			return smManager.ToDelegation(delegation);
		}
		else
			return JniGroup.JniRecoverAdmin(lpSdk,pParam.ToString(),sCid);
	}
	public boolean SetOwner(StGpObject pParam,String sCid)
	{
		if (smManager != null)
		{
			Object[] obj = {lpSdk, pParam.toString(), sCid};
			Delegation delegation = new Delegation("com.calvovex.adapter.jnipack.JniGroup","JniSetOwner", obj);	
			return smManager.ToDelegation(delegation);
		}
		else
			return JniGroup.JniSetOwner(lpSdk,pParam.toString(),sCid);
	}
	public boolean SetVcard(StGpObject pParam,String sCid)
	{
		if (smManager != null)
		{
			Object[] obj = {lpSdk, pParam.ToString(), sCid};
			Delegation delegation = new Delegation("com.calvovex.adapter.jnipack.JniGroup","JniSetVcard", obj);	
			return smManager.ToDelegation(delegation);
		}
		else
			return JniGroup.JniSetVcard(lpSdk,pParam.ToString(),sCid);
	}
	/**
	 * iMsgRecv takes a RECV_ constant such as RECV_NOREMIND (1). In the delegated path it is boxed
	 * to Integer inside the argument array.
	 */
	public boolean SetMsgSettings(ItemInfo pItem,int iMsgRecv,String sCid)
	{
		if(smManager != null)
		{
			Object[] obj = {lpSdk, pItem, iMsgRecv, sCid};
			Delegation delegation = new Delegation("com.calvovex.adapter.jnipack.JniGroup","JniSetMsgSettings", obj);	
			return smManager.ToDelegation(delegation);
		}
		else
			return JniGroup.JniSetMsgSettings(lpSdk,pItem,iMsgRecv,sCid);
	}
	public boolean SetDisbanded(ItemInfo pItem,String sCid)
	{
		if(smManager != null)
		{
			Object[] obj = {lpSdk, pItem, sCid};
			Delegation delegation = new Delegation("com.calvovex.adapter.jnipack.JniGroup","JniSetDisbanded", obj);	
			return smManager.ToDelegation(delegation);
		}
		else
			return JniGroup.JniSetDisbanded(lpSdk,pItem,sCid);
	}

	/**
	 * Read paths skip delegation entirely, so they run on the caller's thread even when a manager
	 * is set, and use the handle directly.
	 */
	public boolean DownLoadGroup()
	{
		return	JniGroup.JniDownLoadGroup(lpSdk);
	}
	public StGpInfo DownLoadGroupInfo(ItemInfo pItem)
	{
		return	JniGroup.JniDownLoadGroupInfo(lpSdk,pItem);
	}
	public boolean DownLoadGpUsers(ItemInfo pItem)
	{
		return	JniGroup.JniDownLoadGpUsers(lpSdk,pItem);
	}
	public StGpList GetGroupList(int Type)
	{
		return	JniGroup.JniGetGroupList(lpSdk,Type);
	}
	public StGpDetails GetGroupInfo(ItemInfo pItem)
	{
		return	JniGroup.JniGetGroupInfo(lpSdk,pItem);
	}
	public StGpDetails GetGroupDetails(ItemInfo pItem)
	{
		return	JniGroup.JniGetGroupDetails(lpSdk,pItem);
	}
	/**
	 * sKey, lSvr and iCount are forwarded unchanged; the returned list comes straight from the
	 * native call.
	 */
	public StGpList SearchGroups(String sKey,long lSvr,int iCount)
	{
		return	JniGroup.JniSearchGroups(lpSdk,sKey,lSvr,iCount);
	}
}
