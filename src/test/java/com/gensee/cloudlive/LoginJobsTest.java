/*
 * Exercises the login side of the app, each test starting from a launch: privacy consent and the
 * permission tip, joining by number, pasted share text, the clipboard, third-party links, a
 * gallery QR picture, the diagnostic log upload and the update download. Before each test, setUp
 * starts the server with one room under LIVE and binds services; start() launches, accepts the
 * policy and tip when they show, and waits for LoginSelectFragment. Screen state is read through
 * text(), the description after settle(50), and shown(), which looks for a "fragment: " line
 * naming the class. Native graphics mode lets the picked QR picture be decoded.
 */
package com.gensee.cloudlive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.gensee.cloudlive.login.InputLoginFragment;
import com.gensee.cloudlive.login.LoginSelectFragment;
import com.gensee.cloudlive.login.OtherLoginFragment;
import com.gensee.cloudlive.login.PasteBoardDialogFragment;
import com.gensee.cloudlive.login.ScanFragment;
import com.gensee.cloudlive.privacy.PrivacyPolicyDetailActivity;
import com.gensee.cloudlive.privacy.PrivacyPolicyDialog;
import com.gensee.cloudlive.utils.CLiveSharePreferences;
import com.gensee.cloudlive.version.DownLoadUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import host.AppOnPhone;
import host.Phone;

/** The jobs of the login side, each from the launcher: consent, joining by number, link, clipboard and scan, logs, the update. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a picked picture is decoded for its pixels
public class LoginJobsTest extends AppOnPhone {
    /**
     * Nineteen digits: LIVE.substring(1) gives the eighteen-digit number that is too short, and
     * LIVE + "0" gives a twenty-digit number for the refused link.
     */
    private static final String LIVE = "2024060100000000001"; // the demo live's number, as in its QR picture

    @Before
    public void setUp() throws Exception {
        // Each role has its own password: anchor1 joins as host, guest1 as guest.
        server.start().addRoom(LIVE, "Spring launch", "anchor1", "guest1", "assistant1", "");
        Phone.bindServices(app);
    }

    /** The app's data is cleared, as on a new install. */
    private static void clearData() throws Exception {
        // Reads the class's private static preferences field by reflection; when it is null
        // nothing is cleared, and commit() writes at once so the next start sees empty data.
        Field f = CLiveSharePreferences.class.getDeclaredField("preferences");
        f.setAccessible(true);
        SharedPreferences p = (SharedPreferences) f.get(null);
        if (p != null) {
            p.edit().clear().commit();
        }
    }

    @Test
    public void privacyConsentSecondRefusalLeavesTheAppAndThePolicyPagesOpen() {
        screen.launch();
        // Taps the service-agreement span inside the policy text, which opens the detail activity.
        screen.span("privacy_policy_tv", app.getString(R.string.cl_service_agreement));
        assertEquals(PrivacyPolicyDetailActivity.class, screen.activity().getClass());
        screen.back();
        assertTrue(shown(PrivacyPolicyDialog.class));
        screen.tap("privacy_cancel");
        // The first refusal only brings up the ask-again text; the second one below closes the
        // app.
        assertTrue(text().contains(app.getString(R.string.cl_textvalue_again)));
        screen.tap("privacy_cancel");
        assertNull(screen.activity()); // the app has left

        screen.launch();
        // The refusal stored nothing, so the dialog shows again on the next launch.
        assertTrue(shown(PrivacyPolicyDialog.class)); // nothing was agreed
        screen.tap("privacy_sure").tap("positiveButton");
        Phone.waitFor(() -> shown(LoginSelectFragment.class));
        screen.tap("tvPrivacyPolicy");
        assertEquals(PrivacyPolicyDetailActivity.class, screen.activity().getClass());
        assertTrue(text().contains(app.getString(R.string.cl_privacy_policy)));
        screen.back().tap("tvServiceAgreement");
        assertTrue(text().contains(app.getString(R.string.cl_service_agreement)));
        screen.back();
        assertTrue(shown(LoginSelectFragment.class));
    }

    @Test
    public void thePermissionTipShowsOnceAfterTheAgreement() {
        // Only privacy_sure is tapped, so the permission tip is the next thing on the screen.
        screen.launch().tap("privacy_sure");
        assertTrue(text().contains(app.getString(R.string.cl_gs_permission_text)));
        screen.tap("positiveButton");
        Phone.waitFor(() -> shown(LoginSelectFragment.class));
        screen.close();

        screen.launch();
        // The second launch passes neither the policy nor the tip, so it goes straight to the
        // login select screen.
        Phone.waitFor(() -> shown(LoginSelectFragment.class)); // neither the policy nor the tip again
        assertFalse(text().contains(app.getString(R.string.cl_gs_permission_text)));
    }

    @Test
    public void joiningByNumberRefusesAShortNumberAndAWrongPassword() {
        start();
        screen.tap("tvSwitchTextInput")
                .type("join_input_webcast_edt", LIVE.substring(1))
                .type("join_input_nickname_edt", "Host")
                .type("join_input_password_edt", "anchor1")
                .tap("login");
        // Checked without waiting, since the error for the short number appears at once.
        assertTrue(text().contains(app.getString(R.string.cl_webcastid_error)));
        // The nickname typed before is kept; only the number and the password are typed again.
        screen.tap("positiveButton")
                .type("join_input_webcast_edt", LIVE)
                .type("join_input_password_edt", "wrong")
                .tap("login");
        // The platform's answer arrives later, so this waits; the login form must still be open
        // afterwards.
        Phone.waitFor(() -> screen.settle(50).describe().contains("password error")); // the platform's answer
        assertTrue(shown(InputLoginFragment.class));
    }

    @Test
    public void aLiveIdIsReadFromPastedShareText() {
        start();
        screen.tap("tvSwitchTextInput")
                .type("join_input_webcast_edt", "")
                .type("join_input_paste_edt", "Spring launch：" + server.base() + "/watch/" + LIVE + "，come and watch")
                .tap("join_input_paste_btn");
        Phone.waitFor(() -> screen.settle(50).describe().contains("[join_input_webcast_edt] " + LIVE));
    }

    @Test
    public void diagnosticLogsAreUploaded() throws Exception {
        start();
        screen.tap("tvDiagnose");
        Phone.waitFor(() -> screen.settle(50).describe().contains(app.getString(R.string.cl_setting_log_upload_ok)));
        assertFalse(server.diagnostics.isEmpty());
        // the zipped log holds what the app has logged so far
        byte[] zip = (byte[]) server.diagnostics.get(0).values().stream().filter(byte[].class::isInstance).findFirst().orElseThrow();
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
        StringBuilder log = new StringBuilder();
        // The text of every entry is appended, so the check holds whichever entry holds the line.
        for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
            log.append(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertTrue(log.toString(), log.toString().contains("onCreate() called with: webcastInfo"));
    }

    @Test
    public void theUpdateIsOfferedPutOffAndDownloaded() throws Exception {
        // A newer release on the server makes the app offer the update at start.
        server.release = "1.0.2";
        start();
        Phone.waitFor(() -> screen.settle(50).describe().contains(app.getString(R.string.cl_app_new_version_message)));
        screen.tap(app.getString(R.string.cl_app_update_not_now));
        assertFalse(text().contains(app.getString(R.string.cl_app_new_version_message)));
        screen.close();
        start(); // put off for a day
        // Absence cannot be waited for, so the screen settles for a fixed 1500 before the offer is
        // checked as absent.
        screen.settle(1500);
        assertFalse(text().contains(app.getString(R.string.cl_app_new_version_message)));
        screen.close();

        // Clearing the stored data drops the put-off, so the offer returns on the next start.
        clearData();
        start();
        Phone.waitFor(() -> screen.settle(50).describe().contains(app.getString(R.string.cl_app_new_version_message)));
        screen.tap(app.getString(R.string.cl_app_update_now));
        // The activity is gone once the downloaded package has been handed to the installer.
        Phone.waitFor(() -> screen.settle(50).activity() == null); // the package goes to the installer
        byte[] served;
        try (InputStream in = new URL(server.base() + "/download/cloudlive-1.0.2.apk").openStream()) {
            served = in.readAllBytes();
        }
        // The saved package must match byte for byte what the server serves at the download path.
        assertArrayEquals(served, Files.readAllBytes(new File(DownLoadUtils.APK_PATH, "cloudlive.apk").toPath()));
    }

    @Test
    public void theClipboardLeadsToThePasteBoardAndOnToTheLogin() {
        Phone.clip(app, "Spring launch：" + server.base() + "/watch/" + LIVE + "，come and watch");
        start();
        Phone.waitFor(() -> shown(PasteBoardDialogFragment.class));
        // Dividing by 1000 and multiplying again drops the milliseconds, e.g. 1717243200123
        // becomes 1717243200000, to match the format's whole seconds.
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(server.room(LIVE).startTime / 1000 * 1000);
        assertTrue(text().contains(app.getString(R.string.cl_paste_board_startTime) + start));
        screen.tap("btn_bottom_one");
        assertTrue(shown(OtherLoginFragment.class));
        assertTrue(text().contains("Spring launch"));
    }

    /** The app keeps its live core for the process, so one test joins through the links. */
    @Test
    public void thirdPartyLinksABadOneRefusedOneWithoutPasswordToTheKnownLiveOneWithPasswordStraightIn() {
        start();
        // LIVE + "0" is a number with no room behind it, so the link is refused with the
        // third-party parameter error.
        screen.open("cloudlive://" + launchCode(LIVE + "0", "anchor1", "Host"));
        Phone.waitFor(() -> text().contains(app.getString(R.string.cl_thirdliveparam_error)));
        screen.tap("positiveButton");
        assertTrue(shown(LoginSelectFragment.class));

        // An empty passCode opens the other-login form with the live's title and the nickname
        // filled in; the password is typed by hand.
        screen.open("cloudlive://" + launchCode(LIVE, "", "Guest"));
        Phone.waitFor(() -> shown(OtherLoginFragment.class));
        assertTrue(text().contains("Spring launch") && text().contains("[join_input_nickname_edt] Guest"));
        screen.type("join_input_password_edt", "guest1").tap("login");
        inLiveAs("Guest");
        screen.back().tap("negativeButton"); // leaves the live
        Phone.waitFor(() -> shown(LoginSelectFragment.class));

        // With the anchor's passCode in the link the app goes straight into the live, with no
        // form.
        screen.open("cloudlive://" + launchCode(LIVE, "anchor1", "Host"));
        inLiveAs("Host");
    }

    @Test
    public void aQrPictureFromTheGalleryIsScannedAndTextInputIsTheOtherWay() {
        start();
        screen.tap("ivScanLogo");
        assertTrue(shown(ScanFragment.class));
        screen.tap("ivScanTitleBack").tap("tvSwitchTextInput");
        assertTrue(shown(InputLoginFragment.class));
        screen.back().tap("ivScanLogo");
        // The picked picture is handed to the scan screen, and tapping gs_iv_image decodes it.
        screen.pick("src/test/resources/demo-live-qr.png").tap("gs_iv_image"); // http://live.example/watch/<LIVE>
        Phone.waitFor(() -> shown(OtherLoginFragment.class));
        assertTrue(text().contains("Spring launch"));
    }

    /** A third party's launch code: its parameters as Base64 JSON. */
    private static String launchCode(String liveId, String passCode, String nickName) {
        // Built by concatenation with no escaping, so values must not contain quotes or
        // backslashes.
        String json = "{\"liveId\":\"" + liveId + "\",\"passCode\":\"" + passCode + "\",\"nickName\":\"" + nickName + "\"}";
        // The standard encoder, padded and without line breaks, as the cloudlive scheme carries
        // it.
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** Starts the app; on a first start the privacy policy and the permission tip are agreed. */
    private void start() {
        screen.launch();
        if (shown(PrivacyPolicyDialog.class)) {
            screen.tap("privacy_sure").tap("positiveButton");
        }
        Phone.waitFor(() -> shown(LoginSelectFragment.class)); // after the splash's wait
    }

    private String text() {
        return screen.settle(50).describe();
    }

    private boolean shown(Class<? extends Fragment> type) {
        // True only when the description lists a fragment of exactly this class.
        return text().contains("fragment: " + type.getName());
    }

    /** In the live, its participants' tab names the app user. */
    private void inLiveAs(String name) {
        String users = app.getString(R.string.cl_tab_users, "1");
        // The tab label with a count of 1 must appear as a "[-] " entry before it can be tapped;
        // the next wait then finds the named row.
        Phone.waitFor(() -> screen.settle(100).activity() instanceof CloudLiveActivity && text().contains("[-] " + users));
        screen.tap(users);
        Phone.waitFor(() -> text().contains("[tvName] " + name));
    }
}
