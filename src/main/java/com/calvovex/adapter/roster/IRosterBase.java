/*
 * Abstract roster entry that departments and users extend; GetInterface reports which kind an
 * instance is, so callers can branch before casting.
 */
package com.calvovex.adapter.roster;

public abstract class IRosterBase {
	public enum EM_ROSTER {
		EM_NULL, EM_R_DEPT, EM_R_USER,
	}

	public abstract EM_ROSTER GetInterface();

	public abstract String GetId();
	public abstract String GetCid();
	public abstract String GetName();
	public abstract void setsName(String sName);
	public abstract void setsId(String sId);
}
