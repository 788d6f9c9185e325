package com.calvovex.adapter.jnipack;

/**
 *  账户模块
 */
public class JniAccount {



    /**
     * 启动设备
     * @return 成功/失败
     */
    public static native boolean JniReset(long handle);

    /**
     * 踢出设备
     * @return 成功/失败
     */
    public static native boolean JniDevKickout(long handle,String sdev);

    /**
     * 踢出设备并设置设备信息
     * @return 成功/失败
     */
    public static native boolean JniDevKickoutWithInfo(long handle,String sdev, String name, String type, String deviceinfo);

    /**
     * 注册
     * @return 终端注册信息 XML
     */
     public static native String JniGetRegister(long handle);



    /**
     * 注册回调
     * @return 成功/失败
     */
    public static native boolean JniRegister(long handle,String svcode);


    /**
     * 获取登录设备列表
     * @return 登录设备列表，xml格式
     */
    public static native String JniGetDevList(long handle);

    /**
     * 获取登录设备列表并设置指定设备信息
     * @return 登录设备列表xml格式信息
     */
    public static native String JniGetDevListWithInfo(long handle,String sdev, String name, String type);
}
