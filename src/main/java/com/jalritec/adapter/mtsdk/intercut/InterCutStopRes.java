package com.jalritec.adapter.mtsdk.intercut;

/**
 * Reply to a stop; -109 means the stream was already stopped.
 */
public class InterCutStopRes {
    public int errcode; // 错误码：   0 成功 20001 请求参数错误 -109 已经停止，不能重复停止 -301 拉流失败 -302 解码失败 -303 输入输出流异常
    public String results;
    public int seqid;
}
