/*
 * Integer constants for three separate group fields: a fixed-group member's status (0 to 7),
 * per-group message handling (EGS_, 0 to 3) and member role (EGR_, 1 to 3).
 */
package com.calvovex.adapter.group;

/**
 * The sets overlap, for example 1 is FIXED_GROUP_USER_STATUS_INVITE_AGREE, EGS_NOTPROMPT and
 * EGR_USER at once, so a value only means something together with the field it was read from.
 */
public class GpEnum {
	/** （固定群）成员邀请中... --0*/
	public static final int FIXED_GROUP_USER_STATUS_INVITING = 0;
	/** （固定群）同意邀请加入群... --1*/
	public static final int FIXED_GROUP_USER_STATUS_INVITE_AGREE = 1;
	/** （固定群）拒绝邀请加入群... --2*/
	public static final int FIXED_GROUP_USER_STATUS_INVITE_REFUSE = 2;
	/** （固定群）申请加群中... --3*/
	public static final int FIXED_GROUP_USER_STATUS_JOIN_PROPOSING = 3;
	/** （固定群）同意加群申请... --4*/
	public static final int FIXED_GROUP_USER_STATUS_JOIN_ASSENT = 4;
	/** （固定群）拒绝加群申请... --5*/
	public static final int FIXED_GROUP_USER_STATUS_JOIN_REJECT = 5;
	/** （固定群）自己主动退群... --6*/
	public static final int FIXED_GROUP_USER_STATUS_LEAVED = 6;
	/** (固定群）被踢群... --7*/
	public static final int FIXED_GROUP_USER_STATUS_KICKED = 7;
	
	/** 普通 */
	public static final int EGS_NORMAL = 0;
	/** 不提示 */
	public static final int EGS_NOTPROMPT = 1;
	/** 禁言 */
	public static final int EGS_FORBIDDEN = 2;
	/** 屏蔽 */
	public static final int EGS_DROP = 3;
	/** 普通成员 */
	public static final int EGR_USER = 1;
	/** 管理员 */
	public static final int EGR_ADMIN =2;	
	/** 创建者也就是群主  */
	public static final int EGR_LORD =3;
}
