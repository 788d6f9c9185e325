package com.gensee.cloudsdk.card;

import com.gensee.cloudsdk.entity.answersheet.AnswerSheetQuestionRequestParamsVO;
import com.gensee.cloudsdk.http.bean.answersheet.AnswerSheetData;
import com.gensee.cloudsdk.http.bean.answersheet.AnswerSheetQuestionResult;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.param.AnswerSheetParam;

import java.io.File;
import java.util.List;

/**
 * 直播卡片
 */
public interface IGSAnswerApi {
    /**
     * 获取试卷列表
     * @param callback
     */
    void getAnswerSheetList(BasicCallback<List<AnswerSheetData>> callback);

    /**
     * 获取试卷详情
     * @param answerSheetId
     * @param callback
     */
    void getAnswerSheetData(String answerSheetId, BasicCallback<AnswerSheetData> callback);

    /**
     * 获取未发布(草稿)状态的试卷详情
     * @param answerSheetId
     * @param callback
     */
    void getUnpublishedAnswerSheet(String answerSheetId, BasicCallback<AnswerSheetData> callback);

    /**
     * 获取试卷结果
     * @param answerSheetId
     * @param pageNumber
     * @param pageSize
     * @param callback
     */
    void getAnswerSheetQuestionResult(String answerSheetId, int pageNumber, int pageSize, BasicCallback<AnswerSheetQuestionResult> callback);

    /**
     *获取试卷结果
     * @param answerSheetId
     * @param callback
     */
    void getAnswerSheetQuestionResult(String answerSheetId, BasicCallback<AnswerSheetQuestionResult> callback);


    /**
     * 发布/结束试卷
     * @param state
     * @param answerSheetId
     * @param callback
     */
    void publishAnswerSheet(int state, String answerSheetId, BasicCallback<Boolean> callback);

    /**
     * 添加试卷
     * @param params
     * @param callback
     */
    void addAnswerSheet(AnswerSheetQuestionRequestParamsVO params, BasicCallback<Boolean> callback);

    /**
     * 修改草稿卡片
     * @param params
     * @param callback
     */
    void updateAnswerSheet(AnswerSheetQuestionRequestParamsVO params, BasicCallback<Boolean> callback);

    /**
     * 推送答题结果
     * @param answerSheetId
     * @param callback
     */
    void pushAnswerSheetResult(String answerSheetId, BasicCallback<Boolean> callback);

    /**
     * 删除试卷
     * @param answerSheetId
     * @param callback
     */
    void deleteAnswerSheet(String answerSheetId, BasicCallback<Boolean> callback);

    /**
     * 停止答题
     * @param answerSheetId
     * @param callback
     */
    void stopAnswerSheet(String answerSheetId, BasicCallback<Boolean> callback);

    /**
     * 下载试卷答题结果
     * @param answerSheetId
     * @param zipFilePath
     * @param callback
     */
    void downloadAnswerSheetResult(String answerSheetId, String zipFilePath, BasicCallback<File> callback);

    /**
     * 提交卡片
     * @param param
     * @param callback
     */
    void submitAnswerSheet(AnswerSheetParam param, BasicCallback<Boolean> callback);
}
