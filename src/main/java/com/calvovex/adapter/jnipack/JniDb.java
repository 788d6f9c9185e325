/*
 * Native storage bindings: the local storage location, global and per-user XML data keyed by a
 * section, the SQLite file name, and setting up and tearing down the user and global databases.
 * Each call takes the native handle first; the three getters return strings and the rest report
 * success as a boolean.
 */
package com.calvovex.adapter.jnipack;

/**
 * 数据库配置类
 */
public class JniDb {
    /**
     * 获取本地存储位置
     * @return
     */

    public static native String JniGetLocationServer(long handle);

    /**
     * 设置本地存储位置
     * @return
     */
    public static native boolean JniSetLocationServer(long handle, String serverLocation);




    //获取用户信息xml
    public static native String JniGetGlobalData(long handle, String section);
    //设置用户信息
    public static native boolean JniSetGlobalData(long handle, String section, String xml);

    /**
     * 获取用户信息xml
     * 得到用户信息，以xml格式返回
     * @param section 键值
     * @return
     */
    public static native String JniGetUserData(long handle, String section);

    /**
     * 设置用户信息
     * @param section 键值
     * @param xml
     * @return
     */
    public static native boolean JniSetUserlData(long handle, String section, String xml);


    //设置数据库文件名称
    public static native boolean JniSetFileSqlite(long handle, String sFile);


    //连接用户数据库
    public static native boolean JniInitUserDataBase(long handle, String userid);
    //存储全局数据库
    public static native boolean JniInitGlobalDataBase(long handle, String serverid);




    //反初始化
    public static native boolean JniUnInitUserDataBase(long handle);
    /**
     * Takes only the handle, unlike JniInitGlobalDataBase, which also needs a server id.
     */
    public static native boolean JniUnInitGlobalDataBase(long handle);
}
