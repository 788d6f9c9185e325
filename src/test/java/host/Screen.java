package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The phone's screen under Robolectric: starts the launcher activity and every activity the app
 * starts after it, finds views by their id names in the top window (an activity or a dialog), taps,
 * types, presses back, and describes what is shown.
 */
public final class Screen {
    private final Application app;
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final Set<Activity> paused = new HashSet<>();
    private final Set<Activity> stopped = new HashSet<>();
    private final Map<Toast, long[]> toasts = new LinkedHashMap<>();
    private int toastsSeen;
    private String picked;
    private static final List<String> PICKERS = List.of(Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK,
            Intent.ACTION_OPEN_DOCUMENT, MediaStore.ACTION_IMAGE_CAPTURE);

    public Screen(Application app) {
        this.app = app;
        Phone.printCrashes();
        toastsSeen = shadowOf(app).getShownToasts().size();
    }

    /** Starts the app as the launcher does, on a phone with Wi-Fi whose user allows what the app asks for. */
    public Screen launch() {
        try {
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        BackCamera.install(app);
        Phone.network(app, "wifi");
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle(300);
    }

    /**
     * Starts the activity over the top one, which is paused, then stopped; an activity of launchMode
     * singleTask that exists comes to the top (those over it finish) and gets onNewIntent instead.
     */
    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            ActivityController<? extends Activity> top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
            for (int i = 0; info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && i < activities.size(); i++) {
                ActivityController<? extends Activity> c = activities.get(i);
                if (c.get().getClass() == type && !c.get().isFinishing()) {
                    for (ActivityController<? extends Activity> over : activities.subList(i + 1, activities.size())) {
                        over.get().finish();
                    }
                    if (c != top) {
                        pause(top);
                    }
                    c.newIntent(intent);
                    resume(c);
                    return;
                }
            }
            if (top != null) {
                pause(top);
            }
            activities.add(Robolectric.buildActivity(type, intent).setup());
            if (top != null) {
                stop(top);
            }
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The picker or camera answers the app's request with the picked file, through the activity result. */
    private void answer(Intent request) {
        Intent result = new Intent();
        try {
            Uri uri = Phone.stored(picked);
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
                try (OutputStream out = app.getContentResolver().openOutputStream(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                    Files.copy(Paths.get(picked), out);
                }
            } else {
                result.setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        picked = null;
        shadowOf(activity()).receiveResult(request, Activity.RESULT_OK, result);
    }

    private void pause(ActivityController<? extends Activity> c) {
        if (paused.add(c.get())) {
            c.pause();
        }
    }

    private void stop(ActivityController<? extends Activity> c) {
        pause(c);
        if (stopped.add(c.get())) {
            c.stop();
        }
    }

    private void resume(ActivityController<? extends Activity> c) {
        if (stopped.remove(c.get())) {
            c.restart();
        }
        if (paused.remove(c.get())) {
            c.resume();
        }
    }

    /** Ends a finished activity: the one beneath the top comes back; the activity's windows are gone. */
    private void end(ActivityController<? extends Activity> c) {
        boolean top = c == activities.get(activities.size() - 1);
        pause(c);
        activities.remove(c);
        if (top && !activities.isEmpty()) {
            resume(activities.get(activities.size() - 1));
        }
        stop(c);
        c.destroy();
        paused.remove(c.get());
        stopped.remove(c.get());
        for (View v : allWindows()) {
            if (owner(v, c.get()) == c.get()) {
                WindowManagerGlobal.getInstance().removeView(v, true);
            }
        }
    }

    /** Lets time pass: runs the main looper, starts what the app started, destroys what it finished. */
    public Screen settle(long millis) {
        long moved = 0;
        do {
            long step = Math.min(20, millis - moved);
            Phone.pass(step);
            moved += step;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    start(next);
                } else if (picked != null && PICKERS.contains(next.getAction())) {
                    answer(next);
                }
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(activities)) {
                if (c.get().isFinishing()) {
                    end(c);
                }
            }
            // Android shows the toasts one after the other
            List<Toast> shown = shadowOf(app).getShownToasts();
            long from = SystemClock.uptimeMillis();
            for (long[] t : toasts.values()) {
                from = Math.max(from, t[1]);
            }
            for (; toastsSeen < shown.size(); toastsSeen++) {
                long last = shown.get(toastsSeen).getDuration() == Toast.LENGTH_LONG ? 3500 : 2000;
                toasts.put(shown.get(toastsSeen), new long[]{from, from + last});
                from += last;
            }
        } while (moved < millis);
        return this;
    }

    /** Closes the app's activities, last first, as the phone does when the app's task is removed. */
    public void close() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            end(activities.get(i));
        }
        Phone.idle();
    }

    public Activity activity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /** The root view of the top window: the last dialog or popup shown, else the top activity. */
    public View top() {
        List<View> roots = windows();
        return roots.isEmpty() ? activity().getWindow().getDecorView() : roots.get(roots.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private static List<View> allWindows() {
        try {
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity a window belongs to: its own window, a dialog made with its context, a popup over its window. */
    private Activity owner(View root, Activity ending) {
        Context c = root.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper && ((ContextWrapper) c).getBaseContext() != null) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            return (Activity) c;
        }
        IBinder token = ((WindowManager.LayoutParams) root.getLayoutParams()).token;
        List<Activity> known = new ArrayList<>();
        activities.forEach(a -> known.add(a.get()));
        known.add(ending);
        for (Activity a : known) {
            View decor = a == null ? null : a.getWindow().peekDecorView();
            if (decor != null && (root == decor || token != null && token == decor.getWindowToken())) {
                return a;
            }
        }
        return null;
    }

    /** The windows shown: the top activity's own (its window, then its dialogs and popups) and those of no activity. */
    private List<View> windows() {
        List<View> all = allWindows();
        Activity top = activity();
        all.removeIf(v -> !v.isShown() || top != null && owner(v, null) != top && (owner(v, null) != null
                || ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION));
        // dialogs and popups stand over the activity windows, whatever order they came in
        all.sort(java.util.Comparator.comparing(v -> ((WindowManager.LayoutParams) v.getLayoutParams()).type
                != WindowManager.LayoutParams.TYPE_BASE_APPLICATION));
        return all;
    }

    /** The view shown with that id name, or else the view whose text it is (a tab, say). */
    public View find(String idName) {
        return find(idName, 1);
    }

    /** The Nth view shown with that id name (rows of a list share their ids), top window first. */
    public View find(String idName, int n) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            shown(roots.get(i), id, idName, found);
        }
        if (found.size() < n) {
            throw new AssertionError("no view shown with id " + idName + (n > 1 ? " number " + n : "") + "\n" + describe());
        }
        return found.get(n - 1);
    }

    private static void shown(View v, int id, String text, List<View> found) {
        if (!onScreen(v)) {
            return;
        }
        if (id != 0 ? v.getId() == id : v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (id == 0 && !v.isClickable() && !v.isLongClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            found.add(v);
            return;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            shown(((ViewGroup) v).getChildAt(i), id, text, found);
        }
    }

    /**
     * A finger on the view: the touch goes to it or, when it takes no clicks, to the nearest view around
     * it that does; that view takes focus when it takes focus on touch; a disabled view does nothing.
     */
    private View touch(String idName, int n) {
        View v = find(idName, n);
        for (View p = v; !v.isClickable() && !v.isLongClickable() && p.getParent() instanceof View; ) {
            p = (View) p.getParent();
            v = p.isClickable() || p.isLongClickable() ? p : v;
        }
        if (!v.isEnabled()) {
            throw new AssertionError(idName + " is disabled: nothing happens");
        }
        if (v.isFocusableInTouchMode()) {
            v.requestFocus();
        }
        return v;
    }

    public Screen tap(String idName) {
        return tap(idName, 1);
    }

    public Screen tap(String idName, int n) {
        View v = touch(idName, n);
        if (!v.performClick()) {
            v.callOnClick();
        }
        return settle(300);
    }

    /** A long press. */
    public Screen press(String idName) {
        touch(idName, 1).performLongClick();
        return settle(300);
    }

    public Screen type(String idName, String text) {
        ((EditText) touch(idName, 1)).setText(text);
        return settle(100);
    }

    /**
     * A finger drags that view by the screen's height, holds still and lifts (so nothing flings): "up" brings
     * what is above into view, "down" what is below; a list's scroll state goes from dragging to idle.
     */
    public Screen scroll(String idName, String direction) {
        if (!direction.equals("up") && !direction.equals("down")) {
            throw new IllegalArgumentException("scroll ID up|down, not " + direction);
        }
        View v = find(idName);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        float by = (direction.equals("up") ? 1 : -1) * app.getResources().getDisplayMetrics().heightPixels;
        long down = SystemClock.uptimeMillis();
        int steps = 20;
        for (int i = 0; i <= steps + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i <= steps ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            Phone.pass(i <= steps ? 16 : 200); // the finger holds still before it lifts
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + by * Math.min(i, steps) / steps, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        return settle(300);
    }

    /** A tap on the link TEXT (a ClickableSpan) inside that text view. */
    public Screen span(String idName, String text) {
        TextView v = (TextView) touch(idName, 1);
        Spanned spanned = v.getText() instanceof Spanned ? (Spanned) v.getText() : new SpannedString("");
        List<String> links = new ArrayList<>();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            String link = spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString();
            if (link.equals(text)) {
                span.onClick(v);
                return settle(300);
            }
            links.add(link);
        }
        throw new AssertionError("no link " + text + " in " + idName + ", only " + links);
    }

    /** A link opened from another app: the VIEW intent, to the activity whose intent filter takes it. */
    public Screen open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || !info.activityInfo.packageName.equals(app.getPackageName())) {
            throw new AssertionError("no activity of the app opens " + url);
        }
        start(intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name)));
        return settle(300);
    }

    /** The next file or photo picker the app starts answers with FILE; the next camera capture writes it. */
    public Screen pick(String file) {
        if (!new File(file).isFile()) {
            throw new AssertionError("no file " + file);
        }
        picked = file;
        return settle(100);
    }

    /** The web view of the top window (a shown one first), whose page Robolectric does not run. */
    private WebView page() {
        List<View> found = new ArrayList<>();
        for (View root : windows()) {
            webViews(root, found);
        }
        found.sort(java.util.Comparator.comparing(View::isShown));
        if (found.isEmpty()) {
            throw new AssertionError("no web page");
        }
        return (WebView) found.get(found.size() - 1);
    }

    private static void webViews(View v, List<View> found) {
        if (v instanceof WebView) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            webViews(((ViewGroup) v).getChildAt(i), found);
        }
    }

    /** The page's script calls the JavaScript interfaces the app added to its web view with JSON (on the bridge's thread). */
    public Screen page(String json) throws Exception {
        Map<String, Object> bridges = ReflectionHelpers.getField(shadowOf(page()), "javascriptInterfaces");
        if (bridges.isEmpty()) {
            throw new AssertionError("the page has no JavaScript interface");
        }
        for (Object bridge : bridges.values()) {
            for (Method m : bridge.getClass().getMethods()) {
                if (m.isAnnotationPresent(JavascriptInterface.class) && Arrays.equals(m.getParameterTypes(), new Class<?>[]{String.class})) {
                    Thread call = new Thread(() -> {
                        try {
                            m.invoke(bridge, json);
                        } catch (ReflectiveOperationException e) {
                            e.getCause().printStackTrace();
                        }
                    }, "JavaBridge");
                    call.start();
                    call.join();
                }
            }
        }
        return settle(300);
    }

    /** The page's script asks confirm(TEXT): the web view hands it to the app's WebChromeClient. */
    public Screen pageConfirm(String text) throws Exception {
        WebView view = page();
        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object answered = Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[]{receiver}, (p, m, args) -> {
            if (m.getName().equals("onJsResultComplete")) {
                System.out.println("page: confirm(" + text + ") answered " + (((JsResult) args[0]).getResult() ? "OK" : "Cancel"));
            }
            return null;
        });
        JsResult result = JsResult.class.getConstructor(receiver).newInstance(answered);
        WebChromeClient client = shadowOf(view).getWebChromeClient();
        if (client == null || !client.onJsConfirm(view, view.getUrl(), text, result)) {
            System.out.println("page: the app leaves confirm(" + text + ") to the web view's own dialog");
        }
        return settle(300);
    }

    public Screen back() {
        View top = top();
        if (activity() != null && top == activity().getWindow().getDecorView()) {
            activity().onBackPressed();
        } else {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        return settle(300);
    }

    /** The system makes the top activity again from its saved state, as when the app's process is restored. */
    public Screen recreate() {
        activities.get(activities.size() - 1).recreate();
        return settle(300);
    }

    /** Draws the top window into a PNG file. */
    public Screen shot(String file) throws Exception {
        View root = top();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return this;
    }

    /** The activity, the fragments shown, and each visible text with its view id. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        Activity a = activity();
        sb.append("activity: ").append(a == null ? "none" : a.getClass().getName()).append('\n');
        if (a instanceof FragmentActivity) {
            fragments(((FragmentActivity) a).getSupportFragmentManager().getFragments(), "  ", sb);
        }
        for (View root : windows()) {
            sb.append("window: ").append(((WindowManager.LayoutParams) root.getLayoutParams()).getTitle()).append('\n');
            texts(root, sb);
        }
        for (Map.Entry<Toast, long[]> t : toasts.entrySet()) {
            long now = SystemClock.uptimeMillis();
            if (t.getValue()[0] <= now && now < t.getValue()[1] && !shadowOf(t.getKey()).isCancelled()) {
                StringBuilder text = new StringBuilder();
                if (t.getKey().getView() != null) {
                    texts(t.getKey().getView(), text);
                } else {
                    text.append("  [-] ").append((String) ReflectionHelpers.getField(shadowOf(t.getKey()), "text")).append('\n');
                }
                sb.append("toast:\n").append(text);
            }
        }
        return sb.toString();
    }

    private static void fragments(List<Fragment> list, String indent, StringBuilder sb) {
        for (Fragment f : list) {
            if (f.isAdded() && !f.isHidden()) {
                sb.append(indent).append("fragment: ").append(f.getClass().getName()).append('\n');
                fragments(f.getChildFragmentManager().getFragments(), indent + "  ", sb);
            }
        }
    }

    /** Shown, and not beside the screen (on another page of a pager); what a scroll reaches counts. */
    private static boolean onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.isShown() && at[0] < v.getRootView().getWidth() && at[0] + Math.max(v.getWidth(), 1) > 0;
    }

    private String name(View v) {
        try {
            return v.getId() == View.NO_ID ? "-" : app.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "-"; // an id made at run time has no name
        }
    }

    private void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE || v.isAttachedToWindow() && !onScreen(v)) { // a toast's view has no window here
            return;
        }
        String off = v.isEnabled() ? "" : " (disabled)";
        if (v instanceof EditText && ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() != null) {
            sb.append("  [").append(name(v)).append("] (").append(((TextView) v).getHint()).append(")").append(off).append('\n');
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("  [").append(name(v)).append("] ").append(((TextView) v).getText()).append(off).append('\n');
        } else if (!off.isEmpty() && v.getId() != View.NO_ID) {
            sb.append("  [").append(name(v)).append("]").append(off).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
