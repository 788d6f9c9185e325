/*
 * Holds the result of one question: its title and type, whether it has a right answer, how many
 * people answered, when it stopped, and a nested AnswerStatisticsVO with the detailed numbers. All
 * fields are plain mutable values set one by one.
 */
package com.gensee.cloudsdk.entity.answersheet;

public class GSAnswerSheet {

    /**
     * Defaults to false until setHasRightAnswer is called.
     */
    private boolean hasRightAnswer; //是否有正确答案
    private int answerPeopleCount; //参与人数
    private String questionTitle; //问题title
    /**
     * Stays null until setAnswerStatisticsVO is called. Callers must null-check the getter's
     * result before reading the statistics.
     */
    private AnswerStatisticsVO answerStatisticsVO;
    /**
     * Stored as a raw long with no conversion. A sheet never given a stop time reads 0.
     */
    private long stopTime; //停止时间
    private String questionType; //问题类型


    public void setHasRightAnswer(boolean hasRightAnswer) {
        this.hasRightAnswer = hasRightAnswer;
    }

    public boolean getHasRightAnswer() {
        return hasRightAnswer;
    }

    public void setAnswerPeopleCount(int answerPeopleCount) {
        this.answerPeopleCount = answerPeopleCount;
    }

    public int getAnswerPeopleCount() {
        return answerPeopleCount;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setAnswerStatisticsVO(AnswerStatisticsVO answerStatisticsVO) {
        this.answerStatisticsVO = answerStatisticsVO;
    }

    public AnswerStatisticsVO getAnswerStatisticsVO() {
        return answerStatisticsVO;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionType() {
        return questionType;
    }
}
