/*
 * Request holder for submitting a raffle winner: the raffle id, the webcast id, the winner code
 * and the winner's verification entries, all through plain accessors.
 */
package com.gensee.cloudsdk.http.param;

import com.gensee.cloudsdk.entity.raffle.WinnerVerifyInfo;

import java.util.List;

public class RaffleWinnerParam {

    private String id;
    /**
     * Unlike StopRollCallParam, the ids here are strings, so numeric ids must be converted before
     * they are set.
     */
    private String webcastId;
    private String winnerCode;
    private List<WinnerVerifyInfo> winnerVerifyInfo;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setWebcastId(String webcastId) {
        this.webcastId = webcastId;
    }

    public String getWebcastId() {
        return webcastId;
    }

    public void setWinnerCode(String winnerCode) {
        this.winnerCode = winnerCode;
    }

    public String getWinnerCode() {
        return winnerCode;
    }

    /**
     * Stores the caller's list by reference without copying it.
     */
    public void setWinnerVerifyInfo(List<WinnerVerifyInfo> winnerVerifyInfo) {
        this.winnerVerifyInfo = winnerVerifyInfo;
    }

    public List<WinnerVerifyInfo> getWinnerVerifyInfo() {
        return winnerVerifyInfo;
    }
}
