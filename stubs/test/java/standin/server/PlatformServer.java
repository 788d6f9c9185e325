// Stands in for the platform's HTTP servers: the location look-up over HTTPS on the port the app's
// environment setting names, one plain HTTP server for the hosts the look-up hands out (yunbo, CVAC,
// AppServer, CVAPI, intercut), and the log collectors on the fixed ports of their URLs. All on 127.0.0.1.
package standin.server;

import standin.core.MeetingCore;
import standin.core.MessagingCore;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PlatformServer {
    /** The port of the location host in GenseeUtils.resetEnvironmentStatus (and GSHttpManager's default). */
    public static final int LOCATION_PORT = 18080;
    /** The port of the update check (NetManager.reqVersionInfo). */
    public static final int UPDATE_PORT = 6010;
    /** The certificate and the truststore the app's JVM trusts (-Djavax.net.ssl.trustStore). */
    public static final Path DIR = Path.of("target", "standin");
    public static final Path TRUSTSTORE = DIR.resolve("truststore.p12");
    public static final String PASS = "changeit";
    static final String SAN = "dns:staging.example,dns:prod.example,dns:cclocation.example,dns:testcc.example,"
            + "dns:logcollect.example,dns:update.example,dns:localhost,ip:127.0.0.1";

    /** Where the platform pushes messages over the messaging service; to is "all", "role" or a userId. */
    public interface Push {
        void send(Room room, String to, JsonObject msg);
    }

    /** What the platform sends over messaging reaches the room's chat room in the messaging core. */
    public volatile Push push = (room, to, msg) -> MessagingCore.push(room.chatRoomId, to, msg.toString(),
            room.user(to) == null ? null : room.user(to).sid);
    final Map<String, Room> rooms = new ConcurrentHashMap<>();
    /** Live log entries (LiveLogDes) posted to the log collector. */
    public final List<JsonObject> logs = new CopyOnWriteArrayList<>();
    /** Diagnostic uploads (GenseeLog): each the form fields, files as byte arrays. */
    public final List<Map<String, Object>> diagnostics = new CopyOnWriteArrayList<>();
    /** Uploaded document bytes by srcFileId. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The newest app version published for download (release VERSION), null when none. */
    public volatile String release;
    private final List<HttpServer> servers = new ArrayList<>();
    private int apiPort;

    public synchronized PlatformServer start() throws Exception {
        SSLContext ssl = ssl();
        Api api = new Api(this);
        apiPort = serve(HttpServer.create(address(0), 0), api);
        serve(https(LOCATION_PORT, ssl), api);
        serve(https(UPDATE_PORT, ssl), api);
        try { // the log URLs are fixed: https://logcollect.example/log, http://traceupload.vendor.example/traupload
            serve(https(443, ssl), api);
            serve(HttpServer.create(address(80), 0), api);
        } catch (BindException e) {
            System.err.println("standin: log ports 80/443 not bound: " + e.getMessage());
        }
        return this;
    }

    public synchronized void stop() {
        servers.forEach(s -> s.stop(0));
        servers.clear();
    }

    /** The address the location look-up hands out for the other hosts. */
    public String base() {
        return "http://127.0.0.1:" + apiPort;
    }

    /** Makes a room as the back office would: number, title and the password of each role (null: role closed). */
    public Room addRoom(String webcastId, String title, String anchorPass, String guestPass, String assistantPass, String audiencePass) {
        Room r = new Room(webcastId, title, anchorPass, guestPass, assistantPass, audiencePass);
        rooms.put(webcastId, r);
        MeetingCore.createRoom(r.meetingId, title, "", null); // the live's media room, for its managers
        MeetingCore.setPasscodeType(r.meetingId, anchorPass, 3);
        MeetingCore.setPasscodeType(r.meetingId, guestPass, 1);
        MeetingCore.setPasscodeType(r.meetingId, assistantPass, 2);
        return r;
    }

    public Room room(String webcastId) {
        return rooms.get(webcastId);
    }

    public Collection<Room> rooms() {
        return rooms.values();
    }

    /** Tells the room that a user joined or left (a leave also ends the user's presence): managers as
     *  assistant_user_join_leave_state, the audience as all_user_join_leave_state. */
    public void joinLeave(Room.User u, String status) {
        if (!status.equals("join")) u.lastSeen = 0;
        MessagingCore.Account a = MessagingCore.account(u.sid);
        JsonObject m = Api.obj("status", status, "userId", a == null ? u.userId : a.uid, "nickName", u.nickName, "cid", u.cid,
                "role", u.role, "roomDev", u.dev, "silence", u.silence);
        push.send(u.room, "all", Api.obj("event", u.role == 5 ? "all_user_join_leave_state" : "assistant_user_join_leave_state",
                "message", m.toString()));
        if (u.role == 5) { // the managers' audience lists follow the online count
            push.send(u.room, "role", Api.obj("event", "assistant_user_online_user_count",
                    "count", u.room.online().stream().filter(x -> x.role == 5).count()));
        }
    }

    private static InetSocketAddress address(int port) throws Exception {
        return new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port);
    }

    private int serve(HttpServer s, Api api) {
        s.createContext("/", api::handle);
        s.start();
        servers.add(s);
        return s.getAddress().getPort();
    }

    private static HttpsServer https(int port, SSLContext ssl) throws Exception {
        HttpsServer s = HttpsServer.create(address(port), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        return s;
    }

    /** A self-signed key made once with the JDK's keytool, and a truststore holding its certificate. */
    private static SSLContext ssl() throws Exception {
        Path ks = DIR.resolve("server-" + Integer.toHexString(SAN.hashCode()) + ".p12"); // made again when the names change
        if (!Files.exists(ks) || !Files.exists(TRUSTSTORE)) {
            Files.createDirectories(DIR);
            Files.deleteIfExists(ks);
            String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
            int rc = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=standin", "-ext", "SAN=" + SAN, "-storetype", "PKCS12",
                    "-keystore", ks.toString(), "-storepass", PASS, "-keypass", PASS).inheritIO().start().waitFor();
            if (rc != 0) throw new IllegalStateException("keytool failed: " + rc);
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("standin", load(ks).getCertificate("standin"));
            try (OutputStream out = Files.newOutputStream(TRUSTSTORE)) {
                trust.store(out, PASS.toCharArray());
            }
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(load(ks), PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static KeyStore load(Path p) throws Exception {
        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(p)) {
            k.load(in, PASS.toCharArray());
        }
        return k;
    }

    /** Runs standalone with one room: [webcastId title anchorPass guestPass assistantPass audiencePass]. */
    public static void main(String[] a) throws Exception {
        String[] d = {"1234567890123456789", "Demo live", "111111", "222222", "333333", ""};
        System.arraycopy(a, 0, d, 0, Math.min(a.length, d.length));
        PlatformServer s = new PlatformServer().start();
        s.push = (room, to, msg) -> System.out.println("push " + room.chatRoomId + " to " + to + ": " + msg);
        Room r = s.addRoom(d[0], d[1], d[2], d[3], d[4], d[5]);
        System.out.println("location https://127.0.0.1:" + LOCATION_PORT + ", hosts " + s.base() + ", room " + r.webcastId
                + " meeting " + r.meetingId + ", truststore " + TRUSTSTORE.toAbsolutePath());
    }
}
