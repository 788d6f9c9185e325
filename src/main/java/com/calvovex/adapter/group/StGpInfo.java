/*
 * Holds one group's attributes and fills them from an array of key/value display parameters.
 * SetArgc walks the array once and copies each recognized key into its field, using the
 * parameter's string, int or long slot to match the field's type; other keys leave every field
 * alone. Through IMsgRecv the object reports a fixed message type, and a validity mask starts with
 * every flag set until a "valid" parameter replaces it.
 */
package com.calvovex.adapter.group;

import com.calvovex.adapter.msgdefine.IMsgRecv;
import com.calvovex.adapter.roster.JDispParam;

public class StGpInfo implements IMsgRecv {

    /**
     * Returns EM_GPINFO for every instance, whatever its fields hold.
     */
    public EM_MSGTTYPE GetMsgType()
    {
        return EM_MSGTTYPE.EM_GPINFO;
    }

	/**
	 * Each flag except VALID_ROLE combines the bits 0xF000 with one low bit, and VALID_ALL,
	 * 0xFFFF, includes every bit of all of them.
	 */
	public static final int VALID_NAME		= 0xF001;
	public static final int VALID_TOPIC		= 0xF002;
	public static final int VALID_TYPE		= 0xF010;
	public static final int VALID_MAXNUM	= 0xF020;
	public static final int VALID_STATUS	= 0xF040;
	public static final int VALID_AUTH		= 0xF008;
	public static final int VALID_RXFLAG	= 0xF080;	///< 群发送消息标识
    public static final int VALID_ROLE		= 0x00004; // role
	public static final int VALID_ALL	=	0xFFFF;

    public String gid; ///< 群gid
	public String cid; ///< 群cid
	public String name; ///< 群名称
	public String topic; ///< 群简介
	public String pyhead; ///< 群名称拼音头
	public String pinyin; ///< 群名称拼音全拼
	public String sMsgId; ///< 消息ID
	public int type = 0; ///< 群类型：1=临时，2=讨论，3=永久
	public int maxnum = 0; ///< 最大群成员数量
	public int curnum = 0; ///< 当前群成员数量
	public int status; ///< 群状态
	public long createtime = 0; ///< 创建时间
	public long updatetime = 0; ///< 群信息更新时间
	/**
	 * 01-privategroup群权限：0=管理员可搜索，1=管理员不可搜索
	 * 02-privategroup群权限：0=允许邀请，1=不允许邀请
	 * 03-privategroup群权限：0=禁止中控消息通知，1=允许中控消息通知
	 */
	public int auth = 0;
	public int cmd = 0; ///< 操作标识：0=默认，1=创建群成功，2=离开群成功，3=邀请并创建群成功
	public int rxflag; ///< 群发送消息标识
	public int audio; ///< 群权限：03-privategroup 群语音权限：0=管理员可群发语音，1=普通成员可群发语音
	public int share; ///< 群权限：03-privategroup 群文件权限：0=管理员可以分享文档，1=普通成员可以分享文档
	public int note; ///< 群权限：03-privategroup 接收群相册新增信息中控通知
	public int speak; ///< 群权限：03-privategroup 群成员禁言权限：0=管理员可禁言他人，1=管理员不可禁言他人
	public int cname; ///< 群权限：03-privategroup 群名称更改权限：0=不允许成员更改，1=允许成员更改
	public int video; ///< 群权限：03-privategroup 群视频权限：0=管理员可群发视频，1=普通成员可群发视频
	/**
	 * Held as a long though the flags are ints; SetArgc overwrites it whole from a "valid"
	 * parameter's lValue, so no earlier bits survive.
	 */
	public long valid = VALID_ALL; ///< 对象头有效标识


	/**
	 * Always returns true. Keys are matched case-sensitively by calling equals on the literal, so
	 * an entry with a null sKey matches nothing. With a duplicate key the later entry wins, and
	 * fields whose keys are absent keep their earlier values. params itself must not be null
	 * because its length is read first.
	 */
	public boolean SetArgc(JDispParam[] params) {
		for (int i=0; i<params.length; ++i)
		{
			// Null entries in the array are skipped rather than ending the loop.
			if (null != params[i])
			{
				if ("gid".equals(params[i].sKey))
				{
					gid = params[i].sValue;
				}
				else if ("cid".equals(params[i].sKey))
				{
					cid = params[i].sValue;
				}
				else if ("name".equals(params[i].sKey))
				{
					name = params[i].sValue;
				}
				else if ("topic".equals(params[i].sKey))
				{
					topic = params[i].sValue;
				}
				else if ("pyhead".equals(params[i].sKey))
				{
					pyhead = params[i].sValue;
				}
				else if("pinyin".equals(params[i].sKey))
				{
					pinyin = params[i].sValue;
				}
				else if ("auth".equals(params[i].sKey))
				{
					auth = params[i].iValue;

				}
				else if ("type".equals(params[i].sKey))
				{
					type = params[i].iValue;
				}
				else if ("maxnum".equals(params[i].sKey))
				{
					maxnum = params[i].iValue;
				}
				else if ("curnum".equals(params[i].sKey))
				{
					curnum = params[i].iValue;
				}
				else if ("status".equals(params[i].sKey))
				{
					status = params[i].iValue;
				}
				else if ("cmd".equals(params[i].sKey))
				{
                    cmd = params[i].iValue;
				}
				else if ("valid".equals(params[i].sKey))
				{
                    valid = params[i].lValue;
				}
				else if ("ct".equals(params[i].sKey))
				{
					// The keys "ct" and "ut" fill createtime and updatetime, both from lValue.
					createtime = params[i].lValue;
				}
				else if ("ut".equals(params[i].sKey))
				{
					updatetime = params[i].lValue;
				}
				else if ("rxflag".equals(params[i].sKey))
				{
					rxflag = params[i].iValue;
				}
                else if ("msgid".equals(params[i].sKey))
				{
					sMsgId = params[i].sValue;
				}
                else if ("audio".equals(params[i].sKey))
                {
                    audio = params[i].iValue;
                }
				else if ("share".equals(params[i].sKey))
				{
					share = params[i].iValue;
				}
				else if ("note".equals(params[i].sKey))
				{
					note = params[i].iValue;
				}
				else if ("speak".equals(params[i].sKey))
				{
					speak = params[i].iValue;
				}
				else if ("cname".equals(params[i].sKey))
				{
					cname = params[i].iValue;
				}
				else if ("video".equals(params[i].sKey))
				{
					video = params[i].iValue;
				}
			}
		}

		return true;
	}
}
