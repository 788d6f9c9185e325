package com.gensee.cloudsdk.http.bean.paper;

/**
 * Statistics of one question of a paper.
 */
public class Questions {
}
