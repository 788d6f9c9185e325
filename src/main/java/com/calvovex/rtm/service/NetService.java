/*
 * Runs as an Android service that drives the native messaging SDK through IMSdkHelper's SDK
 * manager. login() authenticates on a worker thread, opens the user database and then calls
 * loginWebSocket(), which starts a looper thread and hands the anonymous messageHandler to the
 * SDK. The handler's callbacks turn connection, message, group and chat-room events into calls on
 * four listeners set through the setter methods, while many outgoing commands run on the shared
 * cache executor and carry a fresh SDK guid. Connection state is shared through isLoging, which
 * blocks overlapping websocket logins, through the ping timer and lastPingTime, which treat five
 * silent minutes as a disconnect, and through loginRemoved, which suppresses the delayed reconnect
 * after a kick or logout notice. Ids of sent messages stay in mSendingMsgList until a reply, a
 * status notice or the retry loop settles them.
 */
package com.calvovex.rtm.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.calvovex.adapter.base.Delegation;
import com.calvovex.adapter.group.ItemAnswer;
import com.calvovex.adapter.group.StAnswer;
import com.calvovex.adapter.group.StAttribute;
import com.calvovex.adapter.group.StCreate;
import com.calvovex.adapter.group.StGpAction;
import com.calvovex.adapter.group.StGpDetails;
import com.calvovex.adapter.group.StGpInfo;
import com.calvovex.adapter.group.StGpList;
import com.calvovex.adapter.group.StGpObject;
import com.calvovex.adapter.group.StUser;
import com.calvovex.adapter.jnipack.JniAccount;
import com.calvovex.adapter.jnipack.JniChatRoom;
import com.calvovex.adapter.jnipack.JniGroup;
import com.calvovex.adapter.jnipack.JniNet;
import com.calvovex.adapter.jnipack.JniRoster;
import com.calvovex.adapter.jnipack.jniclass.DevNotify;
import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.jnipack.jniclass.JniErrCode;
import com.calvovex.adapter.jnipack.jniclass.RequestHistoryInfo;
import com.calvovex.adapter.jnipack.jniclass.StGpGetOwnerResult;
import com.calvovex.adapter.jnipack.jniclass.push.PushPlatform;
import com.calvovex.adapter.jnipack.jniclass.roster.JniDeptCount;
import com.calvovex.adapter.jnipack.jniclass.smallfile.DownFileResult;
import com.calvovex.adapter.jnipack.jniclass.smallfile.UpFileResult;
import com.calvovex.adapter.message.IMessageHandler;
import com.calvovex.adapter.message.MsgNotify;
import com.calvovex.adapter.msgdefine.BindAppidNotify;
import com.calvovex.adapter.msgdefine.CRAttrNotify;
import com.calvovex.adapter.msgdefine.CRChatMessage;
import com.calvovex.adapter.msgdefine.CRJoinNotify;
import com.calvovex.adapter.msgdefine.CRJsonNotify;
import com.calvovex.adapter.msgdefine.CRLeaveNotify;
import com.calvovex.adapter.msgdefine.CRRoleChangedNotify;
import com.calvovex.adapter.msgdefine.DocShareActionNotify;
import com.calvovex.adapter.msgdefine.DocShareEndNotify;
import com.calvovex.adapter.msgdefine.DocShareFileStatusNotify;
import com.calvovex.adapter.msgdefine.DocShareStartNotify;
import com.calvovex.adapter.msgdefine.FGToAllMessageNotify;
import com.calvovex.adapter.msgdefine.IMsgRecv;
import com.calvovex.adapter.msgdefine.MsgStatusSet;
import com.calvovex.adapter.msgdefine.MsgStruct;
import com.calvovex.adapter.msgdefine.NotifyFromServer;
import com.calvovex.adapter.msgdefine.PowerApplyDown;
import com.calvovex.adapter.msgdefine.RecvMsgReply;
import com.calvovex.adapter.msgdefine.SendMsgBody;
import com.calvovex.adapter.msgdefine.UnBindAppidNotify;
import com.calvovex.adapter.sdkmanager.LogDetail;
import com.calvovex.adapter.sdkmanager.LogInfo;
import com.calvovex.adapter.sdkmanager.SdkGroup;
import com.calvovex.adapter.sdkmanager.SdkManager;
import com.calvovex.rtm.R;
import com.calvovex.rtm.base.LogUtil;
import com.calvovex.rtm.base.thread.ThreadExecutorFactory;
import com.calvovex.rtm.bean.CCAccount;
import com.calvovex.rtm.bean.ChatRoomConfig;
import com.calvovex.rtm.bean.StGpObjectEx;
import com.calvovex.rtm.bean.VisitorInfo;
import com.calvovex.rtm.internal.IMSdkHelper;
import com.calvovex.rtm.listeners.MessageListener;
import com.calvovex.rtm.listeners.RosterListener;
import com.calvovex.rtm.managers.GroupManager;
import com.calvovex.rtm.managers.LoginManager;
import com.calvovex.rtm.util.DeviceUtil;
import com.calvovex.rtm.util.GsonUtil;
import com.calvovex.rtm.util.NetworkChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Service that talks to the NetSDK
 */
public class NetService extends Service {

    private final String TAG = "NetService";
    /**
     * Looper of the thread started by loginWebSocket; quitting it on the next call lets that
     * thread's Looper.loop() return, so only the newest login thread keeps looping.
     */
    private Looper mReceiverMsgThreadLooper = null;
    /**
     * Loop flag for the polling thread of startReceivingMessage; onDisconnected, onReaderKilled,
     * checkError, stopReceivMessage and onDestroy clear it, and only startReceivingMessage sets it
     * back to true.
     */
    private boolean isReceiving = true;
    private GroupManager.GroupListener groupInterface;
    private MessageListener messageInterface;
    private RosterListener rosterUpdateListener;
    private LoginManager.LoginResultListener loginResultInterface;
    private Timer pingTimer;
    public ChatRoomConfig roomConfig;
    /**
     * True from the start of loginWebSocket until the handler reports connected, disconnected,
     * failed, kicked or reader killed, or LoginWebSocket throws; meanwhile it blocks a second
     * websocket login, makes checkSession report true and keeps sendPing silent.
     */
    private boolean isLoging = false;
    /**
     * Optional device id from setDeviceInfo; login() uses it in place of DeviceUtil.getDeviceID
     * when it is non-empty, so it only takes effect if set before login() runs.
     */
    private String mDeviceId;
    /**
     * Ids of messages sent through sendMessage that still await a result. Each single call on the
     * list is synchronized, and compound steps such as reading the last element lock on the list
     * itself. A duplicate id would sit in the list twice, and each remove takes out only the first
     * occurrence.
     */
    private final List<String> mSendingMsgList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Main-thread handler, used only to post the delayed reconnect in onDisconnected.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Time of the last EM_PING message received, or of the last connect; sendPing compares it with
     * the current time to decide whether the link has gone silent.
     */
    private long lastPingTime = System.currentTimeMillis();

    public NetService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        isLoging = false;
        LogUtil.d(TAG, "--------------------NetService oncreate--------------------");
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.d(this.getClass().getSimpleName(), "NetService onbind");
        return new NetServiceBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(this.getClass().getSimpleName(), "NetService onstartcommand");
        // START_STICKY asks the system to recreate the service after it is killed; the intent may
        // then be null, and this method never reads it.
        return START_STICKY;
    }

    /**
     * Binder returned by onBind; a bound client calls getService() to reach this instance
     * directly, so public methods run on the caller's thread unless they hand their work to an
     * executor or a new thread.
     */
    public class NetServiceBinder extends Binder {
        public NetService getService() {
            return NetService.this;
        }
    }

    /**
     * login the websocket
     */
    public void loginWebSocket() {
        LogUtil.d(TAG, "-------login loginWebSocket isLoging " + isLoging);
        // Guard against overlapping connects: while an earlier attempt has neither connected nor
        // failed, later calls from onDisconnected, onSendFailed, RetrySendMsg, checkError or login
        // return here without doing anything.
        if (isLoging) {
            LogUtil.d(TAG, "loginWebSocket websocket is connecting , then return");
            return;
        }
        isLoging = true;

        LogUtil.d(TAG, "--------------loginWebSocket start------- ");
        // Reports code 1003 before any connect work, so the login listener has to be set before
        // this runs; the same listener later gets 1002 from onConnected, or 2002 from
        // onDisconnected or onLoginWebSockFail.
        loginResultInterface.HandleLogin(1003, "websocket is connecting ");

        LogDetail logdetail = IMSdkHelper.getInnerSdkManager().GetLogDetail("");

        // The websocket timeout comes from the same integer resource that onMsgStatusNotify and
        // RetrySendMsg use to time out individual messages.
        IMSdkHelper.getInnerSdkManager().JniSetLinkWebSocketTimeOut(getResources().getInteger(R.integer.websocket_connect_timeout));
        LogUtil.d(TAG, "------loginWebSocket with name : " + logdetail.m_sLogName);
        // Ends the loop of the previous login thread so that thread can finish before a new one is
        // started.
        if (mReceiverMsgThreadLooper != null) {
            mReceiverMsgThreadLooper.quit();
        }

        // The SDK call runs on a fresh thread that prepares a Looper first, so messageHandler is
        // handed over from a thread that owns a message queue; after LoginWebSocket returns, the
        // thread stays alive in Looper.loop() until a later call quits it.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                try {
                    IMSdkHelper.getInnerSdkManager().LoginWebSocket(messageHandler);
                } catch (Exception e) {
                    LogUtil.e(TAG, e.getMessage());
                    isLoging = false;
                }

                // The looper is stored only after LoginWebSocket returns, and it is this stored
                // looper that the next loginWebSocket call quits.
                mReceiverMsgThreadLooper = Looper.myLooper();
                Looper.loop();
            }
        });
        thread.start();
    }

    /**
     * check the session is alive or not
     *
     * @return true: the session is alive, otherwise dead
     */
    public boolean checkSession() {
        boolean linked = IMSdkHelper.getInnerSdkManager().IsLinked();
        LogUtil.d(TAG, "checkSession websocket is linked : " + linked + " loging : " + isLoging);

        // A connect in progress counts as alive, so callers that test the session do not start yet
        // another login while isLoging is set.
        if (linked || isLoging) {
            return true;
        } else {
            return false;
        }
    }

    public void loadGroupInfo(String cid, String gid) {
        // Runs downLoadGroupInfo on the cache executor and calls onSingleGroupDetailDownLoaded
        // only when the member download succeeded and a group listener is set; a failed download
        // is not reported to the listener at all.
        ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                boolean result = downLoadGroupInfo(cid, gid);
                if (result && groupInterface != null) {
                    groupInterface.onSingleGroupDetailDownLoaded(gid);
                }
            }
        });
    }

    /**
     * check if user has logged in
     *
     * @return true: has logged in, otherwise haven't
     */
    public boolean isHasLogedUser() {
        boolean hasLoaded = false;
        LogDetail logDetail = LoginManager.getInstance().getLastLogedUser();
        // Logged in means LoginManager knows a last user, that user is flagged as logged in and
        // its log name is non-empty; if any of the three is missing the method returns false.
        if (null != logDetail && logDetail.is_login() && !TextUtils.isEmpty(logDetail.m_sLogName)) {
            hasLoaded = true;
        }
        return hasLoaded;
    }

    /**
     * Callback object handed to the SDK in loginWebSocket. Its methods run on whatever thread
     * calls them, and sendPing also calls onDisconnected on an executor thread when the ping times
     * out.
     */
    private final IMessageHandler messageHandler = new IMessageHandler() {

        // Set by the kick and logout notices and cleared on connect; while it is true the delayed
        // reconnect scheduled by onDisconnected does nothing.
        private boolean loginRemoved = false;

        @Override
        public void onMessage(IMsgRecv recv) {
            // Without a message listener every incoming item is dropped here, replies and pings
            // included, so lastPingTime is not refreshed and pending ids stay in mSendingMsgList.
            if (messageInterface == null) {
                return;
            }

            if (recv != null) {
                // Dispatch on message type: chat messages go to onReceiveMessage, send replies
                // settle their id through onMessageSendSuccess, and pings only refresh
                // lastPingTime; other types are ignored.
                if (IMsgRecv.EM_MSGTTYPE.EM_MSG == recv.GetMsgType()) {
                    MsgStruct msgStruct = (MsgStruct) recv;
                    LogUtil.e(TAG, "received message p2p");
                    onReceiveMessage(msgStruct);
                } else if (IMsgRecv.EM_MSGTTYPE.EM_MSGREPLY == recv.GetMsgType()) {
                    RecvMsgReply replyMsg = (RecvMsgReply) recv;
                    LogUtil.d(TAG, "received message reply id : " + replyMsg.sMsgId);
                    onMessageSendSuccess(replyMsg.sMsgId);
                } else if (IMsgRecv.EM_MSGTTYPE.EM_PING == recv.GetMsgType()) {
                    LogUtil.d(TAG, "receive ping message");
                    lastPingTime = System.currentTimeMillis();
                }
            } else {
                LogUtil.e(TAG, "received message is null");
            }
        }

        @Override
        public void onConnected() {
            // Clears both flags so the login guard and the reconnect check in onDisconnected work
            // again for this new connection.
            isLoging = false;
            loginRemoved = false;

            LogUtil.d(TAG, "login websocket success");

            if (loginResultInterface != null) {
                loginResultInterface.HandleLogin(1002, "websocket connection success");
            }

            // A one-shot Timer asks for the roster update size one second after connecting; each
            // connect creates a new Timer for this.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "login start get update roster size");
                    getRosterUpdateSize();
                }
            }, 1000);
            // Type 1 maps to the user owner type in requestHistoryMessage, so the system history
            // is requested as a user session.
            requestHistoryMessage("CID_SYSTEM", "UID_SYSTEM", 1); //request history system message

            // Cancels any earlier ping timer before a new one is created, so a reconnect does not
            // leave two timers pinging.
            stopPing();

            //start ping
            lastPingTime = System.currentTimeMillis();
            pingTimer = new Timer();
            TimerTask pingTask = new TimerTask() {
                @Override
                public void run() {
                    sendPing();
                }
            };
            // First ping after 30 s, then every 60 s. With lastPingTime set at connect and no ping
            // message after it, the checks at 30, 90, 150, 210 and 270 s still send pings; the
            // check at 330 s exceeds 300 s and calls onDisconnected.
            pingTimer.schedule(pingTask, 30000, 60 * 1000);  //每60s 在已登录且非loging状态下ping 一次
        }

        @Override
        public void onDisconnected() {
            LogUtil.e(TAG, "websocket disconnected");
            // Clearing isReceiving ends the polling loop of startReceivingMessage, and clearing
            // isLoging keeps the login guard from blocking the later reconnect.
            isReceiving = false;
            isLoging = false;

            if (loginResultInterface != null) {
                loginResultInterface.HandleLogin(2002, "websocket connecting failed");
            }
            // The reconnect runs on the main thread after 3 s, and only if no kick or logout
            // notice arrived and LoginManager still reports a logged-in state; the ping timer is
            // not stopped here and keeps running through the reconnect.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e(TAG, "loginRemoved: " + loginRemoved + " , login info " + LoginManager.getInstance().checkLoginStatus() + "");
                    LogUtil.e(TAG, "network " + NetworkChecker.isConnectingToInternet(getApplicationContext()));
                    if (!loginRemoved && LoginManager.getInstance().checkLoginStatus()) {
                        loginWebSocket();
                    }
                }
            }, 3000);
        }

        @Override
        public void onReaderKilled() {
            // Only resets the two flags; no reconnect is scheduled from this callback.
            isLoging = false;
            isReceiving = false;
        }

        @Override
        public void onLoginWebSockFail(int errCode) {
            LogUtil.e(TAG, " onLoginWebSockFail " + errCode);
            isLoging = false;
            // Reports the same 2002 code as onDisconnected, but schedules no reconnect, and calls
            // the login listener without a null check.
            loginResultInterface.HandleLogin(2002, "websocket connecting failed");
        }

        @Override
        public void onMsgStatusNotify(MsgNotify msgNotify) {
            LogUtil.d(TAG, "onMsgStatusNotify status " + msgNotify.iStatus + ", id " + msgNotify.sMsgId);
            // Status 3 settles the message as sent. Statuses 1 and 2 compare lMsgTime with
            // System.currentTimeMillis() against the timeout resource: if it were 30000 ms, a
            // notice for a message stamped 40 s ago reports failed and one stamped 10 s ago
            // reports still sending. Any other status is ignored.
            if (msgNotify.iStatus == 3) {
                onMessageSendSuccess(msgNotify.sMsgId);
            } else {
                //状态非3时，按发消息时间判断是否超时
                if (msgNotify.iStatus == 2 || msgNotify.iStatus == 1) {
                    long sendTime = msgNotify.lMsgTime;
                    if (System.currentTimeMillis() - sendTime > getResources().getInteger(R.integer.websocket_connect_timeout)) {
                        onMessageSendFailed(msgNotify.sMsgId);
                    } else {
                        onMessageSending(msgNotify.sMsgId);
                    }
                }
            }
        }

        @Override
        public void onMsgKickedNotify(NotifyFromServer notifyFromServer) {
            isLoging = false;
            LogUtil.e(TAG, "收到服务器踢出消息:onMsgKickedNotify() status:" + notifyFromServer.status + " info:" + notifyFromServer.info + " subType:" + notifyFromServer.subtype);

            // With no login listener the kick is delivered as a broadcast with action
            // android.intent.action.kick_out, carrying the notice's subtype under the extra
            // tagIntentSubType.
            if (loginResultInterface != null) {
                loginResultInterface.loginRemove(notifyFromServer.subtype);
            } else {
                LogUtil.e(TAG, "loginResultInterface == null , send broadcast to kickout");
                Intent intent = new Intent("android.intent.action.kick_out");
                intent.putExtra("tagIntentSubType", notifyFromServer.subtype);
                sendBroadcast(intent);
            }
            // Marks the session as removed so the reconnect after the following disconnect is
            // skipped; then the ping timer is cancelled and the SDK is logged out.
            loginRemoved = true;

            if (pingTimer != null) {
                pingTimer.cancel();
            }
            IMSdkHelper.getInnerSdkManager().Logout();
        }

        @Override
        public void onMsgLogoutNotify(NotifyFromServer notifyFromServer) {
            LogUtil.e(TAG, "onMsgLogoutNotify: 退出登录");
            // A logout notice also blocks the reconnect and stops pinging, but it calls signOut on
            // the listener instead of loginRemove and does not call the SDK's Logout.
            loginRemoved = true;
            if (loginResultInterface != null) {
                loginResultInterface.signOut();
            } else {
                LogUtil.e(TAG, "loginResultInterface == null");
            }
            stopPing();
        }

        @Override
        public void onPowerApplyDown(PowerApplyDown powerApplyDown) {
            LogUtil.e(TAG, "onPowerApplyDown" + powerApplyDown.ToString());
            // The group listener receives the notice as its string form, not as an object.
            if (null != groupInterface) {
                groupInterface.onGroupApplyPowerDown(powerApplyDown.ToString());
            } else {
                Log.e(TAG, "onPowerApplyDown: groupInterface==null");
            }
        }

        @Override
        public void onRequestHistoryResult(NotifyFromServer response) {
            LogUtil.d(TAG, "onRequestHistoryResult " + response.cmd + ", info : " + response.info);
            // The listener is only told that the history request finished; the command and info of
            // the response are just logged.
            if (messageInterface != null) {
                messageInterface.onHistoryMsgRequestFinish();
            }
        }

        @Override
        public void onDevNotify(DevNotify devNotify) {
            Log.d(TAG, "onDevNotify: " + devNotify.sDevType);
            messageInterface.onDevNotify(devNotify);
        }

        @Override
        public void onSendFailed() {
            LogUtil.e(TAG, "onSendFailed");
            // A failed send starts a websocket login only when the network is connected and a
            // logged-in user exists; otherwise nothing happens.
            if (NetworkChecker.isNetworkConnected(NetService.this) && isHasLogedUser()) {
                loginWebSocket();
            }
        }

        @Override
        public void onMsgReply(RecvMsgReply reply) {
            LogUtil.d(TAG, "onMsgReply iCmdReply : " + (reply == null ? "" : reply.iCmdReply));
            // A reply to command 4105 refreshes the whole group list in the background through
            // updateGroupList; other replies are only logged.
            if (null != reply && reply.iCmdReply == 4105) {
                updateGroupList();
            }
        }

        @Override
        public void onGpAction(StGpAction sgt) {
            LogUtil.d(TAG, "onGpAction action " + sgt.iCmd + " ,detail " + sgt.sDetails);
            // Command 4105 needs no extra work here. For 4109 with detail "agree", the member list
            // is scanned for the current user, matching both uid and cid, and on a match the
            // group's message setting is set to 0 once and the scan stops. Every action, whatever
            // its command, is then passed to the group listener.
            if (4105 == sgt.iCmd) {
            } else if (4109 == sgt.iCmd)  //加群结果通知
            {
                //加群成功 通知
                if (sgt.sDetails != null && sgt.sDetails.equals("agree")) {

                    if (sgt.lgMember != null && sgt.lgMember.size() > 0) {
                        LogDetail logDetail = IMSdkHelper.getInnerSdkManager().GetLogDetail("");
                        for (StUser user : sgt.lgMember) {
                            if (logDetail.m_sUid.equals(user.uid) && logDetail.m_sCid.equals(user.cid)) {
                                ItemInfo itemInfo = new ItemInfo();
                                itemInfo.emw = ItemInfo.EM_ITEMOWNER.EIW_GROUP.ordinal();
                                itemInfo.sCid = sgt.sCid;
                                itemInfo.sId = sgt.sGid;
                                JniGroup.JniSetMsgSettings(IMSdkHelper.getInnerSdkManager().GetSdkObJect(), itemInfo, 0, getCmdTag());
                                break;
                            }
                        }
                    }
                }
            }
            if (null != groupInterface) {
                groupInterface.onGroupActionDetail(sgt);
            } else {
                Log.e(TAG, "onGpAction: groupInterface==null");
            }
        }

        @Override
        public void onMsgStatusChange(MsgStatusSet ms) {

        }

        @Override
        public void onGpInfo(StGpInfo sgi) {
            LogUtil.d(TAG, " ---- onGpInfo -----cmd---  " + sgi.cmd + " ,sgi.cid " + sgi.cid + " , sgi.gid " + sgi.gid);
            // Only command 4101 is handled: the group's info and members are downloaded
            // synchronously on this callback thread before onGroupCreateSuccess fires, and nothing
            // happens at all without a group listener.
            if (4101 == sgi.cmd) {
                if (null != groupInterface) {
                    downLoadGroupInfo(sgi.cid, sgi.gid);
                    groupInterface.onGroupCreateSuccess(sgi.gid, sgi.cid);
                } else {
                    Log.e(TAG, "onGpInfo: groupInterface==null");
                }
            }
        }

        @Override
        public void onDeptCount(JniDeptCount deptCount) {

        }

        @Override
        public void onGroupGetOwnerResult(StGpGetOwnerResult ownerResult) {
            LogUtil.d(TAG, "onGroupGetOwnerResult" + ownerResult.toString());
            if (null != groupInterface) {
                groupInterface.onGroupGetOwnerResult(ownerResult);
            } else {
                Log.e(TAG, "onGroupGetOwnerResult: groupInterface==null");
            }
        }

        @Override
        public void onSendMsgSmallFile(UpFileResult upFileResult) {

        }

        @Override
        public void onDownSmallFile(DownFileResult downloadFileResult) {

        }

        @Override
        public void onChatRoomJoin(CRJoinNotify crJoinNotify) {
            LogUtil.d(TAG, "onChatRoomJoin" + crJoinNotify.toString());
        }

        @Override
        public void onChatRoomLeave(CRLeaveNotify crLeaveNotify) {

        }

        @Override
        public void onChatRoomRoleChanged(CRRoleChangedNotify crRoleChangedNotify) {

        }

        @Override
        public void onChatRoomAttrChanged(CRAttrNotify crAttrNotify) {

        }

        @Override
        public void onChatRoomMessage(CRChatMessage message) {
            LogUtil.d(TAG, "onChatRoomMessage" + GsonUtil.INSTANCE.toJson(message));
            // Chat room messages reach only the group listener, not the message listener.
            if (null != groupInterface) {
                groupInterface.onChatRoomMessage(message);
            } else {
                Log.e(TAG, "onGroupGetOwnerResult: groupInterface==null");
            }
        }


        @Override
        public void onFGToAllMessage(FGToAllMessageNotify message) {
            // This and the four doc-share callbacks below pass the notice's raw json to the same
            // onFGToAllMessage listener method, each without a null check on the message listener.
            messageInterface.onFGToAllMessage(message.json);
        }

        @Override
        public void onChatRoomJson(CRJsonNotify crJsonNotify) {

        }

        @Override
        public void onDocShareStart(DocShareStartNotify message) {
            messageInterface.onFGToAllMessage(message.json);
        }

        @Override
        public void onDocShareEnd(DocShareEndNotify message) {
            messageInterface.onFGToAllMessage(message.json);
        }

        @Override
        public void onDocShareAction(DocShareActionNotify message) {
            messageInterface.onFGToAllMessage(message.json);
        }

        @Override
        public void onDocShareFileStatus(DocShareFileStatusNotify message) {
            messageInterface.onFGToAllMessage(message.json);
        }

        @Override
        public void onBindAppId(BindAppidNotify bindAppidNotify) {
            if (!TextUtils.isEmpty(roomConfig.getChatRoomID())) {
                int status = bindAppidNotify.status;
            }
        }

        @Override
        public void onUnBindAppId(UnBindAppidNotify unBindAppidNotify) {

        }
    };

    /**
     * 多次尝试重发机制
     *
     * @param msg msg to send
     */
    private void RetrySendMsg(final SendMsgBody msg) {
        // Blocks the calling executor thread for three rounds of timeout/3 ms each; with a 30000
        // ms timeout each round sleeps 10000 ms. Before each resend the id is looked up again, and
        // a success or failure reported meanwhile has removed it, which ends the method without
        // further reports.
        int timeout = getResources().getInteger(R.integer.websocket_connect_timeout);
        for (int i = 0; i < 3; i++) {
            try {
                Thread.sleep(timeout / 3);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (!mSendingMsgList.contains(msg.getsMsgId())) {
                return;
            }
            LogUtil.d(TAG, "retry send msg tag : " + msg.getsMsgId());
            // A failed resend with the link down and the internet reachable starts a websocket
            // login; the loop then carries on with its remaining rounds either way.
            if (!IMSdkHelper.getInnerSdkManager().SendMsgToServer(msg)) {
                if (!IMSdkHelper.getInnerSdkManager().IsLinked()) {
                    boolean networkConnected = NetworkChecker.isConnectingToInternet(getApplicationContext());
                    if (networkConnected) {
                        loginWebSocket();
                    }
                }
            }
        }

        // Reached when the id was still pending at all three checks; the third resend is followed
        // directly by this failure report, which removes the id and tells the listener.
        onMessageSendFailed(msg.getsMsgId());
    }

    public void updateRoster(final boolean isCompleteUpdate) {
        // Sets the roster timeout resource and runs JniUpdateRoster on the cache executor, passing
        // isCompleteUpdate straight to the SDK; the roster listener then gets 1 with a success
        // text or 0 with a failure text.
        ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                IMSdkHelper.getInnerSdkManager().JniSetLinkRosterTimeOut(getResources().getInteger(R.integer.get_roster_timeout));
                boolean result = JniRoster.JniUpdateRoster(IMSdkHelper.getInnerSdkManager().GetSdkObJect(), isCompleteUpdate);
                if (result) {
                    LogUtil.d(TAG, "update roster finish success");

                    if (rosterUpdateListener != null) {
                        rosterUpdateListener.onRosterUpdated(1, "roster update success");
                    }
                } else {
                    LogUtil.e(TAG, "update roster failed");

                    if (rosterUpdateListener != null) {
                        rosterUpdateListener.onRosterUpdated(0, "roster update failed");
                    }
                }
            }
        });
    }

    /**
     * get the size of the roster that needs updating
     */
    private void getRosterUpdateSize() {
        ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // Called from onConnected one second after connecting; the size goes to
                // onHandleRosterSize only when a roster listener is set.
                long updLen = JniRoster.JniGetNeedUpdateRosterSize(IMSdkHelper.getInnerSdkManager().GetSdkObJect());
                if (rosterUpdateListener != null) {
                    rosterUpdateListener.onHandleRosterSize(updLen);
                }
            }
        });
    }

    private void stopPing() {
        // Cancels and clears the ping timer; does nothing when no timer exists.
        if (pingTimer != null) {
            pingTimer.cancel();
            pingTimer = null;
        }
    }


    /**
     * get history message
     *
     * @param cid  cid
     * @param sid  session id , can be uid or group id, discussion id
     * @param type session type: 1 user, 2 group, 3 discussion
     */
    public void requestHistoryMessage(final String cid, final String sid, final int type) {
        ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "start get history messge");
                RequestHistoryInfo request = new RequestHistoryInfo();
                // Only types 1 and 2 set request.type; type 3 leaves it at its default while the
                // owner becomes a discussion, and any other type keeps the user owner set first.
                if (1 == type) {
                    request.type = "user";
                } else if (2 == type) {
                    request.type = "group";
                }
                request.max = 10000;
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.emw = ItemInfo.EM_ITEMOWNER.EIW_USER.ordinal();
                if (1 == type) {
                    itemInfo.emw = ItemInfo.EM_ITEMOWNER.EIW_USER.ordinal();
                } else if (2 == type) {
                    itemInfo.emw = ItemInfo.EM_ITEMOWNER.EIW_GROUP.ordinal();
                } else if (3 == type) {
                    itemInfo.emw = ItemInfo.EM_ITEMOWNER.EIW_DISCUSSION.ordinal();
                }
                itemInfo.sCid = cid;
                itemInfo.sId = sid;
                // The request starts from the newest local message time for this session; any
                // value of 1 or less, for example 0, is replaced by 1.
                long timeLatest = JniNet.JniGetTimeNewest(IMSdkHelper.getInnerSdkManager().GetSdkObJect(), itemInfo);
                if (timeLatest > 1) {
                    request.updatetime = timeLatest;
                } else {
                    request.updatetime = 1;
                }

                request.direction = 1;
                request.setSession(sid, cid);
                // The request is serialised with ToString and sent with a fresh guid; only whether
                // the send succeeded is logged here.
                LogUtil.d(TAG, "request history message " + JniNet.JniRequestHistory(IMSdkHelper.getInnerSdkManager().GetSdkObJect(), request.ToString(), getCmdTag()));
            }
        });
    }

    /**
     * join one chat room
     */
    public void joinChatRoom(ChatRoomConfig chatRoomConfig) {
        // Each chat-room call stores its config in roomConfig before sending, so onBindAppId reads
        // the config from the latest of joinChatRoom, bindAppID or leaveChatRoom. The join is sent
        // on the caller's thread with two empty string arguments.
        roomConfig = chatRoomConfig;
        boolean result = JniChatRoom.JniJoin(IMSdkHelper.getInnerSdkManager().GetSdkObJect(), chatRoomConfig.getChatRoomID(), "", "", chatRoomConfig.getAppID(), getCmdTag());
        LogUtil.d(TAG, "send join chat room  : " + result);
    }

    /**
     * bind appId to chat room
     */
    public void bindAppID(ChatRoomConfig chatRoomConfig) {
        roomConfig = chatRoomConfig;
        // The bind sends only the app id from the config; the result is logged, not returned.
        boolean result = JniChatRoom.JniBindAppId(IMSdkHelper.getInnerSdkManager().GetSdkObJect(), chatRoomConfig.getAppID(), getCmdTag());
        LogUtil.d(TAG, "send bindAppID : " + result);
    }

    /**
     * leave from chat room
     */
    public void leaveChatRoom(ChatRoomConfig chatRoomConfig) {
        roomConfig = chatRoomConfig;
        // Leaving sends the room id, one empty string and the app id, on the caller's thread.
        boolean result = JniChatRoom.JniLeave(IMSdkHelper.getInnerSdkManager().GetSdkObJect(), chatRoomConfig.getChatRoomID(), "", chatRoomConfig.getAppID(), getCmdTag());
        LogUtil.d(TAG, "send leave chat room  : " + result);
    }


    /**
     * 设置设备id
     */
    public void setDeviceInfo(String deviceInfo) {
        this.mDeviceId = deviceInfo;
    }

    /**
     * @param ccAccount user data
     */
    public void login(final CCAccount ccAccount) {
        // Runs on its own thread: registers device info, sets the location and auth timeouts, then
        // logs in. Success resets the per-user state and opens the user database before reporting
        // 10001 and connecting the websocket; a database failure reports -3, and a login failure
        // reports the SDK's last error code.
        Thread loginThread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean login = false;
                LogUtil.d(TAG, "-----------------start login--------------" + (IMSdkHelper.getInnerSdkManager().GetSdkObJect() == 0 ? "sdk init failed" : "sdk init ok"));

                // The device id falls back to DeviceUtil's when setDeviceInfo was never called or
                // was given an empty string; the login name is trimmed here and again for LogInfo.
                JniNet.JniSetDevInfo(IMSdkHelper.getInnerSdkManager().GetSdkObJect(), ccAccount.getLoginName().trim()
                        , DeviceUtil.getAppVersion(NetService.this)                                         //app version
                        , TextUtils.isEmpty(mDeviceId) ? DeviceUtil.getDeviceID(NetService.this) : mDeviceId
                        , "Android"                                                         //OS
                        , DeviceUtil.getOSIdentifier()                                      // OS version
                );

                IMSdkHelper.getInnerSdkManager().SetLocationTimeOut(getResources().getInteger(R.integer.location_connect_timeout));
                IMSdkHelper.getInnerSdkManager().SetAuthTimeOut(getResources().getInteger(R.integer.auth_timeout));

                LogInfo lastLogInfo = new LogInfo();
                lastLogInfo.m_sLogName = ccAccount.getLoginName().trim();
                lastLogInfo.m_sPwd = ccAccount.getPassword();
                lastLogInfo.m_iCaptcha = ccAccount.getCapture();
                lastLogInfo.m_appid = ccAccount.getAppID();
                login = IMSdkHelper.getInnerSdkManager().Login(lastLogInfo);

                Log.d(TAG, "login result: " + login + " name: " + lastLogInfo.m_sLogName);
                if (login) {

                    // reset dbmanager
                    IMSdkHelper.INSTANCE.resetUser();
                    // 设置db实例
                    login = IMSdkHelper.INSTANCE.initUserDB(NetService.this);
                    if (login) {
                        loginResultInterface.HandleLogin(10001, "success");
                        loginWebSocket();
                    } else {
                        loginResultInterface.HandleLogin(-3, "init user DB error");
                    }
                } else {
                    int errorCode = IMSdkHelper.getInnerSdkManager().GetLastErrorCode();

                    Log.d(TAG, "errorCode" + errorCode + "with info error: " + IMSdkHelper.getInnerSdkManager().GetLastErrorInfo());
                    loginResultInterface.HandleLogin(errorCode, "login with info error " + errorCode);
                }
                LogUtil.d(TAG, "-----------------finish login--------result------" + login);
            }
        });
        loginThread.start();
    }

    public void stopReceivMessage() {
        isReceiving = false;
    }

    /**
     * Listeners can be replaced at any time, since callbacks read the fields when an event
     * arrives; loginWebSocket, login, checkError and onLoginWebSockFail call the login listener
     * without a null check, so it has to be set before them.
     */
    public void setLoginInterface(LoginManager.LoginResultListener loginResultInterface) {
        this.loginResultInterface = loginResultInterface;
    }

    public void setMessageInterface(MessageListener messageInterface) {
        this.messageInterface = messageInterface;
    }

    public void setRosterInterface(RosterListener rosterInterface) {
        this.rosterUpdateListener = rosterInterface;
    }

    public void setGroupInterface(GroupManager.GroupListener group) {
        this.groupInterface = group;
    }

    public boolean setGroupAttr(StAttribute attribute) {
        // Runs on the caller's thread and returns only whether the attribute command was sent.
        boolean result = IMSdkHelper.getInnerSdkManager().SdkGroup().SetAttribute(attribute, getCmdTag());
        return result;
    }

    /**
     * download single group info
     *
     * @param gid group id
     * @param cid cid
     */
    public void downLoadSingleGroupInfo(final String cid, final String gid) {
        loadGroupInfo(cid, gid);
    }

    public String newGuidFromSDK() {
        // Public access to getCmdTag; each call yields a new SDK guid.
        return getCmdTag();
    }

    public void registerPushPlatform(int thirdPartyType, String userToken) {
        PushPlatform platform = new PushPlatform();
        platform.mType = thirdPartyType;
        platform.mToken = userToken;
        boolean result = IMSdkHelper.getInnerSdkManager().registerPushPlatform(platform, getCmdTag());
        // The send result is only logged, never returned to the caller.
        if (result) {
            Log.d(TAG, "send registerPushPlatform result : success");
        } else {
            Log.e(TAG, "send registerPushPlatform result : failed");
        }
    }

    /**
     * set group setting
     *
     * @param gid           group id
     * @param cid           cid
     * @param settingType   setting type
     * @param iSettingValue setting value
     * @param iActMode      移交管理权时 是否给自己加管理员, 0为不加。 其他表示加
     */
    public void modifyGroupSetting(final String gid, final String cid, String settingType, int iSettingValue, final int iActMode) {
        // Copies the two parameters into final locals so the Runnable can capture them. The
        // command uses 1429 with gid, cid, the setting and iActMode, and its guid comes from
        // SdkManager.JniNewGuid rather than getCmdTag.
        final String tempSettingType = settingType;
        final int tempIsSettingValue = iSettingValue;

        ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                StGpAction action = new StGpAction();
                action.iCmd = 1429;
                action.sGid = gid;
                action.sCid = cid;
                action.iActMode = iActMode; //移交管理权时 是否给自己加管理员, 0为不加。 其他表示加
                action.sSet.type = tempSettingType;
                action.sSet.value = tempIsSettingValue;
                boolean result = JniGroup.JniPowerGroupSet(IMSdkHelper.getInnerSdkManager().GetSdkObJect(), action, SdkManager.JniNewGuid(IMSdkHelper.getInnerSdkManager().GetSdkObJect()));
                LogUtil.d(TAG, "modify group setting : " + tempSettingType + " msg send " + result);
            }
        });

    }

    public boolean modifyGroupUserSetting(String gid, String cid, String settingType, int iSettingValue, List<StUser> users) {
        // Synchronous variant for member settings: command 1431 carries the given users in
        // lgMember, and the send result is returned to the caller.
        StGpAction action = new StGpAction();
        action.iCmd = 1431;
        action.sGid = gid;
        action.sCid = cid;
        action.sSet.type = settingType;
        action.sSet.value = iSettingValue;
        action.lgMember = users;
        boolean result = JniGroup.JniPowerGroupUserSet(IMSdkHelper.getInnerSdkManager().GetSdkObJect(), action, SdkManager.JniNewGuid(IMSdkHelper.getInnerSdkManager().GetSdkObJect()));
        LogUtil.d(TAG, "modify group user setting : " + settingType + " value is:" + iSettingValue + " result is:" + result);
        return result;
    }

    /**
     * @param gid group object to modify
     */
    public boolean setAdmin(StGpObject gid) {
        // Both admin and owner changes run on the caller's thread and return only whether the
        // command was sent.
        boolean result = IMSdkHelper.getInnerSdkManager().SdkGroup().SetAdmin(gid, newGuidFromSDK());
        LogUtil.d(TAG, "setAdmin result " + result);
        return result;
    }

    public boolean setOwner(StGpObject gid) {
        boolean result = IMSdkHelper.getInnerSdkManager().SdkGroup().SetOwner(gid, newGuidFromSDK());
        LogUtil.d(TAG, "setOwner : " + result);
        return result;
    }

    /**
     * 把权限申请请求发到服务器
     */
    public void applyPower(final String json) {
        // Sends the JSON as given; this method and setOneMsgStatus use the executor's
        // runOnBackgroundThread where the others use executeOnBackgroundThread.
        ThreadExecutorFactory.getCacheExecutor().runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                boolean applyPowerResult = JniNet.JniPowerApply(IMSdkHelper.getInnerSdkManager().GetSdkObJect(), json, getCmdTag());
                LogUtil.e(TAG, "applyPower result:" + applyPowerResult);
            }
        });
    }

    public void sendMessage(final SendMsgBody body) {
        ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // The first send's own result is ignored; the id is recorded afterwards, and
                // RetrySendMsg then keeps this executor thread busy until the id is settled or
                // three rounds have passed.
                IMSdkHelper.getInnerSdkManager().SendMsgToServer(body);
                mSendingMsgList.add(body.getsMsgId());
                RetrySendMsg(body);
            }
        });

    }

    /**
     * logout the user
     */
    public void resetUser() {
        // Same as logout(): the SDK logout runs on the cache executor.
        logout();
    }

    public void logout() {
        ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                IMSdkHelper.getInnerSdkManager().Logout();
            }
        });
    }

    /**
     * Force logout.
     */
    public void forceLogout() {
        // Runs on the caller's thread, unlike logout(), and also stops the ping timer.
        JniNet.JniForceLogout(IMSdkHelper.getInnerSdkManager().GetSdkObJect());
        stopPing();
    }

    /**
     * send ping message
     */
    public void sendPing() {
        // Runs only for a logged-in user while no connect is in progress. On the executor, more
        // than 300000 ms since lastPingTime hands over to onDisconnected, which reports 2002 and
        // schedules a reconnect; otherwise a Ping is sent, and a failed Ping goes to checkError.
        if (isHasLogedUser() && !isLoging) {
            ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    if (System.currentTimeMillis() - lastPingTime > (5 * 60 * 1000)) { //ping 超时， 则done, 触发重连
                        LogUtil.e(TAG, "ping timeout , disconnect the websocket");
                        messageHandler.onDisconnected();
                    } else {
                        LogUtil.d(TAG, "startPing, send ping...");
                        boolean pingResult = IMSdkHelper.getInnerSdkManager().Ping();
                        LogUtil.d(TAG, "startPing, send ping " + pingResult);
                        if (!pingResult) {
                            checkError();
                        }
                    }
                }
            });
        }
    }

    public boolean isLastMessageSending(String sMsgId) {
        // Locks the list so size and get see the same contents; the result is true only when the
        // id equals the most recently added pending id, and false for an empty list.
        synchronized (mSendingMsgList) {
            if (mSendingMsgList.size() > 0) {
                return (mSendingMsgList.get(mSendingMsgList.size() - 1)).equals(sMsgId);
            }
        }

        return false;
    }

    /**
     * create group
     *
     * @param group group info to create
     */
    public boolean createGroup(StCreate group) {
        boolean done = false;
        LogUtil.d(TAG, "start create group");

        // Runs on the caller's thread; done only tells whether the create command was sent.
        done = IMSdkHelper.getInnerSdkManager().SdkGroup().CreateGroup(group, getCmdTag());
        LogUtil.d(TAG, "send create group cmd : " + done);

        return done;
    }

    /**
     * kick a member out of the group
     *
     * @param target target
     */
    public void removeParFromGroup(StGpObject target) {
        // The kick result is only logged, never returned.
        boolean kickOutBool = IMSdkHelper.getInnerSdkManager().SdkGroup().KickOut(target, getCmdTag());
        LogUtil.d(TAG, "kickOut : " + kickOutBool);
    }

    public String registVisitortUser(String registerInfo, boolean isForeceRefister) {
        String selfregisterInfo = JniAccount.JniGetRegister(IMSdkHelper.getInnerSdkManager().GetSdkObJect());
        // When not forced and a registration is stored locally, both JSON strings are parsed and
        // compared: the same user name with the same password returns the stored registration, the
        // same user name with another password returns null, and a different user name falls
        // through to a new registration.
        if (!isForeceRefister && !TextUtils.isEmpty(selfregisterInfo)) {  //已注册
            LogUtil.d(TAG, "local have regist visitor");

            VisitorInfo selfVisitorInfo = GsonUtil.json2Bean(selfregisterInfo, VisitorInfo.class);
            VisitorInfo replaceVisitorInfo = GsonUtil.json2Bean(registerInfo, VisitorInfo.class);

            if (replaceVisitorInfo.getUser().getUser().equals(selfVisitorInfo.getUser().getUser())) {//注册信息相同
                if (replaceVisitorInfo.getUser().getPasswd().equals(selfVisitorInfo.getUser().getPasswd())) {
                    return selfregisterInfo;
                } else { //密码不一样
                    return null;
                }
            }
            //注册信息不同 则 重发注册
            LogUtil.d(TAG, "local regist visitor name not equal");
        }
        LogUtil.d(TAG, "no visitor local ,then regist ");
        // Forced or new registration: success returns the registration the SDK now stores.
        boolean result = JniAccount.JniRegister(IMSdkHelper.getInnerSdkManager().GetSdkObJect(), registerInfo);
        LogUtil.d(TAG, "regist result " + result);
        if (result) {
            return JniAccount.JniGetRegister(IMSdkHelper.getInnerSdkManager().GetSdkObJect());
        } else {
            // On failure, error 401 returns the caller's own registerInfo; any other error returns
            // null.
            int error = JniNet.JniGetLastError(IMSdkHelper.getInnerSdkManager().GetSdkObJect());
            if (401 == error) { //已注册
                return registerInfo;
            } else {
                return null;
            }
        }
    }

    public boolean setMsgStatus(String statusJson) {
        // Passes the status JSON to the SDK on the caller's thread and returns its result.
        return JniNet.JniSetMsgStatus(IMSdkHelper.getInnerSdkManager().GetSdkObJect(), statusJson);
    }

    public void setOneMsgStatus(final String id, final String cid, final String msgId, final int owerType, final int status) {
        ThreadExecutorFactory.getCacheExecutor().runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.emw = owerType;
                itemInfo.sCid = cid;
                itemInfo.sId = id;
                // The JniNet call is not made directly: a Delegation naming the target class and
                // method as strings, with the argument array, is handed to ToDelegation.
                Delegation callback = new Delegation(
                        "com.com.net263.adapter.jnipack.JniNet",
                        "JniSetOneMsgStatus",
                        new Object[]{IMSdkHelper.getInnerSdkManager().GetSdkObJect(), itemInfo, msgId, status});
                IMSdkHelper.getInnerSdkManager().ToDelegation(callback);
            }
        });
    }

    /**
     * send group invite cmd
     */
    public void inviteGroupUser(final StGpObject stObj) {
        ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // The invite result is only logged.
                boolean result = IMSdkHelper.getInnerSdkManager().SdkGroup().Invite(stObj, getCmdTag());
                LogUtil.d(TAG, "send invite user cmd : " + result);
            }
        });

    }

    /**
     * 群主答复入群申请
     *
     * @param isAgree 是否同意入群
     * @param oid     发这条验证的用户的uid
     * @param ocid    用户cid
     * @param uid     群的uid
     * @param cid     群的cid
     */
    public void applyJoinGroupRespond(final boolean isAgree, final String oid, final String ocid,
                                      final String uid, final String cid) {

        ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(() -> {
            // The first pair of ids (oid, ocid) goes into obj_owner and the second pair (uid, cid)
            // into obj_user; the answer's send result is not checked.
            StAnswer answer = new StAnswer();
            answer.bAgree = isAgree;
            answer.obj_owner = new ItemAnswer();
            answer.obj_user = new ItemAnswer();
            answer.obj_owner.id = oid;
            answer.obj_owner.cid = ocid;
            answer.obj_user.id = uid;
            answer.obj_user.cid = cid;
            IMSdkHelper.getInnerSdkManager().SdkGroup().ApplyJoinAnswer(answer, newGuidFromSDK());
        });
    }

    /**
     * apply join group, send group join cmd
     */
    public void joinGroup(final StGpObjectEx stObj) {
        ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.emw = ItemInfo.EM_ITEMOWNER.EIW_GROUP.ordinal();
                itemInfo.sCid = stObj.cid;
                itemInfo.sId = stObj.gid;
                // Applies with the passcode and nickname from StGpObjectEx; only the send result
                // is logged.
                boolean result = IMSdkHelper.getInnerSdkManager().SdkGroup().ApplyJoin(itemInfo, stObj.passcode, stObj.getNickName(), newGuidFromSDK());
                LogUtil.d(TAG, "send join group : " + result + "time" + System.currentTimeMillis());
            }
        });
    }

    /**
     * download the member details of all groups, then call back onAllGroupDetailDownLoaded
     */
    public void downLoadAllGroupDetail() {
        // Uses a plain new thread rather than the executor. Each group from GetGroupList(0) has
        // its members downloaded in turn; with 5 groups and 4 successes the log shows 4 successes
        // and 1 failure, and onAllGroupDetailDownLoaded fires anyway. With a null or empty list
        // the listener is not called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                LogUtil.d(TAG, "start download group detail");
                SdkGroup sdkGroup = IMSdkHelper.getInnerSdkManager().SdkGroup();
                StGpList allGroupList = sdkGroup.GetGroupList(0);
                if (allGroupList != null && allGroupList.lSgd != null && allGroupList.lSgd.size() > 0) {
                    LogUtil.d(TAG, allGroupList.lSgd.size() + " number group need to download detail");
                    for (StGpDetails stGpDetails : allGroupList.lSgd) {
                        ItemInfo itemInfo = new ItemInfo();
                        itemInfo.emw = ItemInfo.EM_ITEMOWNER.EIW_GROUP.ordinal();
                        itemInfo.sCid = stGpDetails.dgi_.cid;
                        itemInfo.sId = stGpDetails.dgi_.gid;
                        boolean downloadGpResult = IMSdkHelper.getInnerSdkManager().SdkGroup().DownLoadGpUsers(itemInfo);
                        if (downloadGpResult) {
                            count++;
                        }
                    }
                    LogUtil.d(TAG, count + " : group detail download success,  " + (allGroupList.lSgd.size() - count) + " failed");
                    if (null != groupInterface) {
                        groupInterface.onAllGroupDetailDownLoaded();
                    }
                } else {
                    LogUtil.d(TAG, "no group need to download detail");
                }
            }
        }).start();
    }

    public boolean dissolveGroup(int count, String id, String cid) {
        boolean dissolveResult = true;
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.sId = id;
        itemInfo.sCid = cid;
        itemInfo.emw = ItemInfo.EM_ITEMOWNER.EIW_GROUP.ordinal();
        // A count of exactly 1 disbands the group; any other value, 0 included, quits it instead.
        if (count == 1) { //解散群
            LogUtil.d(TAG, "disband group ");
            dissolveResult = IMSdkHelper.getInnerSdkManager().SdkGroup().SetDisbanded(itemInfo, getCmdTag());
        } else { ///退出群
            LogUtil.d(TAG, "quit group");
            dissolveResult = IMSdkHelper.getInnerSdkManager().SdkGroup().Quit(itemInfo, getCmdTag());
        }
        return dissolveResult;
    }

    /**
     * accept or reject invitation
     */
    public void inviteAnswer(final StAnswer stAnswer) {
        ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // The answer's send result is ignored.
                IMSdkHelper.getInnerSdkManager().SdkGroup().InviteAnswer(stAnswer, getCmdTag());
            }
        });

    }

    /**
     * update group list
     */
    public void updateGroupList() {
        ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // The group listener hears whether DownLoadGroup succeeded; without a listener the
                // result is dropped.
                boolean result = IMSdkHelper.getInnerSdkManager().SdkGroup().DownLoadGroup();
                if (null != groupInterface) {
                    if (result) {
                        groupInterface.onGroupListUpdatedSuccess();
                    } else {
                        groupInterface.onGroupListUpdateFailed();
                    }
                }
            }
        });
    }

    /**
     * @param gid group id
     * @param cid cid
     */
    public boolean downLoadGroupInfo(String cid, String gid) {
        ItemInfo item = new ItemInfo();
        item.emw = ItemInfo.EM_ITEMOWNER.EIW_GROUP.ordinal();
        item.sCid = cid;
        item.sId = gid;
        // The result of DownLoadGroupInfo is not used, so the return value reflects only the
        // member download. Runs on the caller's thread, which is why loadGroupInfo wraps it in the
        // executor.
        IMSdkHelper.getInnerSdkManager().SdkGroup().DownLoadGroupInfo(item);
        boolean success = IMSdkHelper.getInnerSdkManager().SdkGroup().DownLoadGpUsers(item);
        LogUtil.d(TAG, "download group info result : " + success);
        return success;
    }

    public void onMessageSendFailed(String tag) {

        // Removes the pending id under the list lock before telling the listener; a RetrySendMsg
        // loop for this id then stops at its next check.
        synchronized (mSendingMsgList) {
            mSendingMsgList.remove(tag);
        }

        if (messageInterface != null) {
            messageInterface.onMessageSendFailed(tag);
        } else {
            LogUtil.e(TAG, "onMessageSendFailed messageInterface == null ");
        }
    }

    public void onMessageSending(String tag) {
        // The id stays pending; only the listener is told the message is still sending.
        LogUtil.d(TAG, "service onMessageSending " + tag);
        if (messageInterface != null) {
            messageInterface.onMessageSending(tag);
        } else {
            LogUtil.e(TAG, "onMessageSending messageInterface == null ");
        }

    }

    public void onMessageSendSuccess(String tag) {
        // Removing an unknown id, such as one already settled or sent outside sendMessage, returns
        // false, and the listener is still told of success.
        boolean removed = mSendingMsgList.remove(tag);
        LogUtil.d(TAG, "remove msg id " + (removed ? "success" : "failed"));

        if (messageInterface != null) {
            LogUtil.d(TAG, "success msg tag " + tag);
            messageInterface.onMessageSendSuccess(tag);
        } else {
            LogUtil.e(TAG, "onMessageSendSuccess messageInterface == null ");
        }
    }

    public void onReceiveMessage(MsgStruct message) {
        if (messageInterface != null) {
            messageInterface.onMessageInComing(message);
        }
    }

    private void startReceivingMessage() {
        isReceiving = true;
        // Polls JniRecvMsgFromServer on a new thread until isReceiving is cleared; this loop
        // handles only chat messages and send replies, not pings. A null result calls checkError,
        // which clears isReceiving and so ends the loop.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isReceiving) {
                    try {
                        IMsgRecv recv = JniNet.JniRecvMsgFromServer(IMSdkHelper.getInnerSdkManager().GetSdkObJect(), -1);
                        if (recv != null) {
                            LogUtil.e(TAG, "received message ");
                            if (IMsgRecv.EM_MSGTTYPE.EM_MSG == recv.GetMsgType()) {
                                MsgStruct msgStruct = (MsgStruct) recv;
                                onReceiveMessage(msgStruct);
                            } else if (IMsgRecv.EM_MSGTTYPE.EM_MSGREPLY == recv.GetMsgType()) {
                                //消息状态回执
                                RecvMsgReply replyMsg = (RecvMsgReply) recv;
                                LogUtil.d(TAG, "received message reply id : " + replyMsg.sMsgId);
                                onMessageSendSuccess(replyMsg.sMsgId);
                            }
                        } else {
                            LogUtil.e(TAG, "received message is null");
                            checkError();
                        }
                    } catch (Exception e) {
                        // An exception is logged and the loop goes on with the next poll.
                        LogUtil.e(TAG, "received message error");
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 检查ws是否关闭了    目前不确定错误类型，统一处理登录
     */
    private void checkError() {
        // Each of the three branches acts the same way: stop the receive loop, then start a
        // websocket login if the network is connected, or report -5 to the login listener
        // otherwise; they differ only in what they log.
        int error = JniNet.JniGetLastError(IMSdkHelper.getInnerSdkManager().GetSdkObJect());
        LogUtil.d(TAG, "NetServuce checkError , error code " + error);
        if (error == JniErrCode.NE_BREAK_WEBSOCKET){
            LogUtil.e(TAG, "websocket connection is break down");
            isReceiving = false;
            if (NetworkChecker.isNetworkConnected(getApplicationContext())) {
                loginWebSocket();
            } else {
                loginResultInterface.HandleLogin(-5, "network not connected");
            }
        } else if (error == JniErrCode.SDK_NOINIT){ //sdk 未初始化 则重连
            isReceiving = false;
            if (NetworkChecker.isNetworkConnected(getApplicationContext())) {
                loginWebSocket();
            } else {
                loginResultInterface.HandleLogin(-5, "network not connected");
            }
        } else {
            isReceiving = false;
            if (NetworkChecker.isNetworkConnected(getApplicationContext())) {
                loginWebSocket();
            } else {
                loginResultInterface.HandleLogin(-5, "network not connected");
            }
            LogUtil.d(TAG, "error : " + error);
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.e(TAG, "---------------------NetService destoryed---------------------");
        super.onDestroy();
        // Stops the receive loop, broadcasts android.intent.action.keep_alarm and stops the ping
        // timer.
        isReceiving = false;
        Intent mIntent = new Intent();
        mIntent.setAction("android.intent.action.keep_alarm");
        sendBroadcast(mIntent);
        stopPing();
    }

    private String getCmdTag() {
        // Each command gets a fresh guid from the SDK manager; nothing caches or reuses it.
        return IMSdkHelper.getInnerSdkManager().NewGuid();
    }
}
