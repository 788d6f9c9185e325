package com.jalritec.adapter.mtsdk.intercut;

/**
 * The real seek time in realseektime may differ from the time requested.
 */
public class InterCutSeekRes {
    public int errcode; // 错误码： 0 成功 其他错误码
    public String results;
    public long realseektime; // 实际seek时间，单位秒
    public int seqid; // 消息参数
}
