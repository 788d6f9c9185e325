package com.gensee.cloudsdk.entity.answersheet;

/**
 * 答题卡题目: an answer sheet's question, to add or update.
 */
public class AnswerSheetQuestionRequestParamsVO {
}
