/*
 * Creates and owns the native SDK instance and distributes its handle to the group, session,
 * roster, small-file, path, avatar and cache modules. It exposes login, logout, timeout, error and
 * push-registration calls on that handle. A MessageHandler, created by
 * LoginWebSocket(IMessageHandler) and cleared by ResetHandler, carries queued work;
 * SendMsgToServer, ToDelegation and Ping return false while it is null. The constructor calls
 * Init, so a new instance already holds a handle, and destory stops the handler, logs out,
 * releases the instance, then resets the module copies.
 */
package com.calvovex.adapter.sdkmanager;

import android.content.Context;
import android.util.Log;

import com.calvovex.adapter.base.Delegation;
import com.calvovex.adapter.base.Logger;
import com.calvovex.adapter.jnipack.JniDb;
import com.calvovex.adapter.jnipack.JniDbMsg;
import com.calvovex.adapter.jnipack.JniNet;
import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.jnipack.jniclass.push.PushPlatform;
import com.calvovex.adapter.message.IMessageHandler;
import com.calvovex.adapter.message.MessageHandler;
import com.calvovex.adapter.msgdefine.IMsgRecv;
import com.calvovex.adapter.msgdefine.IMsgSend;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Owns the native handle and hands it to every sub-module. Those modules keep their own copy,
 * which destory also sets to 0.
 */
public class SdkManager extends MsgManager {

    private static final String TAG = "CC::SDKMANAGER";
    /**
     * Null until LoginWebSocket(IMessageHandler) runs, and null again after ResetHandler; every
     * queued call checks it first.
     */
    private MessageHandler handler;

    private SdkGroup group;
    private SdkSession session;
    private SdkRoster roster;
    private SdkSmallFile smallFile;
    private SdkPath path;
    private SdkAvatar avatar;
    private SdkCache cache;

    public SdkGroup SdkGroup() {
        return group;
    }
    public SdkSession SdkSession() {
        return session;
    }
    public SdkRoster SdkRoster() {
        return roster;
    }
    public SdkSmallFile SdkSmallFile() {
        return smallFile;
    }
    public SdkPath SdkPath() {
        return path;
    }
    public SdkAvatar SdkAvatar() { return avatar; }
    public SdkCache SdkCache() {
        return cache;
    }

    /**
     * Native instance pointer; 0 means none was created or it has been released.
     */
    long lpSdkObject;

    public SdkManager() {

        // The modules must exist before Init, because Init hands each of them the handle and would
        // otherwise hit a null reference.
        group = new SdkGroup();
        session = new SdkSession();
        roster = new SdkRoster();
        smallFile = new SdkSmallFile();
        path = new SdkPath();
        avatar = new SdkAvatar();
        cache = new SdkCache();

        handler = null;
        lpSdkObject = 0;

        Logger.aclLogOpen();

        Init();
    }

    /**
     * Runs destory when the object is finalised. The call uses whatever handle is current, which
     * is 0 if destory already ran.
     */
    @Override
    protected void finalize() {
        try {
            super.finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        destory();
    }

    public void destory() {

        Log.i(TAG, "sdk-destory!");

        // The handler is stopped and dropped before logout and release, so later queued calls
        // return false instead of posting.
        ResetHandler();

        JniNet.JniLogout(lpSdkObject);
        JniUnInitCcSdk(lpSdkObject);

        // Zeroing and then redistributing the handle leaves every module holding 0 rather than a
        // pointer to the released instance.
        lpSdkObject = 0;
        handOutSdkObject();
    }

    // internal
    public static long GetCCSdk() {
        return JniInitCcSdk();
    }

    public long GetSdkObJect() {
        return lpSdkObject;
    }

    public boolean Login(String Account, String Pwd) {
        return JniNet.JniLogin(lpSdkObject, Account, Pwd);
    }

    /**
     * Only the name, password, app id and captcha are passed; m_sCharSet is not sent.
     */
    public boolean Login(LogInfo Logger) {
        return JniNet.JniLoginWithInfo(lpSdkObject, Logger.m_sLogName,
                Logger.m_sPwd, Logger.m_appid, Logger.m_iCaptcha);
    }

    /**
     * Reuses an existing handler and calls start on it each time. It always returns true whether
     * or not the link comes up, so use IsLinked for the connection state.
     */
    public boolean LoginWebSocket(IMessageHandler pHandle) {
        if (handler == null) {
            handler = new MessageHandler(this);
        }
        handler.start(pHandle);
        return true;
    }

    public String NewGuid()
    {
        return JniNewGuid(lpSdkObject);
    }

    /**
     * False when no handler exists; otherwise the handler's own link state.
     */
    public boolean IsLinked() {
        boolean linked = false;
        if (handler != null) {
            linked = handler.IsLinked();
        }
        return linked;
    }

    public boolean Logout() {
        return JniNet.JniLogout(lpSdkObject);
    }

    void ResetHandler() {
        if (handler != null) {
            handler.stop();
            handler = null;
        }
    }

    // 获取离线消息
    public boolean GetOfflineMessage() {
        return JniNet.JniGetOfflineMessage(lpSdkObject);
    }

    // 重新连接长连接
    public boolean LoginWebSocket() {
        return JniNet.JniLoginWebSocket(lpSdkObject);
    }

    public LogDetail GetLogDetail(String Account) {
        return JniNet.JniGetUserDetails(lpSdkObject, Account);
    }

    /**
     * Queues the message on the handler; returns false without sending when no handler exists.
     */
    public boolean SendMsgToServer(IMsgSend pMsg) {
        boolean bRtn = false;
        if (handler != null) {
            bRtn = handler.post(pMsg);
        }
        return bRtn;
    }

    /**
     * Used by SdkGroup's write methods and by the push-registration calls below; the result is the
     * handler's post result.
     */
    public boolean ToDelegation(Delegation d) {
        boolean bRtn = false;
        if (handler != null) {
            bRtn = handler.post(d);
        }
        return bRtn;
    }

    // 创建sdk对象并分发给各子模块
    public boolean Init() {
        lpSdkObject = JniInitCcSdk();
        handOutSdkObject();
        group.SetSdkMananger(this);
        return lpSdkObject != 0;
    }

    // Gives every sub-module the current handle.
    private void handOutSdkObject() {
        group.SetSdkObject(lpSdkObject);
        session.SetSdkObject(lpSdkObject);
        roster.SetSdkObject(lpSdkObject);
        smallFile.SetSdkObject(lpSdkObject);
        path.SetSdkObject(lpSdkObject);
        avatar.SetSdkObject(lpSdkObject);
        cache.SetSdkObject(lpSdkObject);
    }

    @Override
    IMsgRecv RecvMsgFromServer() {
        return super.RecvMsgFromServer();
    }

    public boolean Ping() {
        boolean bRtn = false;
        if (handler != null) {
            bRtn = handler.ping();
        }
        return bRtn;
    }

    public boolean SetDevInfo(String sOsType, String sOsname,
                              String sOsVersion, String sKeyType, String sAppVersion) {
        return JniNet.JniSetDevInfo(lpSdkObject, sOsType, sOsname, sOsVersion,
                sKeyType, sAppVersion);
    }

    public boolean ClearUnReadNumber(ItemInfo sInfo) {
        return JniDbMsg.JniClearUnReadNumber(lpSdkObject, sInfo);
    }

    // 获取当前库的错误码
    public int GetLastErrorCode() {
        return JniNet.JniGetLastError(lpSdkObject);
    }

    // 获取当前库的错误信息
    public String GetLastErrorInfo() {
        return JniNet.JniGetLastErrorInfo(lpSdkObject);
    }

    // 设置定位服务器获取超时
    public void SetLocationTimeOut(int iTimeOut) {
        JniNet.JniSetLocationTimeOut(lpSdkObject, iTimeOut);
    }

    // 设置登录超时
    public void SetAuthTimeOut(int iTimeOut) {
        JniNet.JniSetAuthTimeOut(lpSdkObject, iTimeOut);
    }

    // 设置Websocket连接超时
    public void JniSetLinkWebSocketTimeOut(int iTimeOut) {
        JniNet.JniSetLinkWebSocketTimeOut(lpSdkObject, iTimeOut);
    }

    // 设置名片服务器连接超时
    public void JniSetLinkRosterTimeOut(int iTimeOut) {
        JniNet.JniSetLinkRosterTimeOut(lpSdkObject, iTimeOut);
    }

    public void JniSetDefautTimeOut(int iTimeOut) {
        JniNet.JniSetDefautTimeOut(lpSdkObject, iTimeOut);
    }

    /**
     * Queued like the group writes: the handle, platform and certificate name are packed in order
     * for JniNet.JniRegistPushPlatformToServer. Nothing is sent before
     * LoginWebSocket(IMessageHandler) creates a handler.
     */
    public boolean registerPushPlatform(PushPlatform platform, String certName) {

        Object[] obj = {lpSdkObject, platform, certName};
        Delegation delegation = new Delegation("com.calvovex.adapter.jnipack.JniNet","JniRegistPushPlatformToServer", obj);

        return ToDelegation(delegation);
    }

    public boolean unregisterPushPlatform(String deviceType) {

        Object[] obj = {lpSdkObject, deviceType};
        Delegation delegation = new Delegation("com.calvovex.adapter.jnipack.JniNet","JniUnRegistPushPlatformToServer", obj);

        return ToDelegation(delegation);
    }

    // 获取设置存放数据库文件位置
    public void SetSqliteFile(String sPath) {
        JniDb.JniSetFileSqlite(lpSdkObject, sPath);
    }

    /**
     * 查找sqliteX库的路径并设置为数据库so文件
     *
     * @param context
     * @return 找到库时返回true
     */
    public boolean InitDbSoFile(Context context) {
        String strDbSo = findLibrary(context, "sqliteX");
        boolean bRtn = false;
        if (strDbSo != null) {
            bRtn = true;
            SetSqliteFile(strDbSo);
        }
        return bRtn;
    }

    /**
     * 通过反射获取so lib Library.findLibrary获取的路径
     *
     * @param context
     * @param shortName 库的短名称
     * @return 库路径，找不到时为null
     */
    private static String findLibrary(Context context, String shortName) {
        String strRet = null;
        ClassLoader classLoader = context.getClassLoader();
        if (classLoader != null) {
            try {
                Class<? extends ClassLoader> loaderClass = classLoader.getClass();
                Method findLibMethod = loaderClass.getMethod("findLibrary",
                        String.class);
                if (findLibMethod != null) {
                    Object obj = findLibMethod.invoke(classLoader, shortName);
                    if (null != obj && obj instanceof String) {
                        strRet = (String) obj;
                    }
                }
            } catch (NoSuchMethodException e) {
                Log.e("findLibrary1", e.toString());
            } catch (IllegalAccessException e) {
                Log.e("findLibrary1", e.toString());
            } catch (IllegalArgumentException e) {
                Log.e("findLibrary1", e.toString());
            } catch (InvocationTargetException e) {
                Log.e("findLibrary1", e.toString());
            } catch (Exception e) {
                Log.e("findLibrary1", e.toString());
            }
        }
        Log.e("xxx", "----------"+strRet);
        return strRet;
    }

    // jni call
    public native static long JniInitCcSdk();

    public native static boolean JniUnInitCcSdk(long lpSdk);

    public native static String JniNewGuid(long lpSdk);
}
