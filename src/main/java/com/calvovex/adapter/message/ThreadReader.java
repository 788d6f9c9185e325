/*
 * Dedicated receive loop for the server connection. run logs in over the web socket, then blocks
 * in JniRecvMsgFromServer and forwards every non-null message to onMessage until a broken-socket
 * error ends the loop. kill only raises the stopped flag under lock and does not wake the blocking
 * receive. The flag therefore takes effect when the connection next breaks, where it decides
 * whether the exit is reported as onReaderKilled or as onDisconnected.
 */
package com.calvovex.adapter.message;

import android.util.Log;

import com.calvovex.adapter.jnipack.JniNet;
import com.calvovex.adapter.jnipack.jniclass.JniErrCode;
import com.calvovex.adapter.msgdefine.IMsgRecv;
import com.calvovex.adapter.msgdefine.MsgUnknow;
import com.calvovex.adapter.sdkmanager.SdkManager;

public final class ThreadReader extends Thread {
    private static final String TAG = "ThreadReader";
    private final Object lock = new Object();
    private SdkManager sdkManager;
    private boolean stopped = false;
    private IMessageHandler handler;

    public ThreadReader(SdkManager sdk, IMessageHandler handler) {
        super();
        this.sdkManager = sdk;
        this.handler = handler;
    }

    public SdkManager getSdkManager() {
        return sdkManager;
    }

    @Override
    public void run() {
        super.run();
        long lpSdk = sdkManager.GetSdkObJect();
        // A zero handle means there is no native SDK object, and this is reported as a disconnect
        // without attempting login.
        if(lpSdk == 0) {
            Log.i(TAG, "sdkHandle invalid!");
            handler.onDisconnected();
            return;
        }
        if (!sdkManager.LoginWebSocket()) {
            Log.i(TAG, "login failed!");
            handler.onLoginWebSockFail(sdkManager.GetLastErrorCode());
            return;
        }
        Log.i(TAG, "ThreadReader loginWebsocket success");
        handler.onConnected();
        while (true) {
            IMsgRecv msgRecv = JniNet.JniRecvMsgFromServer(lpSdk, -1);
            // Unrecognised messages are only logged here; they still reach onMessage below.
            if (msgRecv instanceof MsgUnknow) {
                Log.i(TAG, "服务器返回消息:" + ((MsgUnknow) msgRecv).sJson);
            }
            if (null == msgRecv) {
                // A null result with any other error code is treated as transient, and the receive
                // is retried.
                if (sdkManager.GetLastErrorCode() != JniErrCode.NE_BREAK_WEBSOCKET)
                    continue;
                synchronized (lock) {
                    if (stopped) {
                        Log.i(TAG, "stopping reading ....");
                        // On a requested stop, the native connection is reset before
                        // onReaderKilled is reported.
                        JniNet.JniResetConnect(lpSdk);
                        handler.onReaderKilled();
                    }
                    else {
                        Log.i("read", "run: message failed");
                    }
                }
                Log.i("read", "JniRecvMsgFromServer:run: quit!");
                if (!stopped) {
                    handler.onDisconnected();
                }
                return;
            } else {
                Log.i(TAG, "JniRecvMsgFromServer---end--> " + msgRecv.GetMsgType().name());
                handler.onMessage(msgRecv);
            }
        }
    }

    public void kill() {
        synchronized (lock) {
            if (!stopped)
                stopped = true;
        }
    }

    public boolean isKilled() {
        synchronized (lock) {
            return stopped;
        }
    }
}
