/*
 * Collects group detail entries in a public list, appending each in call order.
 */
package com.calvovex.adapter.group;

import java.util.ArrayList;

/**
 * 群列表
 */
public class StGpList {
	public ArrayList<StGpDetails> lSgd = new ArrayList<>();

	public void AddGpDetails(StGpDetails sgd)
	{
		lSgd.add(sgd);
	}
}
