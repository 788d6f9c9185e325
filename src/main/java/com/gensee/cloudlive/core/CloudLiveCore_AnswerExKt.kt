/*
 * Extension functions on CloudLiveCore that forward each answer-sheet request to
 * cloudLive.answerApi, with results delivered through the caller's BasicCallback. JvmName fixes
 * the class name Java callers use to reach them as static methods that take CloudLiveCore as the
 * first argument. Ids, parameter objects and callbacks are nullable and passed on as given, so
 * null handling is left to the SDK.
 */
@file:JvmName("CloudLiveCore_AnswerExKt")

package com.gensee.cloudlive.core

import com.gensee.cloudsdk.entity.answersheet.AnswerSheetQuestionRequestParamsVO
import com.gensee.cloudsdk.http.bean.answersheet.AnswerSheetData
import com.gensee.cloudsdk.http.bean.answersheet.AnswerSheetQuestionResult
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.http.param.AnswerSheetParam
import java.io.File

fun CloudLiveCore.getAnswerSheetList(callback: BasicCallback<List<AnswerSheetData>>?) {
    cloudLive.answerApi.getAnswerSheetList(callback)
}

/**
 * Looked up by confAnswerSheetId. The unpublished, publish, push, delete and stop calls take a
 * webcastAnswerSheetId instead.
 */
fun CloudLiveCore.getAnswerSheetData(
    confAnswerSheetId: String?,
    callback: BasicCallback<AnswerSheetData>?,
) {
    cloudLive.answerApi.getAnswerSheetData(confAnswerSheetId, callback)
}

fun CloudLiveCore.getUnpublishedAnswerSheet(
    webcastAnswerSheetId: String?,
    callback: BasicCallback<AnswerSheetData>?,
) {
    cloudLive.answerApi.getUnpublishedAnswerSheet(webcastAnswerSheetId, callback)
}

/**
 * Paged overload; pageNum and pageSize reach the SDK without any range check.
 */
fun CloudLiveCore.getAnswerSheetQuestionResult(
    confAnswerSheetId: String?,
    pageNum: Int,
    pageSize: Int,
    callback: BasicCallback<AnswerSheetQuestionResult>?,
) {
    cloudLive.answerApi.getAnswerSheetQuestionResult(
        confAnswerSheetId,
        pageNum,
        pageSize,
        callback
    )
}

/**
 * Overload without page arguments; which results come back is decided by the SDK.
 */
fun CloudLiveCore.getAnswerSheetQuestionResult(
    confAnswerSheetId: String?,
    callback: BasicCallback<AnswerSheetQuestionResult>?,
) {
    cloudLive.answerApi.getAnswerSheetQuestionResult(confAnswerSheetId, callback)
}

/**
 * duration is forwarded as an unchecked Int, and its unit is set by the SDK.
 */
fun CloudLiveCore.publishAnswerSheet(
    duration: Int,
    webcastAnswerSheetId: String?,
    callback: BasicCallback<Boolean>?,
) {
    cloudLive.answerApi.publishAnswerSheet(duration, webcastAnswerSheetId, callback)
}

fun CloudLiveCore.addAnswerSheet(
    paramsVO: AnswerSheetQuestionRequestParamsVO?,
    callback: BasicCallback<Boolean>?,
) {
    cloudLive.answerApi.addAnswerSheet(paramsVO, callback)
}

fun CloudLiveCore.updateAnswerSheet(
    paramsVO: AnswerSheetQuestionRequestParamsVO?,
    callback: BasicCallback<Boolean>?,
) {
    cloudLive.answerApi.updateAnswerSheet(paramsVO, callback)
}

fun CloudLiveCore.pushAnswerSheetResult(
    webcastAnswerSheetId: String?,
    callback: BasicCallback<Boolean>?,
) {
    cloudLive.answerApi.pushAnswerSheetResult(webcastAnswerSheetId, callback)
}

fun CloudLiveCore.deleteAnswerSheet(webcastAnswerSheetId: String?, callback: BasicCallback<Boolean>?) {
    cloudLive.answerApi.deleteAnswerSheet(webcastAnswerSheetId, callback)
}

fun CloudLiveCore.stopAnswerSheet(webcastAnswerSheetId: String?, callback: BasicCallback<Boolean>?) {
    cloudLive.answerApi.stopAnswerSheet(webcastAnswerSheetId, callback)
}

/**
 * fileDir is passed through unchanged, and the callback receives the File that the SDK returns.
 */
fun CloudLiveCore.downloadAnswerSheetResult(
    confAnswerSheetId: String?,
    fileDir: String?,
    callback: BasicCallback<File>?,
) {
    cloudLive.answerApi.downloadAnswerSheetResult(confAnswerSheetId, fileDir, callback)
}

/**
 * Unlike the other calls, this one takes a whole AnswerSheetParam rather than an id or a request
 * VO.
 */
fun CloudLiveCore.submitAnswerSheet(param: AnswerSheetParam?, callback: BasicCallback<Boolean>?) {
    cloudLive.answerApi.submitAnswerSheet(param, callback)
}
