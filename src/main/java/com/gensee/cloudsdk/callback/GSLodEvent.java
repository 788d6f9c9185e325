package com.gensee.cloudsdk.callback;

import com.gensee.cloudsdk.entity.lod.LodPlayInfo;

/**
 * 回调录播
 */
public interface GSLodEvent {
    /**
     * 录播加载状态
     *
     * @param lodId 录播ID
     * @param state -1表示开始转码，1表示转码完成
     */
    void onLodStatus(String lodId, int state);

    /**
     * 录播时播放
     *
     * @param info
     */
    void onLodPlay(LodPlayInfo info);

    /**
     * 录播暂停
     *
     * @param info
     */
    void onLodPause(LodPlayInfo info);

    /**
     * 录播播放位置
     *
     * @param info
     */
    void onLodPosition(LodPlayInfo info);

    /**
     * 录播播放停止
     */
    void onLodStop();
}
