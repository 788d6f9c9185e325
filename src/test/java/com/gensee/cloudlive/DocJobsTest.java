package com.gensee.cloudlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppOnPhone;
import host.Phone;

/** The documents and whiteboards of a live, from the launcher, as its anchor holding the show. */
@RunWith(RobolectricTestRunner.class)
public class DocJobsTest extends AppOnPhone {
    private static final String LIVE = "2024060100000000132";

    @Test
    public void whiteboardShareTypeAddedBoardItsPageEventsAndClearingAnnotations() throws Exception {
        enterHoldingTheShow();
        screen.tap("btnDodManager").tap(app.getString(R.string.cl_doc_wb_text));
        // Choosing the whiteboard sets the server's share type to wb before the first board is
        // listed.
        Phone.waitFor(() -> "wb".equals(server.room(LIVE).shareType) && shows("[txtName] 白板01"));

        tile(app.getString(R.string.cl_doc_add_wb)).findViewById(R.id.ivDocType).performClick();
        Phone.waitFor(() -> shows("[txtName] 白板02"));
        tile("白板02").performClick();
        Phone.waitFor(() -> !shows(DocManagerFragment.class.getName()));
        String url = shadowOf((WebView) screen.find("docWebview")).getLastLoadedUrl();
        // The share is loaded as a whiteboard page from the doc endpoint.
        assertTrue(url, url.contains("/file/web/doc?") && url.contains("type=whiteboard"));

        // the page's events: created runs the share's scripts, update:page keeps the page turned to
        screen.page("{\"event\":\"created\"}").page("{\"event\":\"ready\"}").page("{\"event\":\"update:page\",\"data\":3}");
        GSDoc shared = CloudLiveCore.INSTANCE.getDocEventImpl().getShareDoc(); // its init script, then its annotations
        // The last script run is the notice script when the share has one, and its init script
        // otherwise.
        assertEquals(shared.getNoticeJs() != null ? shared.getNoticeJs() : shared.getInitJs(),
                shadowOf((WebView) screen.find("docWebview")).getLastEvaluatedJavascript());
        DocFragment doc = (DocFragment) ((androidx.fragment.app.FragmentActivity) screen.activity()).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof DocFragment).findFirst().orElseThrow();
        // The update:page event with data 3 leaves the fragment on page 3.
        assertEquals(3, doc.getPage());
        // clearing all annotations asks first
        screen.pageConfirm("确定要清除所有的标注吗？");
        assertTrue(shows(app.getString(R.string.cl_doc_clean_msg)));
        screen.tap(app.getString(R.string.cl_doc_clean_confirm));
        assertFalse(shows(app.getString(R.string.cl_doc_clean_msg)));
    }

    /**
     * The document manager: a document, a picture and a photo (the own camera off) uploaded; two published
     * and shared, a published one shared from the manager and from the publish list; publishing cancelled
     * (the other one is shown then), bound and unbound, deleted; a file the server has is ready at once.
     */
    @Test
    public void documentsUploadedPublishedSharedBoundAndDeleted() throws Exception {
        String live = "2024060100000000135";
        enterHoldingTheShow(live);
        screen.tap("ivCamera"); // the own camera off: the manager offers a photo
        java.nio.file.Path txt = java.nio.file.Files.createTempDirectory("doc").resolve("agenda.txt");
        // A temporary text file gives an upload with a known file name.
        java.nio.file.Files.writeString(txt, "Agenda: doors open at nine");
        String png = "src/main/res/mipmap/cl_zw_img.png";
        screen.tap("btnDodManager");
        add(app.getString(R.string.cl_doc_doc_text), txt.toString());
        add(app.getString(R.string.cl_doc_pic), png);
        add(app.getString(R.string.cl_doc_camera), "src/main/res/mipmap/cl_chat_jb_flag.png");
        // Every resource on the server has to reach status 5 before publishing is tried.
        await(live, () -> shows("[txtName] agenda.txt") && shows("[txtName] cl_zw_img.png") && shows("[txtName] picture")
                && server.room(live).resources.stream().allMatch(x -> x.getAsJsonObject("resource").get("status").getAsInt() == 5));

        tile("agenda.txt").performClick();
        screen.settle(300).tap("txtRight"); // publish: it is shown
        // Publishing shows the document and sets its publish value on the server to 1.
        await(live, () -> shows("[txtCurDoc] agenda.txt") && resource(live, "agenda.txt").get("publish").getAsInt() == 1);
        screen.tap("btnDodManager");
        tile("cl_zw_img.png").performClick();
        screen.settle(300).tap("txtRight");
        await(live, () -> shows("[txtCurDoc] cl_zw_img.png"));
        screen.tap("btnDodManager");
        tile("agenda.txt").performClick(); // a published one is shown at once
        await(live, () -> shows("[txtCurDoc] agenda.txt") && !shows(DocManagerFragment.class.getName()));
        screen.tap("linDocPub").tap("cl_zw_img.png"); // picked from the published ones
        await(live, () -> shows("[txtCurDoc] cl_zw_img.png"));

        screen.tap("btnDodManager");
        tileMenu("cl_zw_img.png", R.string.cl_notice_cancel_pub);
        // Cancelling the publish sets the value to 2 on the server.
        await(live, () -> resource(live, "cl_zw_img.png").get("publish").getAsInt() == 2);
        screen.back();
        // With one document unpublished, the other published one is shown again.
        await(live, () -> shows("[txtCurDoc] agenda.txt"));
        screen.tap("btnDodManager");
        tileMenu("agenda.txt", R.string.cl_doc_bind);
        await(live, () -> resource(live, "agenda.txt").get("bindType").getAsInt() == 2);
        tileMenu("agenda.txt", R.string.cl_doc_bind_cancel);
        await(live, () -> resource(live, "agenda.txt").get("bindType").getAsInt() != 2);
        tileMenu("cl_zw_img.png", R.string.cl_doc_delete);
        screen.tap(app.getString(R.string.cl_delete));
        // A deleted resource is gone from the server and from the tiles.
        await(live, () -> resource(live, "cl_zw_img.png") == null && !shows("[txtName] cl_zw_img.png"));
        add(app.getString(R.string.cl_doc_pic), "src/main/res/mipmap/cl_chat_jb_flag.png"); // the server has it: no upload
        await(live, () -> shows("[txtName] cl_chat_jb_flag.png") && !shows("[tvFail]"));
    }

    /** Joins as the anchor, takes the main control and then the show, and opens the document tab. */
    private void enterHoldingTheShow() throws Exception {
        enterHoldingTheShow(LIVE);
    }

    private void enterHoldingTheShow(String live) throws Exception {
        server.start().addRoom(live, "Doc live", "anchor-pw", "guest-pw", "assistant-pw", "");
        Phone.bindServices(app);
        screen.launch();
        if (shows(PrivacyPolicyDialog.class.getName())) {
            screen.tap("privacy_sure").tap("positiveButton");
        }
        Phone.waitFor(() -> shows(LoginSelectFragment.class.getName()));
        screen.tap("tvSwitchTextInput").type("join_input_webcast_edt", live).type("join_input_nickname_edt", "Host")
                .type("join_input_password_edt", "anchor-pw").tap("login");
        Phone.waitFor(() -> shows("[-] " + app.getString(R.string.cl_tab_users, "1")));
        screen.tap(app.getString(R.string.cl_tab_users, "1"));
        // The same button first takes the main control and then changes to taking the share.
        Phone.waitFor(() -> shows("[tvTakeBack] " + app.getString(R.string.take_back_control)));
        screen.tap("tvTakeBack");
        Phone.waitFor(() -> shows("[tvTakeBack] " + app.getString(R.string.take_back_share)));
        screen.tap("tvTakeBack");
        // Holding the show means the server room's show is no longer empty.
        Phone.waitFor(() -> !server.room(live).show.isEmpty());
        screen.tap(app.getString(R.string.cl_tab_doc));
        // Nothing is shared yet, so the tests start from none.
        assertEquals("none", server.room(live).shareType);
    }

    /** The manager's tile named so. */
    private View tile(String name) {
        // The tile is the parent of its name TextView.
        return (View) find(screen.activity().getWindow().getDecorView(), R.id.txtName, name).getParent();
    }

    /** Adds a document: the add tile, then that item of the menu (文档, 图片, 拍照), answered with the file. */
    private void add(String item, String file) {
        tile(app.getString(R.string.cl_doc_add_doc)).findViewById(R.id.ivDocType).performClick();
        // The file is set before the menu item is tapped, so the chooser it opens is answered with
        // that file.
        screen.settle(300).pick(file);
        ((View) find(screen.activity().getWindow().getDecorView(), R.id.txtTitle, item).getParent()).performClick();
        screen.settle(300);
    }

    /** A tile's menu, and that item of it. */
    private void tileMenu(String name, int item) {
        tile(name).findViewById(R.id.ivMore).performClick();
        screen.settle(300).tap(app.getString(item));
    }

    /** Waits for the condition; on time-out, tells the screen and the live's documents. */
    private void await(String live, java.util.function.BooleanSupplier condition) {
        try {
            Phone.waitFor(condition);
        } catch (AssertionError e) {
            // On time-out, the screen and the room's resources go into the failure message, and
            // the original error is kept as the cause.
            throw new AssertionError(screen.describe() + server.room(live).resources, e);
        }
    }

    private JsonObject resource(String live, String name) {
        return server.room(live).resources.stream()
                .filter(x -> name.equals(x.getAsJsonObject("resource").get("filename").getAsString())).findFirst().orElse(null);
    }

    private static TextView find(View v, int id, String text) {
        // Only a shown view counts, so hidden copies of the same text are skipped.
        if (v instanceof TextView t && v.getId() == id && text.contentEquals(t.getText()) && v.isShown()) {
            return t;
        }
        // For a view that is not a group, the pattern fails at once and the loop never runs.
        for (int i = 0; v instanceof ViewGroup g && i < g.getChildCount(); i++) {
            TextView found = find(g.getChildAt(i), id, text);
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
