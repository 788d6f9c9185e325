/*
 * Lists the failure kinds GSAudioTalk reports through onAudioTalkFailure, from applying and
 * joining to publishing and subscribing.
 */
package com.gensee.cloudsdk.core.mic;

public enum YBAVStatus {
    YBAVSTATUS_APPLY_FAILURE, ///< 讲话申请失败
    YBAVSTATUS_UNAPPLY_FAILURE, ///< 停止讲话申请失败
    YBAVSTATUS_JOIN_MEETING_FAILURE, ///< 加入语音房间失败
    YBAVSTATUS_LEAVE_MEETING_FAILURE, ///<  离开房间失败
    YBAVSTATUS_PUBLISH_STREAM_FAILURE, ///<  推流失败
    YBAVSTATUS_MUTE_MIC_FAILURE, ///<  设置声音失败
    YBAVSTATUS_SUBSCRIBE_MIXSTREAM_FAILURE, ///<  订阅混音流失败
}
