package com.gensee.cloudlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import com.gensee.cloudlive.login.LoginSelectFragment;
import com.gensee.cloudlive.privacy.PrivacyPolicyDialog;
import com.gensee.cloudsdk.util.GSEmojiUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.Phone;
import host.Screen;
import standin.server.PlatformServer;

/** The chat of a live, from the launcher: sending, the history on entering again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen
public class ChatJobsTest {
    private static final String LIVE = "2024060100000000131";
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
    public void sentMessagesWithAnEmojiAreInTheHistoryOnEnteringAgain() throws Exception {
        server.start().addRoom(LIVE, "Chat live", "anchor-pw", "guest-pw", "assistant-pw", "");
        Phone.bindServices(app);
        screen.launch();
        if (screen.settle(50).describe().contains(PrivacyPolicyDialog.class.getName())) {
            screen.tap("privacy_sure").tap("positiveButton");
        }
        Phone.waitFor(() -> shows(LoginSelectFragment.class.getName()));
        screen.tap("tvSwitchTextInput").type("join_input_webcast_edt", LIVE).type("join_input_nickname_edt", "Host")
                .type("join_input_password_edt", "anchor-pw").tap("login");
        Phone.waitFor(() -> shows("Chat live"));
        screen.tap(app.getString(R.string.cl_tab_chat)).type("chatEdit", "first").tap("chatSend");
        screen.type("chatEdit", "").tap("emoijIV"); // the panel, then its first emoji
        ((ViewGroup) screen.find("emoijRV")).getChildAt(0).performClick();
        screen.tap("emoijIV").tap("chatSend"); // the panel closed
        String emoji = GSEmojiUtil.getEmojiList(app).get(0).key;
        Phone.waitFor(() -> shows("[tvChatContent] " + emoji));
        assertEquals(2, server.room(LIVE).messages.size());

        screen.back(); // leaves the live, not started yet
        Phone.waitFor(() -> shows(LoginSelectFragment.class.getName()));
        screen.tap("tvSwitchTextInput").tap("login"); // the fields are refilled
        Phone.waitFor(() -> shows("Chat live") && shows("[tvChatContent] " + emoji));
        String chat = screen.describe();
        assertTrue(chat, chat.indexOf("[tvChatContent] first") < chat.indexOf("[tvChatContent] " + emoji));
    }

    private boolean shows(String text) {
        return screen.settle(100).describe().contains(text);
    }
}
