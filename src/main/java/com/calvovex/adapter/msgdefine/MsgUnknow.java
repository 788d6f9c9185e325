/*
 * Received message of kind EM_UNKNOWMSG. SetArgc stores the string of the Json pair and ignores
 * other keys and null entries.
 */
package com.calvovex.adapter.msgdefine;

import com.calvovex.adapter.roster.JDispParam;

public class MsgUnknow implements IMsgRecv {


    @Override
    public EM_MSGTTYPE GetMsgType() {
        return EM_MSGTTYPE.EM_UNKNOWMSG;
    }

    public String sJson;



    boolean SetArgc(JDispParam[] dp) {
        for (int i = 0; i < dp.length; i++) {
            if (dp[i] == null)
                continue;

            if ("Json".equals(dp[i].sKey)) {
                sJson = dp[i].sValue;
            }
        }
        return true;
    }


}
