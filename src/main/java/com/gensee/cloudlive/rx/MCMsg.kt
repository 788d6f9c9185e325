package com.gensee.cloudlive.rx

/**
 * 从非主界面切换到主界面
 */
class MCMsg
