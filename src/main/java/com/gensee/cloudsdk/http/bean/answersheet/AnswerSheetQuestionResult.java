/*
 * Result for one answer sheet question as a plain bean: question title and type, conf id,
 * submitted answers in UserSubmitAnswers, sheet and webcast titles, room id, timing fields, state
 * codes, the number of people who answered and aggregate figures in AnswerStatisticsVO. Every
 * method only reads or writes one field, with no validation and no derived values.
 */
package com.gensee.cloudsdk.http.bean.answersheet;

import com.gensee.cloudsdk.entity.answersheet.AnswerStatisticsVO;

public class AnswerSheetQuestionResult {

    private String questionTitle;
    private String questionType;
    /**
     * confId is a long here, while AnswerSheetData keeps its sheet ids as Strings.
     */
    private long confId;
    private UserSubmitAnswers userSubmitAnswers;
    private String answerSheetTitle;
    /**
     * stopTime, queryTime and duration are stored as long; the class fixes no unit for them.
     */
    private long stopTime ;
    private long queryTime;
    private String webcastTitle;
    private String roomId;
    private long duration;
    /**
     * The two state codes are stored independently; neither setter touches the other.
     */
    private int answerSheetState;
    private int answerSheetStateV2;
    /**
     * answerPeopleCount is 0 until set, so 0 can mean either no answers or no value supplied.
     */
    private int answerPeopleCount;
    /**
     * answerStatisticsVO and userSubmitAnswers are null until set.
     */
    private AnswerStatisticsVO answerStatisticsVO;

    public int getAnswerPeopleCount() {
        return answerPeopleCount;
    }

    public void setAnswerPeopleCount(int answerPeopleCount) {
        this.answerPeopleCount = answerPeopleCount;
    }

    public int getAnswerSheetState() {
        return answerSheetState;
    }

    public void setAnswerSheetState(int answerSheetState) {
        this.answerSheetState = answerSheetState;
    }

    public int getAnswerSheetStateV2() {
        return answerSheetStateV2;
    }

    public void setAnswerSheetStateV2(int answerSheetStateV2) {
        this.answerSheetStateV2 = answerSheetStateV2;
    }

    public String getAnswerSheetTitle() {
        return answerSheetTitle;
    }

    public void setAnswerSheetTitle(String answerSheetTitle) {
        this.answerSheetTitle = answerSheetTitle;
    }

    public AnswerStatisticsVO getAnswerStatisticsVO() {
        return answerStatisticsVO;
    }

    public void setAnswerStatisticsVO(AnswerStatisticsVO answerStatisticsVO) {
        this.answerStatisticsVO = answerStatisticsVO;
    }

    public long getConfId() {
        return confId;
    }

    public void setConfId(long confId) {
        this.confId = confId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(long queryTime) {
        this.queryTime = queryTime;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(int stopTime) {
        this.stopTime = stopTime;
    }

    public String getWebcastTitle() {
        return webcastTitle;
    }

    public void setWebcastTitle(String webcastTitle) {
        this.webcastTitle = webcastTitle;
    }

    /**
     * Returns the stored object itself, so changes made through it affect this result.
     */
    public UserSubmitAnswers getUserSubmitAnswers() {
        return userSubmitAnswers;
    }

    public void setUserSubmitAnswers(UserSubmitAnswers userSubmitAnswers) {
        this.userSubmitAnswers = userSubmitAnswers;
    }
}
