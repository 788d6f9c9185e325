/*
 * Drives two live sessions end to end through the app's screens on a phone-sized configuration,
 * checking both what the screen describes and what reached the server's Room objects. live()
 * starts the server, adds a room and binds services; enter() launches the app, accepts the privacy
 * dialog when it appears and joins by number. The test then taps views and waits through until(),
 * which wraps Phone.waitFor and puts the screen description into any timeout failure. The anchor's
 * live must end and return to the login select screen before the guest joins the second room,
 * because that join starts from the same screen.
 */
package com.gensee.cloudlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.calvovex.owt.conference.RemoteStream;
import com.gensee.cloudlive.core.CloudLiveCore;
import com.gensee.cloudlive.live.notice.NoticeFragment;
import com.gensee.cloudlive.live.rollcall.FragmentRollcall;
import com.gensee.cloudlive.live.set.ClFragmentService;
import com.gensee.cloudlive.login.LoginSelectFragment;
import com.gensee.cloudlive.privacy.PrivacyPolicyDialog;
import com.gensee.cloudlive.rx.CLRxBus;
import com.gensee.cloudlive.rx.SubscribeSuccess;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.Disposable;

import host.AppOnPhone;
import host.Others;
import host.Phone;
import standin.server.Room;

/** The live room from the launcher: own camera and microphone, the settings page, the live itself, its end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen
public class LiveRoomJobsTest extends AppOnPhone {
    @Test
    public void anchorsLiveThenAGuestsView() throws Exception {
        // The returned Room is kept so the test can read the fields the app changes on the server
        // (guestSeeAuth, recordStatus, liveStatus) and add rewards to it.
        Room room = live("2024060100000000122", "Spring live");
        // Set before enter(), so the flag is already in the room's cloud setting when the app
        // joins.
        room.cloudSetting.addProperty("is_customer_service", true);
        enter("2024060100000000122", "Host", "anchor-pw", "Spring live");
        // The tab label comes from a format string with a count of "1", since only the anchor is
        // in this room.
        String users = app.getString(R.string.cl_tab_users, "1");
        until(() -> shows(users));
        // Taking the main control back from the users tab is what lets tvStartWebcast appear in
        // the next wait.
        screen.tap(users).tap("tvTakeBack"); // the main control
        until(() -> shows("[tvStartWebcast]"));
        screen.tap(app.getString(R.string.cl_tab_chat)); // where the system notices show

        // own camera and microphone, and the camera switch that shows while the camera is on
        screen.tap("ivCamera");
        // The camera starts on, so this first tap turns it off; while it is off, ivSwitchCamera is
        // absent, which shown() reports as false instead of failing.
        until(() -> shows(app.getString(R.string.cl_text_camera_off)));
        assertFalse(shown("ivSwitchCamera"));
        screen.tap("ivCamera");
        until(() -> shows(app.getString(R.string.cl_text_camera_on)));
        // The second ivCamera tap turned the camera on again, so ivSwitchCamera exists and can be
        // tapped.
        screen.tap("ivSwitchCamera");
        screen.tap("ivMic");
        until(() -> shows(app.getString(R.string.cl_text_mic_off)));

        screen.tap("menu_setting");
        // One snapshot is checked for all five labels, and the whole page text goes into the
        // failure message of any label that is missing.
        String page = screen.describe();
        for (int label : new int[]{R.string.cl_setting_chat_unable, R.string.cl_setting_show_aud_for_guest,
                R.string.cl_setting_chat_filter, R.string.cl_setting_audio_talk_apply, R.string.cl_setting_video_mirror}) {
            assertTrue(page, page.contains("[-] " + app.getString(label)));
        }
        // the main-control switches reach the room: its messaging group tells its members
        screen.tap("ivSwitchAudio").tap("ivSwitchVideo");
        // Polls the core's audio and video state rather than the screen, so the check holds only
        // once both main-control changes have been applied.
        until(() -> CloudLiveCore.INSTANCE.getAudioEventImpl().isAudioMainCtrl()
                && CloudLiveCore.INSTANCE.getVideoEventImpl().getMainCtrlStatus());
        assertTrue(screen.find("ivSwitchAudio").isSelected());

        // The current state is read first, so the check works with whatever default the app starts
        // with: one tap must invert it.
        boolean mirror = screen.find("ivSwitchVideoMirror").isSelected();
        screen.tap("ivSwitchVideoMirror");
        assertEquals(!mirror, screen.find("ivSwitchVideoMirror").isSelected());
        screen.tap("linVideoQuality").tap("txtQualityHi");
        until(() -> shows("[txtQuality] " + app.getString(R.string.cl_setting_video_quality_hi)));

        screen.tap("ivSwitchChatUnable");
        until(() -> shows(app.getString(R.string.cl_sysmsg_chat_stop)));
        screen.tap("ivSwitchAudForGuest");
        // Checked on the server's Room rather than on the screen, so it proves the switch reached
        // the room.
        until(() -> room.guestSeeAuth == 1);

        screen.tap("linChatFilter");
        page = screen.describe();
        // On this filter page the short-message filter is expected and the receive-anchor filter
        // must be absent.
        assertTrue(page, page.contains("[-] " + app.getString(R.string.cl_setting_filter_short_msg)));
        assertFalse(page, page.contains("[-] " + app.getString(R.string.cl_setting_filter_receive_anchor)));
        screen.tap("ivSwitchFilterShortMsg");
        assertTrue(screen.find("ivSwitchFilterShortMsg").isSelected());
        screen.back();

        // sharing: the link, its QR code, WeChat (not on this phone)
        screen.tap("btnCopyUrl");
        // clip() returns "" when there is no clip, so a missing copy fails the assertion with an
        // empty message instead of a null pointer.
        assertTrue(clip(), clip().endsWith("/watch/2024060100000000122"));
        screen.tap("btnQrCode");
        until(() -> shows(app.getString(R.string.cl_setting_qrcode_save_ok)));
        screen.tap("btnShareWx");
        until(() -> shows("wx not instal"));

        // the tools that need the live on say so
        screen.tap(app.getString(R.string.cl_setting_rollcall));
        // Before the live starts, the roll call entry answers with the start-live prompt instead
        // of opening FragmentRollcall.
        until(() -> shows(app.getString(R.string.start_live_please)));
        screen.back();

        screen.tap("btnBugReport");
        until(() -> shows(app.getString(R.string.cl_setting_log_upload_ok)));
        screen.tap("btnService");
        until(() -> shows("fragment: " + ClFragmentService.class.getName()));
        // Two back taps: one leaves the service page, the other the settings page.
        screen.tap("imgBack").tap("imgBack");

        screen.tap("tvStartWebcast");
        // recorded at once, and the timer runs from the conference's start
        until(() -> shows("[tvRecord] " + app.getString(R.string.recording)) && shows("[tvWebcastTime] 00:00:02"));
        // Read on the server only after the screen already shows recording.
        assertEquals(0, room.recordStatus);

        // the tools that need the live on
        screen.tap("menu_setting").tap("ivSwitchAudioTalk");
        // Turning audio talk on adds the voip tab, which shows as a "[-] " label.
        until(() -> shows("[-] " + app.getString(R.string.cl_tab_voip)));
        screen.tap(app.getString(R.string.cl_setting_notice));
        until(() -> shows("fragment: " + NoticeFragment.class.getName()));
        screen.back().tap(app.getString(R.string.cl_setting_rollcall));
        until(() -> shows("fragment: " + FragmentRollcall.class.getName()));
        screen.back().back();

        // Other participants act through the server, each command given as a name and an action.
        Others others = Others.in(server);
        others.as("Fan", "join audience");
        others.as("Fan", "praise 3");
        // Three praises from the one fan must add up to 3 on the counter.
        until(() -> shows("[tvPraise] 3"));
        // paid gifts: paid here, as the platform's stand-in leaves each payment open
        reward(room, "Amy", 500);
        reward(room, "Bob", 300);
        reward(room, "Amy", 100);
        screen.tap("tvGift");
        // Bob's single gift of 300 shows as ¥3.00, so prices are in hundredths of the currency
        // unit.
        until(() -> shows("[tvMoney] ¥3.00"));
        String ranking = screen.describe();
        // Amy's 500 + 100 = 600 shows as ¥6.00 and must be listed before Bob's row in the ranking.
        assertTrue(ranking, ranking.indexOf("[tvName] Amy\n  [tvMoney] ¥6.00") < ranking.indexOf("[tvName] Bob"));
        screen.back();
        // The total of 500 + 300 + 100 = 900 shows as ¥9.00 on the live screen.
        until(() -> shows("[tvGift] ¥9.00"));

        // the end, and the summary with the server's audience peak
        screen.tap("ivEndWebcast").tap("negativeButton");
        // negativeButton confirms the end; the wait holds until the result activity shows a user
        // count of 1.
        until(() -> screen.settle(100).activity() instanceof CloudLiveResultActivity && shows("[tvUserCount] 1"));
        String summary = screen.describe();
        assertTrue(summary, summary.contains("[tvPraiseCount] 3") && summary.contains("[tvGift] ¥9.00"));
        // The server's live status is back at 0 after the end, unlike the 2 set below for a live
        // that is running.
        assertEquals(0, room.liveStatus);
        screen.tap("btnSavePage");
        until(() -> shows(app.getString(R.string.cl_setting_pic_save_ok)));
        screen.tap("btnShareWx");
        until(() -> shows("wx not instal"));
        screen.tap("tvClose");
        until(() -> shows("fragment: " + LoginSelectFragment.class.getName()));

        // a guest of another live, started already: the live mix, a reconnect, the end a manager makes
        Room evening = server.addRoom("2024060100000000123", "Evening live", "anchor-pw", "guest-pw", "assistant-pw", "");
        // These three fields are set before the guest joins, so the app finds a live already
        // running with a conference id and a start time.
        evening.liveStatus = 2; // the anchor started it
        evening.confId = "77";
        evening.confStartTime = System.currentTimeMillis();
        List<RemoteStream> watched = new CopyOnWriteArrayList<>();
        // Subscribed before the join so no SubscribeSuccess event from it is missed; the
        // copy-on-write list lets the bus callback add while the test thread reads.
        Disposable watching = CLRxBus.INSTANCE.getBus().ofType(SubscribeSuccess.class).subscribe(s -> watched.add(s.getRemoteStream()));
        screen.tap("tvSwitchTextInput").type("join_input_webcast_edt", "2024060100000000123")
                .type("join_input_nickname_edt", "Gina").type("join_input_password_edt", "guest-pw").tap("login");
        until(() -> shows("[tvRecord] " + app.getString(R.string.cl_text_liveing)) && !watched.isEmpty());
        // Disposed once a stream has arrived, so later subscriptions neither add to the list nor
        // keep the callback registered.
        watching.dispose();
        assertTrue(watched.get(0).id(), watched.get(0).id().endsWith("-live2")); // the live picture's mix
        // A guest's screen has no tvWebcastTime view at all.
        assertFalse(shown("tvWebcastTime"));

        Others.in(server).drop(2000);
        until(() -> shows(app.getString(R.string.cl_reconnect)));
        // Both waits are needed: the first proves the reconnect notice appeared, the second that
        // it cleared once the connection came back.
        until(() -> !shows(app.getString(R.string.cl_reconnect)));

        Others.in(server).as("Boss", "join anchor");
        Others.in(server).as("Boss", "end");
        until(() -> screen.settle(100).activity() instanceof CloudLiveResultActivity);
        String end = screen.describe();
        // A guest's result page offers no btnSavePage.
        assertFalse(end, end.contains("[btnSavePage]"));
        screen.tap("tvClose");
        until(() -> shows("fragment: " + LoginSelectFragment.class.getName()));
    }

    /** A paid gift to the live's current conference. */
    private static void reward(Room room, String from, long price) {
        // The gift record carries the room's webcastId and confId, which ties it to the room's
        // current conference.
        JsonObject r = new JsonObject();
        r.addProperty("giftId", "rose");
        r.addProperty("payPrice", price);
        r.addProperty("userName", from);
        r.addProperty("userId", from);
        r.addProperty("createTime", "2024-06-01 20:00:00");
        r.addProperty("liveId", room.webcastId);
        r.addProperty("confId", room.confId);
        room.rewards.add(r);
    }

    private Room live(String webcastId, String title) throws Exception {
        // server.start() runs on every call, so this must come before enter() and before any other
        // room is added.
        Room room = server.start().addRoom(webcastId, title, "anchor-pw", "guest-pw", "assistant-pw", "");
        Phone.bindServices(app);
        return room;
    }

    /** Joins the live by number from the login select screen. */
    private void enter(String webcastId, String nickName, String password, String title) {
        screen.launch();
        // The privacy dialog appears only when consent is not yet stored; both of its buttons are
        // accepted here.
        if (shows(PrivacyPolicyDialog.class.getName())) {
            screen.tap("privacy_sure").tap("positiveButton");
        }
        until(() -> shows(LoginSelectFragment.class.getName()));
        screen.tap("tvSwitchTextInput").type("join_input_webcast_edt", webcastId).type("join_input_nickname_edt", nickName)
                .type("join_input_password_edt", password);
        screen.tap("login");
        // Each poll settles the screen for 100 and needs both the live activity and the title, so
        // a half-loaded screen does not pass.
        until(() -> screen.settle(100).activity() instanceof CloudLiveActivity && shows(title));
    }

    /** Waits for the condition as Phone.waitFor does, telling what the screen shows when it times out. */
    private void until(BooleanSupplier condition) {
        try {
            // On timeout the failure is rethrown with the screen description as its message and
            // the original error as its cause.
            Phone.waitFor(condition);
        } catch (AssertionError e) {
            throw new AssertionError(screen.describe(), e);
        }
    }

    private boolean shown(String idName) {
        try {
            // screen.find signals a missing view with an AssertionError, which is turned into
            // false here.
            return screen.find(idName) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    private String clip() {
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no primary clip the result is ""; a clip item whose text is null becomes the string
        // "null" through String.valueOf.
        return cm.hasPrimaryClip() ? String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()) : "";
    }

    private boolean shows(String text) {
        // A plain substring match over the whole description, so a text anywhere on the screen
        // counts.
        return screen.settle(100).describe().contains(text);
    }
}
