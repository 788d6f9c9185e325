package com.jalritec.adapter.mtsdk.cvapi;

/**
 * Full state of a personal fixed room; status 40017 means the caller did not open the room and may
 * not act on it.
 */
public class QueryPersonalFixedRes {
    /**
     * 错误码： 0 操作成功 20001 接口参数错误 40002 请求头部 media-token错误 40010 视频功能禁用 40017 非个人固定会议室开启者，不能进行该操作
     */
    public int status;
    /**
     * 错误详情
     */
    public String message;
    public String token;
    /**
     * 时间戳
     */
    public String timestamp;
    /**
     * 1:开启 0:关闭
     */
    public int personalFixedStatus;
    /**
     * 个人固定会议室sip入会地址
     */
    public String sipGuestPasscode;
    /**
     * 个人固定会议室sip入会地址
     */
    public String sipHostPasscode;
    /**
     * 个人固定会议室电话接入号
     */
    public String accessNumber;
    /**
     * Room number of the fixed room; the other fields describe this room.
     */
    public String roomId;
    /**
     * 会议主持人 id
     */
    public String compereId;
    /**
     * 会议创建者cid
     */
    public String cid;
    /**
     * 简短链接
     */
    public String shortlink;
    /**
     * 初始化会场字段
     */
    public boolean available;
    /**
     * 是否是 sec 会议，不一定运行在 sec 群组，可以是个人固定会议
     */
    public boolean sec;
    /**
     * 是否是所有者
     */
    public boolean owner;
    /**
     * 会议预定id
     */
    public int reservationId;
    /**
     * 主持码
     */
    public String hostPasscode;
    /**
     * 会议持续时间
     */
    public int duration;
    /**
     * 会议预定开始时间
     */
    public String reservationStartTime;
    /**
     * 主持人名称
     */
    public String compereName;
    /**
     * 会议标题
     */
    public String title;
    /**
     * 当前会议状态
     */
    public int meetStatus;
    /**
     * 固定会议室锁状态（是否支持演示模式）0:锁定 1:未锁定 2:未支持
     */
    public int meetLock;
    /**
     * 主持人短链接
     */
    public String hostShortLink;
    /**
     * 经过base64编码后的固定会议室为 "主持码 + --phone"
     */
    public String phoneHostPassCode;


}
