package com.jalritec.adapter.mtsdk.intercut;

/**
 * Reply to a resume; compare seqid with the request to match the callback.
 */
public class InterCutResumeRes {
    public int errcode; // 错误码： 0 成功 其他错误码
    public int seqid; // 序列号，回调效验
    public String results; // 执行结果；
}
