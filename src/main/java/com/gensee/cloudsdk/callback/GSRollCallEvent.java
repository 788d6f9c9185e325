package com.gensee.cloudsdk.callback;

import com.gensee.cloudsdk.entity.GSRollCall;

/**
 * 签到回调
 */
public interface GSRollCallEvent {
    /**
     * 发布签到
     *
     * @param rollCall 签到信息
     */
    void onRollCallStart(GSRollCall rollCall);

    /**
     * 结束签到
     *
     * @param rollCall
     */
    void onRollCallEnd(GSRollCall rollCall);

    /**
     * 仅返回签到人员信息。
     * 保持看上方法即可。
     * 注：手机端不会推送此回调
     *
     * @param rollCall
     */
    void onRollCallEvent(GSRollCall rollCall);
}
