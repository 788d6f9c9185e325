package com.gensee.cloudsdk.operation;

/**
 * 管理者的操作与同步
 */
public interface IAMOperation {
    /**
     * 用户登录成功
     */
    void ccLoginSuccess();

    /**
     * 用户登录web 服务成功
     */
    void onLoginSuccess();

    /**
     * 同步云课堂的状态
     */
    void syncLiveStatus();

    /**
     * 释放资源
     */
    void release();

}
