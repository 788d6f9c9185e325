/*
 * Routes message send and receive calls to the native network layer, using the handle the subclass
 * supplies through GetSdkObJect.
 */
package com.calvovex.adapter.sdkmanager;

import com.calvovex.adapter.jnipack.JniNet;
import com.calvovex.adapter.msgdefine.IMsgRecv;
import com.calvovex.adapter.msgdefine.SendMsgBody;
import com.calvovex.adapter.msgdefine.SendMsgReply;

public abstract class MsgManager implements SdkInterface {
	boolean SendMsg(SendMsgBody pMsgBody) {
		return JniNet.JniSendMsgBody(GetSdkObJect(), pMsgBody);
	}

	boolean SendMsgReplay(SendMsgReply pMsgReplay) {
		return JniNet.JniSendMsgReply(GetSdkObJect(), pMsgReplay);
	}

	IMsgRecv RecvMsgFromServer() {
		IMsgRecv pMsg = null;
		// With no native handle, the receive is skipped and null is returned.
		long lpSdk = GetSdkObJect();
		if (lpSdk != 0)
			pMsg = JniNet.JniRecvMsgFromServer(lpSdk, -1);
		return pMsg;
	}
}
