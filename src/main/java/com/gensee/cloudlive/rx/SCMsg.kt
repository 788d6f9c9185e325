package com.gensee.cloudlive.rx

/**
 * 从主界面切换到非主界面
 */
class SCMsg
