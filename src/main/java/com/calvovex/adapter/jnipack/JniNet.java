/*
 * Native bindings for the network layer: login and logout, the socket and websocket links, device
 * and push registration, sending and receiving messages, message status, offline and history
 * pulls, timeouts and error reporting. Every call takes the native handle first. Boolean results
 * say only whether a call worked; the error code and text of the last command are read afterwards
 * through JniGetLastError and JniGetLastErrorInfo.
 */
package com.calvovex.adapter.jnipack;

import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.jnipack.jniclass.push.PushPlatform;
import com.calvovex.adapter.msgdefine.IMsgRecv;
import com.calvovex.adapter.msgdefine.IMsgSend;
import com.calvovex.adapter.msgdefine.SendMsgBody;
import com.calvovex.adapter.msgdefine.SendMsgReply;
import com.calvovex.adapter.sdkmanager.LogDetail;

/**
 * 网络模块
 */
public class JniNet {
    /**
     * 关闭Socket
     * @return
     */
    public static native boolean JniCloseSocket(long handle);
    /**
     * Takes only the handle, like JniLogout and JniCloseSocket.
     */
    public static native boolean JniForceLogout(long handle);
    /**
     * Device details pass as five separate strings: svcode, type, os, osver and plugin.
     */
    public static native boolean JniSetDevInfo(long handle, String svcode,  String type, String os, String osver, String plugin);

    public static native boolean JniPowerApply(long handle, String sGid, String sUid);

    /**
     * Returns a long for the given ItemInfo rather than a success flag.
     */
    public static native long JniGetTimeNewest(long handle, ItemInfo msg);

    /**
     * 状态详细联动
     * @param userId
     * @return
     */
    public static native LogDetail JniGetUserDetails(long handle, String userId);

    /**
     * Returns the received message as an IMsgRecv; StGpInfo is one such class and reports
     * EM_GPINFO from GetMsgType, so callers can branch on that value.
     */
    public static native IMsgRecv JniRecvMsgFromServer(long handle, long timeout);
    
    /**
     * 拉取离线消息
     * @return
     */
    public static native boolean JniGetOfflineMessage(long handle);

    /**
     * 消息送达
     * @return
     */
    public static native boolean JniSetMsgStatus(long handle, String sMsgId);

    /**
     * 请求历史服务器拉取最新消息，等待服务器回包
     * @param sHis
     * @param my
     * @return
     */

    public native static boolean JniRequestHistory(long handle, String sHis, String my);

    /**
     * 设置单体消息状态
     * @return
     */
    public static native boolean JniSetOneMsgStatus(long handle, ItemInfo msg, String sMsgId, int iMsgType);
    

    /**
     * Same parameters as JniSetOneMsgStatus: an ItemInfo, a message id and an int message type.
     */
    public static native boolean JniLocalSetMsgStatus(long handle, ItemInfo msg, String sMsgId, int iMsgType);

    /**
     * 定时ping服务
     * @return
     */

    public static native boolean JniWebsocketPing(long handle);
    /**
     * 注册Push推送平台
     * @param iPlatform
     * @param sDevToken
     * @return
     */
    public static native boolean JniRegistPushPlatformToServer(long handle, PushPlatform iPlatform, String sDevToken);

    /**
     * 注销Push推送平台
     * @param sDevToken
     * @return
     */
    public native static boolean JniUnRegistPushPlatformToServer(long handle, String sDevToken);

    
    /**
     * 获取验证码ID
     * @param sUser
     * @param iTime
     * @return
     */
    public static native String JniGetCaptchaId(long handle, String sUser, long iTime);

    /**
     * 发送消息授权接口
     * @param sendMsgBody
     * @return
     */
    public static native boolean JniSendMsgBody(long handle, SendMsgBody sendMsgBody);
    
    /**
     * 发送消息ID应答
     * @param sendMsgReply
     * @return
     */
    public static native boolean JniSendMsgReply(long handle, SendMsgReply sendMsgReply);

    /**
     * 发送消息接口
     * @param sMsg
     * @return
     */
    public static native boolean JniSendMsgToServer(long handle, IMsgSend sMsg);

    /**
     * 写入待发送消息（由发送线程调用）
     */
    public static native boolean JniWriteMsgToBeSent(long handle, IMsgSend sMsg);

    /**
     * 服务器重新连接
     * @return
     */
    public static native boolean JniResetConnect(long handle);

    /**
     * The timeout setters each take one int and return nothing, so there is no result to check
     * after them.
     */
    public static native void JniSetDefautTimeOut(long handle, int timeout);
    public static native void JniSetLocationTimeOut(long handle, int timeout);

    public static native void JniSetLinkWebSocketTimeOut(long handle, int timeout);

    public static native void JniSetLinkRosterTimeOut(long handle, int timeout);
    public static native void JniSetAuthTimeOut(long handle, int timeout);

    /**
     * Text form of the last error, alongside the int code from JniGetLastError.
     */
    public static native String JniGetLastErrorInfo(long handle);

    /**
     * 获取最后一条命令的错误码
     * @return
     */
    public static native int JniGetLastError(long handle);


    /**
     * 获取socket服务器地址
     * @return
     */
    public static native String JniGetServer(long handle, long id);

    /**
     * 连接服务器
     * @param socketUrl
     * @return
     */
    public static native boolean JniLoginWithInfo(long handle, String socketUrl, String sName, String sInfo, long id);

    /**
     * 连接websocket
     * @return
     */
    public static native boolean JniLoginWebSocket(long handle);


    /**
     * 登陆信息
     * @param userName 用户名
     * @param password 密码
     * @return BOOL 登陆是否成功
     */
    public static native boolean JniLogin(long handle, String userName, String password);
    
    /**
     * 登出
     * @return  BOOL    登出是否成功
     */
    public static native boolean JniLogout(long handle);
}
