/*
 * Holds one answer sheet as a plain bean: its ids, titles, question type, state codes, duration,
 * the correct answers and a list of AnswerSheetOptions. Each getter and setter only stores or
 * returns one field, with no checks, so null lists and zero values pass through unchanged.
 */
package com.gensee.cloudsdk.http.bean.answersheet;

import java.util.List;

public class AnswerSheetData {

    /**
     * These labels are Chinese strings for single choice, multiple choice, vote and score;
     * questionType is a free String, so nothing ties it to these four values.
     */
    public static final String TYPE_SINGLE = "单选";
    public static final String TYPE_MULTIPLE = "多选";
    public static final String TYPE_VOTE = "投票";
    public static final String TYPE_SCORE = "评分";

    /**
     * confAnswerSheetId and webcastAnswerSheetId are kept apart, each with its own accessors;
     * neither is derived from the other.
     */
    private String confAnswerSheetId ;


    private String answerSheetTitle;

    private String questionType;

    private String title;

    /**
     * answerSheetState and answerSheetStateV2 are separate codes; setting one never updates the
     * other.
     */
    private int answerSheetState ;

    private int answerSheetStateV2;

    private int duration;

    /**
     * setRightAnswers and setOptions store the given list reference without copying, so later
     * changes to the caller's list show through here.
     */
    private List<String> rightAnswers;

    private List<AnswerSheetOptions> options;


    private String webcastAnswerSheetId ;

    public void setAnswerSheetTitle(String answerSheetTitle) {
        this.answerSheetTitle = answerSheetTitle;
    }


    public String getAnswerSheetTitle() {
        return answerSheetTitle;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }


    public String getQuestionType() {
        return questionType;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getTitle() {
        return title;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


    public int getDuration() {
        return duration;
    }

    public void setRightAnswers(List<String> rightAnswers) {
        this.rightAnswers = rightAnswers;
    }


    public List<String> getRightAnswers() {
        return rightAnswers;
    }

    public void setOptions(List<AnswerSheetOptions> options) {
        this.options = options;
    }


    public List<AnswerSheetOptions> getOptions() {
        return options;
    }

    public String getConfAnswerSheetId() {
        return confAnswerSheetId;
    }

    public void setConfAnswerSheetId(String confAnswerSheetId) {
        this.confAnswerSheetId = confAnswerSheetId;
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

    public String getWebcastAnswerSheetId() {
        return webcastAnswerSheetId;
    }

    public void setWebcastAnswerSheetId(String webcastAnswerSheetId) {
        this.webcastAnswerSheetId = webcastAnswerSheetId;
    }
}
