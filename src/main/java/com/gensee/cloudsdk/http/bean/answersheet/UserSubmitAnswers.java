package com.gensee.cloudsdk.http.bean.answersheet;

/**
 * The answers the user submitted to an answer sheet.
 */
public class UserSubmitAnswers {
}
