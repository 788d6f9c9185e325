/*
 * Native bindings for group management: ownership transfer, attributes, admins, disbanding,
 * message settings, quitting, invites and join requests with their answers, kicking members,
 * creation and search. Other calls download group data or read it back as StGpInfo, StGpDetails or
 * StGpList objects. Every call takes the native handle first, and the action calls return a
 * boolean for success.
 */
package com.calvovex.adapter.jnipack;

import com.calvovex.adapter.group.StGpAction;
import com.calvovex.adapter.group.StGpDetails;
import com.calvovex.adapter.group.StGpInfo;
import com.calvovex.adapter.group.StGpList;
import com.calvovex.adapter.jnipack.jniclass.ItemInfo;

/**
 * 群功能模块
 */
public class JniGroup {

    /**
     * 群转让
     */
    public static native boolean JniSetOwner(long handle, String gid, String uid);
    /**
     * 群基本信息设置
     * @param aid 群Id
     * @param xml 群属性xml
     * @return
     */
    public static native boolean JniSetAttribute(long handle, String aid, String xml);

    /**
     * 添加管理员
     * @param aid 群Id
     * @param sAc
     * @return
     */
    public static native boolean JniSetAdmin(long handle, String aid, String sAc);

    /**
     * 去除管理员
     * @param aid 群Id
     * @param sAc
     * @return
     */
    public static native boolean JniRecoverAdmin(long handle, String aid, String sAc);

    /**
     * 解散群
     * @param gid 群Id
     * @return
     */
    public static native boolean JniSetDisbanded(long handle,ItemInfo item, String gid);





    /**
     * 下载群组信息，会触发相应的群组回调
     * @return
     */
    public static native boolean JniDownLoadGroup(long handle);

    public static native boolean JniSetMsgSettings(long handle,ItemInfo item, int iSave, String gid);
    public static native boolean JniQuit(long handle, ItemInfo my, String gid);

    public static native boolean  JniSetVcard(long handle, String sProfile, String sBg);

    /**
     * Members arrive as one string, not an array, here and in JniInviteAnswer and JniCreateGroup.
     */
    public static native boolean  JniInvite(long handle, String sGid, String Members);
    public static native boolean  JniInviteAnswer(long handle, String sGid, String Members);

    /**
     * Like JniQuit, takes an ItemInfo besides the group id; sCusid and sApply are passed on as
     * given.
     */
    public static native boolean  JniApplyJoin(long handle, ItemInfo my, String sGid, String sCusid, String sApply);


    public static native boolean  JniApplyJoinAnswer(long handle, String sGid, String sAnswer);

    public static native boolean  JniKickOut(long handle, String sGid, String sUid);


    public static native StGpInfo JniDownLoadGroupInfo(long handle,ItemInfo item);

    public static native StGpDetails JniGetGroupDetails(long handle,ItemInfo item);

    public static native boolean JniDownLoadGpUsers(long handle,ItemInfo item);

    /**
     * Selects the list by an int type; the result holds StGpDetails entries in StGpList's list.
     */
    public static native StGpList JniGetGroupList(long handle, int iType);
    public static native StGpDetails JniGetGroupInfo(long handle, ItemInfo item);

    public static native boolean JniCreateGroup(long handle, String sName, String sMembers);

    public static native // 受理或拒绝群管理员申请
    boolean JniPowerGroupSet(long handle, StGpAction action, String sGid);

    /**
     * Same parameters as JniPowerGroupSet: the action as a StGpAction and the group by id.
     */
    public static native // 受理或拒绝群管理员申请
    boolean JniPowerGroupUserSet(long handle, StGpAction action, String sGid);

    /**
     * Unlike JniGetGroupList, takes a search key, a long id and an int type, and returns the same
     * StGpList form.
     */
    public static native   StGpList JniSearchGroups(long handle, String key, long id, int type);

}
