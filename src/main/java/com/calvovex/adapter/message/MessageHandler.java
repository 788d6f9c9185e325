/*
 * Bridges a native-socket messaging session to a listener: it owns one reader thread and one
 * writer thread, wraps every event it receives in an android.os.Message and posts it to a Handler
 * bound to the thread that called start, where handleMessage sorts it and calls the listener.
 * Events arrive through the IMessageHandler methods, which only build and post messages. Received
 * objects travel under what 1 and are sorted by their message type, while connection events carry
 * negative codes. Group actions, group info, owner results and chat messages are first
 * acknowledged on the writer, then passed to the listener. Outgoing traffic goes through post,
 * ping and PostMsgReply to the writer, and one lock guards the Handler reference and is held
 * around most listener calls.
 */
package com.calvovex.adapter.message;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.calvovex.adapter.base.Delegation;
import com.calvovex.adapter.group.StGpAction;
import com.calvovex.adapter.group.StGpInfo;
import com.calvovex.adapter.jnipack.JniNet;
import com.calvovex.adapter.jnipack.jniclass.DevNotify;
import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.jnipack.jniclass.StGpGetOwnerResult;
import com.calvovex.adapter.jnipack.jniclass.roster.JniDeptCount;
import com.calvovex.adapter.jnipack.jniclass.smallfile.DownFileResult;
import com.calvovex.adapter.jnipack.jniclass.smallfile.UpFileResult;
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
import com.calvovex.adapter.msgdefine.IMsgSend;
import com.calvovex.adapter.msgdefine.JsonTextMessage;
import com.calvovex.adapter.msgdefine.MsgStatusSet;
import com.calvovex.adapter.msgdefine.MsgStruct;
import com.calvovex.adapter.msgdefine.NotifyFromServer;
import com.calvovex.adapter.msgdefine.PowerApplyDown;
import com.calvovex.adapter.msgdefine.RecvMsgReply;
import com.calvovex.adapter.msgdefine.RegPushResult;
import com.calvovex.adapter.msgdefine.SendMsgReply;
import com.calvovex.adapter.msgdefine.UnBindAppidNotify;
import com.calvovex.adapter.sdkmanager.SdkManager;

/**
 * Serves as the callback target for its reader, writer and small-file threads, each of which is
 * built with this instance. It also relays the same IMessageHandler events to the listener given
 * to start.
 */
public class MessageHandler implements IMessageHandler {
    private static final String TAG = "MessageReaderHandler";
    /**
     * Receiving thread; at most one is held, it is replaced on each start and stop clears it.
     */
    private ThreadReader reader;
    /**
     * Sending thread; created on the first start, kept by later starts and cleared only by stop.
     */
    private ThreadWriter writer;
    private final static int PINGDELAY = 30*1000;
    /**
     * Listener given to start; the Handler takes its own copy when NewMananger builds it, and
     * dispatch goes to that copy.
     */
    private IMessageHandler handler;
    /**
     * Handler on the Looper of the thread that ran start; it is null until the first start, and
     * messages posted while it is null are dropped.
     */
    private MessageCallBack mcbManager;
    /**
     * Guards mcbManager and the listener calls made in handleMessage.
     */
    private final Object omux = new Object();
    /**
     * Supplies the native SDK object whose socket is closed on restart and stop, and is passed to
     * every worker thread this class creates.
     */
    private SdkManager smManager;
    /**
     * True from onConnected until the reader is killed or replaced, the connection drops, or the
     * websocket login fails; IsLinked reads it.
     */
    private boolean blIsLinked = false;

    public MessageHandler(SdkManager manager){
        smManager = manager;
    }
    private void SetHandler(IMessageHandler pHandler){
        handler = pHandler;
    }
    /**
     * Swaps the Handler under the same lock SendMsgToMsgCenter takes. Handler's no-argument base
     * constructor binds the new instance to the calling thread's Looper, so the thread calling
     * start needs one, and all dispatch then happens on that thread.
     */
    private void NewMananger(){
        synchronized (omux){
            mcbManager = new MessageHandler.MessageCallBack(handler);
        }
    }
    /**
     * Creates a writer only when none exists, so a restart keeps the running writer.
     */
    private void StartWriter() {
        if(writer == null){
            writer = new ThreadWriter(smManager, this);
            writer.start();
        }
    }
    /**
     * Does nothing while a reader is still set, which is why start calls QuitReader first.
     */
    private void StartReader() {
        if(reader == null){
            reader = new ThreadReader(smManager, this);
            reader.start();
        }
    }
    /**
     * The kill flag and closing the native socket both come before join, and blIsLinked is cleared
     * at once. If join is interrupted the field stays set, so the StartReader that follows creates
     * no new reader.
     */
    private void QuitReader() {
        if(reader != null) {
            reader.kill();
            blIsLinked = false;
            JniNet.JniCloseSocket(smManager.GetSdkObJect());
            try {
                reader.join();
                reader = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The order matters: the listener must be stored before the Handler copies it, and the old
     * reader must be gone before StartReader checks for null. A repeated start swaps in a new
     * Handler and a new reader but keeps the writer.
     */
    public void start(IMessageHandler pHandler){
        SetHandler(pHandler);
        NewMananger();
        StartWriter();
        QuitReader();
        StartReader();
    }
    /**
     * Kills both threads and closes the socket, then joins each thread that is still alive and
     * clears its field. An interrupt during the reader's join skips the writer's join and leaves
     * writer set. The Handler and listener are kept, so messages already queued are still
     * dispatched, and blIsLinked is not touched here.
     */
    public void stop(){
        try{
            if(reader != null){
                reader.kill();
            }
            if(writer != null) {
                writer.kill();
            }
            // Closed after both kill() calls and before either join, the same order QuitReader
            // uses.
            JniNet.JniCloseSocket(smManager.GetSdkObJect());
            if(reader != null) {
                if (reader.isAlive()) {
                    reader.join();
                }
                reader = null;
            }
            if(writer != null) {
                if (writer.isAlive()) {
                    writer.join();
                }
                writer = null;
            }
        }catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public boolean IsLinked(){
        return blIsLinked;
    }

    @Override
    public void onMessage(IMsgRecv msg) {
        // what codes used between the posting side and handleMessage: 1 means a received IMsgRecv,
        // -100 connected, -101 reader killed, -102 disconnected, -103 websocket login failure
        // (error code in arg1), -104 a status, kicked, logout, history or power-apply notification
        // (kind in arg1), -200 a status notification, -105 a department count, -201
        // send failure. Both sides have to change together.
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msg;
        // Every posting method ends here. Nothing is delivered if start has not yet created the
        // Handler.
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onConnected() {
        Message msgShow = new Message();
        msgShow.what = -100;
        msgShow.obj = writer;
        SendMsgToMsgCenter(msgShow);
        // Set only after posting, so IsLinked can report true before the listener's onConnected
        // has run on the Handler thread.
        blIsLinked = true;
    }

    @Override
    public void onReaderKilled() {
        Message msgShow = new Message();
        msgShow.what = -101;
        msgShow.obj = null;
        SendMsgToMsgCenter(msgShow);
        blIsLinked = false;
    }

    @Override
    public void onDisconnected() {
        Message msgShow = new Message();
        msgShow.what = -102;
        msgShow.obj = null;
        SendMsgToMsgCenter(msgShow);
        blIsLinked = false;
    }

    @Override
    public void onLoginWebSockFail(int errCode) {
        Message msgShow = new Message();
        msgShow.what = -103;
        msgShow.arg1 = errCode;
        SendMsgToMsgCenter(msgShow);
        blIsLinked = false;
    }

    @Override
    public void onMsgStatusNotify(MsgNotify msg) {
        Message msgShow = new Message();
        // A -104 message with arg1 left at 0 is cast to MsgNotify in handleMessage; the other
        // posting methods set arg1 to name their kind.
        msgShow.what = -104;
        msgShow.obj = msg;
        SendMsgToMsgCenter(msgShow);
    }
    @Override
    public void onMsgKickedNotify(NotifyFromServer sev) {
        Message msgShow = new Message();
        msgShow.what = -104;
        // Example: a kick notification goes out as -104 with arg1 1. Logout uses 2, history
        // results 3 and power-apply 4.
        msgShow.arg1 = 1;
        msgShow.obj = sev;
        SendMsgToMsgCenter(msgShow);
    }
    @Override
    public void onMsgLogoutNotify(NotifyFromServer sev) {
        Message msgShow = new Message();
        msgShow.what = -104;
        msgShow.arg1 = 2;
        msgShow.obj = sev;
        SendMsgToMsgCenter(msgShow);

    }

    @Override
    public void onPowerApplyDown(PowerApplyDown power) {
        Message msgShow = new Message();
        msgShow.what = -104;
        msgShow.arg1 = 4;
        msgShow.obj = power;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onMsgStatusChange(MsgStatusSet status) {
        Message msgShow = new Message();
        // Posted as a received object, so handleMessage routes it by its own GetMsgType(). It
        // reaches the listener's onMsgStatusChange only when that type is EM_MSGSTATUS_SET.
        msgShow.what = 1;
        msgShow.obj = status;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onRequestHistoryResult(NotifyFromServer sev) {
        Message msgShow = new Message();
        msgShow.what = -104;
        msgShow.arg1 = 3;
        msgShow.obj = sev;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onDevNotify(DevNotify devinfo) {
        Message msgShow = new Message();
        // Like every what-1 post below, this object must implement IMsgRecv for the cast in
        // handleMessage, and its GetMsgType() picks the listener method. A type without a branch
        // there is dropped.
        msgShow.what = 1;
        msgShow.obj = devinfo;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onMsgReply(RecvMsgReply msgreply) {
        Message msgShow = new Message();
        // A reply posted here is sorted again in handleMessage. An iCmdReply of 1102 or 1302 turns
        // it into a status notification instead of an onMsgReply call.
        msgShow.what = 1;
        msgShow.obj = msgreply;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onGpAction(StGpAction msgreply) {
        Message msgShow = new Message();
        // Because it re-enters through what 1, handleMessage also queues an acknowledgement for
        // this object on the writer before calling the listener.
        msgShow.what = 1;
        msgShow.obj = msgreply;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onGpInfo(StGpInfo msgreply) {
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msgreply;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onGroupGetOwnerResult(StGpGetOwnerResult msgreply) {
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msgreply;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onDeptCount(JniDeptCount msgreply) {
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msgreply;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onSendMsgSmallFile(UpFileResult result) {
        // Second half of the small-file path started in post. After a successful upload, the
        // result's waiting message from getMsgWait() is handed to the writer. A null or failed
        // result posts nothing.
        if(result != null && result.isSucc()) {
            writer.post(result.getMsgWait());
        }
    }

    @Override
    public void onDownSmallFile(DownFileResult result) {

    }

    @Override
    public void onSendFailed() {
        Message msgShow = new Message();
        msgShow.what = -201;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onChatRoomJoin(CRJoinNotify msgreply) {
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msgreply;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onChatRoomLeave(CRLeaveNotify msgreply) {
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msgreply;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onChatRoomAttrChanged(CRAttrNotify msgreply) {
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msgreply;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onChatRoomRoleChanged(CRRoleChangedNotify msgreply) {
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msgreply;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onChatRoomJson(CRJsonNotify msgreply) {
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msgreply;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onChatRoomMessage(CRChatMessage msgreply) {
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msgreply;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onFGToAllMessage(FGToAllMessageNotify msg) {
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msg;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onDocShareStart(DocShareStartNotify msg) {
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msg;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onDocShareEnd(DocShareEndNotify msg) {
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msg;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onDocShareAction(DocShareActionNotify msg) {
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msg;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onDocShareFileStatus(DocShareFileStatusNotify msg) {
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msg;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onBindAppId(BindAppidNotify msg) {
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msg;
        SendMsgToMsgCenter(msgShow);
    }

    @Override
    public void onUnBindAppId(UnBindAppidNotify msg) {
        Message msgShow = new Message();
        msgShow.what = 1;
        msgShow.obj = msg;
        SendMsgToMsgCenter(msgShow);
    }

    /**
     * Small-file messages take two steps: the message goes to the writer's postwaitsend, and a
     * fresh ThreadSmallFile uploads its file, with onSendMsgSmallFile following up on success.
     * That branch returns true as soon as the upload thread starts, before any upload result is
     * known. Other messages return the writer's own post result.
     */
    public boolean post(IMsgSend msg){
        if(msg.IsHaveSmallFile()) {
            writer.postwaitsend(msg);
            ThreadSmallFile thd = new ThreadSmallFile(smManager, this);
            thd.setUpTask(msg);
            thd.start();
            return true;
        }else{
            return writer.post(msg);
        }
    }
    /**
     * Returns false and posts nothing when no writer exists, before start or after stop.
     */
    public boolean post(Delegation cmd){
        if(writer != null) {
            return writer.post(cmd);
        }else{
            return false;
        }
    }
    /**
     * Delegates straight to the writer, so start must have created it.
     */
    public boolean ping(){
        return writer.ping();
    }
    /**
     * Overwrites reply.iCmd with iSrvCmd before posting. The callers in handleMessage pass the
     * same command they already copied, for example gpAction.iCmd.
     */
    boolean PostMsgReply(int iSrvCmd, SendMsgReply reply){
        reply.iCmd = iSrvCmd;
        return writer.post(reply);
    }
    /**
     * Drops the message when no Handler exists yet. The result is always false, whether or not the
     * message was posted.
     */
    private boolean SendMsgToMsgCenter(Message message){
        synchronized (omux){
            if(mcbManager != null) {
                mcbManager.sendMessage(message);
            }
        }
        return false;
    }
    /**
     * Runs on the Looper of the thread that called start. The lint warning is suppressed because,
     * as a non-static inner class, it holds the enclosing MessageHandler, which handleMessage
     * needs for omux and PostMsgReply.
     */
    @SuppressLint("HandlerLeak")
    private class MessageCallBack extends Handler {
        /**
         * Shadows the outer handler field: every listener call in handleMessage goes to this copy,
         * fixed when NewMananger built this instance.
         */
        private IMessageHandler handler;
        MessageCallBack(IMessageHandler pHandler){
            handler = pHandler;
        }
        @Override
        public void handleMessage(Message msg) {
            // Two routes land here. Under what 1 come raw received objects, sorted by GetMsgType()
            // in the chain below. The negative codes carry events the posting method has already
            // sorted.
            switch (msg.what){
                case 1:
                {
                    // The cast requires every what-1 object to implement IMsgRecv.
                    IMsgRecv jsonobj = (IMsgRecv)msg.obj;
                    Log.i(TAG, "get Remote message  "+jsonobj.GetMsgType().ordinal());
                    // Each branch below matches one message type. A type without a branch falls
                    // through and is dropped after the log line.
                    if(jsonobj != null && IMsgRecv.EM_MSGTTYPE.EM_MSGSTATUS_SET ==jsonobj.GetMsgType() ){
                        MsgStatusSet cmd = (MsgStatusSet) jsonobj;
                        handler.onMsgStatusChange(cmd);
                    }else if(jsonobj != null && IMsgRecv.EM_MSGTTYPE.EM_JSONTEXT ==jsonobj.GetMsgType()){
                        // Only JSON text with cmd 0x1025 is handled. It is parsed with fastjson
                        // into PowerApplyDown and forwarded only when gid is non-empty; any other
                        // cmd is ignored.
                        JsonTextMessage textMessage = (JsonTextMessage)jsonobj;
                        /// json文本消息定制
                        if(textMessage.cmd==0x1025){ // 权限申请成功通知消息
                            PowerApplyDown powerApplyDown = JSON.parseObject(textMessage.jsontext, PowerApplyDown.class);
                            if(!powerApplyDown.gid.isEmpty()){
                                handler.onPowerApplyDown(powerApplyDown);
                            };
                        }

                    }else if(jsonobj != null && IMsgRecv.EM_MSGTTYPE.EM_MSGREPLY ==jsonobj.GetMsgType()){
                        RecvMsgReply msgReply = (RecvMsgReply)jsonobj;
                        // replies to sent user (1102) and group (1302) messages become status notifications
                        if(msgReply.iCmdReply == 1102  || msgReply.iCmdReply == 1302){
                            // Example: a reply with iCmdReply 1302 yields a MsgNotify whose
                            // session id and cid come from the reply's sUid and sCid, with status
                            // 3 and owner EIW_GROUP.
                            MsgNotify msgNotify = new MsgNotify();
                            msgNotify.sMsgId = msgReply.sMsgId;
                            msgNotify.sSesId = msgReply.sUid;
                            msgNotify.sSesCid = msgReply.sCid;
                            msgNotify.lMsgTime = msgReply.lMsgTime;
                            msgNotify.iStatus = 3;
                            switch (msgReply.iCmdReply){
                                case 1102:
                                    msgNotify.emMsgType = ItemInfo.EM_ITEMOWNER.EIW_USER;
                                    break;
                                case 1302:
                                    msgNotify.emMsgType = ItemInfo.EM_ITEMOWNER.EIW_GROUP ;
                                    break;
                                default:break;
                            }
                            synchronized (omux){
                                if(handler != null) {
                                    handler.onMsgStatusNotify(msgNotify);
                                }
                            }
                        }else{
                            synchronized (omux){
                                if(handler != null) {
                                    handler.onMsgReply(msgReply);
                                }
                            }
                        }

                    }else if(jsonobj != null && IMsgRecv.EM_MSGTTYPE.EM_PING ==jsonobj.GetMsgType()){
                        // Ping objects go to the listener's onMessage unchanged, and no
                        // acknowledgement is sent.
                        synchronized (omux){
                            if(handler != null) {
                                handler.onMessage(jsonobj);
                            }
                        }
                    }else if(jsonobj != null && IMsgRecv.EM_MSGTTYPE.EM_GPACTION ==jsonobj.GetMsgType()){
                        StGpAction gpAction = (StGpAction)jsonobj;
                        // An acknowledgement carrying the same command and message id is queued on
                        // the writer before the listener sees the action. This happens even when
                        // no listener is set, because PostMsgReply sits outside the null check.
                        SendMsgReply cmdReply = new SendMsgReply();
                        cmdReply.iCmd = gpAction.iCmd;
                        cmdReply.sMsgId = gpAction.sMsgId;
                        PostMsgReply(gpAction.iCmd, cmdReply);
                        synchronized (omux){
                            if(handler != null) {
                                handler.onGpAction(gpAction);
                            }
                        }
                    }else if(jsonobj != null && IMsgRecv.EM_MSGTTYPE.EM_GPINFO ==jsonobj.GetMsgType()) {
                        StGpInfo gpInfo = (StGpInfo)jsonobj;
                        // Same acknowledge-then-notify order as the group action, keyed by
                        // gpInfo.cmd.
                        SendMsgReply cmdReply = new SendMsgReply();
                        cmdReply.iCmd = gpInfo.cmd;
                        cmdReply.sMsgId = gpInfo.sMsgId;
                        PostMsgReply(gpInfo.cmd, cmdReply);
                        synchronized (omux) {
                            if (handler != null) {
                                handler.onGpInfo(gpInfo);
                            }
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_MSG) {
                        MsgStruct iMsg = (MsgStruct)jsonobj;
                        // Chat messages get the fullest acknowledgement: besides command and id,
                        // it carries the session id and cid copied from sSesId and sSesCid.
                        SendMsgReply cmdReply = new SendMsgReply();
                        cmdReply.iCmd = iMsg.iCmd;
                        cmdReply.sMsgId = iMsg.sMsgId;
                        cmdReply.sId = iMsg.sSesId;
                        cmdReply.sCid = iMsg.sSesCid;
                        PostMsgReply(cmdReply.iCmd, cmdReply);
                        synchronized (omux){
                            if(handler != null) {
                                handler.onMessage(iMsg);
                            }
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_PUSH_RESULT){
                        // Push-registration results are never forwarded to the listener; only a
                        // status other than 200 is logged.
                        RegPushResult pushResult = (RegPushResult)jsonobj;
                        if(pushResult.status != 200) {
                            Log.e(TAG, "register push platform error : " + pushResult.info);
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_GPGETOWNERRESULT) {
                        StGpGetOwnerResult getOwnerResult = (StGpGetOwnerResult)jsonobj;
                        SendMsgReply cmdReply = new SendMsgReply();
                        cmdReply.iCmd = getOwnerResult.iCmd;
                        cmdReply.sMsgId = getOwnerResult.sMsgId;
                        PostMsgReply(getOwnerResult.iCmd, cmdReply);
                        synchronized (omux){
                            if(handler != null) {
                                handler.onGroupGetOwnerResult(getOwnerResult);
                            }
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_NOTIFY){
                        // Only commands 9004, 1000 and 4201 are forwarded, to the kicked, logout
                        // and history-result callbacks in that order. Any other server
                        // notification is logged and then dropped.
                        NotifyFromServer notify = (NotifyFromServer)jsonobj;
                        Log.i(TAG, "NotifyFromServer  "+notify.cmd);
                        if(notify.cmd == 9004){
                            synchronized (omux){
                                if(handler != null) {
                                    handler.onMsgKickedNotify(notify);
                                }
                            }
                        }
                        else if(notify.cmd == 1000){
                            Log.i(TAG, "NotifyFromServer  ");
                            synchronized (omux){
                                if(handler != null) {
                                    handler.onMsgLogoutNotify(notify);
                                }
                            }
                        }
                        else if(notify.cmd == 4201){
                            synchronized (omux){
                                if(handler != null) {
                                    handler.onRequestHistoryResult(notify);
                                }
                            }
                        }

                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_DEVNOTIFY){
                        DevNotify devinfo = (DevNotify)jsonobj;
                        synchronized (omux){
                            if(handler != null) {
                                handler.onDevNotify(devinfo);
                            }
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_CHATROOM_JOIN_NOTIFY){
                        // From here to the end of the chain, each branch only casts and forwards
                        // to the matching listener method, with no acknowledgement.
                        CRJoinNotify chatroomJoin = (CRJoinNotify)jsonobj;
                        synchronized (omux){
                            if(handler != null) {
                                handler.onChatRoomJoin(chatroomJoin);
                            }
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_CHATROOM_LEAVE_NOTIFY){
                        CRLeaveNotify chatroomLeave = (CRLeaveNotify)jsonobj;
                        synchronized (omux){
                            if(handler != null) {
                                handler.onChatRoomLeave(chatroomLeave);
                            }
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_CHATROOM_ATTR_NOTIFY){
                        CRAttrNotify crAttrChangeNotify = (CRAttrNotify)jsonobj;
                        synchronized (omux){
                            if(handler != null) {
                                handler.onChatRoomAttrChanged(crAttrChangeNotify);
                            }
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_CHATROOM_ROLE_NOTIFY){
                        CRRoleChangedNotify crRoleChangedNotify = (CRRoleChangedNotify)jsonobj;
                        synchronized (omux){
                            if(handler != null) {
                                handler.onChatRoomRoleChanged(crRoleChangedNotify);
                            }
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_CHATROOM_JSON_NOTIFY){
                        CRJsonNotify crJson = (CRJsonNotify)jsonobj;
                        synchronized (omux){
                            if(handler != null) {
                                handler.onChatRoomJson(crJson);
                            }
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_CHATROOM_MESSAGE_NOTIFY){
                        CRChatMessage crMsg = (CRChatMessage)jsonobj;
                        synchronized (omux){
                            if(handler != null) {
                                handler.onChatRoomMessage(crMsg);
                            }
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_FIXEDGROUP_TO_ALL_MESSAGE_NOTIFY){
                        FGToAllMessageNotify fgMsg = (FGToAllMessageNotify)jsonobj;
                        synchronized (omux){
                            if(handler != null) {
                                handler.onFGToAllMessage(fgMsg);
                            }
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_DOC_SHARE_START_NOTIFY){
                        DocShareStartNotify startMsg = (DocShareStartNotify)jsonobj;
                        synchronized (omux){
                            if(handler != null) {
                                handler.onDocShareStart(startMsg);
                            }
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_DOC_SHARE_END_NOTIFY){
                        DocShareEndNotify endMsg = (DocShareEndNotify)jsonobj;
                        synchronized (omux){
                            if(handler != null) {
                                handler.onDocShareEnd(endMsg);
                            }
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_DOC_SHARE_ACTION_NOTIFY){
                        DocShareActionNotify actionMsg = (DocShareActionNotify)jsonobj;
                        synchronized (omux){
                            if(handler != null) {
                                handler.onDocShareAction(actionMsg);
                            }
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_DOC_SHARE_FILE_STATUS_NOTIFY) {
                        DocShareFileStatusNotify fileStatusMsg = (DocShareFileStatusNotify)jsonobj;
                        synchronized (omux){
                            if(handler != null) {
                                handler.onDocShareFileStatus(fileStatusMsg);
                            }
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_BIND_APPID_NOTIFY) {
                        BindAppidNotify bindMsg = (BindAppidNotify)jsonobj;
                        synchronized (omux){
                            if(handler != null) {
                                handler.onBindAppId(bindMsg);
                            }
                        }
                    }else if(jsonobj != null && jsonobj.GetMsgType() == IMsgRecv.EM_MSGTTYPE.EM_UNBIND_APPID_NOTIFY) {
                        UnBindAppidNotify unBindMsg = (UnBindAppidNotify)jsonobj;
                        synchronized (omux){
                            if(handler != null) {
                                handler.onUnBindAppId(unBindMsg);
                            }
                        }
                    }
                    break;
                }
                // The connection codes -100 to -103 only log and forward. The posting method has
                // already updated blIsLinked.
                case -100:
                {
                    Log.i(TAG, "connected!");
                    synchronized (omux){
                        if(handler != null) {
                            handler.onConnected();
                        }
                    }
                    break;
                }
                case -101:
                {
                    Log.i(TAG, "killed!");
                    synchronized (omux){
                        if(handler != null) {
                            handler.onReaderKilled();
                        }
                    }
                    break;
                }
                case -102:
                {
                    Log.i(TAG, "disconnected!");
                    synchronized (omux){
                        if(handler != null) {
                            handler.onDisconnected();
                        }
                    }
                    break;
                }
                case -103:
                {
                    synchronized (omux){
                        if(handler != null) {
                            handler.onLoginWebSockFail(msg.arg1);
                        }
                    }
                    break;
                }
                // Also reached for kicked, logout, history and power-apply events posted by the
                // methods above. arg1 selects the listener method for each of them.
                case -104:
                {
                    synchronized (omux){
                        if(handler != null) {
                            if(msg.arg1 == 1) {
                                handler.onMsgKickedNotify((NotifyFromServer)msg.obj);
                            }else if(msg.arg1 == 2) {
                                handler.onMsgLogoutNotify((NotifyFromServer)msg.obj);
                            }else if(msg.arg1 == 3) {
                                handler.onRequestHistoryResult((NotifyFromServer)msg.obj);
                            }else if(msg.arg1 == 4) {
                                handler.onPowerApplyDown((PowerApplyDown)msg.obj);
                            }else {
                                // arg1 of 0, or any value outside 1 to 4, lands here, so obj must
                                // then be a MsgNotify.
                                handler.onMsgStatusNotify((MsgNotify)msg.obj);
                            }
                        }
                    }
                    break;
                }
                case -105:
                {
                    // The cast happens before the listener check, so an obj of the wrong type
                    // fails even when no listener is set.
                    JniDeptCount deptCount = (JniDeptCount) msg.obj;
                    synchronized (omux) {
                        if(handler != null) {
                            handler.onDeptCount(deptCount);
                        }
                    }
                    break;
                }
                // Same effect as -104 with arg1 0, plus a log line.
                case -200:
                    Log.i(TAG, "msg stutas notify");
                    MsgNotify pnotify = (MsgNotify)msg.obj;
                    synchronized (omux){
                        if(handler != null) {
                            handler.onMsgStatusNotify(pnotify);
                        }
                    }
                    break;
                // No payload is read; the listener only learns that a send failed.
                case -201:
                    Log.i(TAG, "msg send failed!");
                    synchronized (omux){
                        if(handler != null) {
                            handler.onSendFailed();
                        }
                    }
                    break;
                // Unknown codes are ignored.
                default:
                    break;
            }
        }
    }
}
