/*
 * Native meeting calls, each after the native handle: flag a group's meeting messages as ignored
 * or not, set an int operation type for an event, fetch one meeting's detail by event id, and
 * fetch the messages matching an MtSearch as an array.
 */
package com.calvovex.adapter.jnipack;

import com.calvovex.adapter.jnipack.jniclass.meet.MtDetail;
import com.calvovex.adapter.jnipack.jniclass.meet.MtMessage;
import com.calvovex.adapter.jnipack.jniclass.meet.MtSearch;

public class JniMeet {
    /**
     * 设置是否忽略会议消息
     */
    public static native boolean JniSetMtMsgRead(long handle,String gid, int ignore);

    public static native boolean JniSetMtOpType(long handle,String sEvent, int iOpType);

    /**
     * 根据拨号事件标识查询会议详情
     * @param event：拨号事件标识
     * @return 拨号事件详情或null
     */
    public static native MtDetail JniGetMeetDetail(long handle,String event);


    public static native MtMessage[] JniGetMeetMessages(long handle,MtSearch search);
}
