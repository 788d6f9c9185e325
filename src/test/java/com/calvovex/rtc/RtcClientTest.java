/*
 * Exercises the media client on Robolectric as a manager would: each test registers a fresh user,
 * logs in through the messaging client, waits for login and connection, then creates its own room
 * on the meeting core. Tests then join with the room's passcode and check success and failure
 * callbacks for publishing, subscribing to the live mix, kicking and leaving, plus the refusals
 * given outside a room or for an unknown room. Callbacks are awaited through the recorder, so each
 * step starts only after the previous one reported. The client is destroyed after every test so
 * the next setUp can init it again.
 */
package com.calvovex.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.calvovex.rtc.bean.RemoteStreamWrapper;
import com.calvovex.rtc.bean.RoomInfo;
import com.calvovex.rtc.bean.StreamType;
import com.calvovex.rtc.bean.SubscribeStreamOptions;
import com.calvovex.rtc.callback.IRtcEventHandler;
import com.calvovex.rtc.config.RoomConfig;
import com.calvovex.owt.conference.RemoteStream;
import com.calvovex.rtc.internal.LocalStreamConfiguration;
import com.calvovex.rtc.internal.RoomManager;
import com.calvovex.rtc.internal.VideoSourceType;
import com.calvovex.rtm.RtmClient;
import com.calvovex.rtm.bean.CCAccount;
import com.calvovex.rtm.bean.VisitorInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import host.Phone;
import standin.core.MeetingCore;

/** The media client as the SDK's manager operation drives it: join, publish, subscribe, kick, leave. */
@RunWith(RobolectricTestRunner.class)
public class RtcClientTest {
    /**
     * JUnit makes a new instance per test, so each one increments this shared counter and gets its
     * own room id: 700101, 700102 and so on.
     */
    private static final AtomicInteger rooms = new AtomicInteger(700100);
    private final Phone.Recorder<IRtcEventHandler> events = new Phone.Recorder<>(IRtcEventHandler.class);
    private final String roomId = String.valueOf(rooms.incrementAndGet());
    private RtcClient rtc;
    private RtmClient rtm;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Phone.bindServices(app);
        RtcClient.Companion.init(app);
        rtc = RtcClient.Companion.create(app, events.proxy);
        rtm = RtmClient.Companion.createRtm(app);
        // Runs the tasks posted to the main looper by init and create before login starts.
        shadowOf(Looper.getMainLooper()).idle();
        CCAccount account = new CCAccount("Host", "111111", "v001");
        // A random custom user makes each run register a new account rather than reuse one.
        account.setCustomUser("host-" + UUID.randomUUID());
        VisitorInfo visitor = rtm.registerUser(account);
        // Logs in with the user name and password the registration answer returned, not the ones
        // sent.
        CCAccount login = new CCAccount(visitor.getUser().getUser(), visitor.getUser().getPasswd(), "v001");
        login.setAppID("cloud_webcast");
        rtm.login(login);
        events.await("onLoginSuccess");
        events.await("onConnected");
        // The passcode given here is the one join() sends; the last argument is null.
        MeetingCore.createRoom(roomId, "Weekly meeting", "2468", null);
    }

    @After
    public void tearDown() {
        RtcClient.Companion.destroy();
    }

    private RoomInfo join(String room) {
        RoomConfig config = new RoomConfig();
        // Force join is set, and the config carries the passcode the room was created with.
        config.setForceJoin(true);
        config.setRoomID(room);
        config.setPasscode("2468");
        config.setNickName("Host");
        rtc.joinRoom(config);
        // The first argument of onJoinRoomSuccess is the RoomInfo of the joined room.
        return (RoomInfo) events.await("onJoinRoomSuccess")[0];
    }

    @Test
    public void joinsAMediaRoom() {
        RoomInfo info = join(roomId);
        assertEquals(roomId, info.getRoomID());
        assertTrue(MeetingCore.participants(roomId).contains(rtm.getLoginUserInfo().getUid()));
    }

    @Test
    public void unknownRoomReportsTheMeetingCoreError() {
        RoomConfig config = new RoomConfig();
        // Room "1" was never created and no passcode is set, so the join must fail with the code
        // string "1301" as the first argument and never report success.
        config.setRoomID("1");
        rtc.joinRoom(config);
        Object[] failed = events.await("onJoinRoomFailed");
        assertEquals("1301", failed[0]);
        assertEquals(0, events.count("onJoinRoomSuccess"));
    }

    @Test
    public void roomCallsOutsideARoomAreRefused() {
        // No room was joined, so publish and subscribe must each fail with "50001" as the second
        // callback argument.
        rtc.publish(VideoSourceType.CAMERA, new LocalStreamConfiguration());
        assertEquals("50001", events.await("onPublishFailed")[1]);
        SubscribeStreamOptions options = new SubscribeStreamOptions();
        options.setStreamID("any");
        rtc.subscribe(options);
        assertEquals("50001", events.await("onSubscribeFailed")[1]);
    }

    @Test
    public void publishesCameraAndMicrophoneAndMutesThem() {
        join(roomId);
        // the user allows the camera and the microphone
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        rtc.publish(VideoSourceType.CAMERA, new LocalStreamConfiguration());
        assertEquals(VideoSourceType.CAMERA, events.await("onPublishSuccess")[0]);
        // Each mute or unmute waits for its success callback before the next call, keeping the
        // four state changes in order.
        rtc.muteLocalAudioStream();
        events.await("muteLocalAudioStreamSuccess");
        rtc.unmuteLocalAudioStream();
        events.await("unmuteLocalAudioStreamSuccess");
        rtc.muteLocalVideoStream();
        events.await("muteLocalVideoStreamSuccess");
        rtc.unmuteLocalVideoStream();
        events.await("unmuteLocalVideoStreamSuccess");
    }

    @Test
    public void subscribesTheLiveMix() {
        join(roomId);
        // After joining, the remote streams include one of type LIVE; get() throws if none was
        // listed.
        RemoteStreamWrapper live = rtc.getRemoteStream().stream()
                .filter(s -> s.getStreamType() == StreamType.LIVE).findFirst().get();
        SubscribeStreamOptions options = new SubscribeStreamOptions();
        options.setStreamID(live.getStream().id());
        rtc.subscribe(options);
        assertEquals(live.getStream().id(), ((RemoteStream) events.await("onSubscribeSuccess")[0]).id());
    }

    @Test
    public void kicksAParticipant() {
        join(roomId);
        String uid = rtm.getLoginUserInfo().getUid();
        rtc.kickOutParticipant(uid);
        assertEquals(uid, events.await("onKickOutParticipantSuccess")[0]);
        assertFalse(MeetingCore.participants(roomId).contains(uid));
        // The uid was already removed, so kicking it again must report onKickOutParticipantFailed
        // with that uid.
        rtc.kickOutParticipant(uid);
        assertEquals(uid, events.await("onKickOutParticipantFailed")[0]);
    }

    @Test
    public void leavesTheRoom() {
        join(roomId);
        rtc.leaveRoom();
        events.await("onLeaveRoom");
        // The room id is cleared asynchronously after onLeaveRoom, so waitFor polls until it is
        // empty.
        Phone.waitFor(() -> RoomManager.Companion.getInstance().getRoomId().isEmpty());
    }
}
