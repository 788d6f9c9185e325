/*
 * Response to an owner change: error number, result text and the message sequence id.
 */
package com.jalritec.adapter.mtsdk.intercut;

public class InterCutChangeOwnerRes {
    public int errno;
    public String results; // 执行结果
    public int seqid; // 消息序列号
}
