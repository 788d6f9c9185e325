/*
 * Collects roster lookup results both in order, in lResult, and keyed by id, in mResult. The
 * package-private add methods always return true, and a repeated map key replaces the earlier
 * entry.
 */
package com.calvovex.adapter.roster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RosterResult {
	public List<IRosterBase> lResult;
	public Map<String, IRosterBase> mResult;

	public RosterResult() {
		mResult = new HashMap<String, IRosterBase>();
		lResult = new ArrayList<IRosterBase>();
	}

	boolean AddListResult(IRosterBase ir) {
		lResult.add(ir);
		return true;
	}

	boolean AddMapResult(String id, IRosterBase ir) {
		mResult.put(id, ir);
		return true;
	}
}
