package com.gensee.cloudsdk.vote;

import com.gensee.cloudsdk.http.bean.paper.PaperData;
import com.gensee.cloudsdk.http.bean.paper.PaperStatisticsDetail;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.param.paper.PaperParam;

import java.util.List;

/**
 * Paper operations. All are asynchronous and report through BasicCallback, and none of them return
 * a value directly.
 */
public interface IGSPaperApi {

    /**
     * 通过id获取试卷数据
     * @param paperId
     * @param callback
     */
    void getPaperData(String paperId,
                      BasicCallback<PaperData> callback);

    /**
     * 获取试卷统计数据
     * @param paperId   试卷id
     * @param callback
     */
    void getPaperStatisticData(String paperId,
                               BasicCallback<PaperStatisticsDetail> callback);

    /**
     * 获取试卷列表
     * @param callback
     */
    void getPaperList(BasicCallback<List<PaperData>> callback);

    /**
     * 结束试卷
     * @param paperId   试卷id
     * @param action
     * @param callback
     */
    void endPaper(final String paperId,
                  final String action,
                  BasicCallback<Boolean> callback);

    /**
     * 删除试卷
     * @param paperId   试卷id
     * @param callback
     */
    void deletePaper(final String paperId,
                     BasicCallback<Boolean> callback);

    /**
     * 发布试卷
     * @param paperId  试卷Id
     * @param callback
     */
    void publishPaper(final String paperId,
                      BasicCallback<Boolean> callback);

    /**
     * 新增或者修改试卷
     * @param paperData  试卷实体类{@link PaperData}
     * @param callback
     */
    void addOrUpdatePaper(PaperData paperData,
                          BasicCallback<Boolean> callback);

    /**
     * 提交试卷
     * @param paperParam  提交参数{@link PaperParam}
     * @param callback
     */
    void submitPaper(PaperParam paperParam,
                     BasicCallback<Boolean> callback);

}
