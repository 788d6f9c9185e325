package com.jalritec.adapter.mtsdk.cvapi;

public class PersonalFixedRes {
    /**
     * 状态码 0:成功 其他错误码
     */
    public int status;
    /**
     * 错误描述，成功是为OK
     */
    public String message;
    /**
     * Carried back with the response alongside status and message.
     */
    public String token;
    /**
     * 会议室号
     */
    public String roomId;
    /**
     * 固定会议室锁状态（是否支持演示模式）0:锁定 1:未锁定 2:未支持
     */
    public int meetLock;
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
     * 开启或者关闭个人固定会议室 1:开启 0:关闭
     */
    public int personalFixedStatus;

    /**
     * Kept as a String, so any time format is passed through unchanged.
     */
    public String timestamp;

}
