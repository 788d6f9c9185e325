/*
 * Collects sessions in a map keyed by id; adding an id that is already present replaces the
 * earlier entry, and the method always returns true.
 */
package com.calvovex.adapter.msgdefine;

import java.util.HashMap;
import java.util.Map;

public class SessionList {
	
	public Map<String, SessionDetails> mResult = new HashMap<String,SessionDetails>();
	
	boolean AddSession(String sId, SessionDetails pSesObj)
	{
		mResult.put(sId, pSesObj );
		return true;
	}

}
