package com.gensee.cloudlive.rx

import com.calvovex.owt.conference.RemoteStream

/**
 * 订阅成功
 */
class SubscribeSuccess(val remoteStream: RemoteStream)
