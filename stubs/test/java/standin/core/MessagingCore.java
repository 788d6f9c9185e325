// Stand-in for the native messaging core (the IM SDK behind com.calvovex.adapter's native methods):
// an in-memory core holding one connection per SDK handle, reached through the shadows in standin.shadows.
package standin.core;

import com.calvovex.adapter.group.StGpAction;
import com.calvovex.adapter.group.StGpDetails;
import com.calvovex.adapter.group.StGpInfo;
import com.calvovex.adapter.group.StGpUserDetails;
import com.calvovex.adapter.group.StUser;
import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.msgdefine.CRChatMessage;
import com.calvovex.adapter.msgdefine.IMsgRecv;
import com.calvovex.adapter.msgdefine.IMsgSend;
import com.calvovex.adapter.msgdefine.NotifyFromServer;
import com.calvovex.adapter.msgdefine.RecvMsgReply;
import com.calvovex.adapter.msgdefine.RecvPing;
import com.calvovex.adapter.sdkmanager.LogDetail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.LongPredicate;

public final class MessagingCore {
    /** JniErrCode values: the connection is closed; no login; unknown user; wrong password; already registered. */
    public static final int BREAK_WEBSOCKET = 2013;
    public static final int BREAK_AUTH = 2012;
    public static final int NO_USER = 3022;
    public static final int WRONG_PASSWORD = 3023;
    public static final int REGISTERED = 401;
    /** Chat-room commands sent by a client, and the command the room's members get for each. */
    private static final Map<Integer, Integer> NOTIFY = Map.of(1701, 7101, 1703, 7103, 1705, 7105, 1617, 6157,
            1623, 6165, 1627, 6167, 1713, 7113, 1715, 7119, 1721, 7123, 1727, 7127);

    private static final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private static final Map<String, Group> groups = new ConcurrentHashMap<>();
    private static final Map<String, Map<Long, Session>> chatRooms = new ConcurrentHashMap<>();
    /** What was said in each chat room: its public messages, as the platform's chat history serves them. */
    private static final Map<String, List<JsonObject>> histories = new ConcurrentHashMap<>();

    private static final AtomicLong handles = new AtomicLong();
    private static final Map<Long, Session> sessions = new ConcurrentHashMap<>();
    /** Until when the link of a session is down (drop). */
    private static final Map<Long, Long> down = new ConcurrentHashMap<>();

    /** One SDK instance: its connection and what the server has queued for it. */
    public static final class Session {
        final LinkedBlockingQueue<IMsgRecv> inbox = new LinkedBlockingQueue<>();
        volatile boolean connected;
        volatile int lastError;
        volatile String registration = "";
        volatile String locationServer = "";
        volatile Account account;
        volatile String appid;
        volatile String authsid;
        /** Role in the chat rooms, as the platform gives it ("" when none). */
        volatile String role = "";
    }

    /** A registered user of the messaging server. */
    public static final class Account {
        public final String user;
        public final String passwd;
        public final String name;
        public final String uid;
        public final String cid;

        Account(String user, String passwd, String name) {
            this.user = user;
            this.passwd = passwd;
            this.name = name;
            this.uid = newGuid();
            this.cid = "cid-" + uid.substring(0, 8);
        }
    }

    /** A group (the membership of a media room): who may join with which passcode, who did. */
    public static final class Group {
        final String gid;
        final String cid;
        final String name;
        final String passcode;
        final long created = System.currentTimeMillis();
        final Map<String, Account> members = new LinkedHashMap<>();
        /** A member's type follows the passcode it joined with (3 anchor, 1 guest, 2 assistant; else 0). */
        final Map<String, Integer> passcodeTypes = new HashMap<>();
        final Map<String, Integer> memberTypes = new HashMap<>();
        /** The group's settings by type ("audio", "video", ...), and each member's (uid to type to value). */
        final Map<String, Integer> settings = new HashMap<>(Map.of("audio", 1, "video", 1, "share", 1));
        final Map<String, Map<String, Integer>> userSettings = new HashMap<>();

        Group(String gid, String cid, String name, String passcode) {
            this.gid = gid;
            this.cid = cid;
            this.name = name;
            this.passcode = passcode;
        }
    }

    /** Marks a closed connection in the inbox, so a blocked receive returns. */
    private static final IMsgRecv CLOSED = () -> null;

    private MessagingCore() {
    }

    public static long create() {
        long h = handles.incrementAndGet();
        sessions.put(h, new Session());
        return h;
    }

    public static boolean destroy(long h) {
        close(h);
        chatRooms.values().forEach(room -> room.remove(h));
        return sessions.remove(h) != null;
    }

    // ---- accounts and log in ----

    /** Registers the account of a RegisterInfo JSON ({"user":{"user","passwd","name"}}); an existing user fails with 401. */
    public static boolean register(long h, String json) {
        Session s = sessions.get(h);
        JsonObject user = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("user");
        String name = user.get("user").getAsString();
        Account account = new Account(name, user.get("passwd").getAsString(),
                user.has("name") ? user.get("name").getAsString() : name);
        if (accounts.putIfAbsent(name, account) != null) {
            s.lastError = REGISTERED;
            return false;
        }
        s.registration = json;
        return true;
    }

    public static String registration(long h) {
        return sessions.get(h).registration;
    }

    public static boolean login(long h, String user, String passwd, String appid) {
        Session s = sessions.get(h);
        Account account = user == null ? null : accounts.get(user.trim());
        if (account == null || !account.passwd.equals(passwd)) {
            s.lastError = account == null ? NO_USER : WRONG_PASSWORD;
            return false;
        }
        s.account = account;
        s.appid = appid;
        s.authsid = newGuid();
        s.lastError = 0;
        return true;
    }

    public static boolean loggedIn(long h) {
        Session s = sessions.get(h);
        return s != null && s.account != null;
    }

    /** The account logged in with this auth session id, or null. */
    public static Account account(String authsid) {
        for (Session s : sessions.values()) {
            Account account = s.account;
            if (account != null && authsid != null && authsid.equals(s.authsid)) {
                return account;
            }
        }
        return null;
    }

    /** The logged-in user's details; status 0 when nobody is logged in. */
    public static LogDetail userDetails(long h) {
        LogDetail detail = new LogDetail();
        Session s = sessions.get(h);
        Account account = s == null ? null : s.account;
        if (account != null) {
            detail.m_sLogName = account.user;
            detail.m_sPwd = account.passwd;
            detail.m_appid = s.appid;
            detail.m_sUid = account.uid;
            detail.m_sCid = account.cid;
            detail.m_sAuthsid = s.authsid;
            detail.m_iStatus = 1;
        }
        return detail;
    }

    /** Logs out: the user's state is dropped and the connection closed. */
    public static boolean logout(long h) {
        Session s = sessions.get(h);
        if (s == null) {
            return false;
        }
        s.account = null;
        s.authsid = null;
        chatRooms.values().forEach(room -> room.remove(h));
        close(h);
        return true;
    }

    public static boolean setLocationServer(long h, String server) {
        sessions.get(h).locationServer = server;
        return true;
    }

    /** Addresses of the other servers the location server names: 24 documents (CVDS), 25 inter-cut. */
    public static String server(long h, long id) {
        return "http://" + sessions.get(h).locationServer + "/server/" + id;
    }

    /** The platform's server sets the role its live login gave the user logged in with that auth sid. */
    public static void setRole(String authsid, String role) {
        for (Session s : sessions.values()) {
            if (authsid != null && authsid.equals(s.authsid)) {
                s.role = role;
            }
        }
    }

    /**
     * A message the platform's server sends into a chat room: to all members (7107), to those with a
     * role (7127), or to the one logged in with that auth sid (7125).
     */
    public static void push(String roomId, String to, String json, String sid) {
        Map<Long, Session> room = chatRooms.get(roomId);
        int cmd = "all".equals(to) ? 7107 : "role".equals(to) ? 7127 : 7125;
        for (Map.Entry<Long, Session> member : room == null ? Map.<Long, Session>of().entrySet() : room.entrySet()) {
            Session s = member.getValue();
            if (s.account != null && (cmd == 7107 || cmd == 7127 && !s.role.isEmpty() || sid != null && sid.equals(s.authsid))) {
                deliver(member.getKey(), chatMessage(cmd, newGuid(), json, Map.of("room_id", roomId), null));
            }
        }
    }

    /** Answers a history request by telling that it is complete (no stored history here). */
    public static boolean requestHistory(long h) {
        NotifyFromServer done = make(NotifyFromServer.class);
        done.cmd = 4201;
        return deliver(h, done);
    }

    // ---- chat rooms ----

    public static boolean joinChatRoom(long h, String roomId) {
        Session s = sessions.get(h);
        if (s == null || !s.connected || s.account == null) {
            return false;
        }
        chatRooms.computeIfAbsent(roomId, k -> new ConcurrentHashMap<>()).put(h, s);
        return deliver(h, chatMessage(6105, newGuid(), "{\"room_id\":\"" + roomId + "\"}", Map.of("room_id", roomId), s));
    }

    public static boolean leaveChatRoom(long h, String roomId) {
        Map<Long, Session> room = chatRooms.get(roomId);
        return room != null && room.remove(h) != null;
    }

    /**
     * A client's chat-room command: the room's members get the matching notification, with the
     * sender's ids; to_role limits it to members of those roles, to_uid to one member.
     */
    public static boolean sendToChatRoom(long h, int cmd, String id, String body, String[] kv) {
        Session s = sessions.get(h);
        Map<String, String> head = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            head.put(kv[i], kv[i + 1]);
        }
        Map<Long, Session> room = chatRooms.get(head.get("room_id"));
        if (s == null || !s.connected || room == null || !room.containsKey(h)) {
            return false;
        }
        int notify = NOTIFY.getOrDefault(cmd, cmd);
        List<String> roles = head.containsKey("to_role") ? Arrays.asList(head.get("to_role").split(",")) : null;
        String toUid = head.get("to_uid");
        for (Map.Entry<Long, Session> member : room.entrySet()) {
            Session to = member.getValue();
            if ((roles == null || roles.contains(to.role)) && (toUid == null || to.account != null && toUid.equals(to.account.uid))) {
                deliver(member.getKey(), chatMessage(notify, id, body, head, s));
            }
        }
        if (cmd == 1701 && roles == null && toUid == null) {
            record(chatMessage(cmd, id, body, head, s));
        } else if (cmd == 1715 || cmd == 1721) {
            forget(history(head.get("room_id")), JsonParser.parseString(body).getAsJsonObject());
        }
        return true;
    }

    /** The public messages of a chat room, oldest first. */
    public static List<JsonObject> history(String roomId) {
        return histories.computeIfAbsent(roomId, k -> new CopyOnWriteArrayList<>());
    }

    /** Keeps a public message with the envelope its members got. */
    private static void record(CRChatMessage msg) {
        JsonObject m = new JsonObject();
        m.add("content", JsonParser.parseString(msg.json));
        m.addProperty("mid", msg.id);
        m.addProperty("createTime", Long.parseLong(msg.attrs.get("ts")));
        for (String k : new String[]{"room_id", "from_dev", "cmd", "from_cid", "from_uid"}) {
            m.addProperty(k, msg.attrs.get(k));
        }
        history(msg.attrs.get("room_id")).add(m);
    }

    /** Deleted or recalled messages leave the history: by id, or with "all" every message of each named sender. */
    private static void forget(List<JsonObject> history, JsonObject body) {
        boolean all = body.has("all") && body.get("all").getAsInt() == 1;
        for (JsonElement e : body.has("msgs") ? body.getAsJsonArray("msgs") : new JsonArray()) {
            JsonObject x = e.getAsJsonObject();
            String key = all ? "from_uid" : "mid", value = (all ? x.get("from_uid") : x.get("id")).getAsString();
            history.removeIf(m -> m.has(key) && value.equals(m.get(key).getAsString()));
        }
    }

    private static CRChatMessage chatMessage(int cmd, String id, String json, Map<String, String> head, Session from) {
        CRChatMessage msg = new CRChatMessage();
        msg.cmd = cmd;
        msg.id = id;
        msg.json = json;
        msg.attrs.putAll(head);
        msg.attrs.put("id", id);
        msg.attrs.put("cmd", String.valueOf(cmd));
        msg.attrs.put("ts", String.valueOf(System.currentTimeMillis()));
        if (from != null) { // null: the platform's server sends it
            msg.attrs.put("from_uid", from.account.uid);
            msg.attrs.put("from_cid", from.account.cid);
            msg.attrs.put("from_dev", "android");
        }
        return msg;
    }

    // ---- groups ----

    /** Back office: a group that users may join with the passcode. */
    public static void createGroup(String gid, String cid, String name, String passcode) {
        groups.putIfAbsent(gid, new Group(gid, cid, name, passcode));
    }

    /** Back office: members joining the group with this passcode get this type. */
    public static void setPasscodeType(String gid, String passcode, int type) {
        Group group = groups.get(gid);
        synchronized (group) {
            group.passcodeTypes.put(passcode, type);
        }
    }

    /** Applies to join a group: agreed with the right passcode (the user becomes a member), else refused. */
    public static boolean applyJoin(long h, ItemInfo item, String passcode) {
        Session s = sessions.get(h);
        Group group = groups.get(item.sId);
        if (s == null || s.account == null || group == null) {
            return false;
        }
        boolean agree = group.passcode == null || group.passcode.isEmpty() || group.passcode.equals(passcode);
        if (agree) {
            synchronized (group) {
                group.members.put(s.account.uid, s.account);
                group.memberTypes.put(s.account.uid, group.passcodeTypes.getOrDefault(passcode, 0));
            }
        }
        StGpAction action = new StGpAction();
        action.iCmd = 4109;
        action.sGid = group.gid;
        action.sCid = group.cid;
        action.sGname = group.name;
        action.sDetails = agree ? "agree" : "refuse";
        action.lMsgTime = System.currentTimeMillis();
        StUser user = new StUser();
        user.uid = s.account.uid;
        user.cid = s.account.cid;
        user.name = s.account.name;
        action.lgMember.add(user);
        return deliver(h, action);
    }

    /**
     * The platform tells a group's members of a change to one user: 4121 the new owner (reason 0 set by
     * the owner, 2 by passcode), 4123 a new name.
     */
    public static void memberChange(String gid, int cmd, String uid, String name, int reason) {
        Group group = groups.get(gid);
        Account owner = accounts.values().stream().filter(a -> a.uid.equals(uid)).findFirst().orElse(null);
        if (group == null || owner == null) {
            return;
        }
        StGpAction action = new StGpAction();
        action.iCmd = cmd;
        action.sGid = group.gid;
        action.sCid = group.cid;
        action.sGname = group.name;
        action.reason = reason;
        action.lMsgTime = System.currentTimeMillis();
        StUser user = new StUser();
        user.uid = owner.uid;
        user.cid = owner.cid;
        user.name = name == null ? owner.name : name;
        action.lgMember.add(user);
        List<String> members;
        synchronized (group) {
            if (cmd == 4121) {
                group.memberTypes.replaceAll((k, type) -> type == 3 ? 1 : type);
                group.memberTypes.put(uid, 3);
            }
            members = List.copyOf(group.members.keySet());
        }
        sessions.forEach((h, s) -> {
            if (s.account != null && members.contains(s.account.uid)) {
                deliver(h, action);
            }
        });
    }

    public static boolean isGroup(ItemInfo item) {
        return groups.containsKey(item.sId);
    }

    public static StGpInfo groupInfo(ItemInfo item) {
        Group group = groups.get(item.sId);
        StGpInfo info = new StGpInfo();
        if (group != null) {
            synchronized (group) {
                info.gid = group.gid;
                info.cid = group.cid;
                info.name = group.name;
                info.topic = group.name;
                info.pinyin = group.name.toLowerCase().replace(" ", "");
                info.pyhead = info.pinyin.isEmpty() ? "" : info.pinyin.substring(0, 1);
                info.sMsgId = group.gid;
                info.createtime = group.created;
                info.curnum = group.members.size();
                info.type = 1;
                info.audio = group.settings.getOrDefault("audio", 0);
                info.video = group.settings.getOrDefault("video", 0);
                info.share = group.settings.getOrDefault("share", 0);
                info.speak = group.settings.getOrDefault("speak", 0);
                info.note = group.settings.getOrDefault("note", 0);
                info.auth = group.settings.getOrDefault("auth", 0);
            }
        }
        return info;
    }

    /** The group with its members; the asking user's role is 0 (manager) when it joined with a manager's passcode. */
    public static StGpDetails groupDetails(long h, ItemInfo item) {
        StGpDetails details = new StGpDetails();
        details.dgi_ = groupInfo(item);
        Group group = groups.get(item.sId);
        Session s = sessions.get(h);
        if (group != null) {
            synchronized (group) {
                int sort = 0;
                for (Account member : group.members.values()) {
                    StGpUserDetails user = new StGpUserDetails();
                    user.gid = group.gid;
                    user.gcid = group.cid;
                    user.uid = member.uid;
                    user.ucid = member.cid;
                    user.uname = member.name;
                    user.type = group.memberTypes.getOrDefault(member.uid, 0);
                    user.sort = sort++;
                    Map<String, Integer> set = group.userSettings.getOrDefault(member.uid, Map.of());
                    user.audio = set.getOrDefault("audio", 1);
                    user.video = set.getOrDefault("video", 1);
                    user.share = set.getOrDefault("share", 0);
                    user.speak = set.getOrDefault("speak", 0);
                    user.note = set.getOrDefault("note", 0);
                    user.avctl = set.getOrDefault("avctl", 0);
                    details.lGpUsers.add(user);
                }
                boolean manager = s != null && s.account != null && group.memberTypes.getOrDefault(s.account.uid, 0) > 0;
                details.sgs.iRole = manager ? 0 : 1;
            }
        }
        return details;
    }

    /**
     * A manager changes a setting of the group (1429) or of some of its members (1431): the group keeps it
     * and each member online is told (4129, 4131), with the setting and the members it concerns.
     */
    public static boolean setGroup(long h, StGpAction action) {
        Session s = sessions.get(h);
        Group group = groups.get(action.sGid);
        if (s == null || s.account == null || group == null || action.sSet == null) {
            return false;
        }
        synchronized (group) {
            if (group.memberTypes.getOrDefault(s.account.uid, 0) == 0) {
                return false;
            }
            if (action.iCmd == 1431) {
                action.lgMember.forEach(u -> group.userSettings.computeIfAbsent(u.uid, k -> new HashMap<>())
                        .put(action.sSet.type, action.sSet.value));
            } else {
                group.settings.put(action.sSet.type, action.sSet.value);
            }
            for (Map.Entry<Long, Session> e : sessions.entrySet()) {
                Account to = e.getValue().account;
                if (to == null || !group.members.containsKey(to.uid)) {
                    continue;
                }
                StGpAction told = new StGpAction();
                told.iCmd = action.iCmd == 1431 ? 4131 : 4129;
                told.sGid = group.gid;
                told.sCid = group.cid;
                told.sOuid = s.account.uid;
                told.sOcid = s.account.cid;
                told.sOName = s.account.name;
                told.iActMode = action.iActMode;
                told.sSet.type = action.sSet.type;
                told.sSet.value = action.sSet.value;
                told.lgMember.addAll(action.lgMember);
                told.lMsgTime = System.currentTimeMillis();
                deliver(e.getKey(), told);
            }
        }
        return true;
    }

    public static Session session(long h) {
        return sessions.get(h);
    }

    public static String newGuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static int lastError(long h) {
        Session s = sessions.get(h);
        return s == null ? 0 : s.lastError;
    }

    /** The websocket: only for a logged-in user. */
    public static boolean connect(long h) {
        Session s = sessions.get(h);
        if (s == null) {
            return false;
        }
        if (s.account == null) {
            s.lastError = BREAK_AUTH;
            return false;
        }
        long wait = down.getOrDefault(h, 0L) - System.currentTimeMillis();
        if (wait > 0) { // the link is down: connecting takes until it is back
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        s.inbox.clear();
        s.connected = true;
        s.lastError = 0;
        return true;
    }

    public static boolean close(long h) {
        Session s = sessions.get(h);
        if (s == null || !s.connected) {
            return false;
        }
        s.connected = false;
        s.inbox.offer(CLOSED);
        return true;
    }

    /** The link of the sessions that pass the test drops: their connections close, and is back after millis. */
    public static void drop(LongPredicate which, long millis) {
        for (long h : sessions.keySet()) {
            if (which.test(h) && sessions.get(h).connected) {
                down.put(h, System.currentTimeMillis() + millis);
                close(h);
            }
        }
    }

    /** Queues a message from the server to the connection of handle h. */
    public static boolean deliver(long h, IMsgRecv msg) {
        Session s = sessions.get(h);
        if (s == null || !s.connected) {
            return false;
        }
        return s.inbox.offer(msg);
    }

    /** Blocks (timeout < 0) or waits timeout ms for the next message; null with BREAK_WEBSOCKET once closed. */
    public static IMsgRecv receive(long h, long timeout) {
        Session s = sessions.get(h);
        if (s == null) {
            return null;
        }
        try {
            IMsgRecv msg = s.connected || !s.inbox.isEmpty()
                    ? (timeout < 0 ? s.inbox.take() : s.inbox.poll(timeout, TimeUnit.MILLISECONDS)) : CLOSED;
            if (msg == CLOSED) {
                s.lastError = BREAK_WEBSOCKET;
                return null;
            }
            return msg;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /** The server's side of a sent message: a session message is answered with its reply. */
    public static boolean send(long h, IMsgSend msg) {
        Session s = sessions.get(h);
        if (s == null || !s.connected) {
            if (s != null) {
                s.lastError = BREAK_WEBSOCKET;
            }
            return false;
        }
        if (msg.GetMsgType() == IMsgSend.EM_SENDMSGTTYPE.EM_SEND_SESMSG.ordinal()) {
            RecvMsgReply reply = make(RecvMsgReply.class);
            reply.iCmdReply = msg.getSesType() == ItemInfo.EM_ITEMOWNER.EIW_GROUP.ordinal() ? 1302 : 1102;
            reply.sMsgId = msg.GetMsgId();
            reply.sUid = msg.GetSesId();
            reply.sCid = msg.GetSesCid();
            reply.lMsgTime = System.currentTimeMillis();
            reply.status = 200;
            s.inbox.offer(reply);
        }
        return true;
    }

    public static boolean ping(long h) {
        RecvPing ping = make(RecvPing.class);
        ping.lTime = System.currentTimeMillis();
        return deliver(h, ping);
    }

    /** Builds a message object as the native side does, constructors being package-private. */
    public static <T> T make(Class<T> type) {
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
