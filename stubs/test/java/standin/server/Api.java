// Stands in for the platform's HTTP servers: the endpoints the app's jobs call (location, yunbo,
// CVAC, log collectors), each answer computed from the request and the rooms' state.
package standin.server;

import standin.core.MeetingCore;
import standin.core.MessagingCore;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import standin.server.Room.User;

final class Api {
    private static final Gson GSON = new Gson();
    private static final long QUOTA = 1L << 30;
    private final PlatformServer srv;
    private final List<Route> routes = new ArrayList<>();
    /** Uploads in progress by file token. */
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();

    private interface H {
        Object on(Req r) throws Exception;
    }

    private record Route(String method, String[] parts, H h) { }

    /** An answer that sends the caller on to another address. */
    private record Redirect(String url) { }

    private record Upload(Room room, JsonObject res, String md5, long size, ByteArrayOutputStream data) { }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    Api(PlatformServer srv) {
        this.srv = srv;
        location();
        yunbo();
        docs();
        cvac();
        logs();
        site();
    }

    private void on(String method, String pattern, H h) {
        routes.add(new Route(method, pattern.substring(1).split("/"), h));
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        int http = 200;
        Object out;
        try {
            Req r = new Req(ex);
            Route route = routes.stream().filter(rt -> matches(rt, r)).findFirst().orElse(null);
            boolean cv = r.path.startsWith("/cvds") || r.path.startsWith("/cvac") || r.path.startsWith("/rc/");
            if (route == null) {
                http = 404;
                out = "no such endpoint";
            } else {
                try {
                    out = route.h.on(r);
                } catch (Fail f) {
                    out = cv ? obj("status", f.code, "message", f.getMessage()) : obj("code", f.code, "msg", f.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            http = 500;
            out = String.valueOf(e);
        }
        if (out instanceof Redirect to) {
            ex.getResponseHeaders().set("Location", to.url());
            http = 302;
            out = "";
        }
        byte[] b = out instanceof byte[] png ? png : String.valueOf(out).getBytes(StandardCharsets.UTF_8);
        String path = ex.getRequestURI().getPath();
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png"
                : path.startsWith("/file/") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    // ---------------------------------------------------------------- location
    private void location() {
        on("POST", "/login/location", r -> {
            JsonArray a = new JsonArray();
            String b = srv.base();
            Object[] hosts = {12, b, 24, b, 13, b, 18, b + "/cvapi/", 25, b + "/intercut"};
            for (int i = 0; i < hosts.length; i += 2) a.add(obj("type", hosts[i], "addr", hosts[i + 1]));
            return obj("serverAddress", a);
        });
    }

    // ---------------------------------------------------------------- yunbo host
    private void yunbo() {
        on("GET", "/ccp/monitor/v2/webcast/user/refresh", r -> {
            User u = me(r);
            JsonObject d = login(u);
            d.add("broadcastSettingInfo", u.room.settings);
            return y(d);
        });
        on("GET", "/ccp/monitor/v2/webcast/user/audience", r -> {
            User u = mgr(r, 6, 7, 8);
            String name = r.s("name");
            long after = r.n("sortId"), count = r.n("count");
            JsonArray a = new JsonArray();
            for (User x : u.room.online()) {
                if (x.role == 5 && x.sortId > after && a.size() < count && (name == null || x.nickName.contains(name))) {
                    a.add(obj("userId", x.userId, "nickName", x.nickName, "cid", x.cid, "roomDev", x.dev, "silence", x.silence, "sortId", x.sortId));
                }
            }
            return y(obj("userState", a));
        });
        on("GET", "/ccp/monitor/v2/webcast/*", r -> {
            Room room = room(r.arg(0));
            // times in seconds, as the app reads them
            return y(obj("meetingId", room.meetingId, "type", 1, "title", room.title, "start_time", room.startTime / 1000,
                    "currentTime", System.currentTimeMillis() / 1000, "allowedEntryTime", room.allowedEntryTime / 1000, "tags", tags(room),
                    "broadcastSettingInfo", room.settings, "watchConfig", obj("weixinShareTitle", room.title, "weixinShareDesc", room.intro)));
        });
        on("POST", "/ccp/monitor/v2/login/pwd_check", r -> {
            int type = room(r.s("webcastId")).typeFor((int) r.n("type"), r.s("passCode"));
            if (type < 0) throw new Fail(403, "password error");
            return y(obj("result", true, "role", type));
        });
        on("POST", "/ccp/monitor/v2/live_login", r -> {
            Room room = room(r.s("webcastId"));
            int type = (int) r.n("type");
            int want = type == Room.ANCHOR || type == Room.GUEST || type == Room.ASSISTANT ? type : Room.AUDIENCE;
            if (room.typeFor(want, r.s("passCode")) != want) throw new Fail(403, "password error");
            if (want == Room.AUDIENCE && System.currentTimeMillis() < room.startTime - room.allowedEntryTime) {
                throw new Fail(403, "not open yet");
            }
            User u = new User(room, r.s("nickName"), want, UUID.randomUUID().toString());
            u.sid = Objects.toString(r.s("sid"), "");
            MessagingCore.Account account = MessagingCore.account(u.sid);
            if (account != null) u.userId = account.uid;
            MessagingCore.setRole(u.sid, u.manager() ? "1" : u.role == 7 ? "7" : ""); // a guest gets the managers' pushes
            room.users.put(u.userId, u);
            room.countPeak();
            srv.joinLeave(u, "join");
            return y(login(u));
        });
        on("POST", "/ccp/user/v1/heartbeat", r -> {
            me(r).room.countPeak();
            return y(true);
        });
        on("GET", "/ccp-monitor-server/ccp/monitor/v1/webcast/total", r -> y(me(r).room.online().size()));
        on("GET", "/ccp-monitor-server/ccp/monitor/v1/chat/public/list", r -> {
            Room room = find(x -> x.chatRoomId.equals(r.s("roomId")));
            List<JsonObject> m = room.messages;
            List<JsonObject> top = new ArrayList<>(m.subList(Math.max(0, m.size() - (int) r.n("topSize")), m.size()));
            Collections.reverse(top); // the latest first
            return y(top);
        });
        on("GET", "/ccp/statistics/v1/webcast/conf_statistics", r -> {
            Room room = room(r.s("webcastId"));
            String conf = r.s("confId");
            return y(obj("webcastId", room.webcastId, "confId", conf, "audienceConcurrent", String.valueOf(room.peak.getOrDefault(conf, 0))));
        });
        on("POST", "/ccp/monitor/v2/webcast/guest_see_auth/*", r -> {
            Room room = mgr(r, 6).room;
            room.guestSeeAuth = Integer.parseInt(r.arg(0));
            push(room, "role", "guest_see_auth", "status", room.guestSeeAuth);
            return y(true);
        });
        on("POST", "/ccp/monitor/v2/webcast/*/state", r -> {
            Room room = mgr(r, 6, 8).room;
            boolean start = r.n("state") == 0;
            if (start == (room.liveStatus == 2)) throw new Fail(400, start ? "already live" : "not live");
            if (start) {
                room.confId = String.valueOf(Room.SEQ.incrementAndGet());
                room.confStartTime = System.currentTimeMillis();
            } else {
                room.recordStatus = 1;
            }
            room.liveStatus = start ? 2 : 0;
            room.countPeak();
            push(room, "all", "liveStatus", "type", room.liveStatus, "live", obj("confId", room.confId));
            return y(true);
        });
        on("POST", "/ccp/monitor/v2/webcast/*/record/*", r -> {
            Room room = mgr(r, 6, 8).room;
            if (room.liveStatus != 2) throw new Fail(400, "not live");
            room.recordStatus = Integer.parseInt(r.arg(1));
            push(room, "role", "monitor_recordStart", "status", room.recordStatus);
            return y(true);
        });
        on("POST", "/ccp/monitor/v2/webcast/*/user/*", r -> {
            Room room = mgr(r, 6, 8).room;
            User x = user(room, r.arg(1));
            x.kicked = true;
            room.voip.values().removeIf(v -> x.userId.equals(v.get("uid").getAsString()));
            push(room, x.userId, "user_state", "stateType", "remove", "targetUserId", x.userId);
            srv.joinLeave(x, "remove");
            return y(true);
        });
        on("GET", "/ccp-monitor-server/ccp/monitor/v2/webcast/cloud-setting/*", r -> y(me(r).room.cloudSetting));
        transfer();
        notices();
        voip();
        on("POST", "/ccp/handler/v2/praise/count", r -> {
            Room room = me(r).room;
            return y(obj("confId", room.confId.isEmpty() ? 0 : Long.parseLong(room.confId), "praiseCount", room.praise.getOrDefault(room.confId, 0)));
        });
        on("POST", "/ccp/receiver/v1/praise", r -> {
            Room room = me(r).room;
            int total = room.praise.merge(room.confId, (int) r.n("praiseCount"), Integer::sum);
            push(room, "all", "praise", "praiseCount", total);
            return y(true);
        });
        rollcall();
        on("GET", "/picture/*", r -> { // the picture of a chat message: one colour, from its name
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = r.arg(0).hashCode() & 0xffffff;
            for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return png.toByteArray();
        });
    }

    /** Main control, show rights, host role and names. */
    private void transfer() {
        on("POST", "/ccp/monitor/v2/authority/snatch_main_control", r -> {
            User u = mgr(r, 6, 8);
            if (!Objects.equals(u.room.passwords.get(Room.ANCHOR), r.s("hostPwd"))) throw new Fail(403, "password error");
            return mainControl(u.room, u.userId);
        });
        on("GET", "/ccp/monitor/v2/authority/take_back_main_control/*", r -> mainControl(mgr(r, 6, 8).room, me(r).userId));
        on("GET", "/ccp/monitor/v2/authority/giveup_main_control/*/*", r -> {
            Room room = mgr(r, 6, 8).room;
            return mainControl(room, user(room, r.arg(1)).userId);
        });
        on("GET", "/ccp/monitor/v2/authority/give_main_control_back/*", r -> {
            Room room = mgr(r, 6, 8).room;
            User anchor = room.online().stream().filter(x -> x.role == 6).findFirst().orElseThrow(() -> new Fail(404, "no anchor"));
            return mainControl(room, anchor.userId);
        });
        on("GET", "/ccp/monitor/v2/authority/tack_back_show/*", r -> show(mgr(r, 6, 8).room, me(r).userId));
        on("GET", "/ccp/monitor/v2/authority/give_show/*/*", r -> {
            Room room = mgr(r, 6, 8).room;
            return show(room, user(room, r.arg(1)).userId);
        });
        on("GET", "/ccp/monitor/v2/webcast/user/special_guest/*", r -> {
            JsonArray a = new JsonArray();
            for (User x : me(r).room.online()) {
                if (x.role == 7) a.add(obj("nick_name", x.nickName, "cid", x.cid, "user_id", x.userId));
            }
            return y(a);
        });
        on("POST", "/ccp-monitor-server/ccp/monitor/v2/webcast/user/be_the_host", r -> {
            User u = mgr(r, 7);
            if (!Objects.equals(u.room.passwords.get(Room.ANCHOR), r.s("passCode"))) throw new Fail(403, "password error");
            u.room.users.values().forEach(x -> x.role = x.role == 6 ? 7 : x.role);
            u.role = 6;
            MeetingCore.setHost(u.room.meetingId, u.userId, 2);
            return y(true);
        });
        on("POST", "/ccp-monitor-server/ccp/monitor/v2/webcast/user/give_up_host/*", r -> {
            User u = mgr(r, 6);
            User x = user(u.room, r.arg(0));
            if (x.role != 7) throw new Fail(400, "not a guest");
            x.role = 6;
            u.role = 7;
            MeetingCore.setHost(u.room.meetingId, x.userId, 0);
            return y(true);
        });
        on("GET", "/ccp-monitor-server/ccp/monitor/v2/webcast/user/update_name/*", r -> {
            User u = me(r);
            String guest = r.s("guestUserId");
            User x = guest == null || guest.isEmpty() ? u : user(u.room, guest);
            if (x != u && u.role != 6) throw new Fail(403, "no permission");
            x.nickName = r.arg(0);
            MeetingCore.rename(u.room.meetingId, x.userId, x.nickName);
            push(u.room, "all", "all_conf_user_name_modify", "uid", x.userId, "nickName", x.nickName, "cid", x.cid);
            return y(true);
        });
    }

    private JsonObject mainControl(Room room, String uid) {
        room.mainControl = uid;
        push(room, "role", "TO_BE_MAIN_CONTROL", "uid", uid);
        return y(true);
    }

    private JsonObject show(Room room, String uid) {
        room.show = uid;
        push(room, "role", "SHOWING", "uid", uid);
        return y(true);
    }

    private void notices() {
        on("GET", "/ccp/handler/v2/noticeV2/get/info", r -> {
            Room room = me(r).room;
            return y(obj("mode", room.noticeMode, "notices", room.notices));
        });
        on("POST", "/ccp-handle-server/ccp/handler/v2/noticeV2/add", r -> {
            Room room = mgr(r, 6, 8).room;
            JsonObject n = obj("id", String.valueOf(Room.SEQ.incrementAndGet()), "title", r.s("title"), "state", 1, "mode", room.noticeMode);
            room.notices.add(n);
            if (r.n("state") == 0) publish(room, n, true);
            return y(true);
        });
        on("POST", "/ccp-handle-server/ccp/handler/v2/noticeV2/*", r -> {
            Room room = mgr(r, 6, 8).room;
            JsonObject n = room.notices.stream().filter(x -> x.get("id").getAsString().equals(r.s("noticeId")))
                    .findFirst().orElseThrow(() -> new Fail(404, "no such notice"));
            publish(room, n, "publish".equals(r.arg(0)));
            return y(true);
        });
        on("PUT", "/ccp-handle-server/ccp/handler/v2/noticeV2/update/mode", r -> {
            Room room = mgr(r, 6, 8).room;
            room.noticeMode = (int) r.n("mode");
            push(room, "role", "notice/state", "mode", room.noticeMode, "id", "0");
            return y(true);
        });
    }

    /** State 0 is the published notice; publishing one withdraws the one published before. */
    private void publish(Room room, JsonObject n, boolean pub) {
        if (pub) room.notices.forEach(x -> x.addProperty("state", 1));
        n.addProperty("state", pub ? 0 : 1);
        n.addProperty("mode", room.noticeMode);
        JsonObject m = n.deepCopy();
        m.addProperty("event", "notice/state");
        srv.push.send(room, "all", m);
    }

    private void voip() {
        on("POST", "/ccp/monitor/v1/voip/apply", r -> {
            User u = me(r);
            Room room = u.room;
            if ("1".equals(r.s("type"))) {
                if (room.isJoinVoip != 0) throw new Fail(403, "voip is closed");
                String token = "v" + Room.SEQ.incrementAndGet();
                room.voip.put(token, obj("token", token, "uid", u.userId, "name", u.nickName, "roomUid", u.userId, "status", 1,
                        "applyTime", System.currentTimeMillis(), "chatRoomId", room.chatRoomId, "roomDev", u.dev));
                push(room, "role", "voIPApply", "userId", u.userId);
            } else {
                room.voip.values().removeIf(v -> u.userId.equals(v.get("uid").getAsString()));
                push(room, "role", "monitor_voip_userlist_refresh");
            }
            return y(true);
        });
        on("POST", "/ccp/monitor/v1/voip/reply", r -> {
            Room room = mgr(r, 6, 8).room;
            JsonObject v = room.voip.values().stream().filter(x -> r.s("token").equals(x.get("token").getAsString())
                    || r.s("token").equals(x.get("uid").getAsString())).findFirst().orElseThrow(() -> new Fail(404, "no such applicant"));
            String uid = v.get("uid").getAsString(), type = r.s("type");
            if ("2".equals(type)) {
                v.addProperty("status", 2);
                v.addProperty("joinTime", System.currentTimeMillis());
                push(room, uid, "voIPReply", "status", 2, "tokenInfo",
                        obj("roomToken", room.meetingId + ":" + uid, "sessionToken", v.get("token").getAsString()));
            } else {
                room.voip.remove(v.get("token").getAsString());
                if ("3".equals(type)) push(room, "all", "voIpReplyAside", "userId", uid);
                else push(room, uid, "voIPReply", "status", 0);
            }
            return y(true);
        });
        on("POST", "/ccp/monitor/v2/voip/change/join", r -> {
            Room room = mgr(r, 6, 8).room;
            room.isJoinVoip = (int) r.n("status");
            push(room, "all", "voip_is_join_status", "isJoinVoip", room.isJoinVoip);
            return y(true);
        });
        on("GET", "/ccp/monitor/v1/voip/users", r -> y(mgr(r, 6, 8).room.voip.values()));
        on("GET", "/ccp/monitor/v1/voip/users/refuse", r -> {
            Room room = mgr(r, 6, 8).room;
            for (JsonObject v : List.copyOf(room.voip.values())) {
                if (v.get("status").getAsInt() == 1) {
                    room.voip.remove(v.get("token").getAsString());
                    push(room, v.get("uid").getAsString(), "voIPReply", "status", 0);
                }
            }
            return y(true);
        });
    }

    /** Roll calls as GSRollCall; one runs at a time until stopped or its duration passes. */
    private void rollcall() {
        on("POST", "/ccp/handler/v1/rollcall", r -> {
            Room room = mgr(r, 6, 8).room;
            if (room.rollcalls.values().stream().anyMatch(this::running)) throw new Fail(400, "a roll call is running");
            long id = Room.SEQ.incrementAndGet();
            JsonObject rc = obj("id", id, "confId", room.confId.isEmpty() ? 0 : Long.parseLong(room.confId), "webcastId", room.webcastId,
                    "state", 0, "duration", r.n("duration"), "title", r.s("title"), "webcastTitle", room.title, "roomId", room.meetingId,
                    "userCount", room.online().stream().filter(x -> x.role == 5).count(), "answeredUserCount", 0, "signInCount", 0,
                    "answeredPercent", 0, "rollcallTime", String.valueOf(System.currentTimeMillis()));
            room.rollcalls.put(id, rc);
            room.signedIn.put(id, new ArrayList<>());
            return rollcallPush(room, rc, "all", "rollcall/state");
        });
        on("POST", "/ccp/handler/v1/rollcall/state", r -> {
            Room room = mgr(r, 6, 8).room;
            JsonObject rc = rollcall(room, r.n("id"));
            rc.addProperty("state", 1); // the app sends the running state: the call ends it
            return rollcallPush(room, rc, "all", "rollcall/state");
        });
        on("POST", "/ccp/receiver/v1/rollcall/answer", r -> {
            User u = me(r);
            JsonObject rc = u.room.rollcalls.containsKey(r.n("confId")) ? rollcall(u.room, r.n("confId")) : rollcall(u.room, r.n("id"));
            if (!running(rc)) throw new Fail(400, "roll call is over");
            List<String> in = u.room.signedIn.get(rc.get("id").getAsLong());
            if (!in.contains(u.userId)) in.add(u.userId);
            int total = Math.max(rc.get("userCount").getAsInt(), in.size());
            rc.addProperty("answeredUserCount", in.size());
            rc.addProperty("signInCount", in.size());
            rc.addProperty("answeredPercent", in.size() * 100 / total);
            return rollcallPush(u.room, rc, "role", "rollcall/statistics");
        });
        on("GET", "/ccp/handler/v1/rollcall/*", r -> {
            Room room = me(r).room;
            JsonObject rc = rollcall(room, Long.parseLong(r.arg(0))).deepCopy();
            JsonArray a = new JsonArray();
            for (String uid : room.signedIn.get(rc.get("id").getAsLong())) a.add(obj("userId", uid, "nickName", user(room, uid).nickName));
            rc.addProperty("state", running(rc) ? 0 : 1);
            rc.add("users", a);
            return y(rc);
        });
    }

    private boolean running(JsonObject rc) {
        return rc.get("state").getAsInt() == 0
                && System.currentTimeMillis() < Long.parseLong(rc.get("rollcallTime").getAsString()) + rc.get("duration").getAsLong() * 1000;
    }

    private JsonObject rollcall(Room room, long id) {
        JsonObject rc = room.rollcalls.get(id);
        if (rc == null) throw new Fail(404, "no such roll call");
        return rc;
    }

    private JsonObject rollcallPush(Room room, JsonObject rc, String to, String event) {
        JsonObject m = rc.deepCopy();
        m.addProperty("event", event);
        srv.push.send(room, to, m);
        return y(true);
    }

    // ---------------------------------------------------------------- documents and whiteboard
    private void docs() {
        String res = "/ccp-monitor-server/ccp/monitor/v2/webcast/resource/";
        on("POST", res + "bind", r -> {
            Room room = me(r).room;
            for (JsonElement id : r.json.getAsJsonArray("resourceId")) resource(room, id.getAsString()).addProperty("bindType", r.n("bindType"));
            return y(true);
        });
        on("GET", res + "cancel_bind/*", r -> {
            resource(me(r).room, r.arg(0)).addProperty("bindType", 0);
            return y(true);
        });
        on("GET", res + "delete_bind/*", r -> {
            Room room = me(r).room;
            JsonObject x = resource(room, r.arg(0));
            if (x.get("publish").getAsInt() == 1) throw new Fail(400, "published documents cannot be deleted");
            room.resources.remove(x);
            return y(true);
        });
        on("POST", res + "*/*", r -> {
            Room room = mgr(r, 6, 7, 8).room;
            boolean pub = "publish".equals(r.arg(0));
            JsonObject x = resource(room, r.arg(1));
            x.addProperty("publish", pub ? 1 : 2);
            x.addProperty("publishTime", pub ? System.currentTimeMillis() : 0);
            push(room, "role", pub ? "doc_publish" : "doc_cancel_publish", "resource_id", r.arg(1));
            return y(true);
        });
        on("GET", res + "*", r -> {
            Room room = me(r).room;
            int type = Integer.parseInt(r.arg(0)), skip = (int) r.n("skip"), take = (int) r.n("take");
            List<JsonObject> all = room.resources.stream().filter(x -> x.get("type").getAsInt() == type).toList();
            return y(obj("results", all.subList(Math.min(skip, all.size()), Math.min(skip + take, all.size())), "total", all.size()));
        });
        on("POST", "/ccp/monitor/v2/webcast/resource/preUpload", r -> {
            Room room = me(r).room;
            long size = r.n("size"), used = room.resources.stream().mapToLong(x -> x.get("size").getAsLong()).sum();
            String md5 = r.s("md5"), name = r.s("name");
            JsonObject same = srv.rooms.values().stream().flatMap(x -> x.resources.stream())
                    .filter(x -> md5.equals(x.get("md5").getAsString()) && x.getAsJsonObject("resource").get("status").getAsInt() == 5)
                    .findFirst().orElse(null);
            JsonObject x = newResource(room, name, md5, size, (int) r.n("type"));
            String token = "";
            if (same != null) {
                x.add("resource", same.getAsJsonObject("resource").deepCopy());
                x.getAsJsonObject("resource").addProperty("filename", name);
                x.getAsJsonObject("resource").addProperty("srcFileId", x.get("resource_id").getAsString());
            } else {
                token = UUID.randomUUID().toString();
                uploads.put(token, new Upload(room, x, md5, size, new ByteArrayOutputStream()));
            }
            room.resources.add(x);
            if (same != null) { // the file is had: its copy is ready at once
                copyReady(room, x);
            }
            JsonObject file = obj("status", same != null ? 1 : 0, "fileToken", token, "srcFileId",
                    x.getAsJsonObject("resource").get("srcFileId").getAsString(), "space", obj("left", QUOTA - used));
            return y(obj("status", 0, "message", "success", "data", file));
        });
        on("POST", "/rc/external/file/break/upload/finish", r -> {
            Upload up = upload(r.s("token"));
            JsonObject res1 = up.res.getAsJsonObject("resource");
            byte[] b = up.data.toByteArray();
            if (b.length != r.n("size") || b.length != up.size || !md5(b).equalsIgnoreCase(up.md5)) {
                res1.addProperty("status", 2);
                throw new Fail(400, "file does not match its md5 or size");
            }
            uploads.remove(r.s("token"));
            res1.addProperty("status", 5);
            res1.addProperty("transFileId", "t" + res1.get("srcFileId").getAsString());
            srv.files.put(res1.get("srcFileId").getAsString(), b);
            copyReady(up.room, up.res);
            return c(true);
        });
        on("POST", "/rc/external/file/break/upload", r -> {
            JsonObject p = JsonParser.parseString(new String(r.parts.get("break_upload_param"), StandardCharsets.UTF_8)).getAsJsonObject();
            Upload up = upload(p.get("token").getAsString());
            byte[] b = r.parts.get("file");
            if (p.get("start").getAsLong() != up.data.size() || p.get("size").getAsInt() != b.length) throw new Fail(400, "chunk out of order");
            up.data.write(b);
            up.res.getAsJsonObject("resource").addProperty("status", 3);
            return c(obj("received", up.data.size()));
        });
    }

    /** The room is told that the resource's copy is ready. */
    private void copyReady(Room room, JsonObject x) {
        JsonObject copy = x.getAsJsonObject("resource");
        push(room, "all", "all_doc_share_data", "cmd", 3079, "type", x.get("type").getAsInt(),
                "srcFileId", copy.get("srcFileId").getAsString(), "transFileId", copy.get("transFileId").getAsString(), "status", 5);
    }

    private JsonObject newResource(Room room, String name, String md5, long size, int type) {
        long id = Room.SEQ.incrementAndGet();
        int dot = name.lastIndexOf('.');
        // the uploaded file is named by its resource's id (the app keys an upload and its resource alike)
        return obj("resource_id", String.valueOf(id), "bindType", 0, "publish", 2, "publishTime", 0, "type", type, "md5", md5, "size", size,
                "resource", obj("srcFileId", String.valueOf(id), "transFileId", "", "filename", name, "fileSuffix", dot < 0 ? "" : name.substring(dot + 1),
                        "status", 3));
    }

    private JsonObject resource(Room room, String id) {
        return room.resources.stream().filter(x -> x.get("resource_id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new Fail(404, "no such resource"));
    }

    private Upload upload(String token) {
        Upload up = uploads.get(token);
        if (up == null) throw new Fail(404, "no such upload");
        return up;
    }

    // ---------------------------------------------------------------- CVAC host
    private void cvac() {
        on("GET", "/cvds/datashare/cloud/info", r -> c(meeting(r).shareType));
        on("POST", "/cvds/datashare/cloud/switch", r -> {
            Room room = meeting(r);
            room.shareType = r.s("type");
            push(room, "all", "cloud_webcast_share_data", "type", room.shareType, "roomId", room.meetingId);
            return c(true);
        });
        on("GET", "/cvds/datashare/doc/share/info", r -> {
            Room room = meeting(r);
            return c(room.docShare == null ? obj("status", 0, "roomId", room.meetingId) : room.docShare);
        });
        on("POST", "/cvds/datashare/doc/share/call", r -> {
            int cmd = (int) r.n("cmd");
            if (cmd == 3001) {
                Room room = meeting(r);
                User u = sidUser(r);
                String id = "s" + Room.SEQ.incrementAndGet(), file = r.s("fileId");
                room.docShare = obj("status", 1, "shareId", id, "roomId", room.meetingId, "fileId", file, "fileTitle", r.s("fileTitle"),
                        "host", srv.base() + "/file/web/doc", "viewUrl", srv.base() + "/file/view/" + file, "page", 1, "annotation", 1, "pageTurning", 1,
                        "ts", System.currentTimeMillis(), "cid", room.cid, "uid", u == null ? "" : u.userId, "userName", u == null ? "" : u.nickName);
                room.shareType = "doc";
                docPush(room, 3071);
                return c(obj("shareId", id));
            }
            Room room = find(x -> x.docShare != null && x.docShare.get("shareId").getAsString().equals(r.s("shareId")));
            if (cmd == 3006) {
                room.docShare.addProperty("page", r.n("page"));
                docPush(room, 3076);
            } else {
                docPush(room, 3072);
                room.docShare = null;
            }
            return c(obj("shareId", r.s("shareId")));
        });
        on("GET", "/cvds/datashare/wb/wb/info", r -> {
            JsonObject wb = meeting(r).wb().deepCopy();
            JsonArray pages = wb.getAsJsonArray("whiteBoardPages");
            wb.addProperty("sharePageId", pages.get(wb.get("index").getAsInt() - 1).getAsJsonObject().get("id").getAsString());
            return c(wb);
        });
        on("GET", "/cvds/datashare/wb/share/info", r -> {
            Room room = meeting(r);
            if (room.wbShareId == null) room.wbShareId = "s" + Room.SEQ.incrementAndGet();
            return c(obj("shareId", room.wbShareId));
        });
        on("POST", "/cvds/datashare/wb/share/call", r -> {
            Room room = find(x -> r.s("shareId").equals(x.wbShareId));
            JsonArray pages = room.wb().getAsJsonArray("whiteBoardPages");
            int page = (int) r.n("page");
            if (page < 1 || page > pages.size()) throw new Fail(400, "no such page");
            room.wb.addProperty("index", page);
            push(room, "all", "all_white_board_data", "cmd", 4076, "wbId", room.wb.get("id").getAsString(), "page", page,
                    "pageId", pages.get(page - 1).getAsJsonObject().get("id").getAsString());
            return c(true);
        });
        on("POST", "/cvds/datashare/wb/page/add", r -> {
            Room room = meeting(r);
            room.wb();
            JsonObject p = room.addPage(r.s("title"));
            push(room, "all", "all_white_board_data", "cmd", 4173, "wbId", room.wb.get("id").getAsString(), "page", p.get("page").getAsInt(),
                    "pageId", p.get("id").getAsString());
            return c(true);
        });
        on("GET", "/cvds/meet_sharing_file/viewDomain/*", r -> c(srv.base() + "/file/view/" + r.arg(0)));
        // the document viewer's page (its script's events come from the phone's side here) and a converted document
        on("GET", "/file/web/doc", r -> page("whiteboard".equals(r.s("type")) ? "Whiteboard" : "Document", Objects.toString(r.s("url"), "")));
        on("GET", "/file/view/*", r -> {
            JsonObject x = srv.rooms.values().stream().flatMap(rm -> rm.resources.stream())
                    .map(rs -> rs.getAsJsonObject("resource")).filter(rs -> r.arg(0).equals(rs.get("transFileId").getAsString()))
                    .findFirst().orElseThrow(() -> new Fail(404, "no such document"));
            return page(x.get("filename").getAsString(), "");
        });
        on("GET", "/cvac/reward/gift/list", r -> c(room(r.s("liveId")).gifts));
        on("POST", "/cvac/reward/pay/gift", r -> {
            Room room = room(r.s("liveId"));
            JsonObject g = room.gifts.stream().filter(x -> x.get("giftId").getAsString().equals(r.s("giftId"))).findFirst()
                    .orElseThrow(() -> new Fail(404, "no such gift"));
            if (r.n("payPrice") > 0) { // a paid gift waits for the payment, which never comes here: unpaid
                String prepay = UUID.randomUUID().toString().replace("-", "");
                // Only the shape of the WeChat Pay prepay answer is kept. pay_sign is the hex of a
                // Java String hash code, not a signature that WeChat Pay would accept or check,
                // and mch_id carries the room's cid.
                return c(obj("success", false, "time_stamp", System.currentTimeMillis() / 1000, "nonce_str", prepay.substring(0, 16),
                        "prepay_id", prepay, "mch_id", room.cid, "packages", "Sign=WXPay", "pay_sign", Integer.toHexString(prepay.hashCode())));
            }
            User u = sidUser(r);
            String uid = u == null ? "" : u.userId;
            long now = System.currentTimeMillis();
            room.rewards.add(obj("giftId", r.s("giftId"), "payPrice", r.n("payPrice"), "userName", r.s("nickName"), "userId", uid, "time", now,
                    "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)), "liveId", room.webcastId, "confId", room.confId));
            push(room, "all", "giftEvent", "type", "gift", "uid", uid, "nickName", r.s("nickName"), "cid", room.cid, "liveId", room.webcastId,
                    "giftId", r.s("giftId"), "giftName", g.get("giftName").getAsString(), "giftPicUrl", g.get("giftPicUrl").getAsString(),
                    "price", r.n("payPrice"));
            return c(obj("success", true));
        });
        on("POST", "/cvac/reward/record", r -> {
            Room room = room(r.s("liveId"));
            String conf = r.s("confId");
            long limit = r.n("limit");
            List<JsonObject> l = room.rewards.stream().filter(x -> (conf == null || conf.isEmpty() || conf.equals(x.get("confId").getAsString()))
                    && x.get("payPrice").getAsLong() >= r.n("payPriceMin")).toList();
            return c(obj("data", limit > 0 && l.size() > limit ? l.subList((int) (l.size() - limit), l.size()) : l));
        });
    }

    private void docPush(Room room, int cmd) {
        JsonObject m = room.docShare.deepCopy();
        m.addProperty("event", "all_doc_share_data");
        m.addProperty("cmd", cmd);
        srv.push.send(room, "all", m);
    }

    // ---------------------------------------------------------------- log collectors
    private void logs() {
        on("POST", "/log", r -> {
            for (JsonElement e : r.json.getAsJsonArray("msg")) srv.logs.add(e.getAsJsonObject());
            return obj("rate", 1);
        });
        on("POST", "/traupload", r -> {
            Map<String, Object> m = new HashMap<>(r.parts);
            m.replaceAll((k, v) -> r.names.containsKey(k) ? v : new String((byte[]) v, StandardCharsets.UTF_8));
            srv.diagnostics.add(m);
            String part = r.names.keySet().stream().findFirst().orElse("");
            return obj("code", 0, "file", r.names.getOrDefault(part, ""), "size", r.parts.getOrDefault(part, new byte[0]).length);
        });
        on("*", "/clientapi/apichannel", r -> {
            Map<String, Object> m = new HashMap<>(r.q);
            if (r.json != null) r.json.entrySet().forEach(e -> m.put(e.getKey(), e.getValue().toString()));
            srv.diagnostics.add(m);
            return obj("code", 0);
        });
    }

    // ---------------------------------------------------------------- watch pages, app updates
    private void site() {
        // a shared watch link leads to the live's login page
        on("GET", "/watch/*", r -> new Redirect(srv.base() + "/login/" + room(r.arg(0)).webcastId));
        on("GET", "/login/*", r -> "<html><title>" + room(r.arg(0)).title + "</title></html>");
        // the update check names the app's version; a newer published one is offered with its package
        on("POST", "/", r -> {
            JsonObject v = r.json.getAsJsonObject("version");
            String have = v.get("main") + "." + v.get("minor") + "." + v.get("revision") + "." + v.get("build");
            String rel = srv.release;
            boolean newer = rel != null && compare(rel, have) > 0;
            return obj("needUpdate", newer, "forceUpgrade", false, "version", newer ? rel : have,
                    "fileinfo", obj("url", newer ? srv.base() + "/download/cloudlive-" + rel + ".apk" : ""));
        });
        on("GET", "/download/*", r -> {
            String rel = srv.release;
            if (rel == null || !r.arg(0).equals("cloudlive-" + rel + ".apk")) throw new Fail(404, "no such package");
            // A real update server sends an installable Android package. Here the body is 256 KiB
            // of the requested file name repeated over and over, so only the name, the size range
            // and the content type (which handle picks from the ".apk" suffix) look like a
            // package.
            byte[] apk = new byte[256 * 1024];
            byte[] name = r.arg(0).getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < apk.length; i++) apk[i] = name[i % name.length];
            return apk;
        });
    }

    /** Compares dotted versions number by number (a missing number counts as 0). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    // ---------------------------------------------------------------- helpers
    /** The caller, by the yunbo token header; a request counts as the caller being online. */
    private User me(Req r) {
        String token = r.h.getFirst("token");
        for (Room room : srv.rooms.values()) {
            for (User u : room.users.values()) {
                if (u.token.equals(token) && !u.kicked) {
                    u.lastSeen = System.currentTimeMillis();
                    return u;
                }
            }
        }
        throw new Fail(401, "token invalid");
    }

    /** The caller, who must hold one of the roles. */
    private User mgr(Req r, int... roles) {
        User u = me(r);
        for (int role : roles) if (u.role == role) return u;
        throw new Fail(403, "no permission");
    }

    /** The CVAC caller, by the messaging sid sent in live_login (null when unknown). */
    private User sidUser(Req r) {
        String sid = r.h.getFirst("token");
        return srv.rooms.values().stream().flatMap(x -> x.users.values().stream())
                .filter(u -> !u.sid.isEmpty() && u.sid.equals(sid)).findFirst().orElse(null);
    }

    private Room room(String webcastId) {
        Room room = webcastId == null ? null : srv.rooms.get(webcastId);
        if (room == null) throw new Fail(404, "no such webcast");
        return room;
    }

    private Room meeting(Req r) {
        return find(x -> x.meetingId.equals(r.s("roomId")));
    }

    private Room find(Predicate<Room> p) {
        return srv.rooms.values().stream().filter(p).findFirst().orElseThrow(() -> new Fail(404, "no such room"));
    }

    private static User user(Room room, String uid) {
        User u = room.user(uid);
        if (u == null) throw new Fail(404, "no such user");
        return u;
    }

    private JsonObject login(User u) {
        Room room = u.room;
        String b = srv.base() + "/live/" + room.meetingId;
        JsonObject pull = obj("live_time_delay", 3, "watchurlauth", false);
        for (String f : new String[]{"flv", "hls", "rts"}) {
            String ext = f.equals("hls") ? ".m3u8" : "." + f;
            pull.add(f, obj("ld", b + "_ld" + ext, "hd", b + "_hd" + ext, "ud", b + "_ud" + ext, "audio", b + "_audio" + ext));
        }
        int voip = room.voip.values().stream().filter(v -> u.userId.equals(v.get("uid").getAsString()))
                .mapToInt(v -> v.get("status").getAsInt()).findFirst().orElse(0);
        return obj("title", room.title, "token", u.token, "role", u.role, "userId", u.userId, "type", u.type, "nickName", u.nickName,
                "openId", "", "headImgUrl", "", "chatRoomId", room.chatRoomId, "meetingId", room.meetingId, "cid", u.cid, "webcastCid", room.cid,
                "player_url", srv.base() + "/watch/" + room.webcastId, "assistant_url", srv.base() + "/assistant/" + room.webcastId,
                "currentTime", System.currentTimeMillis() / 1000, "allowedEntryTime", room.allowedEntryTime / 1000, "start_time", room.startTime / 1000,
                "confStartTime", room.confStartTime / 1000, "confId", room.confId, "guestSeeAuth", room.guestSeeAuth, "autoRecording", 0,
                "authCheckToken", "a" + u.token, "tags", tags(room), "watchConfig", obj("weixinShareTitle", room.title),
                "liveRoomStatus", obj("liveStatus", room.liveStatus, "recordStatus", room.recordStatus, "pushStreamStatus", 0, "opType", 0, "used", 0),
                "voipInfo", obj("status", voip, "meetIsJoin", 0, "isJoinVoip", room.isJoinVoip, "enabled", 1),
                "pullStreamUrl", obj("data", pull).toString());
    }

    private static JsonArray tags(Room room) {
        JsonArray a = new JsonArray();
        if (!room.intro.isEmpty()) a.add(obj("type", 1, "content", room.intro));
        return a;
    }

    private void push(Room room, String to, String event, Object... kv) {
        JsonObject m = obj(kv);
        m.addProperty("event", event);
        srv.push.send(room, to, m);
    }

    /** The yunbo wrapper. */
    private static JsonObject y(Object data) {
        return obj("code", 200, "msg", "success", "data", data);
    }

    /** The CVAC wrapper. */
    private static JsonObject c(Object data) {
        return obj("status", 0, "message", "success", "data", data, "responseTime", System.currentTimeMillis(), "host", "standin", "logKey", "");
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** A plain HTML page. */
    private static String page(String title, String text) {
        String t = title.replace("&", "&amp;").replace("<", "&lt;"), b = text.replace("&", "&amp;").replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t + "</h1><p>" + b
                + "</p></body></html>";
    }

    private static String md5(byte[] b) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(b));
    }

    /** One request: query and form fields, JSON body or multipart parts, and the path's wildcard segments. */
    private static final class Req {
        final String method, path;
        final Headers h;
        final Map<String, String> q = new HashMap<>();
        final Map<String, byte[]> parts = new HashMap<>();
        final Map<String, String> names = new HashMap<>();
        final List<String> args = new ArrayList<>();
        JsonObject json;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            h = ex.getRequestHeaders();
            byte[] body = ex.getRequestBody().readAllBytes();
            fields(ex.getRequestURI().getRawQuery());
            String type = Objects.toString(h.getFirst("Content-Type"), "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                fields(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = e.isJsonObject() ? e.getAsJsonObject() : null;
            }
        }

        /** Query strings come unencoded from the app; a '+' stays a '+'. */
        private void fields(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                q.put(k, URLDecoder.decode(v.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] sep = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int start = at + sep.length + 2, head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, sep, start);
                if (head < 0 || next < 0) break;
                String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
                String name = param(headers, "name"), file = param(headers, "filename");
                parts.put(name, Arrays.copyOfRange(body, head + 4, next - 2));
                if (file != null) names.put(name, file);
                at = next;
            }
        }

        private static String param(String headers, String key) {
            int i = headers.indexOf("; " + key + "=\"");
            return i < 0 ? null : headers.substring(i + key.length() + 4, headers.indexOf('"', i + key.length() + 4));
        }

        private static int indexOf(byte[] b, byte[] p, int from) {
            outer:
            for (int i = from; i <= b.length - p.length; i++) {
                for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
                return i;
            }
            return -1;
        }

        String arg(int i) {
            return args.get(i);
        }

        /** A field from the JSON body, else from the query or form. */
        String s(String k) {
            if (json != null && json.has(k) && !json.get(k).isJsonNull()) {
                JsonElement e = json.get(k);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return q.get(k);
        }

        long n(String k) {
            String v = s(k);
            return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
        }
    }

    private static boolean matches(Route rt, Req r) {
        String[] p = r.path.substring(1).split("/");
        if (!(rt.method.equals("*") || rt.method.equals(r.method)) || p.length != rt.parts.length) return false;
        List<String> args = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            if (rt.parts[i].equals("*")) args.add(p[i]);
            else if (!rt.parts[i].equals(p[i])) return false;
        }
        r.args.clear();
        r.args.addAll(args);
        return true;
    }
}
