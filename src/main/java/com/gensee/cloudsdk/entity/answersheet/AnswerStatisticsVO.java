/*
 * Gathers the statistics for one answered question: the average score, the percentage correct, how
 * many answered correctly, the correct answers and a per-option breakdown. Scores and percentages
 * are kept as Strings, exactly as set, with no arithmetic here. Each setter stores the reference
 * it is given.
 */
package com.gensee.cloudsdk.entity.answersheet;

import java.util.List;

public class AnswerStatisticsVO {

    /**
     * Kept as a String, so no numeric parsing or rounding happens in this class.
     */
    private String averageScore; //平均分数
    private String answerCorrectPercent; //正解率
    private List<OptionSelectInfoList> optionSelectInfoList; //选项选择信息
    private List<String> rightAnswers; //正确答案
    /**
     * This int count sits beside the String percentage above. Nothing here checks that the two
     * agree.
     */
    private int answerCorrectCount; //正解率-人数

    public void setAnswerCorrectPercent(String answerCorrectPercent) {
        this.answerCorrectPercent = answerCorrectPercent;
    }

    public String getAnswerCorrectPercent() {
        return answerCorrectPercent;
    }

    /**
     * The list reference itself is stored, not a copy. Later changes made by the caller to that
     * list show through the getter.
     */
    public void setOptionSelectInfoList(List<OptionSelectInfoList> optionSelectInfoList) {
        this.optionSelectInfoList = optionSelectInfoList;
    }

    public List<OptionSelectInfoList> getOptionSelectInfoList() {
        return optionSelectInfoList;
    }

    public void setRightAnswers(List<String> rightAnswers) {
        this.rightAnswers = rightAnswers;
    }

    public List<String> getRightAnswers() {
        return rightAnswers;
    }

    public void setAnswerCorrectCount(int answerCorrectCount) {
        this.answerCorrectCount = answerCorrectCount;
    }

    public int getAnswerCorrectCount() {
        return answerCorrectCount;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public String getAverageScore() {
        return averageScore;
    }
}
