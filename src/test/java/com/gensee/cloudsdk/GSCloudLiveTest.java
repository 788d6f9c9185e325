/*
 * Tests joining, chatting, reading webcast info and leaving through GSCloudLive under Robolectric,
 * against a platform server started for each test. Each test gets its own room with a webcast id
 * from a shared counter, bound app services, and recorders that are registered as the live and
 * chat listeners. Tests start an action, then block on the recorder until the named callback
 * arrives, and check its arguments and the room's state. tearDown ends the app's process before
 * stopping the server, so client singletons kept by Robolectric's single process do not reach the
 * next test.
 */
package com.gensee.cloudsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gensee.cloudsdk.callback.GSChatEvent;
import com.gensee.cloudsdk.core.GSCloudLive;
import com.gensee.cloudsdk.core.GSLiveEvent;
import com.gensee.cloudsdk.entity.joinparam.GSJoinParam;
import com.gensee.cloudsdk.entity.joinparam.GSTokenParam;
import com.gensee.cloudsdk.http.GSHttpManager;
import com.gensee.cloudsdk.http.bean.login.LoginResponseData;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.entity.chat.GSChatMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import host.Phone;
import standin.core.MeetingCore;
import standin.server.PlatformServer;
import standin.server.Room;

/** Joining and leaving a live through GSCloudLive as CloudLiveCore drives it, against the platform's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GSCloudLiveTest {
    /**
     * Static, so the counter keeps going across test instances: JUnit makes a new instance per
     * test, and each one takes the next value at the webcastId initializer.
     */
    private static final AtomicLong ids = new AtomicLong(20240601000000000L);
    /**
     * The recorders' proxies are registered as listeners in setUp, and await blocks until a call
     * of the given name is recorded.
     */
    private final Phone.Recorder<GSLiveEvent> events = new Phone.Recorder<>(GSLiveEvent.class);
    private final Phone.Recorder<GSChatEvent> chat = new Phone.Recorder<>(GSChatEvent.class);
    private final String webcastId = String.valueOf(ids.incrementAndGet());
    private PlatformServer server;
    private Room room;
    private GSCloudLive live;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
        // The title is what getsTheWebcastInformation expects back, and the anchor password is the
        // one the anchor tests join with.
        room = server.addRoom(webcastId, "Product launch", "anchor-pw", "guest-pw", "assistant-pw", "");
        app = RuntimeEnvironment.getApplication();
        // Services are bound before GSCloudLive is created, so the app's binds find them.
        Phone.bindServices(app);
        // the app's environment setting (GenseeUtils.resetEnvironmentStatus) names the location server
        GSHttpManager.getInstance().setLOCATION_URL("staging.example:18080");
        live = new GSCloudLive();
        live.registerGSLiveEvent(events.proxy);
        live.registerGSChatEvent(chat.proxy);
    }

    @After
    public void tearDown() {
        // Phone.endProcess destroys the bound services and clears the messaging, media and
        // preference singletons, and the server is stopped only after that.
        Phone.endProcess();
        server.stop();
    }

    private GSJoinParam param(int type, String password) {
        // Type 0 gets a plain GSJoinParam named Viewer, and any other type a GSTokenParam named
        // Host; for example, param(12, "anchor-pw") makes a token param for Host.
        GSJoinParam param = type == 0 ? new GSJoinParam() : new GSTokenParam();
        param.setType(type);
        param.setWebcastId(webcastId);
        param.setNickName(type == 0 ? "Viewer" : "Host");
        param.setPassCode(password);
        return param;
    }

    private void join(GSJoinParam param) {
        live.joinLive(app, param);
        // The last onJoinLive call's arguments: index 0 is the result code, where 1 means joined,
        // and index 1 is the message shown if the assertion fails.
        Object[] joined = events.await("onJoinLive");
        assertEquals("joined: " + joined[1], 1, joined[0]);
        assertTrue(live.isLogin());
    }

    @Test
    public void getsTheWebcastInformation() {
        AtomicReference<LoginResponseData> info = new AtomicReference<>();
        live.getWebcastInfo(webcastId, new BasicCallback<LoginResponseData>() {
            @Override
            public void onSuccess(LoginResponseData data) {
                info.set(data);
            }

            @Override
            public void onFail(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }
        });
        // The callback comes on a background thread, so the test pumps the main looper for up to
        // 60 s until it arrives.
        Phone.waitFor(() -> info.get() != null);
        assertEquals("Product launch", info.get().getTitle());
    }

    @Test
    public void joinsAsAudienceAndChats() {
        join(param(0, ""));
        assertEquals(1, room.online().size());
        live.getChatApi().chat("hello everyone");
        // The sent message comes back through the registered chat listener.
        GSChatMsg msg = (GSChatMsg) chat.await("onChatMsg")[0];
        assertEquals("hello everyone", msg.getContent().getBody());
    }

    @Test
    public void joinsAsAnchorWithTheMediaRoom() {
        join(param(12, "anchor-pw"));
        assertTrue(live.isSelfAnchor());
        // A type-12 join with the anchor password also puts the user into the room's media
        // meeting, which is waited for here.
        Phone.waitFor(() -> !MeetingCore.participants(room.meetingId).isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        live.joinLive(app, param(12, "wrong"));
        Object[] failed = events.await("onJoinLive");
        assertEquals(403, failed[0]);
        assertEquals("password error", failed[1]);
        assertFalse(live.isLogin());
    }

    @Test
    public void audienceWaitsUntilTheRoomOpens() {
        // The room opens one hour from now, so an audience join gets this code, and nobody is
        // counted online.
        room.startTime = System.currentTimeMillis() + 3_600_000;
        live.joinLive(app, param(0, ""));
        assertEquals(-263263248, events.await("onJoinLive")[0]);
        assertTrue(room.online().isEmpty());
    }

    @Test
    public void leavesTheLive() {
        join(param(0, ""));
        live.leave();
        events.await("onLiveLeave");
        assertFalse(live.isLogin());
    }
}
