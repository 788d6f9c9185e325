/*
 * Drives one message end to end on Robolectric: registers an account, logs in, opens the
 * websocket, sends a group message, then waits until status notifications 1 and 3 have both
 * arrived. It checks that the status-3 notification carries the sent message id and the group
 * type, then destroys the SDK and expects the reader to end without any onDisconnected call. Each
 * step waits on the recorder's callback before the next, since the calls depend on the previous
 * state.
 */
package com.calvovex.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.calvovex.adapter.jnipack.JniAccount;
import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.message.IMessageHandler;
import com.calvovex.adapter.message.MsgNotify;
import com.calvovex.adapter.msgdefine.SendMsgBody;
import com.calvovex.adapter.sdkmanager.LogInfo;
import com.calvovex.adapter.sdkmanager.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Phone;

/** A message goes out through ThreadWriter and its reply comes back through ThreadReader. */
@RunWith(RobolectricTestRunner.class)
public class MessagePathTest {
    /**
     * Records each handler call as an array whose element 0 is the method name and element 1 the
     * argument array, which the filters below unpack.
     */
    private final Phone.Recorder<IMessageHandler> handler = new Phone.Recorder<>(IMessageHandler.class);

    @Test
    public void sentMessageIsConfirmedByTheServerReply() {
        SdkManager sdk = new SdkManager();
        // A 0 object would mean no SDK instance, so registration and login below would have
        // nothing to act on.
        assertNotEquals(0, sdk.GetSdkObJect());
        assertTrue(JniAccount.JniRegister(sdk.GetSdkObJect(), "{\"user\":{\"user\":\"adapter-user\",\"passwd\":\"pw\"}}"));
        LogInfo login = new LogInfo();
        login.m_sLogName = "adapter-user";
        login.m_sPwd = "pw";
        assertTrue(sdk.Login(login));
        sdk.LoginWebSocket(handler.proxy);
        // IsLinked is checked only after onConnected, because the websocket login completes
        // asynchronously.
        handler.await("onConnected");
        assertTrue(sdk.IsLinked());

        SendMsgBody body = new SendMsgBody();
        body.sMsgId = sdk.NewGuid();
        body.sToId = "group-1";
        // The session type is sent as the enum's ordinal, while the confirmation is compared
        // against the enum itself.
        body.iSesType = ItemInfo.EM_ITEMOWNER.EIW_GROUP.ordinal();
        assertTrue(sdk.SendMsgToServer(body));
        // sent (status 1) by the writer, then confirmed (status 3) by the reply the reader got
        Phone.waitFor(() -> statuses().containsAll(List.of(1, 3)));
        // Takes the first status-3 notification; waitFor above guarantees one exists, so get()
        // does not throw.
        MsgNotify confirmed = handler.calls.stream().filter(c -> c[0].equals("onMsgStatusNotify"))
                .map(c -> (MsgNotify) ((Object[]) c[1])[0]).filter(n -> n.iStatus == 3).findFirst().get();
        assertEquals(body.sMsgId, confirmed.sMsgId);
        assertEquals(ItemInfo.EM_ITEMOWNER.EIW_GROUP, confirmed.emMsgType);

        sdk.destory();
        handler.await("onReaderKilled");
        // Destroy must stop the reader quietly: reaching onReaderKilled with zero onDisconnected
        // calls is the passing case.
        assertEquals(0, handler.count("onDisconnected"));
    }

    /**
     * Lists the status of every onMsgStatusNotify call in arrival order.
     */
    private List<Integer> statuses() {
        return handler.calls.stream().filter(c -> c[0].equals("onMsgStatusNotify"))
                .map(c -> ((MsgNotify) ((Object[]) c[1])[0]).iStatus).toList();
    }
}
