package com.jalritec.adapter.mtsdk.intercut;

/**
 * Reply to a pause; errcode 0 means success.
 */
public class InterCutPauseRes {
    public int errcode; // 错误码： 0 成功 其他错误码
    public String results; // 执行结果
    public int seqid;
}
