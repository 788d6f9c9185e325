package com.gensee.cloudlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.gensee.cloudlive.login.LoginSelectFragment;
import com.gensee.cloudlive.privacy.PrivacyPolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Screen;

/** The app starts from the launcher to the splash screen and, once the privacy policy is agreed, the login select screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsToTheLoginSelectScreen() {
        Screen screen = new Screen(RuntimeEnvironment.getApplication()).launch();
        assertEquals(MainActivity.class, screen.activity().getClass());
        assertTrue(shown(screen, PrivacyPolicyDialog.class));

        screen.tap("privacy_sure");
        screen.tap("positiveButton").settle(1000); // the first-run permission tip, then the splash's wait
        assertTrue(shown(screen, LoginSelectFragment.class));
        screen.find("tvSwitchTextInput");
    }

    private static boolean shown(Screen screen, Class<? extends Fragment> type) {
        return screen.describe().contains("fragment: " + type.getName());
    }
}
