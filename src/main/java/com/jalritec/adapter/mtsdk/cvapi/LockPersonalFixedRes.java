package com.jalritec.adapter.mtsdk.cvapi;

/**
 * Result of a lock request; status 0 means success and any other value is one of the listed error
 * codes.
 */
public class LockPersonalFixedRes {
    /**
     * 错误码： 0 操作成功 20001 接口参数错误 21021 更新会议锁定状态错误 24050 视频功能过期 24051 视频功能暂时禁用 40002 请求头部 media-token错误 40010 视频功能禁用
     */
    public int status;
    /**
     * 错误详情
     */
    public String message;
    /**
     * 会议token
     */
    public String token;
    /**
     * 时间戳
     */
    public String timestamp;
    /**
     * 操作结果信息 {}
     */
    public String data;
}
