/*
 * Holds the account details the native layer reports for a user, extending the LogInfo
 * credentials. SetArgc fills the fields from an array of key/value parameters, and is_login and
 * is_have_sesid answer questions about the result.
 */
package com.calvovex.adapter.sdkmanager;

import android.text.TextUtils;

import com.calvovex.adapter.roster.JDispParam;

public class LogDetail extends LogInfo {    
	// 用户UID
	public String m_sUid;
	// 扩展字段
	public String m_sCid;
	// 是否第一次登录
	public boolean m_bLoginFirst;
	// 是否设备第一次登录
	public boolean m_bDevFirst;
	// 用户登陆/注册时间
	public long m_lCreateTime;
	// 用户数据库更新时间
	public long m_lUpdateTime;
	// Auth服务器进行设备认证使用的参数
	public String m_sAuthsid;
	// 登录状态，非0表示已登录
	public int m_iStatus;
	// 在线状态
	public int m_iPresence;
	// 认证方式
	public int m_iAuthtype;	
	
	/**
	 * The superclass constructor runs first, so m_sCharSet is already "utf-8"; the two boolean
	 * flags keep Java's default of false.
	 */
	public LogDetail()
	{	
		m_lCreateTime	= 0;
		m_lUpdateTime	= 0;
		m_iStatus		= 0;
		m_iPresence		= 0;
		m_iAuthtype		= 0;
	}
	
	public boolean is_login()
	{
		// Any nonzero status counts, so both -1 and 2 report logged in.
		return !(0 == m_iStatus);
	}
	
	public boolean is_have_sesid()
	{
		// False for both null and an empty string.
		return !TextUtils.isEmpty(m_sAuthsid);
	}
	
	/**
	 * Keys are matched case-sensitively. Null entries and unknown keys are skipped, a repeated key
	 * overwrites the earlier value, and the result is always true. A null array throws
	 * NullPointerException when its length is read.
	 */
	public boolean SetArgc(JDispParam[] pDispParam)
	{
		int iLen = pDispParam.length;
		for(int i = 0;i<iLen;i++)
		{
			if(pDispParam[i] == null)
			{
				continue;
			}
			if("Uid".equals(pDispParam[i].sKey))
			{
				m_sUid = pDispParam[i].sValue ;
			}
			else if("Cid".equals(pDispParam[i].sKey))
			{
				m_sCid = pDispParam[i].sValue;
			}
			else if("LogName".equals(pDispParam[i].sKey ))
			{
				m_sLogName = pDispParam[i].sValue;
			}
			else if("Aid".equals(pDispParam[i].sKey))
			{
				m_sAuthsid = pDispParam[i].sValue;
			}
			
			else if("Ct".equals(pDispParam[i].sKey))
			{
				m_lCreateTime = pDispParam[i].lValue;
			}
			else if("Ut".equals(pDispParam[i].sKey))
			{
				m_lUpdateTime = pDispParam[i].lValue ;
			}
			else if("Status".equals(pDispParam[i].sKey ))
			{
				m_iStatus = pDispParam[i].iValue;
			}
			else if("Presence".equals(pDispParam[i].sKey))
			{
				m_iPresence = pDispParam[i].iValue;
			}
			else if("AuthType".equals(pDispParam[i].sKey)	)
			{
				m_iAuthtype = pDispParam[i].iValue;
			}
			else if("LoginFirst".equals(pDispParam[i].sKey))
			{
				// Any nonzero iValue maps to true, e.g. 5 gives true and 0 gives false.
				m_bLoginFirst = pDispParam[i].iValue == 0?false:true;
			}
			else if("DevFirst".equals(pDispParam[i].sKey))
			{
				m_bDevFirst = pDispParam[i].iValue == 0?false:true;
			}
			
			else if("Appid".equals(pDispParam[i].sKey))
			{
				m_appid = pDispParam[i].sValue ;
			}
		}
		return true;
	}
}
