/*
 * Request parameters for starting a raffle: webcast id, title, number of winners, whether winners
 * must be reviewed, the verification details asked of winners, and the candidate pool. The pool
 * type is one of the three range constants below, held in candidatesRange, with candidatesUserId
 * holding user ids for the pool.
 */
package com.gensee.cloudsdk.entity.raffle;

import java.util.List;

public class RaffleParam {

    /**
     * candidatesRange starts at CANDIDATES_RANGE_ALL (0); its setter accepts any int, so values
     * outside 0 to 2 are not rejected here.
     */
    public static final int CANDIDATES_RANGE_ALL = 0;   //所有用户
    public static final int CANDIDATES_RANGE_FAILER = 1; //中奖者的失败者
    public static final int CANDIDATES_RANGE_CUSTOM = 2; //自定义范围

    public List<String> getCandidatesUserId() {
        return candidatesUserId;
    }

    public void setCandidatesUserId(List<String> candidatesUserId) {
        this.candidatesUserId = candidatesUserId;
    }

    public int getCandidatesRange() {
        return candidatesRange;
    }

    public void setCandidatesRange(int candidatesRange) {
        this.candidatesRange = candidatesRange;
    }

    private String webcastId;
    private boolean needCheck;//是否需要中奖者进行审核
    private List<WinnerVerifyInfo> winnerVerifyInfo; //中奖者验证信息
    private String title;    // 抽奖名称 String
    private int raffleCount; //int 中奖个数
    private int candidatesRange = 0; //候选人范围
    /**
     * Stored as given; nothing here checks that it is non-empty when the range is
     * CANDIDATES_RANGE_CUSTOM.
     */
    private List<String> candidatesUserId; //候选人范围用户ID


    public boolean isNeedCheck() {
        return needCheck;
    }

    public void setNeedCheck(boolean needCheck) {
        this.needCheck = needCheck;
    }

    public int getRaffleCount() {
        return raffleCount;
    }

    public void setRaffleCount(int raffleCount) {
        this.raffleCount = raffleCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWebcastId() {
        return webcastId;
    }

    public void setWebcastId(String webcastId) {
        this.webcastId = webcastId;
    }

    public List<WinnerVerifyInfo> getWinnerVerifyInfo() {
        return winnerVerifyInfo;
    }

    public void setWinnerVerifyInfo(List<WinnerVerifyInfo> winnerVerifyInfo) {
        this.winnerVerifyInfo = winnerVerifyInfo;
    }
}
