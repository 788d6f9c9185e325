/*
 * Paper (exam) operations for the live session, each forwarded to the delegate's HTTP API with the
 * caller's callback. Nothing here checks role, validates arguments or keeps results; success,
 * failure and any null handling are left to the HTTP layer. Only the list request adds session
 * data, the current webcast id.
 */
package com.gensee.cloudsdk.vote;

import com.gensee.cloudsdk.core.BaseModule;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.http.bean.paper.PaperData;
import com.gensee.cloudsdk.http.bean.paper.PaperStatisticsDetail;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.param.paper.PaperParam;

import java.util.List;

public class GSPaperImpl extends BaseModule implements IGSPaperApi {

    public GSPaperImpl(ILiveDelegate delegate) {
        super(delegate);
    }

    @Override
    public void getPaperData(String paperId,
                             BasicCallback<PaperData> callback) {
        delegate.getHttpApi().getPaperDataById(paperId, callback);
    }

    @Override
    public void getPaperStatisticData(String paperId,
                                      BasicCallback<PaperStatisticsDetail> callback) {
        delegate.getHttpApi().getPaperStatisticData(paperId, callback);
    }

    @Override
    public void getPaperList(BasicCallback<List<PaperData>> callback) {
        // The list is scoped to the current session through the webcast id; other calls need only
        // the paper id or bean.
        delegate.getHttpApi().getPaperList(
                delegate.getWebcastId(), callback);
    }

    @Override
    public void endPaper(final String paperId, final String param,
                         BasicCallback<Boolean> callback) {
        // param is forwarded unchanged; the interface names it action.
        delegate.getHttpApi().endPaper(paperId, param, callback);
    }

    @Override
    public void deletePaper(final String paperId,
                            BasicCallback<Boolean> callback) {
        delegate.getHttpApi().deletePaper(paperId, callback);
    }

    @Override
    public void publishPaper(final String paperId,
                             BasicCallback<Boolean> callback) {
        delegate.getHttpApi().publishPaper(paperId, callback);
    }

    @Override
    public void addOrUpdatePaper(PaperData paperData,
                                 BasicCallback<Boolean> callback) {
        // One call serves both add and update; the HTTP layer chooses from paperData itself.
        delegate.getHttpApi().addOrUpdatePaper(paperData, callback);
    }

    @Override
    public void submitPaper(PaperParam paperParam,
                            BasicCallback<Boolean> callback) {
        // All submission content travels in paperParam; no session id is added here.
        delegate.getHttpApi().submitPaper(paperParam, callback);
    }
}
