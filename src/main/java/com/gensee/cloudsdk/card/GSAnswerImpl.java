/*
 * Answer-sheet (quiz card) operations for a live session, each forwarded to the HTTP API taken
 * from the delegate that BaseModule holds. No method keeps state of its own; results and failures
 * reach the caller only through the BasicCallback it passes in. The sheet-list request is the only
 * one that checks the caller's role before sending; every other method forwards its arguments
 * unchanged.
 */
package com.gensee.cloudsdk.card;

import com.gensee.cloudsdk.core.BaseModule;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.entity.answersheet.AnswerSheetQuestionRequestParamsVO;
import com.gensee.cloudsdk.http.bean.answersheet.AnswerSheetData;
import com.gensee.cloudsdk.http.bean.answersheet.AnswerSheetQuestionResult;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.param.AnswerSheetParam;

import java.io.File;
import java.util.List;

public class GSAnswerImpl extends BaseModule implements IGSAnswerApi {

    /**
     * The delegate passed here supplies the role checks, the webcast id and the HTTP API that
     * every method below uses.
     */
    public GSAnswerImpl(ILiveDelegate delegate) {
        super(delegate);
    }

    @Override
    public void getAnswerSheetList(BasicCallback<List<AnswerSheetData>> callback) {
        // Other roles get no request and no callback invocation, so a caller should not wait on
        // the callback unless it is anchor or assistant.
        if (delegate.isSelfAnchor() || delegate.isSelfAssistant()) { //自己是主播或助手可以获取试卷列表
            // The list is scoped to the current webcast id read from the delegate at call time.
            delegate.getHttpApi().getAnswerSheetList(delegate.getWebcastId(), callback);
        }
    }

    @Override
    public void getAnswerSheetData(String answerSheetId, BasicCallback<AnswerSheetData> callback) {
        // This uses getAnswerSheetById, a different HTTP method from the getAnswerSheetDetail call
        // in getUnpublishedAnswerSheet, although both deliver AnswerSheetData.
        delegate.getHttpApi().getAnswerSheetById(answerSheetId, callback);
    }

    @Override
    public void getUnpublishedAnswerSheet(String answerSheetId, BasicCallback<AnswerSheetData> callback) {
        delegate.getHttpApi().getAnswerSheetDetail(answerSheetId, callback);
    }

    @Override
    public void getAnswerSheetQuestionResult(String answerSheetId, int pageNumber, int pageSize, BasicCallback<AnswerSheetQuestionResult> callback) {
        delegate.getHttpApi().getAnswerSheetQuestionResult(answerSheetId, pageNumber, pageSize, callback);
    }

    @Override
    public void getAnswerSheetQuestionResult(String answerSheetId, BasicCallback<AnswerSheetQuestionResult> callback){
        // This overload passes -1 for both page number and page size. The HTTP layer decides what
        // those values mean.
        delegate.getHttpApi().getAnswerSheetQuestionResult(answerSheetId, -1, -1, callback);
    }

    @Override
    public void publishAnswerSheet(int state, String answerSheetId, BasicCallback<Boolean> callback) {
        // The state value is forwarded untouched, with no range check at this level.
        delegate.getHttpApi().publishAnswerSheet(state, answerSheetId, callback);
    }

    @Override
    public void addAnswerSheet(AnswerSheetQuestionRequestParamsVO params, BasicCallback<Boolean> callback) {
        delegate.getHttpApi().addAnswerSheet(params, callback);
    }

    @Override
    public void updateAnswerSheet(AnswerSheetQuestionRequestParamsVO params, BasicCallback<Boolean> callback) {
        delegate.getHttpApi().updateAnswerSheet(params, callback);
    }

    @Override
    public void pushAnswerSheetResult(String answerSheetId, BasicCallback<Boolean> callback) {
        delegate.getHttpApi().pushAnswerSheetResult(answerSheetId, callback);
    }

    @Override
    public void deleteAnswerSheet(String answerSheetId, BasicCallback<Boolean> callback) {
        delegate.getHttpApi().deleteAnswerSheet(answerSheetId, callback);
    }

    @Override
    public void stopAnswerSheet(String answerSheetId, BasicCallback<Boolean> callback) {
        delegate.getHttpApi().stopAnswerSheet(answerSheetId, callback);
    }

    @Override
    public void downloadAnswerSheetResult(String answerSheetId, String savePath, BasicCallback<File> callback) {
        // The save path goes straight to the HTTP layer, and on success the callback receives the
        // resulting File.
        delegate.getHttpApi().downloadAnswerSheetResult(answerSheetId, savePath, callback);
    }

    @Override
    public void submitAnswerSheet(AnswerSheetParam params, BasicCallback<Boolean> callback) {
        delegate.getHttpApi().submitAnswerSheet(params, callback);
    }
}
