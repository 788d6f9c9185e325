package com.gensee.cloudsdk.http.param.paper;

/**
 * The answer to one question of a paper.
 */
public class QuestionsAnswer {
}
