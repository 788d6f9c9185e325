package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.app.job.JobService;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.calvovex.rtc.RtcClient;
import com.calvovex.rtm.NetManager;
import com.calvovex.rtm.RtmClient;
import com.gensee.cloudlive.core.CloudLiveCore;
import com.gensee.cloudlive.utils.CLiveSharePreferences;
import com.gensee.cloudsdk.core.GSCloudLive;

import com.gensee.cloudsdk.core.GSHeartbeat;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The phone's part that Robolectric leaves to its user: binding the manifest's services, time passing, the
 * network, the clipboard, and the media provider of its storage.
 */
public final class Phone {
    private Phone() {
    }

    /** The services bound for the app's process. */
    private static final List<ServiceController<? extends Service>> SERVICES = new ArrayList<>();

    /** Each service of the manifest is created and bound when the app binds it, as Android does. */
    public static void bindServices(Application app) throws Exception {
        ServiceInfo[] services = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        // The package info leaves services null when the manifest declares none, so the loop then
        // runs zero times.
        for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
            Class<? extends Service> type = Class.forName(info.name).asSubclass(Service.class);
            // A JobService is skipped: Android runs it through the job scheduler, not through a
            // bind.
            if (JobService.class.isAssignableFrom(type)) {
                continue;
            }
            Intent intent = new Intent(app, type);
            // The controller is kept so that endProcess can end this service and unbind it.
            ServiceController<? extends Service> controller = Robolectric.buildService(type, intent).create();
            SERVICES.add(controller);
            Service service = controller.get();
            // From here a bindService with an equal intent gets this binder, so each service is
            // created once here, not on each bind.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName(app, type), service.onBind(intent));
        }
    }

    /**
     * A crash on one of the app's threads is printed, as the phone's log would show it: the crash reporter
     * that the app installs would end the host's process, and all tests with it.
     */
    public static void printCrashes() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            System.err.println("the app crashed on thread " + t.getName());
            e.printStackTrace();
        });
    }

    /**
     * Ends the app's process, as far as its messaging and media clients go: Robolectric keeps one
     * process for all tests, and a client made for an earlier test's application would outlive it.
     */
    public static void endProcess() {
        printCrashes();
        Application app = RuntimeEnvironment.getApplication();
        for (ServiceController<? extends Service> c : SERVICES) { // their timers end with them, and none binds again
            // Declared unbindable first, so a bind that comes after the ending fails instead of
            // reaching the destroyed service.
            shadowOf(app).declareComponentUnbindable(new ComponentName(app, c.get().getClass()));
            c.get().onDestroy(); // not through the controller, which would run the looper's pending binds first
        }
        SERVICES.clear();
        try {
            // a new process starts without the messaging manager that holds the ended service: the keep-alive
            // broadcast of its ending would ping that service, and bind again on another thread into the next test
            Field manager = NetManager.class.getDeclaredField("instance");
            manager.setAccessible(true);
            // The static is set to null, so the next call builds the manager again.
            manager.set(null, null);
            GSHeartbeat.getInstance().stopHeartbeat(); // the live's heartbeat, on its own thread
            // The client is destroyed only when one was made.
            if (RtcClient.Companion.getRtcClientProxy() != null) {
                RtcClient.Companion.destroy();
            }
            Field client = RtmClient.class.getDeclaredField("rtmClient");
            client.setAccessible(true);
            if (client.get(null) != null) {
                ((RtmClient) client.get(null)).destroy();
            }
            // the app's live core keeps its clients and lists for the process: a new process starts without them
            CloudLiveCore.INSTANCE.release();
            CloudLiveCore.INSTANCE.getChatEventImpl().setChatEnable(true); // nor with the last live's chat switched off
            // Main-looper tasks already due run while the core's clients are still in place; the
            // fields are cleared only after that.
            idle();
            for (String name : new String[]{"rtmClient", "rtcClient"}) {
                Field held = GSCloudLive.class.getDeclaredField(name);
                held.setAccessible(true);
                // Clears the fields on the core's cloud live object.
                held.set(CloudLiveCore.INSTANCE.getCloudLive(), null);
            }
            // nor with the preferences of the last one (the next test's phone has its own files)
            Field prefs = CLiveSharePreferences.class.getDeclaredField("preferences");
            prefs.setAccessible(true);
            prefs.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A field that cannot be found or set fails the test, rather than letting the last
            // process's state carry on.
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is due on the main looper (the crash printing put back over the crash reporter's, which comes late). */
    public static void idle() {
        // Put back on every idle, since the app may have installed its own handler since the last
        // call.
        printCrashes();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets MILLIS pass: the background threads (HTTP calls, the messaging receive thread) get that
     * real time, and Android's clock moves with it, running the main looper's tasks as they fall due.
     */
    public static void pass(long millis) {
        // Android's clock moves by the real time elapsed, capped at MILLIS, so it never runs ahead
        // of the background threads. For example, pass(25) sleeps 10, 10 and 3 ms and moves the
        // clock by about 11, 11 and 3 ms: 25 in all. A MILLIS of zero or less only idles.
        long start = System.nanoTime();
        long moved = 0;
        idle();
        while (moved < millis) {
            try {
                Thread.sleep(Math.min(10, millis - moved));
            } catch (InterruptedException e) {
                // An interrupt ends the test rather than cutting the wait short.
                throw new AssertionError(e);
            }
            // Measured from start, not summed from the sleeps, so oversleeping is not lost; the
            // cap makes the steps total exactly MILLIS.
            long step = Math.min(millis, (System.nanoTime() - start) / 1_000_000) - moved;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            moved += step;
        }
    }

    /**
     * Runs the main looper, Android's clock moving with the time, until the condition holds: 60 s at most, which
     * a busy machine may need (the wait ends as soon as the condition holds).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        // The condition is checked before each 20 ms step, and the 60 s are measured in real time.
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            pass(20);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The active network changes (wifi, mobile or none) and Android sends its connectivity broadcast. */
    public static void network(Application app, String kind) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // For "none" the type is TYPE_MOBILE, but the active network info is null and
        // EXTRA_NO_CONNECTIVITY is true.
        int type = kind.equals("wifi") ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE;
        if (!kind.equals("wifi") && !kind.equals("mobile") && !kind.equals("none")) {
            throw new IllegalArgumentException("net wifi|mobile|none, not " + kind);
        }
        // Subtype 0 is used for wifi.
        shadowOf(cm).setActiveNetworkInfo(kind.equals("none") ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, kind.equals("mobile") ? TelephonyManager.NETWORK_TYPE_LTE : 0, true,
                NetworkInfo.State.CONNECTED)); // mobile data is 4G
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, kind.equals("none"))
                .putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, type));
    }

    /** Another app copies TEXT. */
    public static void clip(Application app, String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * FILE as a picker gives it: copied into the phone's storage and served by the media provider
     * (content://media/external/file/NAME), which answers its type, name, size and path and opens it.
     */
    public static Uri stored(String file) throws IOException {
        // Only the file's own name is kept: a second file with the same name replaces the first
        // copy.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), new File(file).getName());
        copy.getParentFile().mkdirs();
        Files.copy(Paths.get(file), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The provider is set up on every call, under the authority "media" that the returned URI
        // names.
        Robolectric.setupContentProvider(Media.class, "media");
        // The name is encoded as a single path segment; getLastPathSegment in the provider decodes
        // it back.
        return Uri.parse("content://media/external/file/" + Uri.encode(copy.getName()));
    }

    /** The phone's media provider, for the files of its storage handed on by a picker. */
    public static final class Media extends ContentProvider {
        private static File file(Uri uri) {
            // Resolves to the same directory and name that stored wrote to.
            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            String type = URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
            return type == null ? "application/octet-stream" : type;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            File f = file(uri);
            // A null projection gets these three columns.
            String[] names = columns != null ? columns : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.DATA};
            MatrixCursor cursor = new MatrixCursor(names);
            Object[] row = new Object[names.length];
            for (int i = 0; i < names.length; i++) {
                // Any column other than SIZE and DATA gets the file's name.
                row[i] = names[i].equals(OpenableColumns.SIZE) ? (Object) f.length()
                        : names[i].equals(MediaStore.MediaColumns.DATA) ? f.getPath() : f.getName();
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The file is always opened read-only, whatever mode is asked for; a missing file
            // throws FileNotFoundException.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider never adds, deletes or changes anything.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Records the calls made on an event interface. */
    public static final class Recorder<T> {
        /**
         * Copy-on-write, because calls arrive on the app's threads while the test reads the list.
         */
        public final List<Object[]> calls = new CopyOnWriteArrayList<>();
        public final T proxy;

        public Recorder(Class<T> type) {
            proxy = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    // equals compares by identity; hashCode and toString run on the Recorder
                    // itself, so these calls are never recorded.
                    return method.getName().equals("equals") ? p == args[0] : method.invoke(this, args);
                }
                // A method without arguments gets null args; an empty array is stored so last
                // never hands back null for a call that was made.
                calls.add(new Object[]{method.getName(), args == null ? new Object[0] : args});
                return null;
            }));
        }

        public long count(String name) {
            return calls.stream().filter(c -> c[0].equals(name)).count();
        }

        /** The arguments of the last call of that name. */
        public Object[] last(String name) {
            // Null when no call of that name has been made.
            Object[] found = null;
            for (Object[] c : calls) {
                if (c[0].equals(name)) {
                    found = (Object[]) c[1];
                }
            }
            return found;
        }

        public Object[] await(String name) {
            // Waits up to 60 s, then fails with "timed out".
            waitFor(() -> count(name) > 0);
            return last(name);
        }
    }
}
