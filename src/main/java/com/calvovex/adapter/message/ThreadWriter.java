/*
 * Looper thread that serialises all outbound work on the native connection. post, postwaitsend and
 * ping wrap a message, a queued-send request, a ping or a Delegation into an android.os.Message
 * and enqueue it. WriterHandler then executes these one at a time, in posting order, on this
 * thread. Sends report per-message status through onMsgStatusNotify. Failed steps report
 * onSendFailed, except for reply messages.
 */
package com.calvovex.adapter.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.calvovex.adapter.base.Delegation;
import com.calvovex.adapter.jnipack.JniNet;
import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.msgdefine.IMsgSend;
import com.calvovex.adapter.sdkmanager.SdkManager;

public class ThreadWriter extends Thread {
    private static final String TAG = "ThreadWriter";
    private static final long DELAY_WAIT = 0;
    private final SdkManager sdkManager;
    private IMessageHandler handler_callback;
    /**
     * Created on the writer thread in run. It is null before that and after kill, and while it is
     * null every post method logs and returns false.
     */
    private WriterHandler handler = null;

    public ThreadWriter(SdkManager sdkManager, IMessageHandler handler_callback) {
        super();
        this.sdkManager = sdkManager;
        this.handler_callback = handler_callback;
    }

    /**
     * Quitting the looper drops work still queued, so messages posted but not yet handled are
     * neither sent nor reported.
     */
    public void kill() {
        if (handler != null)
            handler.getLooper().quit();

        handler = null;
    }

    boolean post(IMsgSend ms) {
        Message msg = new Message();
        msg.what = MessageType.REMOTE_MESSAGE;
        msg.obj = ms;
        if (handler != null)
            return handler.sendMessage(msg);
        else
            Log.i(TAG, "post handler is null!");
        return false;
    }

    /**
     * Runs the delegation's invoke on the writer thread, in order with sends and pings.
     */
    boolean post(Delegation d) {
        Message msg = new Message();
        msg.what = MessageType.REMOTE_DELEGATION;
        msg.obj = d;
        if (handler != null)
            return handler.sendMessage(msg);
        else
            Log.i(TAG, "post handler is null!");
        return false;
    }

    /**
     * 发送消息，加入发送队列
     */
    boolean postwaitsend(IMsgSend ms) {
        // Hands the message to JniWriteMsgToBeSent rather than sending it directly; only a failure
        // is reported back.
        Message msg = new Message();
        msg.what = MessageType.REMOTE_WAITMESSAGE;
        msg.obj = ms;

        if (handler != null)
            return handler.sendMessage(msg);
        else
            Log.i(TAG, "post handler is null!");

        return false;
    }

    /**
     * Enqueues a ping with no payload; a failure arrives as onSendFailed.
     */
    boolean ping() {
        Message msg = new Message();
        msg.what = MessageType.REMOTE_PING;

        if (handler != null)
            return handler.sendMessage(msg);
        else
            Log.i(TAG, "ping handler is null!");

        return false;
    }

    @Override
    public void run() {
        /* prepare looper*/
        Looper.prepare();
        handler = new WriterHandler(sdkManager, handler_callback);
        /*start loop, block until killed(looper.quit())*/
        Looper.loop();
    }

    private static class WriterHandler extends Handler {
        private final long sdkHandle;
        private IMessageHandler msghandler = null;

        WriterHandler(SdkManager sdkManager, IMessageHandler handler) {
            // The handle is captured once, when run builds the handler.
            this.sdkHandle = sdkManager.GetSdkObJect();
            this.msghandler = handler;
        }

        @Override
        public void handleMessage(Message msg) {
            boolean succ = false;
            switch (msg.what) {
                case MessageType.REMOTE_DELEGATION: {
                    Delegation d = (Delegation) msg.obj;
                    if (null != d) {
                        d.invoke();
                    }
                    // Counted as success even when the Delegation is null, so onSendFailed is not
                    // raised.
                    succ = true;
                }

                break;
                case MessageType.REMOTE_MESSAGE: {
                    IMsgSend ms = (IMsgSend) msg.obj;
                    succ = JniNet.JniSendMsgToServer(sdkHandle, ms);
                    // This early return also skips the failure check below, so a reply message
                    // that fails to send produces no callback at all.
                    if(ms.GetMsgType() == IMsgSend.EM_SENDMSGTTYPE.EM_SEND_MSGREPLY.ordinal()){
                        //回复类消息不需要状态通知
                        return;
                    }
                    MsgNotify notify = new MsgNotify();
                    notify.sSesId = ms.GetSesId();
                    notify.sSesCid = ms.GetSesCid();
                    // 1: 成功, 2: 失败
                    notify.iStatus = succ ? 1 : 2;
                    // The send type number is used as an index into EM_ITEMOWNER, so both enums
                    // must list corresponding types at the same positions.
                    notify.emMsgType = ItemInfo.EM_ITEMOWNER.values()[ms.GetMsgType()];
                    notify.lMsgTime = ms.GetMsgTime();
                    notify.sMsgId = ms.GetMsgId();
                    msghandler.onMsgStatusNotify(notify);
                }
                break;
                case MessageType.REMOTE_WAITMESSAGE: {
                    IMsgSend ms = (IMsgSend) msg.obj;
                    // Unlike REMOTE_MESSAGE, this path sends no status notify; only a failure is
                    // reported.
                    succ = JniNet.JniWriteMsgToBeSent(sdkHandle, ms);
                }
                break;
                case MessageType.REMOTE_PING:
                    succ = JniNet.JniWebsocketPing(sdkHandle);
                    break;
                default:
                    // An unrecognised what value is treated as a failure and raises onSendFailed.
                    succ = false;
                    break;
            }
            if (!succ) {
                Log.d(TAG, "[cc-adapt]writer error!!");
                msghandler.onSendFailed();
            }
        }

    }
}
