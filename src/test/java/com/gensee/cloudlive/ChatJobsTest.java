package com.gensee.cloudlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gensee.cloudlive.live.chat.BigImageDialog;
import com.gensee.cloudlive.login.LoginSelectFragment;
import com.gensee.cloudlive.privacy.PrivacyPolicyDialog;
import com.gensee.cloudsdk.util.GSEmojiUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppOnPhone;
import host.Others;
import host.Phone;

/** The chat of a live, from the launcher: the anchor's menu, the filters, sending, the history on entering again. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends AppOnPhone {
    private static final String LIVE = "2024060100000000131";

    /**
     * The anchor's long-press menu on an audience member's message and the list filters, then messages
     * sent with an emoji from the panel, and the history on entering again (the app keeps one live core
     * for the process, so one test goes through the chat).
     */
    @Test
    public void anchorsMenuSendingAndTheHistoryOnEnteringAgain() throws Exception {
        enter(LIVE, "anchor-pw");
        // Other users act through the same server as the app.
        Others others = Others.in(server);
        others.as("Ann", "join audience");
        others.as("Ann", "say hi from ann");
        Phone.waitFor(() -> shows("[tvChatContent] hi from ann"));

        menu("hi from ann", R.string.cl_chat_do_copy);
        assertTrue(shows("[copyTipTv] " + app.getString(R.string.cl_chat_have_copy)));
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hi from ann", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy tip is expected to be gone after a second.
        Phone.pass(1000);
        assertFalse(shows("[copyTipTv]"));

        menu("hi from ann", R.string.cl_chat_do_top);
        Phone.waitFor(() -> shows("[topContentTv] hi from ann"));
        screen.tap(app.getString(R.string.cl_chat_topmsg_tip)).tap("cancelTopTv"); // unpinned from the pinned list
        Phone.waitFor(() -> !shows("[topContentTv]"));

        menu("hi from ann", R.string.cl_chat_do_hilight);
        // Lets the highlight reach the list before the menu is opened again to check its changed
        // item.
        Phone.pass(500);
        press("hi from ann");
        assertTrue(shows("[chatDoTV] " + app.getString(R.string.cl_chat_do_unhilight)));
        screen.back().tap("chatSelect").tap("chatFilterOnlyHilightTv"); // the highlighted ones over the list
        // split with -1 keeps trailing empty parts, so parts minus one counts the matches: two
        // matches give three parts.
        assertEquals(2, screen.describe().split("\\[tvChatContent\\] hi from ann", -1).length - 1);
        screen.tap("chatSelect").tap("chatFilterOnlyMeTv");
        // The count drops to one under the only-me filter.
        assertEquals(1, screen.describe().split("\\[tvChatContent\\] hi from ann", -1).length - 1);
        screen.tap("chatSelect").tap("chatFilterAllTv");

        menu("hi from ann", R.string.cl_chat_do_reply);
        screen.type("chatEdit", "a reply").tap("chatSend");
        // The quoted line is matched with the full-width colon exactly as the app writes it.
        Phone.waitFor(() -> shows("[tvReplyContent] Ann：hi from ann"));

        menu("hi from ann", R.string.cl_chat_jy);
        Phone.pass(500);
        press("hi from ann");
        assertTrue(shows("[chatDoTV] " + app.getString(R.string.cl_chat_un_jy)));
        screen.back();

        menu("hi from ann", R.string.cl_chat_do_delete);
        screen.tap(app.getString(R.string.cl_delete));
        Phone.waitFor(() -> !shows("[tvChatContent] hi from ann"));
        others.as("Ann", "say once more");
        others.as("Ann", "say and again");
        Phone.waitFor(() -> shows("[tvChatContent] and again"));
        menu("and again", R.string.cl_delete_all);
        screen.tap(app.getString(R.string.cl_chat_do_clearall));
        Phone.waitFor(() -> !shows("[tvChatContent] once more") && !shows("[tvChatContent] and again"));
        assertEquals(1, server.room(LIVE).messages.size()); // the reply is kept

        others.as("Ann", "say bye");
        Phone.waitFor(() -> shows("[tvChatContent] bye"));

        screen.type("chatEdit", "first").tap("chatSend");
        screen.type("chatEdit", "").tap("emoijIV"); // the panel, then its first emoji
        ((ViewGroup) screen.find("emoijRV")).getChildAt(0).performClick();
        screen.tap("emoijIV").tap("chatSend"); // the panel closed
        // The first emoji's key is the text that is sent and shown.
        String emoji = GSEmojiUtil.getEmojiList(app).get(0).key;
        Phone.waitFor(() -> shows("[tvChatContent] " + emoji));
        others.as("Ann", "say ok] " + emoji); // a plain bracket before the emoji: still its picture
        Phone.waitFor(() -> shows("[tvChatContent] ok] " + emoji));
        TextView line = null;
        // Counts shown chat lines from 1 with no upper bound, so the loop depends on the line
        // being shown.
        for (int n = 1; line == null; n++) {
            TextView v = (TextView) screen.find("tvChatContent", n);
            line = v.getText().toString().equals("ok] " + emoji) ? v : null;
        }
        // Exactly one ImageSpan is expected, because the emoji becomes a picture and the bracket
        // before it does not.
        assertEquals(1, ((Spanned) line.getText()).getSpans(0, line.length(), ImageSpan.class).length);

        screen.back(); // leaves the live, not started yet
        Phone.waitFor(() -> shows(LoginSelectFragment.class.getName()));
        screen.tap("tvSwitchTextInput").tap("login"); // the fields are refilled
        Phone.waitFor(() -> shows("Chat live"));
        screen.tap(app.getString(R.string.cl_tab_chat));
        Phone.waitFor(() -> shows("[tvChatContent] " + emoji));
        // The history order is checked by the positions of the lines in the description.
        String chat = screen.describe(); // what was said, less what was deleted
        assertTrue(chat, chat.indexOf("[tvChatContent] a reply") < chat.indexOf("[tvChatContent] first")
                && chat.indexOf("[tvChatContent] first") < chat.indexOf("[tvChatContent] " + emoji)
                && chat.contains("[tvChatContent] bye") && !chat.contains("[tvChatContent] hi from ann"));
    }

    /**
     * The anchor kicks a sender from the chat menu; a picture full screen; the unread counter while the
     * list is scrolled up and the jump to the latest; the settings' receive filter for guests.
     */
    @Test
    public void kickPictureUnreadCounterAndReceiveFilter() throws Exception {
        enter("2024060100000000133", "anchor-pw");
        Others others = Others.in(server);
        others.as("Ann", "join audience");
        others.as("Bob", "join guest");
        others.as("Ann", "say kick me");
        Phone.waitFor(() -> shows("[tvChatContent] kick me"));
        menu("kick me", R.string.cl_chat_tc);
        screen.tap(app.getString(R.string.cl_text_kickout)); // confirmed
        Phone.waitFor(() -> server.room("2024060100000000133").users.values().stream().anyMatch(u -> u.kicked)
                && !shows("[tvName] Ann"));

        others.as("Bob", "picture");
        Phone.waitFor(() -> screen.describe().contains("[tvUserName] Bob"));
        screen.tap("ivPicOrigin");
        assertTrue(shows(BigImageDialog.class.getName()));
        screen.back();

        // Twelve lines give the list room to scroll, and once it is scrolled up the two new
        // messages are counted rather than shown.
        for (int i = 0; i < 12; i++) {
            others.as("Bob", "say line" + i);
        }
        Phone.waitFor(() -> shows("[tvChatContent] line11"));
        screen.scroll("recycleView", "up");
        others.as("Bob", "say new1");
        others.as("Bob", "say new2");
        Phone.waitFor(() -> shows("[chatUnReadCountTv] 2" + app.getString(R.string.cl_chat_unread)));
        screen.tap("unReadCL");
        Phone.waitFor(() -> shows("[tvChatContent] new2") && !shows("[chatUnReadCountTv]"));

        // Turns off receiving guests' messages, so the guest's lines disappear and the next one is
        // never shown.
        screen.tap("menu_setting").tap("linChatFilter").tap("ivSwitchReceiveGuest").back().back();
        Phone.waitFor(() -> !shows("[tvChatContent] new2"));
        others.as("Bob", "say unseen");
        // Waits a second so that a late message would have arrived.
        Phone.pass(1000);
        assertFalse(shows("[tvChatContent] unseen"));
    }

    /**
     * A guest's menu (reply, copy only), then the system notices as it becomes host, starts the live, opens
     * audio talk and closes the chat.
     */
    @Test
    public void guestsMenuAndTheSystemNotices() throws Exception {
        enter("2024060100000000134", "guest-pw");
        Others others = Others.in(server);
        others.as("Ann", "join audience");
        others.as("Ann", "say to the guest");
        Phone.waitFor(() -> shows("[tvChatContent] to the guest"));
        press("to the guest");
        // The guest's menu has no pin item.
        assertFalse(shows("[chatDoTV] " + app.getString(R.string.cl_chat_do_top)));
        screen.tap(app.getString(R.string.cl_chat_do_copy));
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("to the guest", clip.getPrimaryClip().getItemAt(0).getText().toString());
        menu("to the guest", R.string.cl_chat_do_reply);
        screen.type("chatEdit", "guest reply").tap("chatSend");
        Phone.waitFor(() -> shows("[tvReplyContent] Ann：to the guest"));

        // Enters the anchor password in the upgrade dialog, and the take-back control is expected
        // afterwards.
        screen.tap("成员(1)").tap("upgradeAnchorcl").type("editInput", "anchor-pw").tap("negativeButton");
        Phone.waitFor(() -> shows("[tvTakeBack] " + app.getString(R.string.take_back_control)));
        screen.tap(app.getString(R.string.cl_tab_chat));
        Phone.waitFor(() -> shows("[tvSysMessageShow] " + notice(R.string.cl_sys_hostchange, "Host")));
        screen.tap("成员(1)");
        screen.tap("tvTakeBack");
        Phone.waitFor(() -> shows("[tvStartWebcast]"));
        screen.tap("tvStartWebcast").tap(app.getString(R.string.cl_tab_chat));
        Phone.waitFor(() -> shows("[tvSysMessageShow] " + notice(R.string.cl_sysmsg_livestart)));
        screen.tap("menu_setting").tap("ivSwitchAudioTalk");
        Phone.waitFor(() -> shows("[tvSysMessageShow] " + notice(R.string.cl_sysmsg_voip_start)));
        screen.tap("ivSwitchChatUnable");
        Phone.waitFor(() -> shows("[tvSysMessageShow] " + notice(R.string.cl_sysmsg_chat_stop)));
    }

    /** The system notice's line. */
    private String notice(int text, Object... args) {
        // The notice text is wrapped in the cl_sysmsg_tip format, as the list shows it.
        return app.getString(R.string.cl_sysmsg_tip, app.getString(text, args));
    }

    /** Long-presses Ann's message and picks that item of its menu. */
    private void menu(String message, int item) {
        press(message);
        screen.tap(app.getString(item));
    }

    /** A long press on the message shown with that text. */
    private void press(String message) {
        // Counts shown chat lines from 1 until one's text matches, and nothing else ends the loop.
        for (int n = 1; ; n++) {
            TextView v = (TextView) screen.find("tvChatContent", n);
            if (message.contentEquals(v.getText())) {
                v.performLongClick();
                // Lets the long-press menu appear before the caller taps in it.
                screen.settle(300);
                return;
            }
        }
    }

    /** Joins the live from the login select screen with that password and shows the chat. */
    private void enter(String live, String password) throws Exception {
        server.start().addRoom(live, "Chat live", "anchor-pw", "guest-pw", "assistant-pw", "");
        Others.in(server); // the others' phones (and their secure links) are set up before the app starts
        Phone.bindServices(app);
        screen.launch();
        // Either screen can come first, because the privacy dialog appears only on the process's
        // first start.
        Phone.waitFor(() -> shows(PrivacyPolicyDialog.class.getName()) || shows(LoginSelectFragment.class.getName()));
        if (shows(PrivacyPolicyDialog.class.getName())) { // the first start of the process
            screen.tap("privacy_sure").tap("positiveButton");
        }
        Phone.waitFor(() -> shows(LoginSelectFragment.class.getName()));
        screen.tap("tvSwitchTextInput").type("join_input_webcast_edt", live).type("join_input_nickname_edt", "Host")
                .type("join_input_password_edt", password).tap("login");
        Phone.waitFor(() -> shows("Chat live"));
        screen.tap(app.getString(R.string.cl_tab_chat));
    }

    private boolean shows(String text) {
        return screen.settle(100).describe().contains(text);
    }
}
