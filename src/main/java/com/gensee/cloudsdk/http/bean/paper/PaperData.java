package com.gensee.cloudsdk.http.bean.paper;

/**
 * 问卷: a paper as the server keeps it.
 */
public class PaperData {
}
