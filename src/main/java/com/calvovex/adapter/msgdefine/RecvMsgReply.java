/*
 * Reply received for a sent message, naming it by id, uid, cid and time, along with the command
 * replied to, a status and info text. SetArgc fills these fields from key/value pairs, and
 * IsSuccess reads the status.
 */
package com.calvovex.adapter.msgdefine;

import com.calvovex.adapter.roster.JDispParam;

/**
 * <p>接收到消息回复</p>
 */
public class RecvMsgReply implements IMsgRecv {

    @Override
    public EM_MSGTTYPE GetMsgType() {
        return EM_MSGTTYPE.EM_MSGREPLY;
    }

    /**
     * Package-private, so only code in this package can create instances.
     */
    RecvMsgReply() {
    }

    public int iCmdReply;
    public String sMsgId;
    public String sUid;
    public String sCid;
    public long lMsgTime = 0;
    public int status;
    public String info;


    /**
     * Only status 200 counts as success; any other value fails, including the default 0 when no
     * Status pair arrived.
     */
    public boolean IsSuccess() {
        return status == 200;
    }

    /**
     * Skips null and unmatched pairs; without a MsgTime pair, lMsgTime stays 0.
     */
    public boolean SetArgc(JDispParam[] dp) {
        for (int i = 0; i < dp.length; i++) {
            if (dp[i] == null)
                continue;

            if ("MsgId".equals(dp[i].sKey)) {
                sMsgId = dp[i].sValue;
            } else if ("Uid".equals(dp[i].sKey)) {
                sUid = dp[i].sValue;
            } else if ("Cid".equals(dp[i].sKey)) {
                sCid = dp[i].sValue;
            } else if ("MsgTime".equals(dp[i].sKey)) {
                lMsgTime = dp[i].lValue;
            } else if ("CmdReply".equals(dp[i].sKey)) {
                iCmdReply = dp[i].iValue;
            } else if ("Status".equals(dp[i].sKey)) {
                status = dp[i].iValue;
            } else if ("Info".equals(dp[i].sKey)) {
                info = dp[i].sValue;
            }
        }
        return true;
    }
}
