/*
 * Push result message: SetArgc takes status from iValue and info from sValue using lowercase keys,
 * skips null entries and always returns true. Fields with no pair keep their defaults, 0 and null.
 */
package com.calvovex.adapter.msgdefine;

import com.calvovex.adapter.roster.JDispParam;

public class RegPushResult implements IMsgRecv {


    @Override
    public EM_MSGTTYPE GetMsgType() {
        return EM_MSGTTYPE.EM_PUSH_RESULT;
    }

    public String info;
    public int status;


    public boolean SetArgc(JDispParam[] dp) {
        for (int i = 0; i < dp.length; i++) {
            if (dp[i] == null)
                continue;

            if ("status".equals(dp[i].sKey)) {
                status = dp[i].iValue;
            } else if ("info".equals(dp[i].sKey)) {
                info = dp[i].sValue;
            }
        }
        return true;
    }
}
