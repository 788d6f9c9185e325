package com.gensee.cloudlive;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.gensee.cloudlive.live.set.CLFragmentSetting;
import com.gensee.cloudlive.login.LoginSelectFragment;
import com.gensee.cloudlive.login.PasteBoardDialogFragment;
import com.gensee.cloudlive.privacy.PrivacyPolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import host.AppOnPhone;
import host.Phone;

/** Entering a live with the network check, leaving it, and switching to another live from a link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen
public class LiveEntryJobsTest extends AppOnPhone {
    /**
     * Network confirm: negative goes on, positive cancels. Leave dialog: positive stays, negative
     * leaves. The steps below rely on that mapping.
     */
    @Test
    public void networkCheckOnEnteringAndLeaving() throws Exception {
        start();
        // mobile data: the confirm, then a guest's confirm on back
        Phone.network(app, "mobile");
        // enter() waits only for the live screen and its title, so the mobile-data confirm is
        // awaited separately.
        enter("Gina", "guest-pw");
        until(() -> shows(app.getString(R.string.cl_net_4g)));
        screen.tap("negativeButton"); // go on
        assertFalse(shows(app.getString(R.string.cl_net_4g)));
        screen.back().tap("positiveButton"); // stay
        assertTrue(screen.activity() instanceof CloudLiveActivity);
        screen.back().tap("negativeButton"); // leave
        until(() -> shows(LoginSelectFragment.class.getName()));

        // mobile data, cancelled
        enter("Gina", "guest-pw");
        until(() -> shows(app.getString(R.string.cl_net_4g)));
        screen.tap("positiveButton");
        until(() -> shows(LoginSelectFragment.class.getName()));

        // no network: the error, and the way out
        Phone.network(app, "none");
        enter("Gina", "guest-pw");
        until(() -> shows(app.getString(R.string.cl_net_no_network)));
        screen.tap("positiveButton");
        until(() -> shows(LoginSelectFragment.class.getName()));

        // Wi-Fi: straight in; the anchor leaves before the live, after the settings page
        Phone.network(app, "wifi");
        enter("Host", "anchor-pw");
        // On Wi-Fi no dialog shows on entering, so no dialog message may be on the screen.
        assertFalse(shows("[message]"));
        Phone.network(app, "mobile"); // in the room: the same confirm
        until(() -> shows(app.getString(R.string.cl_net_4g)));
        screen.tap("negativeButton");
        // The first back closes the settings page and the second leaves the room; this anchor
        // leaves without a dialog.
        screen.tap("menu_setting").back().back();
        until(() -> shows(LoginSelectFragment.class.getName()) && !shows("[message]"));
    }

    @Test
    public void switchingToAnotherLiveFromALink() throws Exception {
        start();
        // Its guest password differs from the first room's. That decides which link below is
        // refused and which is let through.
        server.addRoom("2024060100000000082", "Evening live", "anchor-pw", "guestpw", "assistant-pw", "");
        enter("Gina", "guest-pw");
        screen.tap("menu_setting");
        // a password the link may not carry: the error, and the room stays
        screen.open(link("guest-pw"));
        until(() -> shows(app.getString(R.string.cl_thirdliveparam_error)));
        screen.tap("positiveButton");
        assertTrue(shows("[tvWebcastTitle] Morning live"));
        screen.open(link("guestpw"));
        until(() -> shows(PasteBoardDialogFragment.class.getName()) && shows("Evening live"));
        screen.tap("btn_bottom_one"); // enter the live
        // Read the activity only after settling, or the switch may still be under way.
        until(() -> screen.settle(100).activity() instanceof CloudLiveActivity && shows("[tvWebcastTitle] Evening live"));
        assertFalse(shows(CLFragmentSetting.class.getName())); // back on the live screen
    }

    /** A third party's link to the second live. */
    private static String link(String passCode) {
        // The pass code is spliced in unescaped, so it must hold no quote or backslash.
        String json = "{\"liveId\":\"2024060100000000082\",\"passCode\":\"" + passCode + "\",\"nickName\":\"Gina\"}";
        // NO_WRAP keeps the code on one line. This JSON is longer than 57 bytes, so the default
        // flags would put a line break into the URI.
        return "cloudlive://" + Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private void start() throws Exception {
        // Only the first room is added here; the second test adds its own room after start().
        server.start().addRoom("2024060100000000081", "Morning live", "anchor-pw", "guest-pw", "assistant-pw", "");
        Phone.bindServices(app);
        screen.launch();
        // Only a launch without consent shows the policy. Agreeing leads to the permission tip,
        // whose positive button reaches the login select screen.
        if (shows(PrivacyPolicyDialog.class.getName())) {
            screen.tap("privacy_sure").tap("positiveButton");
        }
        until(() -> shows(LoginSelectFragment.class.getName()));
    }

    /** Joins the first live by number from the login select screen. */
    private void enter(String nickName, String password) {
        screen.tap("tvSwitchTextInput").type("join_input_webcast_edt", "2024060100000000081")
                .type("join_input_nickname_edt", nickName).type("join_input_password_edt", password).tap("login");
        // The title tells which room was joined, not just that some live screen opened.
        until(() -> screen.settle(100).activity() instanceof CloudLiveActivity && shows("Morning live"));
    }

    private void until(BooleanSupplier condition) {
        try {
            Phone.waitFor(condition);
        } catch (AssertionError e) {
            // The screen's description becomes the message and the timeout stays the cause, so a
            // failure shows what was on screen.
            throw new AssertionError(screen.describe(), e);
        }
    }

    private boolean shows(String text) {
        // Settling first lets pending UI work finish before the screen is described.
        return screen.settle(100).describe().contains(text);
    }
}
