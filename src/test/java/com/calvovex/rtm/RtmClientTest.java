package com.calvovex.rtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.calvovex.adapter.group.StUser;
import com.calvovex.adapter.message.ThreadReader;
import com.calvovex.rtm.bean.CCAccount;
import com.calvovex.rtm.bean.ChatRoomConfig;
import com.calvovex.rtm.bean.GroupDetail;
import com.calvovex.rtm.bean.VisitorInfo;
import com.calvovex.rtm.listeners.IRtmEventHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.UUID;

import host.Phone;
import standin.core.MessagingCore;

/** The messaging client as GSCloudLive drives it: register, log in, chat room, group, log out. */
@RunWith(RobolectricTestRunner.class)
public class RtmClientTest {
    private final Phone.Recorder<IRtmEventHandler> events = new Phone.Recorder<>(IRtmEventHandler.class);
    private RtmClient rtm;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Phone.bindServices(app);
        RtmClient.Companion.init(app);
        rtm = RtmClient.Companion.createRtm(app);
        // Runs the tasks queued on the main looper while the client is created, before the handler
        // is attached and the server is set.
        shadowOf(Looper.getMainLooper()).idle();
        rtm.addEventHandler(events.proxy);
        assertTrue(rtm.setServer("127.0.0.1:18080"));
    }

    @After
    public void tearDown() {
        rtm.destroy();
    }

    /** Registers a visitor and logs in with what the register answer gives, as the live join does. */
    private VisitorInfo registerAndLogin() {
        CCAccount account = new CCAccount("Viewer", "111111", "v001");
        // A random custom user makes each run register a distinct account.
        account.setCustomUser("user-" + UUID.randomUUID());
        VisitorInfo visitor = rtm.registerUser(account);
        assertNotNull(visitor);
        // The login uses the user name and password returned by the register answer, not the ones
        // the first account was built with.
        CCAccount login = new CCAccount(visitor.getUser().getUser(), visitor.getUser().getPasswd(), "v001");
        login.setAppID("cloud_webcast");
        rtm.login(login);
        // Blocks until both callbacks arrive; await hands back the arguments of the callback it
        // matched.
        events.await("onLoginSuccess");
        events.await("onConnected");
        return visitor;
    }

    @Test
    public void registersAndLogsIn() {
        VisitorInfo visitor = registerAndLogin();
        assertTrue(rtm.getLoginStatus());
        assertEquals(visitor.getUser().getUser(), rtm.getLoginUserInfo().getAccount());
        assertNotNull(rtm.getLoginUserInfo().getSid());
    }

    @Test
    public void anAccountWithoutPasswordIsNotRegistered() {
        // An empty password makes registerUser return null rather than a visitor.
        assertNull(rtm.registerUser(new CCAccount("Viewer", "")));
    }

    @Test
    public void wrongPasswordReportsItsErrorCode() {
        VisitorInfo visitor = registerAndLogin();
        rtm.logout();
        events.await("onDisconnected");
        rtm.login(new CCAccount(visitor.getUser().getUser(), "wrong", "v001"));
        // The first argument of onLoginFailed is the error code as a string.
        assertEquals("3023", events.await("onLoginFailed")[0]);
        assertFalse(rtm.getLoginStatus());
    }

    @Test
    public void chatRoomMessageComesBackToTheRoom() {
        registerAndLogin();
        ChatRoomConfig config = new ChatRoomConfig();
        config.setAppID("cloud_webcast");
        config.setChatRoomID("room-42");
        rtm.joinChatRoom(config);
        events.await("onChatRoomJoinSuccess");

        // The body is JSON text, and the message comes back through onReceiveMessageToAll. The
        // same text arrives as the first argument and an attribute map as the second, carrying
        // room id, sender uid and cmd.
        rtm.sendMessageToChatRoom("room-42", "{\"body\":\"hello\"}");
        Object[] received = events.await("onReceiveMessageToAll");
        assertEquals("{\"body\":\"hello\"}", received[0]);
        @SuppressWarnings("unchecked")
        HashMap<String, String> attrs = (HashMap<String, String>) received[1];
        assertEquals("room-42", attrs.get("room_id"));
        assertEquals(rtm.getLoginUserInfo().getUid(), attrs.get("from_uid"));
        assertEquals("7101", attrs.get("cmd"));
    }

    @Test
    public void joinsTheGroupOfAMediaRoom() {
        registerAndLogin();
        // Creates the group on the server first, with the same group id, gcid and password "1234"
        // that joinGroup passes next.
        MessagingCore.createGroup("gid-7", "gcid-7", "Room 7", "1234");
        rtm.joinGroup("gid-7", "gcid-7", "1234", "Viewer");
        Object[] answer = events.await("onApplyResponse");
        assertEquals("gid-7", answer[0]);
        // The answer's arguments are the group id, the joining user and a flag checked as true.
        assertEquals(rtm.getLoginUserInfo().getUid(), ((StUser) answer[1]).uid);
        assertTrue((Boolean) answer[2]);

        rtm.downloadSingleGroupDetail("gid-7", "gcid-7");
        assertEquals("gid-7", events.await("onSingleGroupDetailDownloadSuccess")[0]);
        GroupDetail detail = rtm.getGroupDetail("gid-7", "gcid-7");
        // The downloaded detail lists the logged-in user as its first member.
        assertEquals(rtm.getLoginUserInfo().getUid(), detail.getGroupUserInfo().get(0).uid);
    }

    @Test
    public void logoutEndsTheConnection() {
        registerAndLogin();
        rtm.logout();
        events.await("onDisconnected");
        assertFalse(rtm.getLoginStatus());
        // Logout must also stop the client's reader threads: waits until no ThreadReader thread
        // remains in the JVM.
        Phone.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof ThreadReader));
    }
}
