package com.calvovex.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.message.IMessageHandler;
import com.calvovex.adapter.message.MsgNotify;
import com.calvovex.adapter.msgdefine.SendMsgBody;
import com.calvovex.adapter.sdkmanager.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** A message goes out through ThreadWriter and its reply comes back through ThreadReader. */
@RunWith(RobolectricTestRunner.class)
public class MessagePathTest {
    private final List<Object[]> calls = new CopyOnWriteArrayList<>();
    private final IMessageHandler recorder = (IMessageHandler) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{IMessageHandler.class}, (proxy, method, args) -> {
                calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
                return null;
            });

    @Test
    public void sentMessageIsConfirmedByTheServerReply() {
        SdkManager sdk = new SdkManager();
        assertNotEquals(0, sdk.GetSdkObJect());
        sdk.LoginWebSocket(recorder);
        waitFor(() -> named("onConnected") > 0);
        assertTrue(sdk.IsLinked());

        SendMsgBody body = new SendMsgBody();
        body.sMsgId = sdk.NewGuid();
        body.sToId = "group-1";
        body.iSesType = ItemInfo.EM_ITEMOWNER.EIW_GROUP.ordinal();
        assertTrue(sdk.SendMsgToServer(body));
        // sent (status 1) by the writer, then confirmed (status 3) by the reply the reader got
        waitFor(() -> statuses().contains(3));
        assertEquals(List.of(1, 3), statuses());
        MsgNotify confirmed = notify(1);
        assertEquals(body.sMsgId, confirmed.sMsgId);
        assertEquals(ItemInfo.EM_ITEMOWNER.EIW_GROUP, confirmed.emMsgType);

        sdk.destory();
        waitFor(() -> named("onReaderKilled") > 0);
        assertEquals(0, named("onDisconnected"));
    }

    private long named(String name) {
        return calls.stream().filter(c -> c[0].equals(name)).count();
    }

    private MsgNotify notify(int i) {
        return (MsgNotify) calls.stream().filter(c -> c[0].equals("onMsgStatusNotify")).toArray(Object[][]::new)[i][1];
    }

    private List<Integer> statuses() {
        return calls.stream().filter(c -> c[0].equals("onMsgStatusNotify")).map(c -> ((MsgNotify) c[1]).iStatus).toList();
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
