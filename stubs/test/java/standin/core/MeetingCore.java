// Stand-in for the native meeting core (the meeting SDK behind com.jalritec.adapter.MtSdk) with its app server:
// rooms in memory (each with its IM group in MessagingCore), the user, tokens and last error of each SDK handle,
// reached through standin.shadows.ShadowMtSdk.
package standin.core;

import com.calvovex.owt.conference.StandInMediaServer;
import com.jalritec.adapter.mtsdk.ChangeRoomAudioReq;
import com.jalritec.adapter.mtsdk.ChangeRoomViewIntervalReq;
import com.jalritec.adapter.mtsdk.CreateRoomReq;
import com.jalritec.adapter.mtsdk.CreateRoomRes;
import com.jalritec.adapter.mtsdk.DeleteRoomReq;
import com.jalritec.adapter.mtsdk.GetRoomInfoReq;
import com.jalritec.adapter.mtsdk.GetRoomInfoRes;
import com.jalritec.adapter.mtsdk.GetRoomStatusReq;
import com.jalritec.adapter.mtsdk.GetRoomStatusRes;
import com.jalritec.adapter.mtsdk.GetVoiceActiveLayoutReq;
import com.jalritec.adapter.mtsdk.GetVoiceActiveLayoutRes;
import com.jalritec.adapter.mtsdk.JDispParam;
import com.jalritec.adapter.mtsdk.JoinRoomReq;
import com.jalritec.adapter.mtsdk.JoinRoomRes;
import com.jalritec.adapter.mtsdk.KickParticipantReq;
import com.jalritec.adapter.mtsdk.LayoutForSet;
import com.jalritec.adapter.mtsdk.MixInfoForGet;
import com.jalritec.adapter.mtsdk.MixInfoForSet;
import com.jalritec.adapter.mtsdk.MixInfoSettleStream;
import com.jalritec.adapter.mtsdk.RefreshTokenReq;
import com.jalritec.adapter.mtsdk.RefreshTokenRes;
import com.jalritec.adapter.mtsdk.RegionForGet;
import com.jalritec.adapter.mtsdk.RegionInfo;
import com.jalritec.adapter.mtsdk.RoomViewInterval;
import com.jalritec.adapter.mtsdk.SetRoomViewModeReq;
import com.jalritec.adapter.mtsdk.SetVoiceActiveStatusReq;
import com.jalritec.adapter.mtsdk.SetVoiceActiveStatusRes;
import com.jalritec.adapter.mtsdk.StartRecordingReq;
import com.jalritec.adapter.mtsdk.StartRecordingRes;
import com.jalritec.adapter.mtsdk.StopRecordingReq;
import com.jalritec.adapter.mtsdk.UpdateStreamsReq;
import com.jalritec.adapter.mtsdk.User;
import com.jalritec.adapter.mtsdk.VoiceLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class MeetingCore {
    /** Error codes of the app server: invalid token, room not found, room locked; 404 for anything else missing. */
    public static final String INVALID_TOKEN = "1121";
    public static final String ROOM_NOT_FOUND = "1200";
    public static final String ROOM_LOCKED = "1305";
    public static final String NOT_FOUND = "404";

    private static volatile boolean initialized;
    private static final AtomicLong handles = new AtomicLong();
    private static final AtomicLong roomIds = new AtomicLong(300000000);
    private static final Map<Long, Sdk> sdks = new ConcurrentHashMap<>();
    private static final Map<String, Room> rooms = new ConcurrentHashMap<>();

    /** One SDK object: the app server it talks to, its user, tokens and last error. */
    static final class Sdk {
        volatile String server = "";
        volatile User user;
        /** The user's account once a token was granted; null without a valid token. */
        volatile MessagingCore.Account account;
        volatile String sessionToken;
        volatile String errorCode = "";
        volatile String errorMsg = "";
    }

    static final class Participant {
        final String uid, cid, name;
        String sessionToken = MessagingCore.newGuid();

        Participant(String uid, String cid, String name) {
            this.uid = uid;
            this.cid = cid;
            this.name = name;
        }
    }

    /** A mixed view ("common" is the video wall): its polling interval and, when manual, its regions. */
    static final class Mix {
        int interval;
        boolean manual;
        List<LayoutForSet> regions = new ArrayList<>();
    }

    static final class Recording {
        final String id = MessagingCore.newGuid();
        final long start = System.currentTimeMillis() / 1000;
        long stop;
    }

    static final class Room {
        final String id, topic, passcode, initiator;
        final String gid = MessagingCore.newGuid();
        final String cid = "cid-" + gid.substring(0, 8);
        final int created = (int) (System.currentTimeMillis() / 1000);
        String hostUid;
        boolean locked, voiceActive;
        String audio = "active";
        final Map<String, Mix> mixes = new LinkedHashMap<>(Map.of("common", new Mix()));
        final List<VoiceLayout> layouts = new ArrayList<>();
        final Map<String, Participant> participants = new LinkedHashMap<>();
        final List<Recording> recordings = new ArrayList<>();

        Room(String id, String topic, String passcode, String hostUid) {
            this.id = id;
            this.topic = topic;
            this.passcode = passcode;
            this.hostUid = hostUid;
            this.initiator = hostUid;
            // the layout pool: n x n grids, layout "n", regions "1".."n*n" row by row
            for (int n = 1; n <= 4; n++) {
                VoiceLayout layout = new VoiceLayout(String.valueOf(n), "1");
                for (int i = 0; i < n * n; i++) {
                    layout.region.add(new RegionForGet(String.valueOf(i + 1), "rectangle", i % n, n, i / n, n, 1, n, 1, n));
                }
                layouts.add(layout);
            }
            MessagingCore.createGroup(gid, cid, topic, passcode);
        }
    }

    private MeetingCore() {
    }

    // ---- back office ----

    /** Makes a room as the platform does, with its IM group (joined with the passcode); hostUid may be null. */
    public static void createRoom(String roomId, String topic, String passcode, String hostUid) {
        rooms.putIfAbsent(roomId, new Room(roomId, topic, passcode, hostUid));
    }

    /** Those joining the room's group with this passcode get this member type (3 anchor, 1 guest, 2 assistant). */
    public static void setPasscodeType(String roomId, String passcode, int type) {
        MessagingCore.setPasscodeType(rooms.get(roomId).gid, passcode, type);
    }

    /** The platform makes uid the room's host; the members of its IM group learn of the owner change. */
    public static void setHost(String roomId, String uid, int reason) {
        Room r = rooms.get(roomId);
        synchronized (r) {
            r.hostUid = uid;
        }
        MessagingCore.memberChange(r.gid, 4121, uid, null, reason);
    }

    /** The platform renames a user; the members of the room's IM group learn of it. */
    public static void rename(String roomId, String uid, String name) {
        MessagingCore.memberChange(rooms.get(roomId).gid, 4123, uid, name, 0);
    }

    /** Locks a room: then only its host may join. */
    public static void setLocked(String roomId, boolean locked) {
        Room r = rooms.get(roomId);
        synchronized (r) {
            r.locked = locked;
        }
    }

    /** The uids of the room's participants (empty for an unknown room). */
    public static Set<String> participants(String roomId) {
        Room r = rooms.get(roomId);
        if (r == null) {
            return Set.of();
        }
        synchronized (r) {
            return Set.copyOf(r.participants.keySet());
        }
    }

    // ---- SDK objects, user and tokens ----

    public static boolean init() {
        initialized = true;
        return true;
    }

    /** A new SDK object; 0 before init, as the core needs its init first. */
    public static long create() {
        if (!initialized) {
            return 0;
        }
        long h = handles.incrementAndGet();
        sdks.put(h, new Sdk());
        return h;
    }

    public static void setServer(long ptr, String url) {
        sdks.get(ptr).server = url;
    }

    /** A new user drops the token of the previous one. */
    public static boolean setUser(long ptr, User user) {
        Sdk s = sdks.get(ptr);
        s.user = user;
        s.account = null;
        return user != null;
    }

    /** Grants a token when the user is logged in to the messaging server with that auth session id. */
    public static int getToken(long ptr) {
        Sdk s = sdks.get(ptr);
        User user = s.user;
        MessagingCore.Account account = user == null ? null : MessagingCore.account(user.sid);
        if (account == null || !account.uid.equals(user.uid)) {
            s.account = null;
            return fail(s, 401, INVALID_TOKEN, "invalid user");
        }
        s.account = account;
        return ok(s);
    }

    public static void setSessionToken(long ptr, String token) {
        sdks.get(ptr).sessionToken = token;
    }

    public static String lastErrorCode(long ptr) {
        return sdks.get(ptr).errorCode;
    }

    public static String lastErrorMsg(long ptr) {
        return sdks.get(ptr).errorMsg;
    }

    // ---- rooms ----

    public static int createRoom(long ptr, CreateRoomReq req, CreateRoomRes res) {
        Sdk s = sdks.get(ptr);
        MessagingCore.Account account = s.account;
        res.id = "";
        if (account == null) {
            return fail(s, 401, INVALID_TOKEN, "invalid token");
        }
        String id;
        do {
            id = String.valueOf(roomIds.incrementAndGet());
        } while (rooms.putIfAbsent(id, new Room(id, (String) field(req, "name"), "", account.uid)) != null);
        res.id = id;
        return ok(s);
    }

    public static int deleteRoom(long ptr, DeleteRoomReq req) {
        Sdk s = sdks.get(ptr);
        if (s.account == null) {
            return fail(s, 401, INVALID_TOKEN, "invalid token");
        }
        return rooms.remove(req.room_id) == null ? fail(s, 404, ROOM_NOT_FOUND, "room not found") : ok(s);
    }

    /** Joins the token's user to the room: the conference token, a session token and the room's IM group. */
    public static int joinRoom(long ptr, JoinRoomReq req, JoinRoomRes res) {
        Sdk s = sdks.get(ptr);
        MessagingCore.Account account = s.account;
        res.roomToken = res.sessionToken = res.topic = res.cid = res.groupid = "";
        if (account == null || req.sid == null || !req.sid.equals(s.user.sid)) {
            return fail(s, 401, INVALID_TOKEN, "invalid token");
        }
        Room r = find(s, req.roomId);
        if (r == null) {
            return 404;
        }
        try {
            Thread.sleep(200); // the app server's answer takes a round trip, as the messaging link's login does
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (r) {
            if (r.locked && !account.uid.equals(r.hostUid)) {
                return fail(s, 403, ROOM_LOCKED, "room locked");
            }
            String name = req.userName == null || req.userName.isEmpty() ? account.name : req.userName;
            Participant p = new Participant(account.uid, account.cid, name);
            r.participants.put(p.uid, p);
            s.sessionToken = p.sessionToken;
            res.roomToken = StandInMediaServer.token(r.id, p.uid, p.cid, name);
            res.sessionToken = p.sessionToken;
            res.topic = r.topic;
            res.cid = r.cid;
            res.groupid = r.gid;
        }
        return ok(s);
    }

    /** Renews the session token this SDK object holds for the room; the old one stops working. */
    public static int refreshToken(long ptr, RefreshTokenReq req, RefreshTokenRes res) {
        Sdk s = sdks.get(ptr);
        Room r = find(s, req.room_id);
        if (r == null) {
            return 404;
        }
        synchronized (r) {
            for (Participant p : r.participants.values()) {
                if (p.sessionToken.equals(s.sessionToken)) {
                    p.sessionToken = MessagingCore.newGuid();
                    s.sessionToken = res.sessionToken = p.sessionToken;
                    return ok(s);
                }
            }
        }
        return fail(s, 401, INVALID_TOKEN, "invalid session token");
    }

    public static int getRoomInfo(long ptr, GetRoomInfoReq req, GetRoomInfoRes res) {
        Sdk s = sdks.get(ptr);
        Room r = find(s, req.room_id);
        if (r == null) {
            return 404;
        }
        synchronized (r) {
            res.roomId = r.id;
            res.cid = r.cid;
            res.groupId = r.gid;
            res.topic = r.topic;
            res.compere = r.hostUid;
            res.initiator = r.initiator;
            res.lock = r.locked ? 1 : 0;
            res.guestPasscode = r.passcode;
            res.createdTime = r.created;
            res.shortlink = "http://" + s.server + "/" + r.id;
            res.hostshortlink = res.shortlink + "?role=host";
            res.sipHostURL = "";
            res.voiceActivatedStatus = r.voiceActive ? 1 : 0;
            for (Recording rec : r.recordings) {
                JDispParam[] argv = {new JDispParam(), new JDispParam(), new JDispParam()};
                argv[0].SetSValue("id", rec.id);
                argv[1].SetLValue("start", rec.start);
                argv[2].SetLValue("stop", rec.stop);
                res.SetArgc(argv);
                res.recordStatus |= rec.stop == 0 ? 1 : 0;
            }
        }
        return ok(s);
    }

    public static int getRoomStatus(long ptr, GetRoomStatusReq req, GetRoomStatusRes res) {
        Sdk s = sdks.get(ptr);
        Room r = find(s, req.room_id);
        if (r == null) {
            return 404;
        }
        synchronized (r) {
            Participant host = r.hostUid == null ? null : r.participants.get(r.hostUid);
            res.roomName = r.topic;
            res.audio = r.audio;
            res.compere_uid = r.hostUid;
            res.compere_cid = host == null ? null : host.cid;
            res.compereName = host == null ? null : host.name;
            res.shortlink = "http://" + s.server + "/" + r.id;
            for (Map.Entry<String, Mix> e : r.mixes.entrySet()) {
                Mix mix = e.getValue();
                MixInfoForGet info = new MixInfoForGet(e.getKey(), mix.interval, mix.manual);
                for (LayoutForSet l : mix.regions) {
                    int[] x = fraction(l.left), y = fraction(l.top), w = fraction(l.width), h = fraction(l.height);
                    info.curLayout.add(new RegionInfo(l.id, l.shape, x[0], x[1], y[0], y[1], w[0], w[1], h[0], h[1],
                            l.settledStream, l.name, l.cid, l.uid, l.uid, l.settledStream != null));
                    if (l.settledStream != null) {
                        info.settledStreams.add(new MixInfoSettleStream(l.id, l.settledStream));
                    }
                }
                res.mixInfos.add(info);
            }
        }
        return ok(s);
    }

    public static int getVoiceActiveLayout(long ptr, GetVoiceActiveLayoutReq req, GetVoiceActiveLayoutRes res) {
        Sdk s = sdks.get(ptr);
        Room r = find(s, req.room_id);
        if (r == null) {
            return 404;
        }
        synchronized (r) {
            res.layouts.addAll(r.layouts);
        }
        return ok(s);
    }

    /** Sets the mixed views: a manual one takes the given regions of a layout of the room's pool, an automatic one none. */
    public static int setRoomViewMode(long ptr, SetRoomViewModeReq req) {
        Sdk s = sdks.get(ptr);
        Room r = find(s, req.room_id);
        if (r == null) {
            return 404;
        }
        synchronized (r) {
            for (MixInfoForSet set : req.mixInfos) {
                if (set.manual && r.layouts.stream().noneMatch(l -> l.id.equals(set.layoutid))) {
                    return fail(s, 404, NOT_FOUND, "layout not found");
                }
            }
            for (MixInfoForSet set : req.mixInfos) {
                Mix mix = r.mixes.computeIfAbsent(set.name, n -> new Mix());
                mix.manual = set.manual;
                mix.regions = set.manual ? new ArrayList<>(set.customLayout) : new ArrayList<>();
            }
        }
        return ok(s);
    }

    public static int changeRoomViewInterval(long ptr, ChangeRoomViewIntervalReq req) {
        Sdk s = sdks.get(ptr);
        Room r = find(s, req.room_id);
        if (r == null) {
            return 404;
        }
        synchronized (r) {
            for (RoomViewInterval interval : req.intervals) {
                r.mixes.computeIfAbsent(interval.name, n -> new Mix()).interval = interval.mixInterval;
            }
        }
        return ok(s);
    }

    /** Whether everyone may speak: "active" or "inactive". */
    public static int changeRoomAudio(long ptr, ChangeRoomAudioReq req) {
        Sdk s = sdks.get(ptr);
        Room r = find(s, req.room_id);
        if (r == null) {
            return 404;
        }
        synchronized (r) {
            r.audio = req.audio;
        }
        return ok(s);
    }

    /** Voice-activated switching of the layout: "on" or "off". */
    public static int setVoiceActive(long ptr, SetVoiceActiveStatusReq req, SetVoiceActiveStatusRes res) {
        Sdk s = sdks.get(ptr);
        Room r = find(s, req.room_id);
        if (r == null) {
            return 404;
        }
        synchronized (r) {
            r.voiceActive = "on".equals(req.status);
            res.status = r.voiceActive ? "on" : "off";
        }
        return ok(s);
    }

    public static int kick(long ptr, KickParticipantReq req) {
        Sdk s = sdks.get(ptr);
        Room r = find(s, req.room_id);
        if (r == null) {
            return 404;
        }
        synchronized (r) {
            return r.participants.remove(req.participant_id) == null ? fail(s, 404, NOT_FOUND, "participant not found") : ok(s);
        }
    }

    /** Starts/stops the audio or video of a published stream on the media server (op startAudio, stopVideo ...). */
    public static int updateStream(long ptr, UpdateStreamsReq req) {
        Sdk s = sdks.get(ptr);
        if (find(s, req.room_id) == null) {
            return 404;
        }
        boolean active = req.op.startsWith("start");
        boolean audio = req.op.endsWith("Audio");
        return StandInMediaServer.setTrackActive(req.stream_id, audio, active) ? ok(s) : fail(s, 404, NOT_FOUND, "stream not found");
    }

    public static int startRecording(long ptr, StartRecordingReq req, StartRecordingRes res) {
        Sdk s = sdks.get(ptr);
        res.id = "";
        Room r = find(s, req.roomId);
        if (r == null) {
            return 404;
        }
        Recording rec = new Recording();
        synchronized (r) {
            r.recordings.add(rec);
        }
        res.id = rec.id;
        return ok(s);
    }

    public static int stopRecording(long ptr, StopRecordingReq req) {
        Sdk s = sdks.get(ptr);
        Room r = find(s, req.roomId);
        if (r == null) {
            return 404;
        }
        synchronized (r) {
            for (Recording rec : r.recordings) {
                if (rec.id.equals(req.recordId) && rec.stop == 0) {
                    rec.stop = Math.max(rec.start, System.currentTimeMillis() / 1000);
                    return ok(s);
                }
            }
        }
        return fail(s, 404, NOT_FOUND, "recording not found");
    }

    // ---- helpers ----

    /** The room, or null with the error ROOM_NOT_FOUND set on the SDK object. */
    private static Room find(Sdk s, String roomId) {
        Room r = roomId == null ? null : rooms.get(roomId);
        if (r == null) {
            fail(s, 404, ROOM_NOT_FOUND, "room not found");
        }
        return r;
    }

    private static int ok(Sdk s) {
        s.errorCode = "";
        s.errorMsg = "";
        return 200;
    }

    private static int fail(Sdk s, int status, String code, String msg) {
        s.errorCode = code;
        s.errorMsg = msg;
        return status;
    }

    /** "1/2" as {1, 2}. */
    private static int[] fraction(String s) {
        String[] parts = s.split("/");
        return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
    }

    /** A package-private field of a request, read as the native side does. */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
