/*
 * Received ping whose SetArgc copies the long value of the Time pair into lTime, ignoring other
 * keys and null entries.
 */
package com.calvovex.adapter.msgdefine;

import com.calvovex.adapter.roster.JDispParam;

public class RecvPing implements IMsgRecv {

    public long lTime;

    @Override
    public EM_MSGTTYPE GetMsgType() {
        return EM_MSGTTYPE.EM_PING;
    }


    boolean SetArgc(JDispParam[] dp) {
        for (int i = 0; i < dp.length; i++) {
            if (dp[i] == null)
                continue;

            if ("Time".equals(dp[i].sKey)) {
                lTime = dp[i].lValue;
            }
        }
        return true;
    }


}
