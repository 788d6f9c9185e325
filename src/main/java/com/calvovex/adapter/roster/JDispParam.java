/*
 * Tagged key/value holder: each Set method stores the key, fills one typed value slot and records
 * its kind in vt, leaving the other slots as they were, and always returns true.
 */
package com.calvovex.adapter.roster;

public class JDispParam {
	public enum DP_PARAM {
		DPP_INT, 
		DPP_LONG, 
		DPP_STRING,
	}
	
	public int iValue;
	public long lValue;
	public String sValue;
	public String sKey;
	DP_PARAM vt;
	
	public boolean SetIValue(String sKey, int iValue) {
		vt = DP_PARAM.DPP_INT;
		this.iValue = iValue;
		this.sKey = sKey;
		return true;
	}
	
	public boolean SetLValue(String sKey, long lValue) {
		vt = DP_PARAM.DPP_LONG;
		this.lValue = lValue;
		this.sKey = sKey;
		return true;
	}
	
	public boolean SetSValue(String sKey, String sValue) {
		vt = DP_PARAM.DPP_STRING;
		this.sValue = sValue;
		this.sKey = sKey;
		return true;
	}
}
