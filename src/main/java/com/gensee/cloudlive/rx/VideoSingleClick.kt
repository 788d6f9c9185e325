package com.gensee.cloudlive.rx

/**
 * 视频界面单击
 */
class VideoSingleClick
