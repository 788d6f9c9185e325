package com.gensee.cloudlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.gensee.cloudlive.core.CloudLiveCore;
import com.gensee.cloudlive.live.doc.DocFragment;
import com.gensee.cloudlive.live.doc.DocManagerFragment;
import com.gensee.cloudlive.login.LoginSelectFragment;
import com.gensee.cloudlive.privacy.PrivacyPolicyDialog;
import com.gensee.cloudsdk.doc.GSDoc;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Phone;
import host.Screen;
import standin.server.PlatformServer;

/** The documents and whiteboards of a live, from the launcher, as its anchor holding the show. */
@RunWith(RobolectricTestRunner.class)
public class DocJobsTest {
    private static final String LIVE = "2024060100000000132";
    private final Application app = RuntimeEnvironment.getApplication();
    private final Screen screen = new Screen(app);
    private final PlatformServer server = new PlatformServer();

    @After
    public void tearDown() {
        screen.close();
        Phone.endProcess();
        server.stop();
    }

    @Test
    public void whiteboardShareTypeAddedBoardItsPageEventsAndClearingAnnotations() throws Exception {
        enterHoldingTheShow();
        screen.tap("btnDodManager").tap(app.getString(R.string.cl_doc_wb_text));
        Phone.waitFor(() -> "wb".equals(server.room(LIVE).shareType) && shows("[txtName] 白板01"));

        tile(app.getString(R.string.cl_doc_add_wb)).findViewById(R.id.ivDocType).performClick();
        Phone.waitFor(() -> shows("[txtName] 白板02"));
        tile("白板02").performClick();
        Phone.waitFor(() -> !shows(DocManagerFragment.class.getName()));
        String url = shadowOf((WebView) screen.find("docWebview")).getLastLoadedUrl();
        assertTrue(url, url.contains("/file/web/doc?") && url.contains("type=whiteboard"));

        // the page's events: created runs the share's scripts, update:page keeps the page turned to
        screen.page("{\"event\":\"created\"}").page("{\"event\":\"ready\"}").page("{\"event\":\"update:page\",\"data\":3}");
        GSDoc shared = CloudLiveCore.INSTANCE.getDocEventImpl().getShareDoc(); // its init script, then its annotations
        assertEquals(shared.getNoticeJs() != null ? shared.getNoticeJs() : shared.getInitJs(),
                shadowOf((WebView) screen.find("docWebview")).getLastEvaluatedJavascript());
        DocFragment doc = (DocFragment) ((androidx.fragment.app.FragmentActivity) screen.activity()).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof DocFragment).findFirst().orElseThrow();
        assertEquals(3, doc.getPage());
        // clearing all annotations asks first
        screen.pageConfirm("确定要清除所有的标注吗？");
        assertTrue(shows(app.getString(R.string.cl_doc_clean_msg)));
        screen.tap(app.getString(R.string.cl_doc_clean_confirm));
        assertFalse(shows(app.getString(R.string.cl_doc_clean_msg)));
    }

    /** Joins as the anchor, takes the main control and then the show, and opens the document tab. */
    private void enterHoldingTheShow() throws Exception {
        server.start().addRoom(LIVE, "Doc live", "anchor-pw", "guest-pw", "assistant-pw", "");
        Phone.bindServices(app);
        screen.launch();
        if (shows(PrivacyPolicyDialog.class.getName())) {
            screen.tap("privacy_sure").tap("positiveButton");
        }
        Phone.waitFor(() -> shows(LoginSelectFragment.class.getName()));
        screen.tap("tvSwitchTextInput").type("join_input_webcast_edt", LIVE).type("join_input_nickname_edt", "Host")
                .type("join_input_password_edt", "anchor-pw").tap("login");
        Phone.waitFor(() -> shows("[tvTakeBack] " + app.getString(R.string.take_back_control)));
        screen.tap("tvTakeBack");
        Phone.waitFor(() -> shows("[tvTakeBack] " + app.getString(R.string.take_back_share)));
        screen.tap("tvTakeBack");
        Phone.waitFor(() -> !server.room(LIVE).show.isEmpty());
        screen.tap(app.getString(R.string.cl_tab_doc));
        assertEquals("none", server.room(LIVE).shareType);
    }

    /** The manager's tile named so. */
    private View tile(String name) {
        return (View) find(screen.activity().getWindow().getDecorView(), name).getParent();
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView t && v.getId() == R.id.txtName && text.contentEquals(t.getText()) && v.isShown()) {
            return t;
        }
        for (int i = 0; v instanceof ViewGroup g && i < g.getChildCount(); i++) {
            TextView found = find(g.getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private boolean shows(String text) {
        return screen.settle(100).describe().contains(text);
    }
}
