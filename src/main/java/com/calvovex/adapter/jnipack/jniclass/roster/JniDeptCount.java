/*
 * Pairs a department path with a count and an ItemInfo. The constructor creates the ItemInfo, so
 * iiInfo starts non-null.
 */
package com.calvovex.adapter.jnipack.jniclass.roster;

import com.calvovex.adapter.jnipack.jniclass.ItemInfo;

public class JniDeptCount {
    public String sDeptPath;
    public int iCount;
    public ItemInfo iiInfo;


    public JniDeptCount()
    {
        iiInfo = new ItemInfo();
    }
}
