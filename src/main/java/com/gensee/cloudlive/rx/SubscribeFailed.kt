package com.gensee.cloudlive.rx

/**
 * 订阅失败
 */
data class SubscribeFailed(val streamID: String, val errorCode: String?, val errorMessage: String?)
