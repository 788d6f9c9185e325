/*
 * Declares the push stream operations offered to callers: a list query, a start of pushing, and
 * start, stop, delete, create and edit of single items. Each call returns nothing and reports
 * through a callback, with Boolean for the start, item and edit calls and a dedicated list
 * callback for the query.
 */
package com.gensee.cloudsdk.pushstream;

import com.gensee.cloudsdk.entity.pushstream.PushStreamEditInfo;
import com.gensee.cloudsdk.entity.pushstream.PushStreamSettingInfo;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.callback.PushStreamListCallback;

/**
 * GSPushStreamImpl implements this by forwarding each call to the HTTP API, but only after a check
 * on the callback passes.
 */
public interface IGSPushStreamAPI {

    /**
     * 查询推流参数列表
     */
    void getPushStreamList(PushStreamListCallback listCallback);

    /**
     * 开始推流
     */
    void pushStreamStart(BasicCallback<Boolean> callback);

    /**
     * 启动指定推流项
     * @param pushStreamId 推流项id
     */
    void pushStreamItemStart(String pushStreamId, BasicCallback<Boolean> callback);

    /**
     * 停止指定推流项
     * @param pushStreamId 推流项id
     */
    void pushStreamItemStop(String pushStreamId, BasicCallback<Boolean> callback);

    /**
     * 删除指定的推流项
     * @param pushStreamId 推流项id
     */
    void pushStreamItemDelete(String pushStreamId, BasicCallback<Boolean> callback);

    /**
     * 创建一条推流设置
     * @param settingInfo 推流项
     */
    void pushStreamItemCreate(PushStreamSettingInfo settingInfo, BasicCallback<Boolean> callback);

    /**
     * 编辑一条 推流项。
     * @param editInfo 推流项相关参数属性
     */
    void pushStreamItemEdit(PushStreamEditInfo editInfo, BasicCallback<Boolean> callback);
}
