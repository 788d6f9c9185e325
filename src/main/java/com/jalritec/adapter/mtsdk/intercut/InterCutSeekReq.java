/*
 * Request to jump to a time in seconds within the record currently playing, sent with action, room
 * and sequence id.
 */
package com.jalritec.adapter.mtsdk.intercut;

public class InterCutSeekReq {
    public String action;  // 固定值 seek
    public String room_id; // 会议号
    public String recordurl; // 当前播放的推流url地址
    public long seektime; // 需要seek的时间单位是秒,跳过片头片尾的广告，只支持当前播放的，跳转其他播放的，需要先切换成当前播放的，再跳时间；另外跳转时间要在有效的时间段内。比如时长就是8秒，你这里填了10秒，肯定要出问题
    public int seqid; // 消息序列号
}
