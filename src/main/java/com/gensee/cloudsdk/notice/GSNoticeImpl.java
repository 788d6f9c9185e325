/*
 * Passes notice add, publish, mode change and history requests to the delegate's HTTP API, each
 * tagged with the delegate's webcast id. Only noticeAdd checks its input. The other calls pass
 * their arguments on unchecked and leave results and failures to the HTTP layer.
 */
package com.gensee.cloudsdk.notice;

import android.text.TextUtils;

import com.gensee.cloudsdk.core.BaseModule;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.callback.NoticeCallback;
import com.gensee.cloudsdk.util.GSConstants;

public class GSNoticeImpl extends BaseModule implements INoticeApi {

    public GSNoticeImpl(ILiveDelegate delegate) {
        super(delegate);
    }


    @Override
    public void noticeAdd(String content, boolean current, BasicCallback<Boolean> callback) {
        // TextUtils.isEmpty is true for both null and "", so either one fails with ERROR_PARAM and
        // no request is sent.
        if (TextUtils.isEmpty(content)) {
            failReq(GSConstants.ERROR_PARAM, "notice title can not be null!", callback, "noticeAdd");
            return;
        }
        delegate.getHttpApi().noticeAdd(content, current, delegate.getWebcastId(), callback);
    }

    @Override
    public void noticePublish(String noticeId, boolean current, BasicCallback<Boolean> callback) {
        delegate.getHttpApi().noticePublish(noticeId, current, delegate.getWebcastId(), callback);
    }

    @Override
    public void noticeChangeMode(int noticeMode, BasicCallback<Boolean> callback) {
        delegate.getHttpApi().noticeChangeMode(noticeMode, delegate.getWebcastId(), callback);
    }

    @Override
    public void getNoticeHistory(NoticeCallback callback) {
        delegate.getHttpApi().getNoticeV2Info(delegate.getWebcastId(), callback);
    }
}
