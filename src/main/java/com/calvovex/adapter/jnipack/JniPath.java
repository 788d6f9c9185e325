package com.calvovex.adapter.jnipack;

/**
 * 文件路径获取
 * 文件夹最后不带“/”符号
 * <p>
 * iType-0    配置文件路径
 * iType-1    缓存文件路径（业务要求定时清理，回收磁盘空间）
 * iType-2    临时文件路径（系统临时使用）
 * iType-3    用户全局路径（存放非用户相关数据，例如：自定义表情、模板路径，headfile-头像文件存放路径等）
 */
public class JniPath {
    //个人文件所在路径，所有的个人相关文件保存在该路径中
    public static native String JniGetPath(long handle, int iType);
}
