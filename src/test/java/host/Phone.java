package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import com.calvovex.rtc.RtcClient;
import com.calvovex.rtm.RtmClient;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The phone's part that Robolectric leaves to its user: binding the manifest's services, and time passing. */
public final class Phone {
    /** The services made for the app. */
    private static final List<Service> SERVICES = new ArrayList<>();

    private Phone() {
    }

    /** Each service of the manifest is created and bound when the app binds it, as Android does. */
    public static void bindServices(Application app) throws Exception {
        ServiceInfo[] services = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
            Class<? extends Service> type = Class.forName(info.name).asSubclass(Service.class);
            if (JobService.class.isAssignableFrom(type) || !info.enabled) {
                continue;
            }
            Intent intent = new Intent(app, type);
            Service service = Robolectric.buildService(type, intent).create().get();
            SERVICES.add(service);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName(app, type), service.onBind(intent));
        }
    }

    /**
     * Ends the app's process, as far as its messaging and media clients go: Robolectric keeps one
     * process for all tests, and a client made for an earlier test's application would outlive it.
     */
    public static void endProcess() {
        SERVICES.forEach(Service::onDestroy); // their timers and threads end with the process
        SERVICES.clear();
        try {
            if (RtcClient.Companion.getRtcClientProxy() != null) {
                RtcClient.Companion.destroy();
            }
            Field client = RtmClient.class.getDeclaredField("rtmClient");
            client.setAccessible(true);
            if (client.get(null) != null) {
                ((RtmClient) client.get(null)).destroy();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets MILLIS pass: the background threads (HTTP calls, the messaging receive thread) get that
     * real time, and Android's clock moves with it, running the main looper's tasks as they fall due.
     */
    public static void pass(long millis) {
        long start = System.nanoTime();
        long moved = 0;
        idle();
        while (moved < millis) {
            try {
                Thread.sleep(Math.min(10, millis - moved));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            long step = Math.min(millis, (System.nanoTime() - start) / 1_000_000) - moved;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            moved += step;
        }
    }

    /** Runs the main looper, Android's clock moving with the time, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            pass(20);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Records the calls made on an event interface. */
    public static final class Recorder<T> {
        public final List<Object[]> calls = new CopyOnWriteArrayList<>();
        public final T proxy;

        public Recorder(Class<T> type) {
            proxy = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("equals") ? p == args[0] : method.invoke(this, args);
                }
                calls.add(new Object[]{method.getName(), args == null ? new Object[0] : args});
                return null;
            }));
        }

        public long count(String name) {
            return calls.stream().filter(c -> c[0].equals(name)).count();
        }

        /** The arguments of the last call of that name. */
        public Object[] last(String name) {
            Object[] found = null;
            for (Object[] c : calls) {
                if (c[0].equals(name)) {
                    found = (Object[]) c[1];
                }
            }
            return found;
        }

        public Object[] await(String name) {
            waitFor(() -> count(name) > 0);
            return last(name);
        }
    }
}
