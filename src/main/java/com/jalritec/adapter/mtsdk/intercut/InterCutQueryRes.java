package com.jalritec.adapter.mtsdk.intercut;

import java.util.ArrayList;
import java.util.List;

/**
 * Play state of a room; both lists start empty, so they are not null.
 */
public class InterCutQueryRes {
    public int errcode; // 错误码： 0 成功 其他错误码
    public String results;
    /**
     * Example value 1555296350 is ten digits, which points to seconds, not milliseconds.
     */
    public long timestamp; // 1555296350
    public long duration; // 视频总时长，单位秒
    public boolean havevedio;// 是否有视频流，true表示有视频流， false表示无视频流，当recordtype为audio时，该字段为false
    public int status;//   播放方状态： 0 无合流播放，1 局部合流，2 全局合流
    /**
     * Other sources may not fill this field, so set it both when playing and when querying.
     */
    public int nowplayseq;//   当前播放进度 //agent.timer没有这个字段，播放或者查询时都需要处理这个字段
    public int totalloopnum;//     推流时总的播放循环次数
    public String ownercid;//     当前播放方cid
    public String owneruid;//     当前播放方uid
    public List<Integer> looporder = new ArrayList<>();//     播放顺序
    public List<InterCutQueryInfo> infos = new ArrayList<>();
}
