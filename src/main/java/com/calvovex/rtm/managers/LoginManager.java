/*
 * Tracks login state as a lazily created singleton and relays login events to registered
 * listeners. Results from the login layer reach the bridge returned by
 * getLoginResultInterfaceImpl, which forwards them to the dispatch methods. These may trigger the
 * next connection step or tear down session state before they notify listeners. The instance lock
 * guards the listener list in add, remove and dispatch, and the login checks query the SDK's
 * current log detail on every call.
 */
package com.calvovex.rtm.managers;

import android.text.TextUtils;
import android.util.Log;

import com.calvovex.adapter.sdkmanager.LogDetail;
import com.calvovex.rtm.NetManager;
import com.calvovex.rtm.base.LogUtil;
import com.calvovex.rtm.bean.CCAccount;
import com.calvovex.rtm.constants.ConstantDef;
import com.calvovex.rtm.internal.IMSdkHelper;

import java.util.ArrayList;

public class LoginManager {

    private final static String TAG = "LoginManager";
    private static LoginManager instance;
    public boolean isRelogin = false;
    private final ArrayList<LoginResultListener> interfaces = new ArrayList<>();
    private LogDetail lastLogedUser;
    private CCAccount ccAccount;
    /**
     * Bridge handed to the login layer; each of its callbacks goes straight to the matching
     * dispatch method.
     */
    private final LoginResultListener loginResultInterfaceImpl = new LoginResultListener() {

        @Override
        public void HandleLogin(int result, String message) {
            dispatchLoginResult(result, message);
        }

        @Override
        public void loginRemove(int removeReason) {
            Log.w(TAG, "loginRemove: subtype " + removeReason);
            dispatchLoginRemove(removeReason);
        }

        @Override
        public void signOut() {
            dispatchSignOut();
        }

    };

    private LoginManager() {

    }

    /**
     * Same double-checked lazy creation as GroupManager, locking on the class.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    public void addLoginListener(LoginResultListener loginResultInterface) {

        boolean isExist = false;
        // Adding locks the instance, as dispatch does, so the two exclude each other.
        synchronized (this) {
            for (LoginResultListener loginResultListener : interfaces) {
                // Duplicates are found by identity, so only the same listener object is ignored.
                if (loginResultInterface == loginResultListener) {
                    isExist = true;
                    break;
                }
            }

            if (!isExist) {
                interfaces.add(loginResultInterface);
            }
        }
    }

    public void removeInterface(LoginResultListener loginResultInterface) {
        if (interfaces != null) {
            // Removal also matches by identity. The loop index steps back after a removal, so
            // adjacent matches are not skipped.
            synchronized (this) {
                for (int i = 0; i < interfaces.size(); i++) {
                    if (interfaces.get(i) == loginResultInterface) {
                        interfaces.remove(i);
                        i--;
                    }
                }
            }
        }
    }

    public LoginResultListener getLoginResultInterfaceImpl() {
        return loginResultInterfaceImpl;
    }

    /**
     * Listeners run while the instance lock is held, so adding or removing a listener from another
     * thread waits until the dispatch ends. A listener must not change the list from inside its
     * callback, because the list is being iterated at that moment.
     */
    public void dispatchLoginRemove(int removeReason) {

        if (interfaces != null) {
            synchronized (this) {
                for (LoginResultListener loginResultInterface : interfaces) {
                    loginResultInterface.loginRemove(removeReason);
                }
            }
        } else {
            LogUtil.d(TAG, TAG + " dispatchLoginRemove interfaces == null");
        }
    }

    /**
     * Session state is torn down first, by stopping message receipt, resetting the SDK user and
     * clearing the roster cache, so listeners already see the signed-out state when signOut
     * reaches them.
     */
    public void dispatchSignOut() {
        NetManager.getInstance().stopReceiveMsg();
        IMSdkHelper.INSTANCE.resetUser();
        RosterManager.getInstance().clearCache();
        if (interfaces != null) {
            synchronized (this) {
                for (LoginResultListener loginResultInterface : interfaces) {
                    loginResultInterface.signOut();
                }
            }
        } else {
            LogUtil.d(TAG, TAG + " dispatchSignOut interfaces == null");
        }
    }

    /**
     * 登录成功后连接 WebSocket，WebSocket 连接成功后更新联系人，并通知所有监听者
     */
    public void dispatchLoginResult(int result, String messages) {

        LogUtil.e(TAG, "dispatchLoginResult() result is:" + result + " ,message is : " + messages);
        // For example, 10001 starts the WebSocket login, 1002 requests a roster update with false,
        // and any other code, such as 2002, triggers nothing. In every case the NetManager call
        // comes before listeners are told of the same result.
        if (result == ConstantDef.LOGIN_RESULT_OK) {
            NetManager.getInstance().loginWebSocket();
        } else if (result == ConstantDef.LOGIN_WEBSOCKET_OK) {
            NetManager.getInstance().updateRoster(false);
        }
        if (interfaces != null) {
            synchronized (this) {
                for (LoginResultListener loginResultInterface : interfaces) {
                    loginResultInterface.HandleLogin(result, messages);
                }
            }
        }
    }

    private void downLoadGroupInfoIfNeed() {
        String gid = "";
        String cid = "";

        if (!TextUtils.isEmpty(gid) && !TextUtils.isEmpty(cid)) {
            LogUtil.e(TAG, "重新下载群详情 gid" + gid + "cid" + cid);
            NetManager.getInstance().downLoadSingleGroupInfo(gid, cid);
        }
    }

    /**
     * Each call asks the SDK again and overwrites the cached field, so callers of this method
     * never get a stale answer from the field.
     */
    public LogDetail getLastLogedUser() {
        lastLogedUser = IMSdkHelper.getInnerSdkManager().GetLogDetail("");
        return lastLogedUser;
    }

    public boolean checkLoginStatus() {
        LogDetail logDetail = getLastLogedUser();
        return logDetail != null && logDetail.is_login() && !TextUtils.isEmpty(logDetail.getM_sLogName());
    }

    /**
     * 检查 登录用户是否 已登录 同时 不是 游客 模式
     */
    public boolean checkLoginAndNotVisitor() {
        // The visitor test is a case-sensitive prefix match: a logged-in name "Visitor42" fails
        // this check, while "visitor42" passes it.
        LogDetail logDetail = getLastLogedUser();
        return logDetail != null && logDetail.is_login() && !TextUtils.isEmpty(logDetail.getM_sLogName()) && !logDetail.getM_sLogName().startsWith(ConstantDef.VISITOR_PREFIX);
    }

    /**
     * 检查 是否 以 游客模式 登录
     */
    public boolean checkVisitorLoginStatus() {
        LogDetail logDetail = getLastLogedUser();
        return logDetail != null && logDetail.is_login() && !TextUtils.isEmpty(logDetail.getM_sLogName()) && logDetail.getM_sLogName().startsWith(ConstantDef.VISITOR_PREFIX);
    }

    /**
     * Drops the cached log detail and every registered listener; the bridge and the stored account
     * are kept.
     */
    public void logDestory() {
        lastLogedUser = null;
        interfaces.clear();
    }

    /**
     * Sends the account to NetManager without storing it; initAccount is the separate step that
     * makes an account available through getAccount.
     */
    public void loginWithLogInfo(CCAccount ccAccount) {
        NetManager.getInstance().login(ccAccount);
    }


    public void initAccount(CCAccount ccAccount) {
        this.ccAccount = ccAccount;
    }

    public CCAccount getAccount() {
        return ccAccount;
    }

    public interface LoginResultListener {
        void HandleLogin(int coreLoginStatus, String message);

        void loginRemove(int subtype);

        void signOut();
    }


}
