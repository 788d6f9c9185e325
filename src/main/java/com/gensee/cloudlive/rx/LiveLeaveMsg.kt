package com.gensee.cloudlive.rx

import com.gensee.cloudsdk.core.GSLiveEvent

/**
 * 关闭移动端的提示弹框
 */
data class LiveLeaveMsg(val reason: GSLiveEvent.YBLeaveReason?)
