/*
 * Contract for the layout module, where each call delivers its result through a BasicCallback. It
 * covers layout lists with and without screen sharing, guest and speaker lists, and a layout check
 * answered with a string.
 */
package com.gensee.cloudsdk.layout;

import com.gensee.cloudsdk.core.GSLiveEvent;
import com.gensee.cloudsdk.entity.GSUserInfo;
import com.gensee.cloudsdk.entity.layout.GSLayoutCheckData;
import com.gensee.cloudsdk.entity.layout.GSLayoutInfo;
import com.gensee.cloudsdk.http.callback.BasicCallback;

import java.util.List;

public interface IGSLayoutAPI {

    /**
     * 获取无屏幕共享的布局列表
     */
    void getVideoLayoutList(BasicCallback<List<GSLayoutInfo>> callback);

    /**
     * 获取屏幕共享的布局列表
     */
    void getShareLayoutList(BasicCallback<List<GSLayoutInfo>> callback);

    /**
     * 获取嘉宾列表
     *
     * @param type 获取不同地点的嘉宾
     */
    void getParticipantsListLayout(GSLiveEvent.GSLayoutType type, final BasicCallback<List<GSUserInfo>> callback);

    /**
     * 获取话题讨论发言人列表
     */
    void getSpecialGuestList(BasicCallback<List<GSUserInfo>> callback);

    /**
     * 校验布局
     */
    void layoutCheck(GSLayoutCheckData data, BasicCallback<String> callback);
}
