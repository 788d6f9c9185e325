package host;

import android.app.Application;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import standin.server.PlatformServer;

/** A test of the app on its phone, with the platform's stand-in; after each test the app's process ends. */
public abstract class AppOnPhone {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final Screen screen = new Screen(app);
    protected final PlatformServer server = new PlatformServer();

    /**
     * Screen first, then the app's process, then the server, so the process ends while the server
     * still answers.
     */
    @After
    public void tearDown() {
        screen.close();
        Phone.endProcess();
        server.stop();
    }
}
