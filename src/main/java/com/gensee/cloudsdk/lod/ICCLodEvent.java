package com.gensee.cloudsdk.lod;

import com.gensee.cloudsdk.entity.lod.LodPlayInfo;

/**
 * Playback events pushed to the LOD module; the implementation may forward them to an app
 * listener.
 */
public interface ICCLodEvent {
    /**
     * 插播状态变化
     *
     * @param resourceId 插播id
     * @param status     状态
     */
    void onLodStatus(String resourceId, int status);

    /**
     * 插播暂停
     *
     * @param lodPlayInfo 播放信息
     */
    void onLodPause(LodPlayInfo lodPlayInfo);

    /**
     * 插播播放
     *
     * @param lodPlayUrl 播放信息
     */
    void onLodPlay(LodPlayInfo lodPlayUrl);

    /**
     * 插播停止
     */
    void onLodStop();
}
