package com.gensee.cloudsdk.callback;

/**
 * 视频回调
 */
public interface GSVideoEvent {
    /**
     * 主控设置学生可以开启摄像头
     *
     * @param success
     */
    void onCameraMainControlStatus(boolean success);
}
