/*
 * Extension functions on CloudLiveCore for voice co-hosting, each passing its arguments unchanged
 * to cloudLive.getVoipApi(). The actions on another user, together with status change, user
 * listing and refuse-all, take a nullable BasicCallback that carries the result. applyAudioTalk,
 * unApplyAudioTalk and openAudioTalk take no callback and return nothing.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudsdk.entity.voip.VoipItemInfo
import com.gensee.cloudsdk.http.callback.BasicCallback

///////////////////////////////////////////连麦相关/////////////////////////////////////////////////////////////
/**
 * 申请开启音频连麦
 */
fun CloudLiveCore.applyAudioTalk() {
    cloudLive.getVoipApi().applyAudioTalk()
}

/**
 * 取消申请开启音频连麦
 */
fun CloudLiveCore.unApplyAudioTalk() {
    cloudLive.getVoipApi().unApplyAudioTalk()
}

/**
 * 同意用户的连麦申请
 * voipUserToken 用户token
 */
fun CloudLiveCore.agreeAudioTalk(
    voipUserToken: String?,
    callback: BasicCallback<Boolean>?
) {
    // A null token or callback is passed on as is; this layer does no validation.
    cloudLive.getVoipApi().agreeAudioTalk(voipUserToken, callback)
}

/**
 * 拒绝用户的连麦申请
 * voipUserToken 用户token
 */
fun CloudLiveCore.rejectAudioTalk(
    voipUserToken: String?,
    callback: BasicCallback<Boolean>?,
) {
    cloudLive.getVoipApi().rejectAudioTalk(voipUserToken, callback)

}

/**
 * 挂断连麦，关闭用户的连麦权限
 */
fun CloudLiveCore.hangUpAudioTalk(
    voipUserToken: String?,
    callback: BasicCallback<Boolean>?,
) {
    cloudLive.getVoipApi().hangUpAudioTalk(voipUserToken, callback)
}

/**
 * 修改用户连麦状态
 */
fun CloudLiveCore.voipStatusChange(
    status: Int,
    callback: BasicCallback<Boolean>?,
) {
    // The status code is forwarded raw, with no range or value check here.
    cloudLive.getVoipApi().voipStatusChange(status, callback)
}

/**
 * 获取当前开麦用户的列表
 */
fun CloudLiveCore.getVoipUsers(callback: BasicCallback<List<VoipItemInfo>>?) {
    cloudLive.getVoipApi().getVoipUsers(callback)
}

/**
 * 拒绝所有用户的音频连麦申请
 */
fun CloudLiveCore.refuseAllUsersApply(callback: BasicCallback<Boolean>?) {
    cloudLive.getVoipApi().refuseAllUsersApply(callback)
}

/**
 * 开启音频连麦配置
 */
fun CloudLiveCore.openAudioTalk() {
    cloudLive.getVoipApi().openAudioTalk()
}
