/*
 * Holds a member's role and call flag. SetArgc copies the int values of the "role" and "rvc"
 * parameters, skips null entries and other keys, lets a later duplicate win and always returns
 * true.
 */
package com.calvovex.adapter.group;

import com.calvovex.adapter.roster.JDispParam;

/**
 * 群中权限设置
 */
public class StGpSetting {
	public int iRole;	///<角色0：管理员；1：普通成员；2：黑名单；>2未定义
    public int iRvc;	///<是否用户开启音、视频通话,默认使用音、视频:1：使用，0：不使用

	public boolean SetArgc(JDispParam[] params) {
		for (int i=0; i<params.length; ++i)
		{
			if (null != params[i])
			{
				if ("role".equals(params[i].sKey))
				{
					iRole = params[i].iValue;
				}
				else if ("rvc".equals(params[i].sKey))
				{
					iRvc = params[i].iValue;
				}
			}
		}
		return true;
	}

}
