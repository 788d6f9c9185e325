/*
 * Carries the result summary of one paper: its ids, title, stop time, answer counts, two state
 * codes, a round number, and two lists with per-question statistics and per-user details. Every
 * accessor stores or returns its field unchanged, and no count, percentage or state is derived or
 * checked here.
 */
package com.gensee.cloudsdk.http.bean.paper;

import java.util.List;

public class PaperStatisticsDetail {

    /**
     * paperId : 1453007086412777
     * confId : 223422646
     * title : 知识竞赛答题
     * stopTime : 2016-01-17 10:38:06
     * rounds : 1
     * answerPeopleCount : 3
     * paperCount : 3
     */

    //    试卷id
    private long paperId;
    //    会议室id
    private long confId;
    //试卷-会议室-产品关联表id
    private long confPaperId;
    //    标题
    private String title;
    //结束时间
    private String stopTime;
    //答题人数（主办方做缺考率）
    private int answerPeopleCount;
    //试卷答题总人数
    private int paperCount;
    /**
     * state and stateV2 are two independent int codes, both 0 until set. This class gives neither
     * a meaning and does not tie one to the other.
     */
    private int state;
    private int stateV2;
    /**
     * Holds whatever count it is given, 1 in the sample above. It is not checked against the lists
     * below.
     */
    private int rounds;
    //    问题统计
    private List<Questions> questionStatistics;
    //    个人成绩统计
    private List<UserQuestionDetails> userQuestionDetails;

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public long getPaperId() {
        return paperId;
    }

    public void setConfId(long confId) {
        this.confId = confId;
    }

    public long getConfId() {
        return confId;
    }

    public void setConfPaperId(long confPaperId) {
        this.confPaperId = confPaperId;
    }

    public long getConfPaperId() {
        return confPaperId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setAnswerPeopleCount(int answerPeopleCount) {
        this.answerPeopleCount = answerPeopleCount;
    }

    public int getAnswerPeopleCount() {
        return answerPeopleCount;
    }

    public void setPaperCount(int paperCount) {
        this.paperCount = paperCount;
    }

    public int getPaperCount() {
        return paperCount;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setStateV2(int stateV2) {
        this.stateV2 = stateV2;
    }

    public int getStateV2() {
        return stateV2;
    }

    public void setRounds(int rounds) {
        this.rounds = rounds;
    }

    public int getRounds() {
        return rounds;
    }

    /**
     * Both lists are kept by reference and stay null until set, so callers should check them
     * before iterating.
     */
    public void setUserQuestionDetails(List<UserQuestionDetails> userQuestionDetails) {
        this.userQuestionDetails = userQuestionDetails;
    }

    public List<UserQuestionDetails> getUserQuestionDetails() {
        return userQuestionDetails;
    }

    /**
     * The questions accessors read and write the questionStatistics field, so anything that pairs
     * accessors with fields by name will not match these to it.
     */
    public void setQuestions(List<Questions> questions) {
        questionStatistics = questions;
    }

    public List<Questions> getQuestions() {
        return questionStatistics;
    }
}
