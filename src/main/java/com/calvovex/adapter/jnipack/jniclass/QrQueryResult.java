package com.calvovex.adapter.jnipack.jniclass;

import com.calvovex.adapter.group.StBase;

/*
 * Base type for QR code query results.
 */
public abstract class QrQueryResult extends StBase{
	
}
