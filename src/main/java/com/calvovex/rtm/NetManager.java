/*
 * Keeps one shared NetManager that binds to NetService and forwards login, messaging, roster,
 * group, chat-room and status calls to it. startService binds with BIND_AUTO_CREATE when no
 * service reference is held; otherwise it pings the service on a background thread and rebinds if
 * the ping throws. The ServiceConnection stores the service, attaches the login, message, roster
 * and group listeners, schedules a periodic keep-alive job and notifies the optional
 * ServiceResult. Most forwarding methods call netService when it is set; otherwise they only start
 * the bind and return a default, so a call made before onServiceConnected is dropped rather than
 * replayed. Outgoing messages are built on a background executor and reported locally as outgoing
 * before they are handed to the service.
 */
package com.calvovex.rtm;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.calvovex.adapter.group.StAnswer;
import com.calvovex.adapter.group.StAttribute;
import com.calvovex.adapter.group.StCreate;
import com.calvovex.adapter.group.StGpObject;
import com.calvovex.adapter.group.StUser;
import com.calvovex.adapter.jnipack.jniclass.MessageStatus;
import com.calvovex.adapter.jnipack.jniclass.RegisterInfo;
import com.calvovex.adapter.msgdefine.MsgBody;
import com.calvovex.adapter.msgdefine.MsgStruct;
import com.calvovex.adapter.msgdefine.PowerApplyUp;
import com.calvovex.adapter.msgdefine.SendMsgBody;
import com.calvovex.adapter.msgdefine.submsg.MsgEvent;
import com.calvovex.adapter.msgdefine.submsg.MsgMeet;
import com.calvovex.adapter.sdkmanager.LogDetail;
import com.calvovex.rtm.base.LogUtil;
import com.calvovex.rtm.base.thread.ThreadExecutorFactory;
import com.calvovex.rtm.bean.CCAccount;
import com.calvovex.rtm.bean.ChatRoomConfig;
import com.calvovex.rtm.bean.StGpObjectEx;
import com.calvovex.rtm.internal.IMSdkHelper;
import com.calvovex.rtm.managers.GroupManager;
import com.calvovex.rtm.managers.LoginManager;
import com.calvovex.rtm.managers.MessageManager;
import com.calvovex.rtm.managers.RosterManager;
import com.calvovex.rtm.service.KeepAliveJobService;
import com.calvovex.rtm.service.NetService;
import com.calvovex.rtm.util.DeviceUtil;
import com.calvovex.rtm.util.FileUpload;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Instances normally come from getInstance, but the public constructor also allows separate
 * instances, each with its own service reference and connection object.
 */
public class NetManager {

    private final String TAG = this.getClass().getSimpleName();
    private final String mTag = this.getClass().getSimpleName();
    /**
     * volatile so the double-checked creation in getInstance publishes a fully constructed object
     * to other threads. onServiceDisconnected sets it back to null, so the next getInstance call
     * builds a new manager that holds no service reference.
     */
    private static volatile NetManager instance;
    /**
     * Context from the latest startService call. A binding can only exist after startService has
     * run, so this is always set by the time onServiceDisconnected uses it for the broadcast.
     */
    private Context mContext;
    /**
     * Taken from the binder in onServiceConnected. It is null before binding, after a disconnect,
     * and after a failed ping or loginWebSocket call; most methods below test it before use.
     */
    private NetService netService;
    /**
     * Optional listener that is replaced on each startServiceForResult call. Plain startService
     * calls leave it in place, so it also receives later connect and disconnect events.
     */
    ServiceResult serviceResult;

    /**
     * Double-checked locking: the unsynchronized first test skips the lock once an instance
     * exists, and the second test inside the lock stops two threads that both saw null from
     * creating two managers.
     */
    public static NetManager getInstance(){
        if(instance == null){
            synchronized (NetManager.class){
                if(instance == null){
                    instance = new NetManager();
                }
            }
        }
        return instance;
    }

    public NetManager(){}

    public void startServiceForResult(Context context, ServiceResult serviceResult){
        // The listener is stored before the bind starts, so it is already set when the connection
        // callback fires.
        this.serviceResult = serviceResult;
        startService(context);
    }

    public void startService(final Context context){
        mContext = context;
        // With no reference, a bind is started and the result arrives later in the connection
        // callback, not in this call.
        if(netService == null){
            try{
                LogUtil.d(TAG,"startService netService == null");
                // bindService exceptions are printed and swallowed, which leaves netService null,
                // so the next call that needs the service tries to bind again.
                context.bindService(new Intent(context, NetService.class),connection, Context.BIND_AUTO_CREATE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            LogUtil.d(TAG,"startService netService != null");
            // With a reference held, the service is probed off the caller's thread. If sendPing
            // throws, the reference is dropped and startService runs again, which now takes the
            // bind branch.
            ThreadExecutorFactory.getCacheExecutor().runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        netService.sendPing();
                    }catch (Exception e){
                        e.printStackTrace();
                        LogUtil.d(TAG,"netService = null2");
                        netService = null;
                        startService(context);
                    }
                }
            });
        }
    }

    /**
     * One connection object per manager is passed to bindService. The system calls back on it when
     * the binding is established or lost.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.e(TAG,"onServiceConnected");
            // The cast requires NetService's binder to be a NetService.NetServiceBinder; any other
            // binder type throws ClassCastException here.
            netService = ((NetService.NetServiceBinder)service).getService();
            // Listeners are attached before the job is scheduled and before serviceResult is
            // notified, so a caller reacting to onServiceConnected finds the service already wired
            // to the four managers.
            registDefaultInterface();
            if(isNeedReconnection()){
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                    }
                },2000);
            }
            // The keep-alive job is scheduled on every connect. JobScheduler replaces a pending
            // job that has the same id, so repeated connects do not add extra jobs.
            startJobService();
            if(null != serviceResult){
                serviceResult.onServiceConnected();
            }
        }

        // Builds a persisted periodic job for KeepAliveJobService under id 10. stopJobService
        // cancels that same id, so the two ids must change together.
        private void startJobService() {
            // JobScheduler exists from API 21 (Lollipop), so on older devices no job is scheduled
            // or cancelled.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                JobScheduler mJobScheduler = (JobScheduler) IMSdkHelper.INSTANCE.getMAppContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                JobInfo.Builder builder = new JobInfo.Builder(10, new ComponentName(IMSdkHelper.INSTANCE.getMAppContext().getPackageName(), KeepAliveJobService.class.getName()));
                // 1000 * 60 * 15 = 900000 ms, so the job runs about every 15 minutes.
                builder.setPeriodic(1000 * 60 * 15);
                builder.setRequiresCharging(false); // 是否充电状态执行
                builder.setRequiresDeviceIdle(false); // 设备是否空闲
                // setPersisted(true) requires the app to hold RECEIVE_BOOT_COMPLETED; without that
                // permission the schedule call throws.
                builder.setPersisted(true); // 设备重启后任务保留
                // schedule returns RESULT_SUCCESS (1) or RESULT_FAILURE (0), so result <= 0
                // catches the failure, which is only logged.
                int result = mJobScheduler.schedule(builder.build());
                if(result <= 0){
                    LogUtil.e(TAG,"schedule run error " + result);
                }
            }
        }
        // Cancelling an id that has no scheduled job does nothing, so this can run on any
        // disconnect.
        private void stopJobService(){
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                JobScheduler mJobScheduler = (JobScheduler) IMSdkHelper.INSTANCE.getMAppContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                mJobScheduler.cancel(10);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.e(TAG,"onServiceDisconnected");
            netService = null;
            // Clearing the singleton makes the next getInstance build a fresh manager, while this
            // object and its binding stay alive.
            instance = null;
            stopJobService();
            // The implicit broadcast is sent through mContext from the last startService call;
            // which receiver handles the keep_alarm action is decided outside this class.
            Intent intent = new Intent("android.intent.action.keep_alarm");
            mContext.sendBroadcast(intent);
            if(null != serviceResult){
                serviceResult.onServiceDisconnected();
            }
        }
    };

    @Override
    protected Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    /**
     * True only when LoginManager reports a last user who is logged in and has a non-empty
     * m_sLogName. A null user, a logged-out user, or a null or empty log name each give false.
     */
    public boolean isNeedReconnection(){
        LogDetail loged  = LoginManager.getInstance().getLastLogedUser();
        if(loged == null || !loged.is_login() || TextUtils.isEmpty(loged.m_sLogName)){
            LogUtil.d(TAG,"no user loged");
            return false;
        }
        return true;
    }

    /**
     * Without a service the info is dropped and only a bind is started, so the caller must repeat
     * the call after connection.
     */
    public void setDeviceInfo(String info){
        if(null != netService){
            netService.setDeviceInfo(info);
        }else{
            startService(IMSdkHelper.INSTANCE.getMAppContext());
        }
    }

    /**
     * With no service, the bind is started and LoginManager is sent code 16 at once, so login
     * listeners get a result even though no login was attempted.
     */
    public void login(final CCAccount account){
        if(null != netService){
            netService.login(account);
        }else{
            startService(IMSdkHelper.INSTANCE.getMAppContext());
            LoginManager.getInstance().dispatchLoginResult(16,"background service closed");
        }
    }

    public void loginWebSocket(){
        if(null != netService){
            // An exception from the service is reported as code 2002 with its message; the
            // reference is then dropped and a rebind starts. The unbound branch reports code 16,
            // as login does.
            try{
                netService.loginWebSocket();
            }catch (Exception e){
                LoginManager.getInstance().dispatchLoginResult(2002,e.getMessage());
                e.printStackTrace();
                LogUtil.d(TAG,"netService = null1");
                netService = null;
                startService(IMSdkHelper.INSTANCE.getMAppContext());
            }
        }else{
            startService(IMSdkHelper.INSTANCE.getMAppContext());
            LoginManager.getInstance().dispatchLoginResult(16,"background service closed");
        }
    }

    /**
     * Returns false without starting a bind when unbound; otherwise the service's session check
     * decides.
     */
    public boolean isWebsocketConnected(){
        if(netService == null)
            return false;
        return netService.checkSession();
    }

    public void sendTxtMessage(int chatType, String messageString, String chatID, String chatCid, String sessionName){
            // The local MsgStruct and the wire SendMsgBody are built on the cached background
            // executor, so this returns before anything is stored or sent. Both share one MsgBody
            // instance: msg.mbMessage and sendMsgBody.mbSendMessage refer to the same object.
            ThreadExecutorFactory.getCacheExecutor().runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    MsgStruct msg = new MsgStruct();
                    msg.iSesType = chatType;
                    msg.sSesId = chatID;
                    msg.sSesCid = chatCid;
                    msg.sSesName = sessionName;
                    // For chatType 1 the peer fields repeat the session id, cid and name; for
                    // other types they keep MsgStruct's defaults.
                    if(chatType == 1){
                        msg.sSenderIdOrRecverId = chatID;
                        msg.sSenderIdOrRecverCid = chatCid;
                        msg.sSenderIdOrRecverName = sessionName;
                    }
                    // The id comes from the service when it is bound. Without it, a random UUID is
                    // used so the message can still be dispatched and then marked failed under an
                    // id.
                    if(null == netService){
                        msg.sMsgId = UUID.randomUUID().toString();
                    }else{
                        msg.sMsgId = netService.newGuidFromSDK();
                    }

                    msg.msgtime = System.currentTimeMillis();
                    MsgBody messgae = new MsgBody();
                    // Offset 0 adds the whole text; an empty messageString adds no text part to
                    // the body.
                    msg.mbMessage = assembleTextMsg(messgae, 0, messageString);
                    msg.direction = 2;
                    msg.status = 0;

                    // Listeners see the message as outgoing before the send is attempted, so
                    // dispatchMsgSendFailed and later updates can refer to it by sMsgId.
                    MessageManager.getInstance().dispatchMsgOutComing(msg);

                    if (null == netService){
                        LogUtil.e(TAG,"send message error netService == null");
                        // Without a service the message is marked failed at once and a bind
                        // starts; nothing here resends it once the service connects.
                        MessageManager.getInstance().dispatchMsgSendFailed(msg.sMsgId);
                        startService(IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext());
                    }else{
                        // The wire body reuses the local id and msgtime, so the sent copy and the
                        // locally dispatched copy carry the same sMsgId and time.
                        SendMsgBody sendMsgBody = new SendMsgBody();
                        sendMsgBody.setsMsgId(msg.sMsgId);
                        sendMsgBody.setsToId(chatID);
                        sendMsgBody.setsToCid(chatCid);
                        sendMsgBody.setsToNick(sessionName);
                        sendMsgBody.iSesType = chatType;
                        sendMsgBody.llMsgTime = msg.msgtime;
                        sendMsgBody.mbSendMessage = messgae;
                        netService.sendMessage(sendMsgBody);
                    }
                }
            });
    }

    public void sendMeetMessage(int chatType,MsgMeet meet, String chatID, String chatCid, String sessionName){
        // meet.toString() runs on the caller's thread before the task is queued, so a null meet
        // throws here.
        Log.e("MeetMessage:","chatType: "+chatType+" MsgMeet:"+meet.toString()+" chatId:"+chatID+" chatCid:"+chatCid+" sessionName:"+sessionName);
        // Follows the sendTxtMessage flow but appends meet to the MsgBody objects that MsgStruct
        // and SendMsgBody already hold, instead of building a shared body.
        ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                MsgStruct msg = new MsgStruct();
                msg.iSesType = chatType;
                msg.sSesId = chatID;
                msg.sSesCid = chatCid;
                msg.sSesName = sessionName;
                if(chatType == 1){
                    msg.sSenderIdOrRecverId = chatID;
                    msg.sSenderIdOrRecverCid = chatCid;
                    msg.sSenderIdOrRecverName = sessionName;
                }
                if(null == netService){
                    msg.sMsgId = UUID.randomUUID().toString();
                }else{
                    msg.sMsgId = netService.newGuidFromSDK();
                }

                msg.msgtime = System.currentTimeMillis();

                msg.mbMessage.AddMeet(meet);
                msg.direction = 2;
                // Unlike text messages, status starts at 1, and the unbound branch below only
                // starts a bind without calling dispatchMsgSendFailed.
                msg.status = 1;

                MessageManager.getInstance().dispatchMsgOutComing(msg);

                if (null == netService){
                    LogUtil.e(TAG,"send audio error netService == null");

                    startService(IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext());
                }else{
                    SendMsgBody sendMsgBody = new SendMsgBody();
                    sendMsgBody.setsToId(chatID);
                    sendMsgBody.setsToCid(chatCid);
                    sendMsgBody.setsToNick(sessionName);
                    // The sent message reuses msg.sMsgId that was dispatched as outgoing, as event
                    // messages do.
                    sendMsgBody.setsMsgId(msg.sMsgId);
                    sendMsgBody.iSesType = chatType;
                    // The wire time is read again here, so llMsgTime can be slightly later than
                    // the msgtime dispatched locally.
                    sendMsgBody.llMsgTime = System.currentTimeMillis();
                    sendMsgBody.mbSendMessage.AddMeet(meet);
                    netService.sendMessage(sendMsgBody);
                }
            }
        });
    }

    public void sendEventMessage(int chatType,  String chatID, String chatCid, String sessionName,MsgEvent msgEvent){
        // Mirrors sendMeetMessage with a MsgEvent in place of a MsgMeet: the local status is 1,
        // llMsgTime is read again, and no failure is dispatched when the service is missing.
        ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                MsgStruct msg = new MsgStruct();
                msg.iSesType = chatType;
                msg.sSesId = chatID;
                msg.sSesCid = chatCid;
                msg.sSesName = sessionName;
                if(chatType == 1){
                    msg.sSenderIdOrRecverId = chatID;
                    msg.sSenderIdOrRecverCid = chatCid;
                    msg.sSenderIdOrRecverName = sessionName;
                }
                if(null == netService){
                    msg.sMsgId = UUID.randomUUID().toString();
                }else{
                    msg.sMsgId = netService.newGuidFromSDK();
                }

                msg.msgtime = System.currentTimeMillis();
                msg.mbMessage.AddEvent(msgEvent);
                msg.direction = 2;
                msg.status = 1;

                MessageManager.getInstance().dispatchMsgOutComing(msg);

                if (null == netService){
                    LogUtil.e(TAG,"send audio error netService == null");

                    startService(IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext());
                }else{
                    SendMsgBody sendMsgBody = new SendMsgBody();
                    sendMsgBody.setsMsgId(msg.sMsgId);
                    sendMsgBody.setsToId(chatID);
                    sendMsgBody.setsToCid(chatCid);
                    sendMsgBody.setsToNick(sessionName);
                    sendMsgBody.iSesType = chatType;
                    sendMsgBody.llMsgTime = System.currentTimeMillis();
                    sendMsgBody.mbSendMessage.AddEvent(msgEvent);
                    netService.sendMessage(sendMsgBody);
                }
            }
        });
    }

    /**
     * incremental is passed through unchanged; without a service nothing is refreshed and only a
     * bind starts.
     */
    public void updateRoster(boolean incremental){
        if(netService != null){
            netService.updateRoster(incremental);
        }else{
            startService(IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext());
        }
    }

    /**
     * stopReceiveMsg and resetUser do nothing without a service and, unlike most methods here, do
     * not start a bind.
     */
    public void stopReceiveMsg(){
        if(netService != null){
            netService.stopReceivMessage();
        }
    }

    public void resetUser(){
        if(netService != null){
            netService.resetUser();
        }
    }

    /**
     * Returns false both when the service says the id is not sending and when no service is bound,
     * so callers cannot tell these two cases apart.
     */
    public boolean isMessageSending(String msgId){
        if(netService != null) {
            return netService.isLastMessageSending(msgId);
        }
        return false;
    }

    /**
     * Returns false without starting a bind when no service is held, so a false result can also
     * mean the request never left this class.
     */
    public boolean createGroup(StCreate stCreate){
        if(netService != null){
            return netService.createGroup(stCreate);
        }
        return false;
    }

    /**
     * Both arguments go to registerPushPlatform unchanged; when unbound the token is dropped and a
     * bind starts, so registration must be repeated after connection.
     */
    public void registerPush(int i,String token){
        if(netService != null)
        {
            netService.registerPushPlatform(i,token);
        }
        else
        {
            LogUtil.e( TAG, "registerPush netService == null" );
            startService( IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext() );
        }
    }

    /**
     * The group methods from here to setGroupAttr share one shape: forward when bound, otherwise
     * log, start a bind and drop the request, with boolean methods returning false.
     * updateGroupList and downLoadAllGroupDetail are the exceptions and simply do nothing when
     * unbound.
     */
    public void inviteGroupUser(StGpObject stGpObject){
        if(netService != null){
            netService.inviteGroupUser(stGpObject);
        }else{
            LogUtil.e( TAG, "inviteGroupUser netService == null" );
            startService( IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext() );
        }
    }

    public void removeParFromGroup(StGpObject stGpObject){
        if(netService != null){
            netService.removeParFromGroup(stGpObject);
        }else{
            LogUtil.e( TAG, "removeParFromGroup netService == null" );
            startService( IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext() );
        }
    }

    public void updateGroupList(){
        if(netService != null){
            netService.updateGroupList();
        }
    }

    public void downLoadAllGroupDetail(){
        if(netService != null){
            netService.downLoadAllGroupDetail();
        }
    }

    public void downLoadSingleGroupInfo(String gid,String cid){
        if(netService != null){
            netService.downLoadSingleGroupInfo(gid,cid);
        }else{
            LogUtil.e( TAG, "downLoadSingleGroupInfo netService == null" );
            startService( IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext() );
        }
    }

    public void modifyGroupSetting(String name,String cid,String new_v,int type,int ver){
        if(netService != null){
            netService.modifyGroupSetting(name,cid,new_v,type,ver);
        }else{
            LogUtil.e( TAG, "modifyGroupSetting netService == null" );
            startService( IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext() );
        }
    }

    public boolean modifyUserGroupSetting(String gid, String cid, String other_v, int type, List<StUser> tos){
        if(netService != null){
            LogUtil.e(mTag,"modifyUserGroupSetting()");
            return netService.modifyGroupUserSetting(gid,cid,other_v,type,tos);
        }else{
            LogUtil.e( TAG, "modifyUserGroupSetting netService == null" );
            startService( IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext() );
            return false;
        }
    }

    public void applyJoinGroupRespond(boolean join,String gid,String gcid,String apply_uid,String apply_cid){
        if(netService != null){
            netService.applyJoinGroupRespond(join,gid,gcid,apply_uid,apply_cid);
        }else{
            LogUtil.e( TAG, "applyJoinGroupRespond netService == null" );
            startService( IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext() );
        }
    }

    public void requestHistoryMessage(String gid, String cid, int count){
        if(netService != null){
            netService.requestHistoryMessage(gid,cid,count);
        }else{
            LogUtil.e( TAG, "requestHistoryMessage netService == null" );
            startService( IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext() );
        }
    }

    public void setOwner(StGpObject stGpObject){
        if(netService != null){
            netService.setOwner(stGpObject);
        }else{
            LogUtil.e( TAG, "setOwner netService == null" );
            startService( IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext() );
        }
    }

    public void inviteAnswer(StAnswer answer){
        if(netService != null){
            netService.inviteAnswer(answer);
        }else{
            LogUtil.e( TAG, "inviteAnswer netService == null" );
            startService( IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext() );
        }
    }

    public void joinGroup(StGpObjectEx stGpObject){
        // stGpObject is dereferenced for the log before the service check, so a null argument
        // throws even when unbound.
        Log.d( TAG, "joinGroup: id " + stGpObject.gid );
        if(netService != null){
            netService.joinGroup(stGpObject);
        }else{
            LogUtil.e( TAG, "joinGroup netService == null" );
            startService( IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext() );
        }
    }

    public boolean quitGroup(int act_type,String gid,String cid){
        // Forwards act_type unchanged to the service's dissolveGroup, so what each act_type value
        // does is decided by the service.
        if(netService != null){
           return netService.dissolveGroup(act_type,gid,cid);
        }else{
            LogUtil.e( TAG, "quitGroup netService == null" );
            startService( IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext() );
        }
        return false;
    }

    public boolean setGroupAttr( StAttribute stAttribute){
        if(netService == null){
            LogUtil.e( TAG, "setGroupAttr netService == null" );
            startService( IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext() );
            return false;
        }
        return netService.setGroupAttr( stAttribute);
    }

    public void applyPower(String gid, String cid, String type){
        // The request is built before the null check and sent as the string from
        // PowerApplyUp.ToString, not as the object.
        PowerApplyUp powerApplyUp = new PowerApplyUp();
        powerApplyUp.cid = cid;
        powerApplyUp.gid = gid;
        powerApplyUp.type = type;
        if(netService != null){
            netService.applyPower(powerApplyUp.ToString());
        }else{
            LogUtil.e(TAG,"applyPower netService == null");
            startService(IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext());
        }
    }

    public String registVisitorUser(String username){
        // The account user is "Visitor" followed by FileUpload.getMd5Value(username) and the
        // device id, and the display name is the raw username. Returns the service's string
        // result, or null when unbound.
        if(netService != null){
            String user_name =  FileUpload.getMd5Value(username);
            RegisterInfo rinfo = new RegisterInfo();
            rinfo.setUser( "Visitor" + user_name+ DeviceUtil.getDeviceID(IMSdkHelper.INSTANCE.getMAppContext()));
            rinfo.setPasswd( "123456" );
            rinfo.setName( username );
            return netService.registVisitortUser(rinfo.toString(), false);
        }else{
            LogUtil.e(TAG,"registVisitorUser netService == null");
            startService(IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext());
        }
        return null;
    }

    public String registVisitor(CCAccount account){
        // A non-empty custom user from the account is used as-is. Otherwise the user is "Custom" +
        // getMd5Value(login name) + passcode + device id. The password and display name come from
        // the account, and null is returned when unbound.
        if(netService != null){
            String user_name =  FileUpload.getMd5Value(account.getLoginName());
            RegisterInfo rinfo = new RegisterInfo();
            if (TextUtils.isEmpty(account.getCustomUser())){
                rinfo.setUser( "Custom" + user_name+account.getPasscode()+ DeviceUtil.getDeviceID(IMSdkHelper.INSTANCE.getMAppContext()));
            }else {
                rinfo.setUser(account.getCustomUser());
            }
            rinfo.setPasswd(account.getPassword());
            rinfo.setName(account.getLoginName() );
            return netService.registVisitortUser(rinfo.toString(), false);
        }else{
            LogUtil.e(TAG,"registVisitorUser netService == null");
            startService(IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext());
        }
        return null;
    }

    /**
     * The two inputs are alternatives: a non-null list sends those ids and leaves updatetime
     * unset, while a null list sends lastupdate instead. An empty non-null list still takes the id
     * branch, so it sends neither ids nor a time.
     */
    public boolean setUserMsgStatusFromServer( String type, String sCid, String sId, List<String> list, long lastupdate){
        if(netService == null){
            LogUtil.e(TAG,"setUserMsgStatusFromServer netService == null");
            startService(IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext());
            return false;
        }else{
            MessageStatus messageStatus = new MessageStatus();
            messageStatus.type = type;
            messageStatus.session.cid = sCid;
            messageStatus.session.id = sId;
            if(list != null){
                messageStatus.msgids.addAll(list);
            }else{
                messageStatus.updatetime = lastupdate;
            }
            return netService.setMsgStatus(messageStatus.toString());
        }
    }

    /**
     * No result is returned, so when unbound the status is dropped silently apart from the log
     * line and the bind start.
     */
    public void setOneMsgStatus( String type, String sCid, String sId, int msgStatus, int timestamp) {
        if (netService == null) {
            LogUtil.e(TAG, "setOneMsgStatus netService == null");
            startService(IMSdkHelper.INSTANCE.getMAppContext().getApplicationContext());
        } else {
            netService.setOneMsgStatus(type, sCid, sId, msgStatus, timestamp);
        }
    }

    /**
     * Requires netService to be set. onServiceConnected calls this right after assigning the
     * reference, so each new connection re-attaches all four listeners.
     */
    public void registDefaultInterface(){
        netService.setLoginInterface(LoginManager.getInstance().getLoginResultInterfaceImpl());
        netService.setMessageInterface(MessageManager.getInstance().getMessageInterface());
        netService.setRosterInterface(RosterManager.getInstance().getRosterInterface());
        netService.setGroupInterface(GroupManager.getInstance().getGroupInterface());
    }

    // 从 type 位置起把剩余文本加入消息体，空文本不添加
    private MsgBody assembleTextMsg(MsgBody msg, int type, String textMsg){
        // With type 0 and "hello", substring(0) adds "hello"; with "" the test 0 < 0 fails and the
        // body gets no text.
        if(type < textMsg.length()){
            msg.AddText(textMsg.substring(type));
        }
        return msg;
    }

    /**
     * The unbound branch binds with the IMSdkHelper context as given, without
     * getApplicationContext, as do the three chat-room methods below.
     */
    public void forceLogout(){
        if(netService!=null){
            netService.forceLogout();
        }else{
            LogUtil.e(TAG,"forceLogout netService == null");
            startService(IMSdkHelper.INSTANCE.getMAppContext());
        }
    }

    /**
     * The chat-room methods pass the ChatRoomConfig straight through and return nothing here. When
     * unbound the request is dropped after the bind starts.
     */
    public void joinChatRoom(ChatRoomConfig config){
        if(netService!=null){
            netService.joinChatRoom(config);
        }else{
            LogUtil.e(TAG,"forceLogout netService == null");
            startService(IMSdkHelper.INSTANCE.getMAppContext());
        }
    }


     public void leaveChatRoom(ChatRoomConfig config){
        if(netService!=null){
            netService.leaveChatRoom(config);
        }else{
            LogUtil.e(TAG,"forceLogout netService == null");
            startService(IMSdkHelper.INSTANCE.getMAppContext());
        }
     }

    /**
     * Same shape as joinChatRoom: forward the config when bound, otherwise start a bind and drop
     * the request.
     */
    public void bindAppID(ChatRoomConfig config){
        if(netService!=null){
            netService.bindAppID(config);
        }else{
            LogUtil.e(TAG,"forceLogout netService == null");
            startService(IMSdkHelper.INSTANCE.getMAppContext());
        }
    }

    /**
     * 服务连接回调
     */
    public interface ServiceResult{

        /**
         * Runs from the connection callback after netService is set, the listeners are attached
         * and the keep-alive job is scheduled.
         */
        public void onServiceConnected();

        /**
         * Runs after netService and the singleton are cleared and the keep-alive job is cancelled,
         * so getInstance returns a new manager from this point.
         */
        public void onServiceDisconnected();
    }
}
