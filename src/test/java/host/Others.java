package host;

import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.sdkmanager.LogDetail;
import com.calvovex.owt.conference.ConferenceClient;
import com.calvovex.owt.conference.StandInMediaServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalritec.adapter.mtsdk.JoinRoomReq;
import com.jalritec.adapter.mtsdk.JoinRoomRes;
import com.jalritec.adapter.mtsdk.User;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import standin.core.MeetingCore;
import standin.core.MessagingCore;
import standin.server.PlatformServer;
import standin.server.Room;

/**
 * The other people in the live the app's user is in, each acting as their own phone would through the
 * platform (the stand-ins do the rest): `as NAME join|say|picture|praise|apply|sign-in|end|leave`; and
 * `drop MILLIS`, the app's messaging link failing for a while.
 */
public final class Others {
    private static final Gson GSON = new Gson();
    /**
     * One Others per server; the entry goes once the server is no longer referenced.
     */
    private static final Map<PlatformServer, Others> ALL = new WeakHashMap<>();
    private static final Map<String, Integer> TYPES = Map.of("anchor", Room.ANCHOR, "guest", Room.GUEST,
            "assistant", Room.ASSISTANT, "audience", Room.AUDIENCE);
    private final PlatformServer server;
    private final HttpClient http = HttpClient.newHttpClient();
    private final Map<String, Person> people = new ConcurrentHashMap<>();
    private final Set<Long> handles = ConcurrentHashMap.newKeySet();
    /**
     * A daemon thread, so the heartbeat never keeps the test process alive.
     */
    private final ScheduledExecutorService heartbeat = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "others-heartbeat");
        t.setDaemon(true);
        return t;
    });

    /** One person: the messaging handle, the server's user and token, and its media client (managers). */
    private static final class Person {
        Room room;
        long handle;
        String token, userId, cid;
        int role;
        ConferenceClient media;
    }

    private Others(PlatformServer server) {
        this.server = server;
    }

    /** The others of the room set up on this server. */
    public static synchronized Others in(PlatformServer server) {
        return ALL.computeIfAbsent(server, Others::new);
    }

    /** Plays `as NAME WHAT [ARG]`: WHAT is what NAME's phone does. */
    public void as(String name, String what) throws Exception {
        // The limit of 2 keeps the argument whole: "say hello all" gives "say" and "hello all".
        String[] w = what.trim().split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        if (w[0].equals("join")) {
            join(name, arg);
            return;
        }
        Person p = people.get(name);
        if (p == null) throw new IllegalStateException(name + " has not joined");
        switch (w[0]) {
            case "say" -> say(p, name, arg, null);
            case "picture" -> say(p, name, "", server.base() + "/picture/" + UUID.randomUUID() + ".png");
            // The argument must be a whole number, or parseInt throws.
            case "praise" -> post(p, "/ccp/receiver/v1/praise", "praiseCount", Integer.parseInt(arg));
            case "apply" -> post(p, "/ccp/monitor/v1/voip/apply", "type", "1");
            case "sign-in" -> {
                // The last running roll call (state 0) in the map's order; none running throws.
                JsonObject rc = p.room.rollcalls.values().stream().filter(x -> x.get("state").getAsInt() == 0)
                        .reduce((a, b) -> b).orElseThrow(() -> new IllegalStateException("no roll call is running"));
                post(p, "/ccp/receiver/v1/rollcall/answer", "confId", rc.get("confId").getAsLong(), "id", rc.get("id").getAsLong());
            }
            case "end" -> post(p, "/ccp/monitor/v2/webcast/" + p.room.webcastId + "/state", "state", 1);
            case "leave" -> leave(name, p);
            default -> throw new IllegalArgumentException("unknown: as NAME " + w[0]);
        }
    }

    /** The app's messaging link drops: its connection closes, and is back after millis. */
    public void drop(long millis) {
        // Only handles not made here are dropped, so the others stay connected.
        MessagingCore.drop(h -> !handles.contains(h), millis);
    }

    private void join(String name, String role) throws Exception {
        Integer type = TYPES.get(role);
        if (type == null) throw new IllegalArgumentException("join anchor|guest|assistant|audience");
        // A name joins once until it leaves.
        if (people.containsKey(name)) throw new IllegalStateException(name + " is already in");
        Person p = new Person();
        // Found before this person is added, so the room is where the app's user is.
        p.room = room();
        // The role's password, empty if the room has none.
        String pass = p.room.passwords.getOrDefault(type, "");
        // the phone's messaging account, logged in and connected
        p.handle = MessagingCore.create();
        handles.add(p.handle);
        // A fresh account name for every join.
        String user = "u" + UUID.randomUUID().toString().replace("-", "");
        MessagingCore.register(p.handle, "{\"user\":{\"user\":\"" + user + "\",\"passwd\":\"pw\",\"name\":\"" + name + "\"}}");
        MessagingCore.login(p.handle, user, "pw", "cloud_webcast");
        MessagingCore.connect(p.handle);
        Thread reader = new Thread(() -> { // the phone reads what the server sends it
            // Reads until receive returns null, when the handle is closed.
            while (MessagingCore.receive(p.handle, -1) != null) { }
        }, "others-" + name);
        reader.setDaemon(true);
        reader.start();
        LogDetail detail = MessagingCore.userDetails(p.handle);
        p.cid = detail.m_sCid;
        // Managers enter the media room and its group before live_login, as the app orders it.
        if (type != Room.AUDIENCE) { // a manager joins the media room and its group first, as the app does
            User u = new User();
            u.uid = detail.m_sUid;
            u.cid = detail.m_sCid;
            u.sid = detail.m_sAuthsid;
            MeetingCore.init();
            long sdk = MeetingCore.create();
            MeetingCore.setUser(sdk, u);
            MeetingCore.getToken(sdk);
            JoinRoomRes res = new JoinRoomRes();
            // Anything other than 200 fails the join with the core's last error.
            if (MeetingCore.joinRoom(sdk, new JoinRoomReq(u.sid, name, pass, p.room.meetingId, true, ""), res) != 200) {
                throw new IllegalStateException("media room: " + MeetingCore.lastErrorMsg(sdk));
            }
            ItemInfo group = new ItemInfo();
            group.emw = ItemInfo.EM_ITEMOWNER.EIW_GROUP.ordinal();
            group.sId = res.groupid;
            group.sCid = res.cid;
            MessagingCore.applyJoin(p.handle, group, pass);
            p.media = StandInMediaServer.joinOther(res.roomToken);
        }
        JsonObject login = call(null, "/ccp/monitor/v2/live_login", "webcastId", p.room.webcastId, "type", type,
                "passCode", pass, "nickName", name, "sid", detail.m_sAuthsid);
        p.token = login.get("token").getAsString();
        p.userId = login.get("userId").getAsString();
        p.role = login.get("role").getAsInt();
        MessagingCore.joinChatRoom(p.handle, p.room.chatRoomId);
        // A guest is not audience, so its media client exists here.
        if (type == Room.GUEST) { // in the live (the room told of it), a guest's phone shows its camera
            Thread.sleep(300);
            StandInMediaServer.publishCamera(p.media);
        }
        // Added only once fully logged in, so actions and heartbeats never see a half-joined
        // person.
        people.put(name, p);
        heartbeat.scheduleAtFixedRate(() -> {
            // Tasks are never cancelled; the identity check makes a left or rejoined name's old
            // task do nothing.
            if (people.get(name) == p) {
                try {
                    post(p, "/ccp/user/v1/heartbeat");
                } catch (Exception e) { // the server is gone: the phone stops beating (the task ends)
                    throw new IllegalStateException(name + "'s heartbeat failed", e);
                }
            }
        }, 10, 10, TimeUnit.SECONDS);
    }

    /** A chat message from the person's phone: text, or a picture at imgUrl. */
    private void say(Person p, String name, String text, String imgUrl) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("nickName", name);
        c.addProperty("uid", p.userId);
        c.addProperty("cid", p.cid);
        c.addProperty("body", text);
        c.addProperty("roleName", "");
        c.addProperty("role", p.role);
        c.addProperty("infoFrom", 1);
        c.addProperty("sendTime", System.currentTimeMillis());
        c.addProperty("msgId", UUID.randomUUID().toString());
        if (imgUrl != null) {
            c.addProperty("imgUrl", imgUrl);
            c.addProperty("imgState", true);
        }
        if (!MessagingCore.sendToChatRoom(p.handle, 1701, MessagingCore.newGuid(), c.toString(), new String[]{"room_id", p.room.chatRoomId})) {
            throw new IllegalStateException(name + " is not in the chat room");
        }
    }

    private void leave(String name, Person p) {
        // Removed first, which stops the heartbeat before the session is torn down.
        people.remove(name);
        Room.User u = p.room.user(p.userId);
        // A user the server no longer knows is skipped.
        if (u != null) server.joinLeave(u, "leave"); // the platform sees the phone gone
        if (p.media != null) p.media.leave();
        MessagingCore.leaveChatRoom(p.handle, p.room.chatRoomId);
        MessagingCore.logout(p.handle);
        MessagingCore.destroy(p.handle);
        handles.remove(p.handle);
    }

    /** The live the app's user is in: the room with the latest request from someone who is not one of the others. */
    private Room room() {
        Set<String> ours = ConcurrentHashMap.newKeySet();
        people.values().forEach(p -> ours.add(p.userId));
        // Rooms with someone not among the others; of those, the one whose outsider was seen last.
        return server.rooms().stream().filter(r -> r.users.values().stream().anyMatch(u -> !ours.contains(u.userId)))
                .max((a, b) -> Long.compare(lastSeen(a, ours), lastSeen(b, ours)))
                .orElseThrow(() -> new IllegalStateException("the app's user is in no live"));
    }

    private static long lastSeen(Room r, Set<String> ours) {
        // A room with no outsider counts as never seen.
        return r.users.values().stream().filter(u -> !ours.contains(u.userId)).mapToLong(u -> u.lastSeen).max().orElse(0);
    }

    private void post(Person p, String path, Object... kv) throws Exception {
        call(p.token, path, kv);
    }

    /** A JSON POST to the platform, as the phone's SDK makes it; the answer's data, or an error. */
    private JsonObject call(String token, String path, Object... kv) throws Exception {
        JsonObject body = new JsonObject();
        // Arguments come in name, value pairs; an odd count throws.
        for (int i = 0; i < kv.length; i += 2) {
            body.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        HttpRequest.Builder rq = HttpRequest.newBuilder(URI.create(server.base() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body.toString()));
        if (token != null) rq.header("token", token);
        JsonObject answer = JsonParser.parseString(http.send(rq.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        // Any code other than 200 throws with the server's message.
        if (answer.get("code").getAsInt() != 200) throw new IllegalStateException(path + ": " + answer.get("msg").getAsString());
        // Data that is not an object, such as null, gives an empty object.
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
    }
}
