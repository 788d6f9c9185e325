package com.gensee.cloudsdk.http.bean.paper;

/**
 * One user's answers to a paper.
 */
public class UserQuestionDetails {
}
