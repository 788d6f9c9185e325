package com.calvovex.adapter.jnipack;

import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.jnipack.jniclass.roster.JniDeptCount;
import com.calvovex.adapter.roster.IRosterBase;
import com.calvovex.adapter.roster.RosterResult;

import java.util.List;

public class JniRoster {

    /**
     * 根据当前登录用户的CID查询整个指定层级（一级、二级、多级）部门的用户通讯录。
     *
     * @param dept：通讯录层次参数，数据格式如：”MOBILE:10086||ACTIVE:10000||ACTIVE:10009||EXTERNAL:10111“,
     *           user：通讯录层次参数，数据格式如：”MOBILE:12345"（目前未使用）
     * @param level：搜索类型 0-获取整个指定层级（一级、二级、多级）部门的用户通讯录、1-获取深度为1级的部门
     * @return RosterResult[]：返回员工通讯录
     */
    public static native RosterResult JniGetAllUserChildrenByDept(long handle, String dept, String user, long level);

    /**
     * Returns the count as an int, while the update and download sizes below come back as long.
     */
    public static native int JniGetDeptTotalCount(long handle, ItemInfo dept, String did);
     /**
     * 设置部门深度节点注册子用户个数
     */
    public static native  boolean JniSetDeptTotalCount(long handle, ItemInfo session, int iCount);



    /**
     * 根据员工cid查询员工的所有详细信息，用户在通讯录列表上点击上指定员工头像时调用
     *
     * @param item：员工对象
     * @return RosterUser：返回员工对象的详细信息
     */
    public static native IRosterBase JniGetDetailsByItemInfo(long handle, ItemInfo item);

    //更新到服务器同步
    public static native IRosterBase JniGetAllPathByItemInfo(long handle, ItemInfo item);
    //根据ItemInfo的信息来到网络同步数据，直接同步群和讨论组的列表信息到服务中
    public static native IRosterBase JniGetUserInfoFromServer(long handle, ItemInfo item);

    //设置总部门节点下总用户数量
    public static native boolean JniSetLDeptTotalCount(long handle, List<JniDeptCount> lDept);


    /**
     * 根据部门的名称或者某个员工的姓名进行名字搜索得到部门或者员工列表
     *
     * @param key：char*，用来搜索部门和员工的关键字
     * @return RosterResult[]：专属类型结构，使用方式同上
     */
    public static native RosterResult JniSearchFromRoster(long handle, String key, long offset);

    /**
     * 获取指定部门下的子部门，含子部门下的最近30条员工信息 根据部门cid查询该部门的信息
     *
     * @param dept：char*，部门cid，用户在通讯录列表上点击上指定部门头像时调用
     * @return RosterResult[]：专属类型结构，目前该接口（JniGetRosterFirstLevelChildren）使用方法如下
     * RosterResult rr；
     * 先获取部门存储的容量。
     * 获取第一层部门个数 unsigned long ul = JniGetRosterFirstLevelDeptCount(myhandle);
     * 申请内存空间 rr.young = new RosterUser[ul]（RosterUser）； rr.old = new RosterUser[dMax]（RosterUser）；
     * 获取部门下子部门信息。
     * RosterResult rc = JniGetRosterFirstLevelChildren("MOBILE:10086","MOBILE:10086||ACTIVE:10000||ACTIVE:10009||EXTERNAL:10111 ",0);
     * 释放内存空间。 delete [] (rc.old); delete [] (rc.young); rc.young = NULL; rc.old = NULL;
     * rc.ydept = 0; rc.odept = 0;
     */
    public static native RosterResult JniGetRosterFirstLevelChildren(long handle, String dept, String user);

    /**
     * 这里是同异步接口
     */

    public static native boolean JniUpdateRoster(long handle,boolean bForce);
    /**
     * 根据部门个数，转换为部门节点，目前使用时候，需要先获取部门存储的容量
     *
     * @return RosterResult[]：部门信息
     */
    public static native RosterResult JniGetDeptByLevel(long handle, String did, int iLevel);

    /**
     * 获取需要更新的通讯录数量
     *
     * @return long
     */

    public static native long JniGetNeedUpdateRosterSize(long handle);

    /**
     * Sizes for roster sync progress, alongside JniGetNeedUpdateRosterSize.
     */
    public static native long JniGetUpdateRosterSize(long handle);

    public static native long JniGetDownRosterSize(long handle);
    /**
     * 获取客户通讯录，没有层级
     *
     */
    public static native RosterResult JniGetCustomer(long handle);
}
