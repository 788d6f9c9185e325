package com.gensee.cloudsdk.http.param;

/**
 * 答题卡作答: the answer sent for an answer sheet.
 */
public class AnswerSheetParam {
}
