/*
 * Integer command codes for group operations, in three sets: notifications, requests that are
 * sent, and one reply code. Notification codes are odd values from 4101 to 4133. Request codes run
 * from 1402 to 1428 in steps of two, then 1429 and 1431, with 1302 for sending a group message.
 */
package com.calvovex.adapter.group;

/**
 * Holds only constants. The notification and request lists follow the same order (create, invite,
 * invite handling, apply, apply handling and so on), so a notification and its request share a
 * position in the list rather than being linked by arithmetic. The notification list has one more
 * entry at the end, CP_POWER_APPLY_NOTIFY, which has no matching request.
 */
public class GpCmd {
	/** 创建群... 4101 */
	public static final int CP_CREATE_NOTIFY				= 4101;	
	/** 请求群成员加入... 4103 */
	public static final int CP_INVITED_NOTIFY_C			= 4103;		
	/** 群成员请求入群包的执行结果... 4105 */
	public static final int CP_INVITED_DEAL_NOTIFY		= 4105;
	/** 申请加入群... 4107 */
	public static final int CP_APPLY_NOTIFY				= 4107;
	/** 群主对指定UID成员的加入群申请的操作结果通知... 4109*/
	public static final int CP_APPLY_DEAL_NOTIFY			= 4109;
	/** 退出群... 4111 */
	public static final int CP_KICKOUT_NOTIFY				= 4111;
	/** 踢出群成员... 4113 */
	public static final int CP_QUIT_NOTIFY				= 4113;
	/**
	 * Group attribute notification; it sits at the same place in the sequence as CP_SETATTRIBUTE_C
	 * (1416) in the request list.
	 */
	public static final int CP_ATTRIBUTE_NOTIFY			= 4115;
	/** 设置群管理员... 4117 */
	public static final int CP_SET_ADMIN_NOTIFY			= 4117;
	/** 撤销管理员身份... 4119 */
	public static final int CP_RECOVER_ADMIN_NOTIFY 		= 4119;
	/** 将群赠送给群成员... 4121 */
	public static final int CP_SET_OWNER_NOTIFY			= 4121;
	/** 群名片... 4123 */
	public static final int CP_VCARD_NOTIFY				= 4123;
	/** 群主设置群成员关系... 4125 */
	public static final int CP_RECVC_NOTIFY				= 4125;
	/** 沉默发言、屏蔽改群操作(群主群管理)... 4127 */
	public static final int CP_DISBANDED_NOTIFY			= 4127;
	/** 群成员沉默发言、屏蔽改群设置... 4129 */
	public static final int CP_POWER_GROUP_SET_NOTIFY			= 4129;
	/** 群成员沉默发言、屏蔽改群设置... 4131*/
	public static final int CP_POWER_GROUP_USER_SET_NOTIFY			= 4131;
	//** 群成员沉默发言、屏蔽改群设置... 4133*/
	public static final int CP_POWER_APPLY_NOTIFY			= 4133;

	//////////////////////////发送命令//////////////////////////////////
	/** 发送群消息...1302 */
	public static final int CP_SENDGPMSG_C				= 1302;	
	/** 创建群...1402 */
	public static final int CP_CREATE_C					= 1402;	
	/** 请求群成员加入...1404 */
	public static final int CP_INVITE_C					= 1404;	
	/** 群成员对于群主的请求入群的处理操作...1406 */
	public static final int CP_INVITE_DEAL_C				= 1406;
	/** 申请入群...1408 */
	public static final int CP_APPLY_JOIN_C				= 1408;
	/** 群主对于群成员的入群申请操作...1410 */
	public static final int CP_APPLY_DEAL_C				= 1410;
	/** 退出群...1412 */
	public static final int CP_KICKOUT_C					= 1412;
	/** 踢出群成员...1414 */
	public static final int CP_QUIT_C						= 1414;
	/** 设置群属性...1416 */
	public static final int CP_SETATTRIBUTE_C				= 1416;
	/** 设置群管理员...1418 */
	public static final int CP_SET_ADMIN_C				= 1418;
	/** 撤销群管理员...1420 */
	public static final int CP_RECOVER_ADMIN_C			= 1420;
	/** 群赠送群主...1422 */
	public static final int CP_SET_OWNER_C				= 1422;
	/** 群主修改群成员本人信息...1424 */
	public static final int CP_SET_VCARD_C				= 1424;
	/** 群主设置群成员关系...1426 */
	public static final int CP_SET_RECVC_C				= 1426;
	/** 沉默发言、屏蔽改群操作（群主群管理）...1428 */
	public static final int CP_DISBANDED_C				= 1428;
	/** 群设置...1429 */
	public static final int CP_POWER_GROUP_SET_C			= 1429;
	/** 群成员权限设置...1431 */
	public static final int CP_POWER_GROUP_USER_SET_C			= 1431;

	//////////////////////////////应答命令//////////////////////////////////
	/** 群消息收取应答...4201 */
	public static final int CP_REQUEST_HISTORY_RESULT		= 4201;	

}
