package com.gensee.cloudsdk.callback;

import com.gensee.cloudsdk.core.mic.YBAVStatus;

/**
 * 语音回调
 */
public interface GSAudioEvent {
    /**
     * 说话申请被拒绝
     */
    void onRejectAudioTalk();

    /**
     * 打开听筒或扬声器模式
     */
    void onOpenAudioTalk();

    /**
     * 关闭听筒或扬声器模式
     */
    void onCloseAudioTalk();

    /**
     * 会议上麦准备完成
     *
     * @param enable 是否允许上麦
     */
    void onAudioTalkEnable(boolean enable);

    /**
     * 主控设置学生可以开启麦克
     *
     * @param success
     */
    void onMicMainControlStatus(boolean success);

    /**
     * 申请开启麦克风成功
     */
    void onApplyingAudioTalk();

    /**
     * 开启语音失败
     */
    void onAudioTalkFailure(YBAVStatus msgType);

    /**
     * 开启语音中
     */
    void onBeginOpenAudioTalk();

    /**
     * 全体禁麦通知
     */
    void onLiveRoomMicDisable();


    /**
     * 语音人数改变通知
     */
    void onVoipUserchange();
}
