package com.gensee.cloudsdk.lod;

import com.gensee.cloudsdk.entity.lod.LodPlayInfo;
import com.gensee.cloudsdk.http.bean.resource.ResourceResult;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.callback.UploadCallback;

import java.util.List;

/**
 * Insert-playback operations. Each callback reports success or failure; play, pause, switch, seek
 * and stop require the main-controller role, while list, delete and upload only reject audiences.
 */
public interface IGSLodApi {
    /**
     * 获取插播列表
     *
     * @param callback 状态回调
     */
    void getLodList(BasicCallback<List<ResourceResult>> callback);

    /**
     * 开始播放插播
     *
     * @param resFileId 从列表获取到的插播id
     * @param fileName  从列表获取到的插播名称
     * @param loop      是否循环播放
     * @param callback  状态回调
     */
    void lodPlay(String resFileId, String fileName, boolean loop, BasicCallback<Boolean> callback);

    /**
     * 插播音量设置
     *
     * @param volume   音量
     * @param callback 状态回调
     */
    void lodVolume(int volume, BasicCallback<String> callback);

    /**
     * 播放模式切换
     *
     * @param lodPlayInfo 播放信息
     * @param type        模式
     * @param callback    状态回调
     */
    void lodModeSwitch(LodPlayInfo lodPlayInfo, boolean type, BasicCallback<Boolean> callback);

    /**
     * 将插播暂停
     *
     * @param lodPlayInfo 播放信息
     * @param callback    状态回调
     */
    void lodPause(LodPlayInfo lodPlayInfo, BasicCallback<Boolean> callback);

    /**
     * 将暂停的插播继续播放
     *
     * @param lodPlayInfo 播放信息
     * @param callback    状态回调
     */
    void lodResume(LodPlayInfo lodPlayInfo, BasicCallback<Boolean> callback);

    /**
     * 将插播停止
     *
     * @param lodPlayInfo 播放信息
     * @param callback    状态回调
     */
    void lodStop(LodPlayInfo lodPlayInfo, BasicCallback<Boolean> callback);

    /**
     * 进度设置快进快退
     *
     * @param lodPlayInfo 播放信息
     * @param time        进度
     * @param callback    状态回调
     */
    void lodSeek(LodPlayInfo lodPlayInfo, long time, BasicCallback<Boolean> callback);

    /**
     * 删除插播，播放中的插播不能删除
     *
     * @param resFileId 从列表获取到的插播id
     * @param callback  状态回调
     */
    void lodDelete(String resFileId, BasicCallback<Boolean> callback);

    /**
     * 上传插播，最多10个
     *
     * @param filePath 文件路径
     * @param callback 状态回调
     */
    void lodUpload(String filePath, UploadCallback callback);
}
