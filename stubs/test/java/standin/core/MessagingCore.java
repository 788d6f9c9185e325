// Stand-in for the native messaging core (the IM SDK behind com.calvovex.adapter's native methods):
// an in-memory core holding one connection per SDK handle, reached through the shadows in standin.shadows.
package standin.core;

import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.msgdefine.IMsgRecv;
import com.calvovex.adapter.msgdefine.IMsgSend;
import com.calvovex.adapter.msgdefine.RecvMsgReply;
import com.calvovex.adapter.msgdefine.RecvPing;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class MessagingCore {
    /** JniErrCode.NE_BREAK_WEBSOCKET: the connection is closed. */
    public static final int BREAK_WEBSOCKET = 2013;

    private static final AtomicLong handles = new AtomicLong();
    private static final Map<Long, Session> sessions = new ConcurrentHashMap<>();

    /** One SDK instance: its connection and what the server has queued for it. */
    public static final class Session {
        final LinkedBlockingQueue<IMsgRecv> inbox = new LinkedBlockingQueue<>();
        volatile boolean connected;
        volatile int lastError;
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
        return sessions.remove(h) != null;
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

    public static boolean connect(long h) {
        Session s = sessions.get(h);
        if (s == null) {
            return false;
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
