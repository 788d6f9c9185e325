/*
 * Data holder that adds cid, gid and type strings on top of StBase.
 */
package com.calvovex.adapter.msgdefine;

import com.calvovex.adapter.group.StBase;

public class PowerApplyUp extends StBase {
    public String cid;
    public String gid;
    public String type;
}
