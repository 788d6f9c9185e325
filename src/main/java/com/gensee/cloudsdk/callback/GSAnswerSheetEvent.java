package com.gensee.cloudsdk.callback;

import com.gensee.cloudsdk.entity.answersheet.GSAnswerSheet;

/**
 * 答题卡回调
 */
public interface GSAnswerSheetEvent {
    /**
     * 答题卡发布
     *
     * @param answerId 答题卡ID
     */
    void onAnswerSheetPublish(String answerId);

    /**
     * 答题卡结束
     *
     * @param answerId 答题卡ID
     */
    void onAnswerSheetEnd(String answerId);

    /**
     * 收到答题卡答题结果，即答题卡截止才会推送
     *
     * @param answerSheet
     */
    void onAnswerSheetResult(GSAnswerSheet answerSheet);

    /**
     * 提交答题卡成功
     */
    void onAnswerSheetSubmit();
}
