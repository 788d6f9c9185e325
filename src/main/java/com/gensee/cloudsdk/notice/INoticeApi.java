package com.gensee.cloudsdk.notice;

import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.callback.NoticeCallback;

/**
 * Announcement operations. The current flag chooses between an immediate notice and a saved draft.
 */
public interface INoticeApi {
    /**
     * 添加公告
     *
     * @param title    标题
     * @param current  是否发布:
     *                 true---表示即时公告,
     *                 false---表示暂存公告
     * @param callback 状态回调
     */
    void noticeAdd(String title, boolean current, BasicCallback<Boolean> callback);

    /**
     * 发布公告
     *
     * @param noticeId 公告id
     * @param current  是否发布:
     *                 true---表示即时公告,
     *                 false---表示暂存公告
     * @param callback 状态回调
     */
    void noticePublish(String noticeId, boolean current, BasicCallback<Boolean> callback);

    /**
     * 公告模式变化
     *
     * @param first    公告模式
     * @param callback 状态回调
     */
    void noticeChangeMode(int first, BasicCallback<Boolean> callback);

    /**
     * 获取公告历史
     *
     * @param callback 状态回调
     */
    void getNoticeHistory(NoticeCallback callback);
}
