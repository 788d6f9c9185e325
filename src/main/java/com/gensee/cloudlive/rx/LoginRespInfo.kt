package com.gensee.cloudlive.rx

/**
 * 登录服务器回调信息
 */
data class LoginRespInfo(val result: Int, val message: String?)
