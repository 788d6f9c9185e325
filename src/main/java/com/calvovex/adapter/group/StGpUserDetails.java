/*
 * Describes one member of a group: ids of the group and user, name, role, timestamps, sort value,
 * permission flags and review status, plus a RosterUser for the user's own details. SetArgc fills
 * the scalar fields from display parameters, while sru changes only through SetUserInfo or direct
 * assignment.
 */
package com.calvovex.adapter.group;

import com.calvovex.adapter.roster.JDispParam;
import com.calvovex.adapter.roster.RosterUser;

public class StGpUserDetails {
	public String gid; ///< 群id
	public String gcid; ///< 群cid
	public String uid; ///< 用户id
	public String ucid; ///< 用户cid
	public String uname; ///< 用户名
	public RosterUser sru = new RosterUser(); ///< 用户信息
	public int type = 0; ///< 群类型：0=普通成员，1=管理员，2=黑名单

	/**
     * avctl.val&1: 0禁用语音聊天，1启用
     * avctl.val&2: 0禁用视频聊天，1启用
     * avctl.val&4: 0禁用语音会议，1启用
     * avctl.val&8: 0禁用视频会议，1启用
	 */
	public int avctl = 0;
	public long createtime = 0; ///< 创建时间
	public long updatetime = 0; ///< 用户信息更新时间
	public int sort; ///< 排序值
	/**
	 * 群权限：02-privategroup\03-privategroup
     * val:0=不允许消息震动，1=允许消息震动
	 */
	public int audio; ///< 语音权限
	/**
     * 群权限：03-privategroup
     * val:0=不允许分享文件，1=允许分享文件
	 */
	public int share; ///< 文件权限
	/**
     * 群权限：03-privategroup
     * val:0=不允许相册新增信息回复，1=允许相册新增信息回复
	 */
	public int note; ///< 相册权限
	/**
     * 群权限：03-privategroup
     * val:0=不允许禁言，1=允许禁言
	 */
	public int speak; ///< 禁言权限
	/**
     * 群权限：03-privategroup 个人是否可更改群名称
     * val:0=不允许修改群名称，1=允许修改群名称
	 */
	public int cname; ///< 群名称更改权限
	/**
     * 群权限：03-privategroup 个人群视频权限
     * val:0=不允许群发视频，1=允许群发视频
	 */
	public int video; ///< 群视频输入权限
	/*
	*用户审核状态 0未审核 1已通过 2被拒绝
	*/
	public int status;


	/**
	 * Stores the given reference rather than a copy, so later changes to urs show through sru;
	 * passing null replaces the initial empty RosterUser with null.
	 */
	public void SetUserInfo(RosterUser urs)
	{
		sru = urs;
	}

	/**
	 * Works like StGpInfo.SetArgc: case-sensitive keys, null entries skipped, later duplicates
	 * win, unknown keys ignored, always true. Here the ids come from "gcid" and "ucid", and "ct"
	 * and "ut" fill the two times.
	 */
	public boolean SetArgc(JDispParam[] params) {
		for (int i=0; i<params.length; ++i)
		{
			if (null != params[i])
			{
				if ("gid".equals(params[i].sKey)) {
					gid = params[i].sValue;
				} else if ("gcid".equals(params[i].sKey)) {
					gcid = params[i].sValue;
				} else if ("uid".equals(params[i].sKey)) {
					uid = params[i].sValue;
				} else if ("ucid".equals(params[i].sKey)) {
					ucid = params[i].sValue;
				} else if ("uname".equals(params[i].sKey)) {
					uname = params[i].sValue;
				} else if ("type".equals(params[i].sKey)) {
					type = params[i].iValue;
				} else if ("ct".equals(params[i].sKey)) {
					createtime = params[i].lValue;
				} else if ("ut".equals(params[i].sKey)) {
					updatetime = params[i].lValue;
				} else if ("sort".equals(params[i].sKey)) {
					sort = params[i].iValue;
				} else if ("audio".equals(params[i].sKey)) {
					audio = params[i].iValue;
				} else if ("share".equals(params[i].sKey)) {
					share = params[i].iValue;
				} else if ("note".equals(params[i].sKey)) {
					note = params[i].iValue;
				} else if ("speak".equals(params[i].sKey)) {
					speak = params[i].iValue;
				} else if ("cname".equals(params[i].sKey)) {
					cname = params[i].iValue;
				} else if ("status".equals(params[i].sKey)) {
					status = params[i].iValue;
				} else if ("avctl".equals(params[i].sKey)) {
					// avctl is read as bits. A value of 5 has bits 1 and 4 set, which by the
					// field's note enables voice chat and voice meetings while leaving video chat
					// and video meetings disabled.
					avctl = params[i].iValue;
				} else if ("video".equals(params[i].sKey)) {
					video = params[i].iValue;
				}
			}
		}
		return true;
	}
}
