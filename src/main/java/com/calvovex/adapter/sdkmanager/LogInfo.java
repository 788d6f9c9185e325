/*
 * Carries login credentials and the target app id; the character set defaults to "utf-8" in the
 * constructor.
 */
package com.calvovex.adapter.sdkmanager;

public class LogInfo {
	public String m_sLogName; //用户名
	public String m_sPwd; //密码
	public long m_iCaptcha; //验证码
	public String m_appid; //应用appid
	public String m_sCharSet;

	public LogInfo()
	{
		m_sCharSet	= "utf-8";	
	}

	public String getM_sLogName() {
		return m_sLogName;
	}
}
