/*
 * Holds the answers submitted for one questionnaire: its id and the list of per-question answers.
 * The setters store what they are given as is, with no checks and no copy of the list.
 */
package com.gensee.cloudsdk.http.param.paper;

import java.util.List;

/**
 * 把问卷相关参数封装
 */

public class PaperParam {
    private String confPaperId;// 问卷id
    /**
     * 问卷填写信息
     */
    private List<QuestionsAnswer> questionsAnswer;

    public void setConfPaperId(String confPaperId) {
        this.confPaperId = confPaperId;
    }

    public String getConfPaperId() {
        return confPaperId;
    }

    public void setQuestionsAnswer(List<QuestionsAnswer> questionsAnswer) {
        this.questionsAnswer = questionsAnswer;
    }

    public List<QuestionsAnswer> getQuestionsAnswer() {
        return questionsAnswer;
    }
}
