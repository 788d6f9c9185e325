/*
 * Describes one raffle: its id, time, webcast and conf ids, title, a result-issued status code and
 * its winners. Winners may be held in either of two list fields, and each getter falls back to the
 * other list when its own is null.
 */
package com.gensee.cloudsdk.http.bean.raffle;

import java.util.List;

public class RaffleData {
    /**
     * id : 11
     * raffleTime : 1461813287000
     * webcastId : e218683c243b4efcbe287417e2f6aaf6
     * confId : 223866821
     * title : 抽奖活动
     * resultIssuedStatus : 1
     */

    private String id;
    /**
     * raffleTime and confId are kept as Strings even though the sample shows numeric values, so no
     * parsing happens here.
     */
    private String raffleTime;
    private String webcastId;
    private String confId;
    private String title;
    private int resultIssuedStatus;
    private List<WinnerRecord> winners;
    private List<WinnerRecord> winnerRaffleDetails;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setRaffleTime(String raffleTime) {
        this.raffleTime = raffleTime;
    }

    public String getRaffleTime() {
        return raffleTime;
    }

    public void setWebcastId(String webcastId) {
        this.webcastId = webcastId;
    }

    public String getWebcastId() {
        return webcastId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getConfId() {
        return confId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setResultIssuedStatus(int resultIssuedStatus) {
        this.resultIssuedStatus = resultIssuedStatus;
    }

    public int getResultIssuedStatus() {
        return resultIssuedStatus;
    }

    /**
     * This setter fills winners, not winnerRaffleDetails, whatever its parameter is called.
     */
    public void setWinners(List<WinnerRecord> winnerRaffleDetails) {
        this.winners = winnerRaffleDetails;
    }

    /**
     * If only winnerRaffleDetails holds [A, B], both getters return [A, B]. If both lists are set,
     * each getter returns its own list, so the two results can differ. If neither is set, both
     * return null.
     */
    public List<WinnerRecord> getWinners() {
        return winners != null ? winners : winnerRaffleDetails;
    }

    public List<WinnerRecord> getWinnerRaffleDetails() {
        return winnerRaffleDetails != null ? winnerRaffleDetails : winners;
    }

    public void setWinnerRaffleDetails(List<WinnerRecord> winnerRaffleDetails) {
        this.winnerRaffleDetails = winnerRaffleDetails;
    }
}
