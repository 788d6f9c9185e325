package com.gensee.cloudsdk.stream;

/**
 * 内部使用的流类型
 */
public enum YBStreamType {
    //直播
    YB_STREAM_TYPE_LIVE,
    //视频墙
    YB_STREAM_TYPE_WALL
}
