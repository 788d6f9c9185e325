// Stands in for the platform's HTTP servers: the state of one live room (webcast) as the
// platform's back office holds it, built by the set-up calls and by the requests of the app.
package standin.server;

import standin.core.MessagingCore;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class Room {
    /** Join types, as sent in pwd_check and live_login. */
    public static final int ANCHOR = 12, GUEST = 11, ASSISTANT = 10, AUDIENCE = 0;
    /** A user counts as online while its last request is younger than this. */
    static final long ONLINE_MS = 30_000;
    static final AtomicLong SEQ = new AtomicLong(100000);

    public final String webcastId, meetingId, chatRoomId, cid = "10001";
    public String title, intro = "";
    /** Join type to password; a missing type cannot join, "" lets anyone with an empty password in. */
    public final Map<Integer, String> passwords = new ConcurrentHashMap<>();
    /** broadcastSettingInfo as the webcast info and refresh answers carry it. */
    public final JsonObject settings = new JsonObject();
    /** The site's cloud setting (CloudConfiger). */
    public final JsonObject cloudSetting = new JsonObject();
    public long startTime = System.currentTimeMillis(), allowedEntryTime;
    /** liveStatus 1 not started, 2 live, 0 ended; recordStatus 0 recording, 1 not. */
    public int liveStatus = 1, recordStatus = 1, guestSeeAuth = 2, isJoinVoip = 1, noticeMode = 1;
    public String confId = "", mainControl = "", show = "", shareType = "none";
    public long confStartTime;
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** The chat history: what the messaging core keeps of the live's chat room. */
    public final List<JsonObject> messages;
    public final List<JsonObject> notices = new CopyOnWriteArrayList<>(),
            resources = new CopyOnWriteArrayList<>(), gifts = new CopyOnWriteArrayList<>(), rewards = new CopyOnWriteArrayList<>();
    public final Map<Long, JsonObject> rollcalls = new ConcurrentHashMap<>();
    final Map<Long, List<String>> signedIn = new ConcurrentHashMap<>();
    /** Voip applicants and speakers by their voip token (VoipItemInfo). */
    public final Map<String, JsonObject> voip = new ConcurrentHashMap<>();
    final Map<String, Integer> praise = new ConcurrentHashMap<>(), peak = new ConcurrentHashMap<>();
    /** The shared document (null when none), the whiteboard and its share id. */
    JsonObject docShare, wb;
    String wbShareId;

    public Room(String webcastId, String title, String anchorPass, String guestPass, String assistantPass, String audiencePass) {
        this.webcastId = webcastId;
        this.title = title;
        long n = SEQ.incrementAndGet();
        meetingId = String.valueOf(n);
        chatRoomId = "cr" + n;
        messages = MessagingCore.history(chatRoomId);
        put(ANCHOR, anchorPass);
        put(GUEST, guestPass);
        put(ASSISTANT, assistantPass);
        put(AUDIENCE, audiencePass);
        for (String k : new String[]{"is_online_number", "is_chat", "is_check_in", "is_voice_calls", "is_reward", "is_like",
                "is_watch_address_sharing"}) settings.addProperty(k, true);
        settings.addProperty("mode", 0);
        settings.addProperty("defalut_streaming_source", 0);
        settings.addProperty("video_source_ratio", 0);
        settings.addProperty("max_resolution", "720p");
        cloudSetting.addProperty("id", "1");
        cloudSetting.addProperty("cid", cid);
        cloudSetting.addProperty("is_customer_service", false);
    }

    private void put(int type, String pass) {
        if (pass != null) passwords.put(type, pass);
    }

    /** The join type a password opens, trying the requested type first; -1 when none. */
    public int typeFor(int type, String pass) {
        String p = pass == null ? "" : pass;
        for (int t : new int[]{type, ANCHOR, GUEST, ASSISTANT, AUDIENCE}) {
            if (Objects.equals(passwords.get(t), p)) return t;
        }
        return -1;
    }

    /** Adds a user as the back office would (always online), e.g. other audience members. */
    public User addUser(String nickName, int type) {
        User u = new User(this, nickName, type, "");
        u.lastSeen = Long.MAX_VALUE / 2;
        users.put(u.userId, u);
        return u;
    }

    public User user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    public List<User> online() {
        long now = System.currentTimeMillis();
        return users.values().stream().filter(u -> !u.kicked && now - u.lastSeen < ONLINE_MS)
                .sorted((a, b) -> Long.compare(a.sortId, b.sortId)).toList();
    }

    /** Counts the online audience into the peak of the current conference. */
    void countPeak() {
        int n = (int) online().stream().filter(u -> u.role == 5).count();
        peak.merge(confId, n, Math::max);
    }

    /** Records a public chat message (Content JSON) from a user, as the chat history keeps it. */
    public JsonObject chat(String fromUid, JsonObject content) {
        User u = user(fromUid);
        JsonObject m = new JsonObject();
        String id = String.valueOf(SEQ.incrementAndGet());
        m.add("content", content);
        m.addProperty("id", id);
        m.addProperty("mid", id);
        m.addProperty("createTime", System.currentTimeMillis());
        m.addProperty("room_id", chatRoomId);
        m.addProperty("from_dev", u == null ? "android" : u.dev);
        m.addProperty("cmd", "1701");
        m.addProperty("from_cid", u == null ? cid : u.cid);
        m.addProperty("from_uid", fromUid);
        messages.add(m);
        return m;
    }

    /** Convenience for set-up: a plain text message from a user. */
    public JsonObject chat(User from, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("name", from.nickName);
        c.addProperty("nickName", from.nickName);
        c.addProperty("uid", from.userId);
        c.addProperty("cid", from.cid);
        c.addProperty("body", text);
        c.addProperty("role", from.role);
        c.addProperty("sendTime", System.currentTimeMillis());
        c.addProperty("msgId", String.valueOf(SEQ.incrementAndGet()));
        return chat(from.userId, c);
    }

    /** A gift the audience can send (C11 items). */
    public JsonObject addGift(String giftId, String giftName, long price) {
        JsonObject g = new JsonObject();
        g.addProperty("giftId", giftId);
        g.addProperty("giftName", giftName);
        g.addProperty("price", price);
        g.addProperty("giftPicUrl", "");
        g.addProperty("giftType", "gift");
        gifts.add(g);
        return g;
    }

    /** The whiteboard of the room, made with one page on first use. */
    JsonObject wb() {
        if (wb == null) {
            wb = new JsonObject();
            wb.addProperty("id", "wb" + meetingId);
            wb.add("whiteBoardPages", new JsonArray());
            addPage("1");
            wb.addProperty("index", 1);
        }
        return wb;
    }

    JsonObject addPage(String title) {
        JsonArray pages = wb.getAsJsonArray("whiteBoardPages");
        JsonObject p = new JsonObject();
        p.addProperty("id", "p" + SEQ.incrementAndGet());
        p.addProperty("page", pages.size() + 1);
        p.addProperty("title", title);
        pages.add(p);
        return p;
    }

    /** A person in the room: made by live_login (or addUser), found again by its token. */
    public static final class User {
        public final Room room;
        public final String token, cid, dev = "android";
        /** The messaging account's uid for one logged in with it, else the back office's number. */
        public String userId;
        public final long sortId = SEQ.incrementAndGet();
        public final int type;
        public String nickName, sid = "";
        /** 6 anchor, 7 guest, 8 assistant, 5 audience. */
        public int role;
        public boolean kicked, silence;
        public volatile long lastSeen = System.currentTimeMillis();

        User(Room room, String nickName, int type, String token) {
            this.room = room;
            this.userId = String.valueOf(sortId);
            this.nickName = nickName;
            this.type = type;
            this.role = roleOf(type);
            this.token = token;
            this.cid = room.cid;
        }

        static int roleOf(int type) {
            return switch (type) {
                case ANCHOR -> 6;
                case GUEST -> 7;
                case ASSISTANT -> 8;
                default -> 5;
            };
        }

        public boolean manager() {
            return role == 6 || role == 8;
        }
    }
}
