package com.jalritec.adapter.mtsdk.intercut;

/**
 * Hands control of the played stream to another user; action must be the literal "change-owner".
 */
public class InterCutChangeOwnerReq {
    public String action;  // 固定值 change-owner
    public String room_id; // 会议号
    public String cid; // 新房主的CID
    public String uid; // 新房主的UID
    public int flag; // 可选。是否开启收到变更房主的CID、UID通知，1:开启，0:关闭
    public int seqid; // 消息序列号
}
