package com.gensee.cloudlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.gensee.cloudlive.login.InputLoginFragment;
import com.gensee.cloudlive.login.LoginSelectFragment;
import com.gensee.cloudlive.privacy.PrivacyPolicyDialog;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import host.AppOnPhone;
import host.Phone;
import host.Screen;

/** The app from the launcher: the splash screen, the login select screen, and a live joined, started and chatted in. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the app keeps the privacy agreement for the process
public class AppStartTest extends AppOnPhone {
    /** Starts the app; on the first start (the process's first here) the privacy policy is agreed. */
    private void start() {
        // The privacy dialog shows only on the process's first start, and later starts skip both
        // taps.
        screen.launch();
        assertEquals(MainActivity.class, screen.activity().getClass());
        if (shown(PrivacyPolicyDialog.class)) {
            screen.tap("privacy_sure");
            screen.tap("positiveButton"); // the first-run permission tip
        }
        Phone.waitFor(() -> shown(LoginSelectFragment.class)); // after the splash's wait
    }

    @Test
    public void startsToTheLoginSelectScreen() {
        // Method order is by name, so this runs first and is the one expected to meet the privacy
        // dialog.
        screen.launch();
        assertTrue(shown(PrivacyPolicyDialog.class));
        screen.tap("privacy_sure");
        screen.tap("positiveButton");
        Phone.waitFor(() -> shown(LoginSelectFragment.class)); // after the splash's wait
        screen.find("tvSwitchTextInput");
    }

    /** The app keeps its live core for the process, so one test goes through the whole live. */
    @Test
    public void thenJoinsALiveByNumberStartsItAndChats() throws Exception {
        // The same number is used in the server waits below.
        enter("2024060100000000078");
        // This is the users tab's label with a count of one.
        String users = app.getString(R.string.cl_tab_users, "1");
        Phone.waitFor(() -> screen.settle(100).describe().contains(users));
        screen.tap(users).tap("tvTakeBack"); // the main control
        Phone.waitFor(() -> screen.settle(100).describe().contains("[tvStartWebcast]"));
        screen.tap("tvStartWebcast");
        // Waits on the server rather than the screen, until the room's live status becomes 2 after
        // the start tap.
        Phone.waitFor(() -> server.room("2024060100000000078").liveStatus == 2);
        screen.tap(app.getString(R.string.cl_tab_chat)).type("chatEdit", "welcome").tap("chatSend");
        Phone.waitFor(() -> screen.settle(100).describe().contains("[tvChatContent] welcome"));
    }

    /** Joins the live as its anchor, from the login select screen. */
    private void enter(String webcastId) throws Exception {
        // The server is started and the room added before the app launches, so the login can find
        // it.
        server.start().addRoom(webcastId, "Spring launch", "anchor-pw", "guest-pw", "assistant-pw", "");
        Phone.bindServices(app);
        start();
        screen.tap("tvSwitchTextInput");
        assertTrue(shown(InputLoginFragment.class));
        screen.type("join_input_webcast_edt", webcastId)
                .type("join_input_nickname_edt", "Host")
                .type("join_input_password_edt", "anchor-pw")
                .tap("login");
        Phone.waitFor(() -> screen.settle(100).activity() instanceof CloudLiveActivity
                && screen.describe().contains("Spring launch"));
    }

    private boolean shown(Class<? extends Fragment> type) {
        // settle(50) lets pending UI work run before the fragment names are read.
        return screen.settle(50).describe().contains("fragment: " + type.getName());
    }
}
