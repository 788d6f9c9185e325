package com.gensee.cloudsdk.voip;

import com.gensee.cloudsdk.entity.voip.VoipItemInfo;
import com.gensee.cloudsdk.http.callback.BasicCallback;

import java.util.List;

/**
 * Voice-link API. The first two methods are for the audience side. The rest, except openAudioTalk,
 * call back with a failure unless the caller is anchor or assistant.
 */
public interface IGSVoipApi {

    /**
     * 听课端申请连麦
     */
    void applyAudioTalk();

    /**
     * 听课端取消申请连麦
     */
    void unApplyAudioTalk();

    /**
     * 同意用户申请连麦
     * @param userId  用户id
     * @param callback
     */
    void agreeAudioTalk(String userId,
                        BasicCallback<Boolean> callback);

    /**
     * 拒绝用户申请连麦
     * @param userId     用户id
     * @param callback
     */
    void rejectAudioTalk(String userId,
                         BasicCallback<Boolean> callback);

    /**
     * 挂掉用户的连麦
     * @param userId    用户id
     * @param callback
     */
    void hangUpAudioTalk(String userId,
                         BasicCallback<Boolean> callback);

    /**
     * 连麦开关
     *
     * @param on       连麦开关状态
     * @param callback
     */
    void voipStatusChange(int on,
                          BasicCallback<Boolean> callback);

    /**
     * 获取连麦户列表
     * @param callback
     */
    void getVoipUsers(BasicCallback<List<VoipItemInfo>> callback);

    /**
     * 拒绝所有用户申请连麦
     * @param callback
     */
    void refuseAllUsersApply(BasicCallback<Boolean> callback);

    /**
     * 打开连麦
     */
    void openAudioTalk();

}
